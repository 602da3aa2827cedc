/*
 * String values for the premium screen's "from" argument, with DEFAULT as its fallback.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

object Screens {
    const val DEFAULT = "default"
    const val NO_ADS = "no_ads"
    const val SUPPORT = "support"
    const val BACKGROUND = "background"
}

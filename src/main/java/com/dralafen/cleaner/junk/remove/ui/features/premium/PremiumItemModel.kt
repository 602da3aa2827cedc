/*
 * One subscription offer for display: its id, price text and marked-up original price text.
 */
package com.dralafen.cleaner.junk.remove.ui.features.premium

data class PremiumItemModel(
    val subId: String,
    val price: String,
    val originalPrice: String
)

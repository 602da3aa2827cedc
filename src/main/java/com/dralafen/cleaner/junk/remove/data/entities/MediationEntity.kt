/*
 * Mutable holder for an override flag, network name, interstitial and banner ids.
 */
package com.dralafen.cleaner.junk.remove.data.entities

data class MediationEntity(
    var override: Boolean = false,
    var network: String = "",
    var interstitialId: String = "",
    var bannerId: String = ""
)

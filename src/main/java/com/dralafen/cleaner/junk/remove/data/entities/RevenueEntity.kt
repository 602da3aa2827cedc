/*
 * Immutable revenue record with raw JSON, signature, payload, amount, currency, quantity and
 * product id; @Keep stops shrinking from stripping it.
 */
package com.dralafen.cleaner.junk.remove.data.entities

import androidx.annotation.Keep

@Keep
data class RevenueEntity(
    val originalJson: String,
    val signature: String,
    val payload: String,

    val amount: Long,
    val currencyCode: String,
    val quantity: Int,
    val productID: String
)

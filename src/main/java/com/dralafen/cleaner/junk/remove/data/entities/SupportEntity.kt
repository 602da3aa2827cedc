/*
 * Immutable pair of an email address and a message body.
 */
package com.dralafen.cleaner.junk.remove.data.entities

data class SupportEntity(
    val email: String,
    val body: String
)

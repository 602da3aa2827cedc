/*
 * Mutable pair of used and total memory amounts, both defaulting to zero.
 */
package com.dralafen.cleaner.junk.remove.data.entities

data class MemoryStatusEntity(
    var used: Long = 0,
    var total: Long = 0
)

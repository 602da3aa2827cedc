/*
 * Each branch divides by its MemoryUnit constant and puts the one-decimal result into that unit's
 * string resource.
 */
package com.dralafen.cleaner.junk.remove.extensions

import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.utils.MemoryUnit

/**
 * Formats a size in bytes with the largest unit it reaches: 512 -> "512 B", 1536 -> "1.5 KB",
 * 10485760 -> "10.0 MB".
 */
fun Long.formatMemory(resourceRepository: ResourceRepository): String = when {
    // Thresholds are tested from gigabytes down, and the number uses the default locale, so 1536
    // can show as 1,5 in some locales. Zero and negative sizes fall through to the byte branch
    // unchanged.
    this >= MemoryUnit.GIGABYTE ->
        resourceRepository.getString(R.string.memory_gb).format("%.1f".format(this.toDouble() / MemoryUnit.GIGABYTE))
    this >= MemoryUnit.MEGABYTE ->
        resourceRepository.getString(R.string.memory_mb).format("%.1f".format(this.toDouble() / MemoryUnit.MEGABYTE))
    this >= MemoryUnit.KILOBYTE ->
        resourceRepository.getString(R.string.memory_kb).format("%.1f".format(this.toDouble() / MemoryUnit.KILOBYTE))
    else -> resourceRepository.getString(R.string.memory_b).format(this.toString())
}

/*
 * Stateless pass-through exposing RAM and ROM status from MemoryDataSource, with no caching
 * between calls.
 */
package com.dralafen.cleaner.junk.remove.data.repositories

import com.dralafen.cleaner.junk.remove.data.local.MemoryDataSource

class MemoryRepository(private val memoryDataSource: MemoryDataSource) {

    fun getRamStatus() = memoryDataSource.getRamStatus()

    fun getRomStatus() = memoryDataSource.getRomStatus()

}

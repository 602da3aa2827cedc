/*
 * Binary size constants in bytes, each unit 1024 times the previous.
 */
package com.dralafen.cleaner.junk.remove.utils

object MemoryUnit {
    const val KILOBYTE = 1024
    const val MEGABYTE = KILOBYTE * 1024
    const val GIGABYTE = MEGABYTE * 1024
}

/*
 * Time helpers for scheduling and pacing work. The extension forms only forward to the plain
 * functions. Their JvmName annotations are needed because each pair would otherwise compile to the
 * same static signature.
 */
package com.dralafen.cleaner.junk.remove.extensions

import java.util.Calendar
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.delay

/**
 * Adds [amount] of the Calendar [field] (Calendar.MONTH, Calendar.YEAR, ...) to this time in
 * milliseconds, in the default time zone.
 */
fun Long.addToTime(field: Int, amount: Int): Long =
    Calendar.getInstance().apply {
        timeInMillis = this@addToTime
        add(field, amount)
    }.timeInMillis

/**
 * True when more than an hour has passed since [time] (milliseconds), so a task last run at 0
 * (never) is always due.
 */
fun isAfterHour(time: Long): Boolean =
    System.currentTimeMillis() - time > TimeUnit.HOURS.toMillis(1)

@JvmName("isAfterHourExt")
fun Long.isAfterHour(): Boolean = isAfterHour(this)

/**
 * Runs [block] and returns its value, then waits out whatever is left of [minDelay] milliseconds,
 * so the whole call lasts at least that long.
 */
suspend inline fun <T> minDelayOperation(minDelay: Long, block: () -> T): T {
    val start = System.currentTimeMillis()
    val result = block()
    // Example: a minDelay of 500 and a block taking 120 ms leave 380, so the coroutine suspends
    // for 380 ms. A block slower than minDelay leaves a negative value and no wait.
    val left = minDelay - (System.currentTimeMillis() - start)
    if (left > 0) delay(left)
    return result
}

@JvmName("minDelayOperationExt")
suspend inline fun <T> Long.minDelayOperation(block: () -> T): T = minDelayOperation(this, block)

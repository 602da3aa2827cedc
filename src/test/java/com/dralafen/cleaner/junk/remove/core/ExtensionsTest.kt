/*
 * Checks isAfterHour at both sides of the hour, using both the receiver form and the argument
 * form. The 61 and 59 minute offsets keep a minute's margin, so time passing during the test
 * cannot flip the result.
 */
package com.dralafen.cleaner.junk.remove.core

import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @Test
    fun isAfterHourOnlyOnceAnHourHasPassed() {
        val now = System.currentTimeMillis()
        assertTrue((now - TimeUnit.MINUTES.toMillis(61)).isAfterHour())
        assertFalse(isAfterHour(now - TimeUnit.MINUTES.toMillis(59)))
    }
}

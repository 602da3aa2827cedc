package com.dralafen.cleaner.junk.remove.core

import com.dralafen.cleaner.junk.remove.data.local.ResourceDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.ResourceRepository
import com.dralafen.cleaner.junk.remove.extensions.addToTime
import com.dralafen.cleaner.junk.remove.extensions.formatMemory
import com.dralafen.cleaner.junk.remove.extensions.isAfterHour
import com.dralafen.cleaner.junk.remove.extensions.minDelayOperation
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ExtensionsTest {

    @Test
    fun isAfterHourOnlyOnceAnHourHasPassed() {
        val now = System.currentTimeMillis()
        assertTrue(isAfterHour(0L))
        assertTrue((now - TimeUnit.MINUTES.toMillis(61)).isAfterHour())
        assertFalse(isAfterHour(now - TimeUnit.MINUTES.toMillis(59)))
    }

    @Test
    fun addToTimeFollowsTheCalendar() {
        val jan31 = Calendar.getInstance().apply { clear(); set(2023, Calendar.JANUARY, 31) }.timeInMillis
        val feb28 = Calendar.getInstance().apply { clear(); set(2023, Calendar.FEBRUARY, 28) }.timeInMillis
        val jan31Next = Calendar.getInstance().apply { clear(); set(2024, Calendar.JANUARY, 31) }.timeInMillis
        assertEquals(feb28, jan31.addToTime(Calendar.MONTH, 1))
        assertEquals(jan31Next, jan31.addToTime(Calendar.YEAR, 1))
    }

    @Test
    fun formatMemoryPicksTheLargestUnit() {
        val resources = ResourceRepository(ResourceDataSource(RuntimeEnvironment.getApplication()))
        assertEquals("1023 B", 1023L.formatMemory(resources))
        assertEquals("1.5 KB", 1536L.formatMemory(resources))
        assertEquals("10.0 MB", (10L * 1024 * 1024).formatMemory(resources))
        assertEquals("3.0 GB", (3L * 1024 * 1024 * 1024).formatMemory(resources))
    }

    @Test
    fun minDelayOperationReturnsTheValueAfterAtLeastTheDelay() = runBlocking {
        val start = System.currentTimeMillis()
        assertEquals(7, minDelayOperation(300L) { 7 })
        assertEquals("x", 200L.minDelayOperation { "x" })
        assertTrue(System.currentTimeMillis() - start >= 500)
    }
}

/*
 * Tests FilesDataSource on Robolectric's external storage. Matching files are found by extension
 * anywhere in the tree, the stream form yields Loading steps before its result, and delete removes
 * only the given path.
 */
package com.dralafen.cleaner.junk.remove.core

import android.os.Environment
import com.dralafen.cleaner.junk.remove.data.OperationResult
import com.dralafen.cleaner.junk.remove.data.local.FilesDataSource
import java.io.File
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FilesDataSourceTest {

    @Test
    fun findsFilesByExtensionInTheWholeTreeAndDeletes() = runBlocking {
        val root = Environment.getExternalStorageDirectory()
        File(root, "a.apk").writeBytes(ByteArray(10))
        File(root, "Download/deep").mkdirs()
        File(root, "Download/deep/b.apk").writeBytes(ByteArray(20))
        File(root, "notes.log").writeText("log")
        val source = FilesDataSource()

        val apks = source.findFiles(".apk")
        assertEquals(setOf("a.apk" to 10L, "b.apk" to 20L), apks.map { it.name to it.size }.toSet())
        // An empty extension matches every file: both apks and notes.log, 3 in total.
        assertEquals(3, source.findFiles("").size)

        val stream = source.findFilesStream(".apk").toList()
        // Two Loading items come before the final Success, which holds both apks.
        assertEquals(2, stream.count { it is OperationResult.Loading })
        assertEquals(2, (stream.last() as OperationResult.Success).data.size)

        val b = apks.first { it.name == "b.apk" }
        source.delete(b.path)
        assertFalse(File(b.path).exists())
        // Deleting b.apk leaves a.apk in place.
        assertTrue(File(root, "a.apk").exists())
    }
}

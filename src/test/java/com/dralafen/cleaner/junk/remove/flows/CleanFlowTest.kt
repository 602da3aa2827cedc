/*
 * Runs the clean flow end to end. It asks for storage access, scans files laid out on external
 * storage into groups, and deletes only what stays checked. Group and file checkboxes interact: a
 * header turns all its files off, and a half-checked group shows UNKNOWN. The byte counts are
 * chosen so the totals come out as round megabytes.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.os.Environment
import android.view.MotionEvent
import android.view.View
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import com.dralafen.cleaner.junk.remove.widgets.CheckBoxTriStates
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CleanFlowTest {

    /**
     * Creates missing parent folders first, so any nested path can be written.
     */
    private fun file(path: String, size: Int) =
        File(Environment.getExternalStorageDirectory(), path).apply { parentFile!!.mkdirs(); writeBytes(ByteArray(size)) }

    /**
     * Header checkboxes are toggled by an ACTION_UP at (0,0) passed straight to onTouchEvent, not
     * by performClick on the row.
     */
    private fun View.tap() = findViewById<CheckBoxTriStates>(R.id.checkbox)
        .onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0f, 0f, 0))

    @Test
    fun asksForStorageThenDeletesOnlyTheCheckedFilesAndCaches() {
        val oldApk = file("Download/old.apk", 1024 * 1024)
        val newApk = file("Download/new.apk", 2 * 1024 * 1024)
        val log = file("logs/app.log", 512 * 1024)
        // Its extension falls in no group, so it is never listed and must survive the clean.
        val notes = file("notes.txt", 100)
        // The apps' caches as they lie on the storage; an app with none is not listed.
        val chatCache = file("Android/data/com.example.chat/cache/thumbs/1.bin", 1024 * 1024)
        // The app's own cache is listed as the adverts entry, not as an app cache.
        val adverts = file("Android/data/${app.packageName}/cache/ad.bin", 3 * 1024 * 1024)
        installApp("com.example.chat", "Chat", 1024)
        installApp("com.example.game", "Game", 1024)
        val host = launch(Intent(MainActivity.ACTION_CLEAN))
        host.waitFor(R.id.navigation_clean_prepare)

        assertEquals(app.getString(R.string.clean_permissions_required), host.text(R.id.permissionsLabel))
        host.view<View>(R.id.btnAccept).performClick()
        // Permissions are granted on the shadow app, then the result is delivered by hand, since
        // Robolectric shows no dialog.
        val request = shadowOf(host.activity).lastRequestedPermission
        shadowOf(app).grantPermissions(*request.requestedPermissions)
        host.activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, IntArray(request.requestedPermissions.size) { PERMISSION_GRANTED })
        host.waitFor(R.id.navigation_clean)
        waitUntil(what = "scan") { host.view<View>(R.id.btnClean).visibility == View.VISIBLE }

        val headers = host.rows().filter { it.id == R.id.headerContainer }.associateBy { it.text(R.id.title) }
        val groups = listOf(R.string.clean_header_apk, R.string.clean_header_cache, R.string.clean_header_logs, R.string.clean_header_adverts)
        // Asserts the group order as well as the names.
        assertEquals(groups.map { app.getString(it) }, headers.keys.toList())
        val files = host.rows().filter { it.id == R.id.itemContainer }.associateBy { it.text(R.id.title) }
        assertEquals("2.0 MB", files.getValue("new.apk").text(R.id.subtitle))
        assertEquals("1.0 MB", files.getValue("Chat").text(R.id.subtitle))
        // Game has no cache folder, so it gets no row.
        assertFalse(files.containsKey("Game"))
        assertEquals("3.0 MB", files.getValue(app.getString(R.string.clean_adverts_garbage)).text(R.id.subtitle))

        // Unchecking a group unchecks its files; the total counts what stays checked: 1 + 2 + 1 + 0.5 MB.
        headers.getValue(app.getString(R.string.clean_header_adverts)).tap()
        waitUntil(what = "4.5 MB") { host.text(R.id.counter) == "4.5 MB" }
        files.getValue("new.apk").performClick()
        // Unchecking the 2 MB new.apk takes 4.5 MB down to 2.5 MB.
        waitUntil(what = "2.5 MB") { host.text(R.id.counter) == "2.5 MB" }
        val apkHeader = host.rows().first { it.text(R.id.title) == app.getString(R.string.clean_header_apk) }
        // One apk is checked and one is not, so the header is half-checked.
        assertEquals(CheckBoxTriStates.State.UNKNOWN, apkHeader.findViewById<CheckBoxTriStates>(R.id.checkbox).state)

        host.view<View>(R.id.btnClean).performClick()
        host.waitFor(R.id.navigation_done)
        assertFalse(oldApk.exists())
        assertFalse(log.exists())
        assertFalse(chatCache.exists())
        // The adverts group was unchecked and new.apk was unticked, so both stay.
        assertTrue(adverts.exists())
        assertTrue(newApk.exists())
        assertTrue(notes.exists())
        host.close()
    }
}

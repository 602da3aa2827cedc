/*
 * Shared helpers for the flow tests under Robolectric. installApp makes the shadow package manager
 * list user apps whose size comes from a real file. launch and launchMain start MainActivity and
 * wrap it in a Host. Host reaches the current navigation fragment's views, and waitFor and
 * waitUntil poll the main looper until background work settles. rows forces a RecyclerView to lay
 * out every item.
 */
package com.dralafen.cleaner.junk.remove.flows

import android.app.ActivityManager
import android.app.Application
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.data.local.PrefsDataSource
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.ui.features.MainActivity
import java.io.File
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

internal val app: Application get() = ApplicationProvider.getApplicationContext()

/** The app's own preferences, as its repositories read them. */
internal val prefs get() = PrefsRepository(PrefsDataSource(PreferenceManager.getDefaultSharedPreferences(app)))

/** The package ActivityManager.killBackgroundProcesses was last called for. */
internal val lastKilled: String? get() = shadowOf(app.getSystemService(ActivityManager::class.java)).backgroundPackage

/**
 * Installs a user app whose package file holds [size] bytes, as the app list reads its size from
 * that file.
 */
internal fun installApp(packageName: String, label: String, size: Int) {
    // The file sits in the test app's cache dir, and its length is the size the app list shows.
    val apk = File(app.cacheDir, "$packageName.apk").apply { writeBytes(ByteArray(size)) }
    val info = ApplicationInfo().apply {
        this.packageName = packageName
        nonLocalizedLabel = label
        // Both source paths point at the file, whichever one the app reads.
        publicSourceDir = apk.path
        sourceDir = apk.path
    }
    shadowOf(app.packageManager).installPackage(PackageInfo().apply {
        this.packageName = packageName
        applicationInfo = info
    })
}

/** Runs the main looper until [done] holds, while the screens' IO coroutines work. */
internal fun waitUntil(timeoutMs: Long = 20_000, what: String = "condition", done: () -> Boolean) {
    // A wall-clock deadline; with the defaults that is 20 s, checked about every 20 ms plus idle
    // time.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        // The condition is checked before the deadline, so a condition that holds at the last pass
        // still passes.
        if (done()) return
        if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
        Thread.sleep(20)
    }
}

/** A started MainActivity and its NavController. */
internal class Host(val controller: ActivityController<MainActivity>) {
    /**
     * These getters re-read on every call, so after navigation they return the current fragment.
     */
    val activity: MainActivity get() = controller.get()
    private val navHost get() = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
    val nav: NavController get() = navHost.navController
    /**
     * Throws if the nav host has no primary fragment yet.
     */
    val fragment: Fragment get() = navHost.childFragmentManager.primaryNavigationFragment!!

    fun <V : View> view(id: Int): V = fragment.requireView().findViewById<V>(id)!!
    fun text(id: Int) = view<TextView>(id).text.toString()

    /** Waits until [destination] is shown: its fragment is the current one and has its view. */
    fun waitFor(destination: Int, timeoutMs: Long = 20_000) = waitUntil(timeoutMs, app.resources.getResourceEntryName(destination)) {
        val current = nav.currentDestination
        // Matching the class name rules out the previous fragment while the new destination's
        // transaction is still pending.
        current?.id == destination && (current as FragmentNavigator.Destination).className == fragment.javaClass.name &&
            fragment.view != null
    }

    /** What the current screen shows in [id], if it has that view. */
    fun shown(id: Int): String? = fragment.view?.findViewById<TextView>(id)?.text?.toString()

    /** Every row of the list, laid out on one tall page so that none is left unbound. */
    fun rows(id: Int = R.id.items): List<View> {
        val list = view<RecyclerView>(id)
        // An exact 1080 by 20_000 px page binds every row that fits in that height; rows below
        // 20_000 px would still be missing.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20_000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20_000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    fun close() = controller.pause().stop().destroy()
}

/**
 * Starts MainActivity with [intent]; a toolbar shortcut's action goes straight to main, then on to
 * that task.
 */
internal fun launch(intent: Intent? = null): Host = Host(Robolectric.buildActivity(MainActivity::class.java, intent).setup())

/** Starts the app as the launcher does; the loader's callback then opens the main screen. */
internal fun launchMain(): Host = launch().apply {
    // Calls the loader's completion directly instead of waiting for the loader.
    activity.onLoadCompleted()
    waitFor(R.id.navigation_main)
}

/**
 * Throws if the view has no TextView with that id.
 */
internal fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

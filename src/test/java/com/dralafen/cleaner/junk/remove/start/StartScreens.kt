/*
 * Runs the app's first launch under Robolectric, with native graphics on a fixed 360×800 dp xhdpi
 * screen, and saves a PNG of each stage. The launcher activity comes from the package's launch
 * intent, and the consent activity comes from the request the loader starts. Each stage is awaited
 * with waitUntil before its picture is taken. Consent is accepted by a click, and its result code
 * is handed back to the launcher activity, which then reaches the main screen.
 */
package com.dralafen.cleaner.junk.remove.start

import android.app.Activity
import android.graphics.Bitmap
import android.os.Looper
import android.widget.TextView
import androidx.core.view.drawToBitmap
import androidx.recyclerview.widget.RecyclerView
import com.dralafen.cleaner.junk.remove.R
import com.dralafen.cleaner.junk.remove.flows.waitUntil
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): `mvn test -Dtest=StartScreens`. Starts the app as Android does, the
 * Application and the launcher activity named by the manifest, runs the first screens (loader,
 * consent, main screen) and writes a picture of each to target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartScreens {

    /**
     * The path is relative to the working directory. mkdirs runs once when the class is
     * instantiated and does nothing if the folder already exists.
     */
    private val out = File("target/screens").apply { mkdirs() }

    /**
     * Runs everything queued on the main looper right away.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun picture(activity: Activity, name: String) {
        val file = File(out, "$name.png")
        file.outputStream().use {
            // The whole window is drawn, not just the content view. PNG ignores the quality value
            // of 100.
            activity.window.decorView.rootView.drawToBitmap().compress(Bitmap.CompressFormat.PNG, 100, it)
        }
        println("Screen: ${file.absolutePath}")
    }

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("Application: ${app.javaClass.name}")
        // The memory figures are set before launch so the main screen reads them.
        deviceMemory()
        // The launcher's intent, resolved from the manifest's MAIN/LAUNCHER filter.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val launcher = Class.forName(launch.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(launcher, launch).setup().get()

        waitUntil(30_000, "the loader's first label") {
            activity.findViewById<TextView>(R.id.processLabel)?.text?.isNotEmpty() == true
        }
        picture(activity, "1-loader")

        // Peeking leaves the consent request in place for the read on the next line.
        waitUntil(30_000, "the consent request") { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        @Suppress("UNCHECKED_CAST")
        val consentClass = Class.forName(request.intent.component!!.className) as Class<Activity>
        // Robolectric only records the start of the consent activity, so the activity is built by
        // hand from the recorded intent.
        val consent = Robolectric.buildActivity(consentClass, request.intent).setup().get()
        // Idling lets its layout and text settle before the picture is taken.
        idle()
        picture(consent, "2-consent")
        consent.findViewById<TextView>(R.id.btnAccept).performClick()
        // The consent's result code is delivered as the launcher activity's result, with no data.
        shadowOf(activity).receiveResult(request.intent, shadowOf(consent).resultCode, null)

        // The main screen counts as ready once the menu has an adapter and the RAM figure has
        // text.
        waitUntil(30_000, "the main screen") {
            activity.findViewById<RecyclerView>(R.id.menu)?.adapter != null &&
                activity.findViewById<TextView>(R.id.ramValue)?.text?.isNotEmpty() == true
        }
        // Lets the gauges' one-second animation finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        picture(activity, "3-main")
    }
}

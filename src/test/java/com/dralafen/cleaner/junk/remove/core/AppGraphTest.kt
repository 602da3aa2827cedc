/*
 * Checks that the application named in the manifest is App and that its component gives the same
 * shared instances to every receiver it injects. Two AlarmReceivers and one BootReceiver are
 * injected by hand through their injector interfaces. Their fields are then compared by identity,
 * so the test fails if a binding creates a new object per injection.
 */
package com.dralafen.cleaner.junk.remove.core

import com.dralafen.cleaner.junk.remove.App
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver_GeneratedInjector
import com.dralafen.cleaner.junk.remove.services.BootReceiver
import com.dralafen.cleaner.junk.remove.services.BootReceiver_GeneratedInjector
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppGraphTest {

    @Test
    fun appFromManifestHandsOutItsSingletons() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        val component = (app as App).generatedComponent()
        // The cast works only if the component implements the receiver's injector interface, and
        // that is checked at runtime.
        val first = AlarmReceiver().also { (component as AlarmReceiver_GeneratedInjector).injectAlarmReceiver(it) }
        val second = AlarmReceiver().also { (component as AlarmReceiver_GeneratedInjector).injectAlarmReceiver(it) }
        val boot = BootReceiver().also { (component as BootReceiver_GeneratedInjector).injectBootReceiver(it) }

        assertSame(first.prefsRepository, second.prefsRepository)
        assertSame(first.prefsRepository, boot.prefsRepository)
        // Sameness across receiver types shows the instance lives in the application component,
        // not in one receiver.
        assertSame(first.alarmService, boot.alarmService)
        assertSame(first.notificationService, second.notificationService)
        assertSame(first.resourceRepository, second.resourceRepository)
        assertSame(first.logger, second.logger)
    }
}

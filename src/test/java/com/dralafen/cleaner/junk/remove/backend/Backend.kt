/*
 * A JUnit rule that starts a BackendServer before each test and points the app's URL property at
 * it. After the test it stops the server and puts back whatever value the property held before.
 */
package com.dralafen.cleaner.junk.remove.backend

import org.junit.rules.ExternalResource

/**
 * The backend stand-in, started in-process on a free loopback port; while it runs, the app's base
 * URL points at it.
 */
class Backend(network: String) : ExternalResource() {
    val server = BackendServer(0, BackendServer.Settings(false, network, null, null))
    private var previousUrl: String? = null

    public override fun before() {
        server.start()
        previousUrl = System.getProperty(BackendServer.URL_PROPERTY)
        System.setProperty(BackendServer.URL_PROPERTY, server.url())
    }

    public override fun after() {
        server.stop()
        // If the property was unset before, it is cleared rather than left pointing at the stopped
        // server.
        previousUrl?.let { System.setProperty(BackendServer.URL_PROPERTY, it) }
            ?: System.clearProperty(BackendServer.URL_PROPERTY)
    }
}

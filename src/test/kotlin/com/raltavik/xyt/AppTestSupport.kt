package com.raltavik.xyt

import android.os.Looper
import com.raltavik.xyt.stubs.backend.BackendStub
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, started once; the app reads its address from xyt.web.host before constData loads. */
object Backend {
    val stub: BackendStub by lazy {
        BackendStub.start().also { System.setProperty("xyt.web.host", it.baseUrl()) }
    }
}

/** Runs the main looper until [done] holds; network answers arrive on OkHttp's threads. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting" }
        Thread.sleep(20)
    }
}

/*
 * Builds WelcomeActivity and shows it. It advances the main looper a second at a time, for at most
 * 20 s, until the welcome screen starts another activity. MainActivity is then built from that
 * intent, given 3 s of wall time with the looper moving, and shown. show() prints the visible
 * texts and draws the decor view into a bitmap saved as a PNG, using the screens counter to number
 * the files.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The README's start command, not a test: launches the launcher against the backend stand-in, lets its timers run
 * until MainActivity shows, prints each screen's texts and saves its picture under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * The screen count, raised in show(), so the files come out as 1-WelcomeActivity.png and
     * 2-MainActivity.png.
     */
    private var screens = 0

    @Test
    fun start() {
        println("backend stand-in at " + Backend.stub.baseUrl())
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        show(welcome)
        var next: Intent? = null
        waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            next = shadowOf(welcome).nextStartedActivity
            next != null
        }
        // MainActivity is built from the intent the welcome screen started, so it gets whatever
        // extras that intent carries.
        val main = Robolectric.buildActivity(MainActivity::class.java, next).setup().get()
        // Three seconds of real time, with the looper moved on by 200 ms on each poll.
        val settle = System.currentTimeMillis() + 3000
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200)); System.currentTimeMillis() > settle }
        show(main)
    }

    private fun show(activity: Activity) {
        val root = activity.window.decorView
        println("== screen ${++screens}: ${activity.javaClass.simpleName}")
        texts(root).forEach { println("   $it") }
        // createBitmap rejects a zero width or height, so an unmeasured view still gets a 1 × 1
        // bitmap.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screens/$screens-${activity.javaClass.simpleName}.png")
        // The path is relative, so target/screens is created under the working directory.
        file.parentFile.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   picture: ${file.absolutePath}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        // Unlike PointsMallSteps.texts, blank texts are dropped, so the printout shows only text
        // that can be seen.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

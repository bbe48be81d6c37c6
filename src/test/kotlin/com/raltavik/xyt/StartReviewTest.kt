/*
 * Gives the start, navigation and web-page tests two small view helpers, and runs the welcome
 * screen with an account for which Is_ShenHe comes back 1. Before each test, setup touches
 * Backend.stub and remembers that account; welcomeWithPopup then builds a WelcomeActivity, waits
 * for the privacy popup and checks Is_ShenHe. The tests click agree, refuse or the privacy-text
 * link, then read the answer stored under SHARED_KEY_AGREE_PRICY and the intents the screen
 * started.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.raltavik.xyt.StartNavWebUi.idleFor
import com.raltavik.xyt.StartNavWebUi.popup
import com.raltavik.xyt.ViewsClass.CustomCenterPrivacyAgreePopup
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.datas.constData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Small screen helpers of the start, navigation and web-page tests (an object, so their names stay out of the package). */
object StartNavWebUi {
    /** The last popup of class [T] shown over this activity's content, if any. */
    inline fun <reified T : View> Activity.popup(): T? {
        // Scans only the direct children of android.R.id.content, so a popup nested deeper is not
        // found; of two with the same class the later-added one is returned, and none gives null.
        val root = findViewById<ViewGroup>(android.R.id.content)
        return (0 until root.childCount).map { root.getChildAt(it) }.filterIsInstance<T>().lastOrNull()
    }

    /**
     * Moves the main looper's clock by whole seconds and runs each task that falls due within that
     * span.
     */
    fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}

/** J1/J3 in review mode: the stand-in answers state 1 to an app-store review account (seed review.reviewAccounts). */
@RunWith(RobolectricTestRunner::class)
class StartReviewTest {
    @Before
    fun reviewer() {
        Backend.stub // before constData loads, so the app talks to the stand-in
        // Stored before any activity is built, so the first welcome screen already starts with
        // this login.
        rememberLogin("13900000000", "review123")
    }

    private fun welcomeWithPopup(): WelcomeActivity {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        waitUntil { welcome.popup<CustomCenterPrivacyAgreePopup>() != null }
        // Makes a test fail early when start-up did not reach Is_ShenHe 1.
        assertEquals(1, constData.instance.Is_ShenHe)
        return welcome
    }

    /**
     * null means nothing stored yet; the tests expect "1" after agreeing and "0" after refusing.
     */
    private fun agreeAnswer(): String? = SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_AGREE_PRICY, RuntimeEnvironment.getApplication())

    /**
     * Each call takes one intent off the started queue, so a second call sees the one after it, or
     * null.
     */
    private fun next(a: Activity): Intent? = shadowOf(a).nextStartedActivity

    @Test
    fun agreeingOnFirstRunIsStoredAndOpensTheMall() {
        val welcome = welcomeWithPopup()
        welcome.findViewById<View>(R.id.tv_bottomPopup_confirm_ok).performClick()
        assertEquals("1", agreeAnswer())
        assertEquals(MainActivity::class.java.name, next(welcome)!!.component!!.className)
        // Agreeing starts MainActivity at once and also finishes the welcome screen.
        assertTrue(welcome.isFinishing)
    }

    @Test
    fun refusingIsStoredAndTheTimerStillGoesOn() {
        val welcome = welcomeWithPopup()
        welcome.findViewById<View>(R.id.tv_bottomPopup_confirm_no).performClick()
        assertEquals("0", agreeAnswer())
        assertNull(welcome.popup<CustomCenterPrivacyAgreePopup>())
        // Refusing starts nothing at once; only after 5 s of looper time does the welcome timer
        // open MainActivity.
        assertNull(next(welcome))
        idleFor(5)
        assertEquals(MainActivity::class.java.name, next(welcome)!!.component!!.className)
    }

    @Test
    fun readingThePrivacyTextStopsTheTimer() {
        val welcome = welcomeWithPopup()
        welcome.findViewById<View>(R.id.tv_yhysxy_pccp).performClick()
        assertEquals(View.VISIBLE, welcome.findViewById<View>(R.id.ll_yhysxy_pccp).visibility)
        // Six seconds, past the 5 s timer, must start nothing while the privacy panel is open, and
        // no answer may be stored.
        idleFor(6)
        assertNull(next(welcome))
        assertNull(agreeAnswer())
    }

    @Test
    fun laterStartsAskUntilAnsweredThenGoOnByThemselves() {
        welcomeWithPopup() // first run, left unanswered
        // Each call builds a new WelcomeActivity; the second one still shows the popup because the
        // first left no answer.
        val second = welcomeWithPopup() // not the first run, no answer stored: asked again
        second.findViewById<View>(R.id.tv_bottomPopup_confirm_ok).performClick()
        assertEquals(MainActivity::class.java.name, next(second)!!.component!!.className)
        val third = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        settle()
        // With "1" stored, the third start shows no popup and goes on after 3 s rather than 5.
        assertNull(third.popup<CustomCenterPrivacyAgreePopup>())
        idleFor(3)
        assertEquals(MainActivity::class.java.name, next(third)!!.component!!.className)
    }

    @Test
    fun theMallAsksAgainWhenWelcomeWentOnUnanswered() {
        val main = startApp() // nobody answered: Welcome's 5 s timer went on
        // startApp already waited past Welcome's timer, so the popup must be there without
        // polling; the !! fails the test otherwise.
        val popup = main.popup<CustomCenterPrivacyAgreePopup>()!!
        popup.findViewById<View>(R.id.tv_bottomPopup_confirm_ok).performClick()
        assertEquals("1", agreeAnswer())
        assertNull(main.popup<CustomCenterPrivacyAgreePopup>())
    }
}

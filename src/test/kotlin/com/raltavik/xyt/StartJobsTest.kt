/*
 * Runs the welcome and main screens under Robolectric for an ordinary account and checks what they
 * leave behind: stored preferences, started intents, popups over the content view and login
 * cookies. Before each test, stub touches Backend.stub so the server in use is set before
 * constData loads. Each test builds activities with Robolectric, polls with waitUntil and moves
 * the main looper's clock with idleFor. Timer figures such as 3 s are looper time, not wall time.
 */
package com.raltavik.xyt

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.StartNavWebUi.idleFor
import com.raltavik.xyt.StartNavWebUi.popup
import com.raltavik.xyt.ViewsClass.CustomCenterPrivacyAgreePopup
import com.raltavik.xyt.ViewsClass.CustomCenterUpdatePopup
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.datas.constData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** J1, J2 and J5 (on the mall) against the stand-in in full (not review) mode. */
@RunWith(RobolectricTestRunner::class)
class StartJobsTest {
    /**
     * A getter, so each use asks RuntimeEnvironment again; Robolectric gives every test a fresh
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun stub() {
        Backend.stub // before constData loads, so the app talks to the stand-in
    }

    /**
     * Reads a saved preference through the app's own helper; the tests compare it with "1" or with
     * a date string.
     */
    private fun sp(key: String) = SharedPreferencesUtil().getString(key, app)

    @Test
    fun fullModeAsksAgainWithDeviceInfoAndGoesOnAfterThreeSeconds() {
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Polls until the device-info preference reads "1", the test's sign that start-up has had
        // its Is_ShenHe answer; settle then runs what is still pending before the checks.
        waitUntil { sp(constData.instance.SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO) == "1" }
        settle()
        // 0 is full mode, and in it no privacy popup may sit over the welcome content.
        assertEquals(0, constData.instance.Is_ShenHe)
        assertNull(welcome.popup<CustomCenterPrivacyAgreePopup>())
        // After 3 s of looper time a started intent must exist, aimed at MainActivity with
        // Url_wap_Home as its BUNDLE_KEY_HREF extra; the !! fails the test if nothing started.
        idleFor(3)
        val next = shadowOf(welcome).nextStartedActivity!!
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals(constData.instance.Url_wap_Home, next.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun aReviewAnswerLateByTwoSecondsStillOpensTheMainScreenOnce() {
        lateinit var welcome: WelcomeActivity
        // The screen is built and the looper idled 1.8 s inside held for the getShenHeState path,
        // so, as the test name says, that answer comes about two seconds after start.
        held("/main_api/getShenHeState.do") {
            welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1800))
        }
        waitUntil { sp(constData.instance.SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO) == "1" }
        idleFor(4) // the answer's 3 s timer comes due at 4.8 s, the launcher's own one at 5 s, before it is gone
        assertEquals(MainActivity::class.java.name, shadowOf(welcome).nextStartedActivity!!.component!!.className)
        // The second read must give null: two timers came due, yet only one start of MainActivity
        // was recorded.
        assertNull(shadowOf(welcome).nextStartedActivity)
    }

    @Test
    fun storedCredentialsLogInAgainAtStart() {
        // Credentials are stored before the welcome screen exists, so start-up already finds them.
        rememberLogin("13800000001", "123456")
        Robolectric.buildActivity(WelcomeActivity::class.java).setup()
        // Only the login answer sets the password cookie; the stand-in sets its own token there.
        waitUntil { CookieViewModel.instance.cookie_OKHttp.any { it.name() == constData.instance.COOKIE_KEY_USERPASSWORD && it.value() != "123456" } }
        // first throws if no phone cookie came back; its value must be the remembered number.
        val phone = CookieViewModel.instance.cookie_OKHttp.first { it.name() == constData.instance.COOKIE_KEY_USERPHONE }
        assertEquals("13800000001", phone.value())
    }

    @Test
    fun newerVersionPromptsOnceADayAndLaterRecordsTheDay() {
        val main = startApp()
        // startApp has returned, but the update popup appears only later, hence the poll.
        waitUntil { main.popup<CustomCenterUpdatePopup>() != null }
        val popup = main.popup<CustomCenterUpdatePopup>()!!
        // Title and notes must show the version and text that getAppInfo returned.
        assertEquals("发现新版本 1.1.3", popup.findViewById<TextView>(R.id.tv_update_title_pcau).text.toString())
        assertEquals("修复已知问题", popup.findViewById<TextView>(R.id.tv_update_info_pcau).text.toString())
        // Declining closes the popup and stores today's date in LocalDate's ISO year-month-day
        // form under SHARED_KEY_UPDATE.
        popup.findViewById<View>(R.id.tv_bottomPopup_confirm_no_pcau).performClick()
        assertNull(main.popup<CustomCenterUpdatePopup>())
        assertEquals(LocalDate.now().toString(), sp(constData.instance.SHARED_KEY_UPDATE))
        // A second MainActivity on the same day must show no update popup: this is the once-a-day
        // rule the test name refers to.
        val again = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        settle()
        assertNull(again.popup<CustomCenterUpdatePopup>())
    }

    @Test
    fun updateNowOpensTheDownloadPageInTheBrowser() {
        val main = startApp()
        waitUntil { main.popup<CustomCenterUpdatePopup>() != null }
        // Drains the application's started-intent queue, so the next read below sees only what the
        // click starts.
        while (shadowOf(app).nextStartedActivity != null) Unit // Welcome's other timer also started the mall
        // The button is found through the activity because the popup lives inside its content
        // view.
        main.findViewById<View>(R.id.tv_bottomPopup_confirm_ok_pcau).performClick()
        val browser = shadowOf(app).nextStartedActivity!!
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals(constData.instance.Url_App, browser.dataString)
        // Accepting stores an update day too; only non-null is checked here.
        assertNotEquals(null, sp(constData.instance.SHARED_KEY_UPDATE))
    }
}

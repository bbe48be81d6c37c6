/*
 * Robolectric tests of the login screen. AccountSteps opens activities with the href extra their
 * callers pass and reads toasts and started intents from Robolectric shadows. It also reads what
 * login stored in shared preferences. Most tests start from fastLogin, which waits for the
 * screen's captcha number. Backend.stub is asked for the last captcha and the last SMS code per
 * phone, so a test can type the right code or a deliberately wrong one.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.datas.constData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Steps the account tests share: open a screen as its callers do, tap texts, read toasts and the next screen. */
object AccountSteps {
    init { Backend.stub } // before constData reads the stand-in's address
    val c = constData.instance

    fun <T : Activity> open(cls: Class<T>, href: String? = null): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), cls)
        if (href != null) intent.putExtra(c.BUNDLE_KEY_HREF, href)
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /**
     * Latest toast text, or null; ShadowToast.reset clears it, which lets callers tell a new toast
     * from an old one.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun awaitToast(text: String) = waitUntil { toast() == text }

    fun next(a: Activity): Intent {
        var i: Intent? = null
        // nextStartedActivity removes the intent it returns, so each started screen is seen once;
        // the captured value is returned after the wait.
        waitUntil { i = shadowOf(a).nextStartedActivity; i != null }
        return i!!
    }

    fun stored(key: String) = SharedPreferencesUtil().getString(key, RuntimeEnvironment.getApplication())

    /**
     * Collects TextViews depth first in child order, subclasses included, so in tap last picks the
     * match that comes latest in the hierarchy.
     */
    fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the last shown view with this text (a popup's button lies above the screen). */
    fun tap(a: Activity, text: String) {
        texts(a.findViewById<View>(android.R.id.content)).last { it.text.toString() == text && it.isShown }.performClick()
        // Runs the main-looper tasks the click posted, so its effects are in place when tap
        // returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Reopens the app with a stored login; lets the launcher's second (5 s) timer fire and drops what it started. */
    fun reopenLoggedIn(phone: String, password: String) {
        rememberLogin(phone, password)
        val main = startApp()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        // Drains every intent the launcher screen started, so later reads of its started
        // activities begin empty.
        while (shadowOf(main).nextStartedActivity != null) continue
    }

    /** Logs in on the login screen with a password, as a person does, and waits for the answer. */
    fun passwordLogin(phone: String, password: String): Pair<LoginActivity, Intent?> {
        val a = open(LoginActivity::class.java, c.Url_Me)
        val b = a.activityLoginBinding
        // Switches the screen to password mode, after which etCode takes the password.
        b.llLoginPassword.performClick()
        b.etPhone.setText(phone)
        b.etCode.setText(password)
        // Clears earlier toasts so the wait below reacts only to this login's answer.
        ShadowToast.reset()
        b.tvLogin.performClick()
        // Ends on any toast other than the success text, or on the success text once a screen has
        // started; peek leaves that intent queued for the line below.
        waitUntil { toast() != null && (toast() != "登录成功" || shadowOf(a).peekNextStartedActivity() != null) }
        return a to shadowOf(a).nextStartedActivity
    }
}

@RunWith(RobolectricTestRunner::class)
class AccountLoginTest {
    private val c = AccountSteps.c

    private fun fastLogin(): LoginActivity {
        val a = AccountSteps.open(LoginActivity::class.java, c.Url_Me)
        waitUntil { a.nscode != 0 }
        return a
    }

    @Test
    fun smsLoginWithTheCaptchaAndThePrintedCode() {
        val a = fastLogin()
        assertEquals(Backend.stub.lastCaptcha(), a.nscode.toString())
        val b = a.activityLoginBinding
        b.etPhone.setText("13800000002")
        b.tvGetCode.performClick()
        // The label gaining the seconds suffix shows the countdown began, so the request was
        // accepted and lastSmsCode has a value for this phone.
        waitUntil { b.tvGetCode.text.endsWith("秒") }
        b.etCode.setText(Backend.stub.lastSmsCode("13800000002"))
        b.tvLogin.performClick()
        val next = AccountSteps.next(a)
        assertEquals(DuoBaoActivity::class.java.name, next.component!!.className)
        assertEquals(c.Url_Me, next.getStringExtra(c.BUNDLE_KEY_HREF))
        assertEquals("13800000002", AccountSteps.stored(c.COOKIE_KEY_USERPHONE))
        // Only the length of the stored password value is checked, 32 characters, although no
        // password was typed in SMS mode.
        assertEquals(32, AccountSteps.stored(c.COOKIE_KEY_USERPASSWORD)!!.length)
        AccountSteps.awaitToast("登录成功")
        waitUntil { a.isFinishing }
    }

    @Test
    fun passwordLoginGoesToTheMeTab() {
        val (a, next) = AccountSteps.passwordLogin("13800000003", "abc12345")
        assertEquals("登录成功", AccountSteps.toast())
        assertEquals(DuoBaoActivity::class.java.name, next!!.component!!.className)
        assertEquals(c.Url_Me, next.getStringExtra(c.BUNDLE_KEY_HREF))
        assertEquals("13800000003", AccountSteps.stored(c.COOKIE_KEY_USERPHONE))
        waitUntil { a.isFinishing }
        val me = Robolectric.buildActivity(DuoBaoActivity::class.java, next).setup().get()
        val text = { id: Int -> me.findViewById<TextView>(id)?.text?.toString().orEmpty() }
        // Waits until the Me screen either hides ll_login_ok or shows a user name, then checks the
        // name and ID shown.
        waitUntil { DuoBaoBuyKit.frames(); me.findViewById<View>(R.id.ll_login_ok)?.visibility == View.GONE || text(R.id.tv_username_mm).isNotEmpty() }
        assertEquals(listOf("小美", "1003"), listOf(text(R.id.tv_username_mm), text(R.id.tv_userid_mm)))
    }

    @Test
    fun linksOpenForgottenPasswordAgreementsAndRegister() {
        val a = fastLogin()
        val b = a.activityLoginBinding
        // Clicks and takes the started intent, which also removes it, so the next call sees only
        // the screen its own click started.
        fun opened(v: View): Intent { v.performClick(); return shadowOf(a).nextStartedActivity }
        for ((v, url) in listOf(b.tvYhxy to c.Url_wap_regAgree, b.tvYsxy to c.Url_wap_privacy)) {
            val i = opened(v)
            assertEquals(AgentWebActivity::class.java.name, i.component!!.className)
            assertEquals(url, i.getStringExtra(c.BUNDLE_KEY_HREF))
            assertEquals(c.Url_wap_login, i.getStringExtra(c.BUNDLE_KEY_HREF_FROM))
        }
        assertEquals(RegisterActivity::class.java.name, opened(b.tvRegister).component!!.className)
        b.llLoginPassword.performClick()
        // In password mode the code button is relabelled and, with a phone typed, opens the
        // forgotten-password page instead of requesting a code.
        assertEquals("忘记密码?", b.tvGetCode.text.toString())
        b.etPhone.setText("13800000003")
        val forgot = opened(b.tvGetCode)
        assertEquals(c.Url_wap_frogetPass, forgot.getStringExtra(c.BUNDLE_KEY_HREF))
        assertEquals(c.Url_wap_login, forgot.getStringExtra(c.BUNDLE_KEY_HREF_FROM))
    }

    @Test
    fun theScreenRefusesBadInputBeforeSending() {
        val a = fastLogin()
        val b = a.activityLoginBinding
        // Each check resets toasts first, so the assertion sees only the toast from this click.
        fun says(v: View, text: String) { ShadowToast.reset(); v.performClick(); assertEquals(text, AccountSteps.toast()) }
        // A number starting 12 is refused; 13800000001 below passes the phone check and fails on
        // the three-digit code instead.
        b.etPhone.setText("12800000001")
        says(b.tvGetCode, "请输入正确的手机号码")
        says(b.tvLogin, "请输入正确的手机号码")
        b.etPhone.setText("13800000001")
        b.etCode.setText("123")
        says(b.tvLogin, "请输入正确的验证码")
        // With the box unchecked, both buttons answer with the agreement toast even though the
        // code is still too short; the second click checks the box again.
        b.cbReadStatus.performClick()
        says(b.tvGetCode, "请先阅读并同意用户和隐私协议")
        says(b.tvLogin, "请先阅读并同意用户和隐私协议")
        b.cbReadStatus.performClick()
        b.llLoginPassword.performClick()
        says(b.tvLogin, "请输入正确的密码")
        // No SMS code was issued for this phone and no screen started, so every refusal happened
        // before any request.
        assertEquals(null, Backend.stub.lastSmsCode("13800000001"))
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }

    @Test
    fun theStandInRefusesAWrongCodeOrPasswordAndANewCaptchaIsFetched() {
        val a = fastLogin()
        val b = a.activityLoginBinding
        val first = a.nscode
        b.etPhone.setText("13800000004")
        // Picks 0000 unless that is the real code, then 0001, so the typed code is always wrong.
        b.etCode.setText("0000".takeIf { it != Backend.stub.lastSmsCode("13800000004") } ?: "0001")
        b.tvLogin.performClick()
        AccountSteps.awaitToast("短信验证码错误")
        waitUntil { Backend.stub.lastCaptcha() != first.toString() && a.nscode.toString() == Backend.stub.lastCaptcha() }
        b.llLoginPassword.performClick()
        b.etPhone.setText("13800000004")
        b.etCode.setText("654321")
        b.tvLogin.performClick()
        AccountSteps.awaitToast("登录失败:密码错误")
        assertEquals(null, shadowOf(a).nextStartedActivity)
        assertEquals(null, AccountSteps.stored(c.COOKIE_KEY_USERPHONE))
    }

    @Test
    fun aRefusedCodeRequestSaysWhyAndTheButtonWorksAgain() {
        val a = fastLogin()
        val b = a.activityLoginBinding
        val first = Backend.stub.lastCaptcha()
        // Opening RegisterActivity requests a fresh captcha in the same session, so the login
        // screen's number is stale and its code request is refused.
        AccountSteps.open(RegisterActivity::class.java) // asks the same session for a new captcha
        waitUntil { Backend.stub.lastCaptcha() != first }
        b.etPhone.setText("13800000006")
        b.tvGetCode.performClick()
        AccountSteps.awaitToast("图片验证码错误")
        // After the refusal the button is clickable again and the screen holds the newest captcha,
        // so the retry starts the 120-second countdown.
        waitUntil { b.tvGetCode.isClickable && a.nscode.toString() == Backend.stub.lastCaptcha() }
        b.tvGetCode.performClick()
        waitUntil { b.tvGetCode.text.toString() == "120秒" }
    }

    @Test
    fun theSmsButtonCountsDownTwoMinutesThenOffersAgain() {
        val a = fastLogin()
        val b = a.activityLoginBinding
        b.etPhone.setText("13800000005")
        b.tvGetCode.performClick()
        waitUntil { b.tvGetCode.text.toString() == "120秒" }
        assertFalse(b.tvGetCode.isClickable)
        // Advances the main looper clock by 60 s: 120 minus 60 leaves the label at 60 seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60))
        assertEquals("60秒", b.tvGetCode.text.toString())
        // 61 more seconds make 121 in all, past the 120-second count, so the label returns to its
        // default and the button is clickable again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("获取验证码", b.tvGetCode.text.toString())
        assertTrue(b.tvGetCode.isClickable)
    }
}

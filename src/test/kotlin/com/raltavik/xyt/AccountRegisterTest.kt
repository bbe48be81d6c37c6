/*
 * Drives RegisterActivity under Robolectric against Backend.stub. Each test opens the screen,
 * waits until the captcha image is drawn and its code matches the stub's latest captcha, then
 * fills fields and clicks. The main path reads the SMS code the stub recorded and ends by logging
 * in with the new account. Other tests cover refusals made before any request is sent, the
 * agreement links, a captcha answer held until after layout, and server refusals that redraw the
 * captcha. fill ticks the agreement box only when it is unticked, so clicking cbAggree after fill
 * leaves it unticked.
 */
package com.raltavik.xyt

import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AccountRegisterTest {
    private val c = AccountSteps.c

    /** Opens registration as the login screen's 注册 does and waits for the drawn captcha. */
    private fun register(): RegisterActivity = AccountSteps.open(RegisterActivity::class.java).also { it.awaitCaptcha() }

    /**
     * Both conditions are needed: an image alone could still be an older captcha, and a matching
     * vCode alone does not show that anything was drawn.
     */
    private fun RegisterActivity.awaitCaptcha() = waitUntil { binding.ivVcode.drawable != null && vCode.toString() == Backend.stub.lastCaptcha() }

    /**
     * The default imageCode is evaluated at each call, so it is whatever captcha the stub issued
     * last when fill runs.
     */
    private fun RegisterActivity.fill(phone: String, password: String, imageCode: String = Backend.stub.lastCaptcha()) {
        binding.etPhone.setText(phone)
        binding.etPassword.setText(password)
        binding.etImagecode.setText(imageCode)
        // Clicking only when unticked makes fill leave the box ticked whatever its earlier state.
        if (!binding.cbAggree.isChecked) binding.cbAggree.performClick()
    }

    /**
     * The toast record is reset first, so the asserted text comes from this click and not from an
     * earlier one.
     */
    private fun says(v: View, text: String) { ShadowToast.reset(); v.performClick(); assertEquals(text, AccountSteps.toast()) }

    @Test
    fun registerWithTheDrawnCaptchaAndThePrintedSmsThenLogIn() {
        val a = register()
        val first = (a.binding.ivVcode.drawable as BitmapDrawable).bitmap
        assertEquals(200 to 70, first.width to first.height)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        a.binding.ivVcode.performClick()
        // The wait needs both a new code and a different bitmap object, which shows the tap both
        // fetched and redrew the captcha.
        waitUntil { a.vCode.toString() == Backend.stub.lastCaptcha() && (a.binding.ivVcode.drawable as BitmapDrawable).bitmap != first }
        a.fill("13900000007", "abc123")
        a.binding.tvGetcode.performClick()
        // The button text switching to a countdown ending in 秒 shows the SMS request was answered.
        waitUntil { a.binding.tvGetcode.text.endsWith("秒") }
        // The SMS code the stub generated for this phone is typed in, as a user would copy it from
        // the message.
        a.binding.etPhonecode.setText(Backend.stub.lastSmsCode("13900000007"))
        a.binding.tvRegister.performClick()
        val next = AccountSteps.next(a)
        AccountSteps.awaitToast("注册成功！！！")
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // Registration finishes its screen after starting LoginActivity, so the login below runs
        // with the new account already stored at the stub.
        waitUntil { a.isFinishing }
        AccountSteps.passwordLogin("13900000007", "abc123")
        assertEquals("登录成功", AccountSteps.toast())
    }

    @Test
    fun aCaptchaAnsweredAfterTheScreenIsLaidOutIsDrawn() {
        lateinit var a: RegisterActivity
        // The held block keeps getVCode.do answers waiting until the layout pass is over.
        // Releasing the gate at block exit then delivers the captcha to an already laid-out view,
        // and awaitCaptcha checks it is still drawn.
        held("/main_api/getVCode.do") { // as on a phone, the answer lands once the screen has been laid out
            a = AccountSteps.open(RegisterActivity::class.java)
            waitUntil { !a.window.decorView.isLayoutRequested }
        }
        a.awaitCaptcha()
    }

    @Test
    fun agreementLinksOpenFromRegistration() {
        val a = register()
        val b = a.binding
        // Each pair maps an agreement view to the URL its click must pass. nextStartedActivity
        // consumes one intent, so each iteration reads only the intent its own click produced.
        for ((v, url) in listOf(b.tvYhxy to c.Url_wap_regAgree, b.tvYsxy to c.Url_wap_privacy, b.tvGywm to c.Url_wap_aboutUs, b.tvBzsm to c.Url_wap_agree)) {
            v.performClick()
            val i = shadowOf(a).nextStartedActivity
            assertEquals(AgentWebActivity::class.java.name, i.component!!.className)
            assertEquals(url, i.getStringExtra(c.BUNDLE_KEY_HREF))
            assertEquals(c.Url_wap_reg, i.getStringExtra(c.BUNDLE_KEY_HREF_FROM))
        }
    }

    @Test
    fun theScreenRefusesBadInputBeforeSending() {
        val a = register()
        val b = a.binding
        a.fill("13900000008", "abc123")
        // fill has just ticked the box, so this click unticks it and the agreement check is the
        // one that fails.
        b.cbAggree.performClick()
        says(b.tvGetcode, "请先同意用户协议")
        // Ten digits, one short of a phone number.
        a.fill("1390000000", "abc123")
        says(b.tvGetcode, "请输入正确的手机号码")
        // Letters only, with no digit, so the letters-and-digits password rule fails.
        a.fill("13900000008", "abcdefg")
        says(b.tvGetcode, "请输入6-20位字母和数字组合密码")
        // A malformed image code, which is not four digits.
        a.fill("13900000008", "abc123", "12a4")
        says(b.tvGetcode, "请输入正确的图片验证码")
        // A well-formed four-digit code that cannot equal vCode: 1234 is used unless vCode is
        // 1234, then 4321.
        a.fill("13900000008", "abc123", if (a.vCode == 1234) "4321" else "1234")
        says(b.tvGetcode, "请输入正确的验证码")
        a.fill("13900000008", "abc123")
        // Two digits are too short to pass the SMS-code check.
        b.etPhonecode.setText("12")
        says(b.tvRegister, "请输入正确的短信验证码.")
        b.etPhonecode.setText("1234")
        ShadowToast.reset()
        b.tvRegister.performClick()
        // A well-formed code with no SMS ever requested. Half a second of real time lets any
        // request return. Then the screen must show no toast and the stub must hold no SMS code
        // for this number.
        settle(500)
        assertEquals(null, AccountSteps.toast())
        assertEquals(null, Backend.stub.lastSmsCode("13900000008"))
    }

    @Test
    fun theStandInRefusesATakenPhoneOrAWrongSmsCodeAndANewCaptchaIsDrawn() {
        val a = register()
        val first = a.vCode
        // 13800000001 is already registered at the stub, so the SMS request is refused and a fresh
        // captcha must replace first.
        a.fill("13800000001", "abc123")
        a.binding.tvGetcode.performClick()
        AccountSteps.awaitToast("该手机号已注册")
        waitUntil { a.vCode.toString() == Backend.stub.lastCaptcha() && a.vCode != first }
        a.fill("13900000009", "abc123")
        a.binding.tvGetcode.performClick()
        waitUntil { a.binding.tvGetcode.text.endsWith("秒") } // the app has the answer: sendSMS is set
        val second = a.vCode
        // Picks a code guaranteed to differ from the real one: 0000, or 0001 when the real one is
        // 0000.
        a.binding.etPhonecode.setText(if (Backend.stub.lastSmsCode("13900000009") == "0000") "0001" else "0000")
        a.binding.tvRegister.performClick()
        AccountSteps.awaitToast("短信验证码错误")
        // After the wrong SMS code the stub issues a new captcha and the screen must show it.
        // Register stays clickable and no activity is started.
        waitUntil { Backend.stub.lastCaptcha() != second.toString() && a.vCode.toString() == Backend.stub.lastCaptcha() }
        assertTrue(a.binding.tvRegister.isClickable)
        assertEquals(null, shadowOf(a).nextStartedActivity)
    }
}

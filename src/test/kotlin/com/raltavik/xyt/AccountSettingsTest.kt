/*
 * Drives SettingActivity, opened with an href, against Backend.stub. Each settings row must start
 * AgentWebActivity with its page; the phone row adds the stored phone as a mobile query. The
 * notices switch changes and is saved only when its dialog is confirmed. Logging out from either
 * Me tab returns to the activity that owns that tab. Cancelling the account deletes it at the
 * stub, so a later login with it fails.
 */
package com.raltavik.xyt

import android.view.View
import android.widget.Switch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {
    private val c = AccountSteps.c

    private fun settings(href: String) = AccountSteps.open(SettingActivity::class.java, href)

    @Test
    fun rowsOpenTheirPagesWithTheStoredPhone() {
        // The stored login supplies the number the phone row appends, so the expected URL below
        // carries 13800000001.
        AccountSteps.reopenLoggedIn("13800000001", "123456")
        val a = settings(c.Url_wap_Me)
        // Row view id to expected URL. Only the phone row adds a query, built from the stored
        // phone.
        val rows = mapOf(R.id.ll_user_phone_sa to c.Url_phone + "?mobile=13800000001", R.id.ll_password_sa to c.Url_resetpwd,
            R.id.ll_Notice_sa to c.Url_wap_Notice, R.id.ll_Questions_sa to c.Url_wap_Faq, R.id.ll_aboutUs_sa to c.Url_wap_aboutUs,
            R.id.ll_regAgreement_sa to c.Url_wap_regAgree, R.id.ll_privacyAgreement_sa to c.Url_wap_privacy)
        for ((id, url) in rows) {
            a.findViewById<View>(id).performClick()
            // nextStartedActivity consumes the queued intent, so each row's click is checked
            // against its own intent.
            val i = shadowOf(a).nextStartedActivity
            assertEquals(AgentWebActivity::class.java.name, i.component!!.className)
            assertEquals(url, i.getStringExtra(c.BUNDLE_KEY_HREF))
        }
    }

    @Test
    fun theNoticesSwitchIsSavedOnlyWhenConfirmed() {
        val a = settings(c.Url_wap_Me)
        val sw = a.findViewById<Switch>(R.id.sw_noticeSet)
        assertTrue(!sw.isChecked)
        // The click alone does not flip the switch; it stays off until the dialog is answered.
        sw.performClick()
        assertTrue(!sw.isChecked)
        AccountSteps.tap(a, "确定")
        assertTrue(sw.isChecked)
        assertEquals("1", AccountSteps.stored(c.SYS_KEY_NoticeSet))
        sw.performClick()
        // Cancelling leaves both the switch and the saved value as they were.
        AccountSteps.tap(a, "取消")
        assertTrue(sw.isChecked)
        assertEquals("1", AccountSteps.stored(c.SYS_KEY_NoticeSet))
        // A second SettingActivity reads the saved value on creation. The steps after it keep
        // using the first screen a.
        assertTrue(settings(c.Url_wap_Me).findViewById<Switch>(R.id.sw_noticeSet).isChecked) // opened again, it shows on
        sw.performClick()
        AccountSteps.tap(a, "确定")
        assertTrue(!sw.isChecked)
        assertEquals("0", AccountSteps.stored(c.SYS_KEY_NoticeSet))
    }

    @Test
    fun logOutClearsTheLoginAndGoesBackToTheMeTabItCameFrom() {
        // Each triple is the href the settings screen is opened with, the activity logout must
        // start, and the href that activity must receive.
        for ((href, target, me) in listOf(Triple(c.Url_wap_Me, MainActivity::class.java, c.Url_wap_Me), Triple(c.Url_Me, DuoBaoActivity::class.java, c.Url_Me))) {
            AccountSteps.passwordLogin("13800000002", "123456")
            val a = settings(href)
            // The cancel-account view is invisible when settings is opened from Url_Me and visible
            // otherwise.
            assertEquals(if (href == c.Url_Me) View.INVISIBLE else View.VISIBLE, a.findViewById<View>(R.id.tv_zhuxiao).visibility)
            AccountSteps.tap(a, "退出登陆")
            AccountSteps.tap(a, "确定")
            val next = AccountSteps.next(a)
            AccountSteps.awaitToast("退出成功")
            assertEquals(target.name, next.component!!.className)
            assertEquals(me, next.getStringExtra(c.BUNDLE_KEY_HREF))
            assertEquals("", AccountSteps.stored(c.COOKIE_KEY_USERPHONE))
            assertEquals("", AccountSteps.stored(c.COOKIE_KEY_USERPASSWORD))
        }
        val profile = AccountSteps.open(UserInfoActivity::class.java)
        // With no login left, opening the profile screen at once starts DuoBaoActivity instead.
        assertEquals(DuoBaoActivity::class.java.name, AccountSteps.next(profile).component!!.className)
    }

    @Test
    fun cancelAccountRemovesItAtTheStandIn() {
        AccountSteps.passwordLogin("13800000004", "123456")
        val a = settings(c.Url_wap_Me)
        AccountSteps.tap(a, "用户注销")
        AccountSteps.tap(a, "确定")
        val next = AccountSteps.next(a)
        AccountSteps.awaitToast("注销成功")
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        assertEquals("", AccountSteps.stored(c.COOKIE_KEY_USERPHONE))
        // The same credentials that logged in before must now be refused, because the account no
        // longer exists at the stub.
        AccountSteps.passwordLogin("13800000004", "123456")
        assertEquals("登录失败:账号不存在", AccountSteps.toast())
    }
}

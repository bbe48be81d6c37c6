/*
 * Checks the invite screen for the logged-in test account: texts built from a registration link
 * that carries the member id 1001, a square QR bitmap made at runtime, clipboard copies, the
 * browser and save dialogs, and the results link. The second test drives the screen to destroy
 * while the invite request is held back, and it passes only if nothing throws once the answer and
 * its QR code arrive.
 */
package com.raltavik.xyt

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.raltavik.xyt.DuoBaoBuyKit.frames
import com.raltavik.xyt.DuoBaoBuyKit.launched
import com.raltavik.xyt.DuoBaoBuyKit.loggedIn
import com.raltavik.xyt.DuoBaoBuyKit.open
import com.raltavik.xyt.DuoBaoBuyKit.tap
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.InviteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DuoBaoInviteTest {
    @Test
    fun invitationTextLinkAndQrCodeWithMyIdToCopySaveAndOpen() {
        loggedIn()
        val invite = open(InviteActivity::class.java)
        val text = { id: Int -> invite.findViewById<TextView>(id).text.toString() }
        waitUntil { frames(); text(R.id.tv_content_tuiguang_url2_ai).isNotEmpty() }
        // The link joins the server's base URL to the registration path with the account's id.
        val link = Backend.stub.baseUrl() + "/m/reg.html?u=1001"
        val words = "邀请好友注册，好友下单您得积分！"
        assertEquals(listOf(words, "$words $link", link, link), listOf(R.id.tv_content_tuiguang_small_ai,
            R.id.tv_content_tuiguang_full2_ai, R.id.tv_content_tuiguang_url2_ai, R.id.tv_content_tuiguang_url3_ai).map(text))
        waitUntil { frames(); (invite.findViewById<ImageView>(R.id.iv_qrcode_big_ai).drawable as? BitmapDrawable)?.let { shadowOf(it).createdFromResId } == -1 }
        val qr = (invite.findViewById<ImageView>(R.id.iv_qrcode_big_ai).drawable as BitmapDrawable).bitmap // made here, not the placeholder
        // A QR code is square, so equal sides show a code was drawn at full size.
        assertEquals(qr.width, qr.height)

        val clip = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        tap(invite, "复制全部")
        assertEquals("$words $link" to "复制成功！", clip.primaryClip!!.getItemAt(0).text.toString() to ShadowToast.getTextOfLatestToast())
        tap(invite, "复制链接")
        assertEquals(link, clip.primaryClip!!.getItemAt(0).text.toString())
        // The browser opens only after the confirm dialog, so both taps sit inside launched.
        val browser = launched(invite) { tap(invite, "用外部浏览器打开"); tap(invite, "确定") }
        assertEquals(Intent.ACTION_VIEW to link, browser.action to browser.dataString)
        tap(invite, "保存推广二维码到相册")
        tap(invite, "确定")
        assertEquals("保存成功！", ShadowToast.getTextOfLatestToast())
        assertEquals(constData.instance.Url_Invite_Results,
            launched(invite) { tap(invite, "邀请成果") }.getStringExtra(constData.instance.BUNDLE_KEY_HREF))
    }

    @Test
    fun leavingBeforeTheInvitationArrives() {
        loggedIn()
        // The whole lifecycle, down to destroy, runs while the invite answer is held back.
        held("/member_api/tuiguang_app.do") { Robolectric.buildActivity(InviteActivity::class.java).setup().pause().stop().destroy() }
        settle(3000) // the answer and its QR code come after the screen is gone
    }
}

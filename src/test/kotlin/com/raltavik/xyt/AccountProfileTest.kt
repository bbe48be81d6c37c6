/*
 * Robolectric tests of the profile screen, each starting from the stored login of 13800000001 that
 * loggedIn sets up. They open the profile, wait for the phone field to fill, then drive the avatar
 * flows by feeding results back through the activity shadow.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountProfileTest {
    private val c = AccountSteps.c

    @Before
    fun loggedIn() {
        AccountSteps.reopenLoggedIn("13800000001", "123456")
    }

    /** Opens the profile as the Me tabs do and waits for the stand-in's answer on screen. */
    private fun profile(): UserInfoActivity {
        val a = AccountSteps.open(UserInfoActivity::class.java)
        waitUntil { a.findViewById<TextView>(R.id.tv_userphone_mm).text.isNotEmpty() }
        return a
    }

    @Test
    fun theProfileShowsTheMaskedPhoneAndItsRowsOpenTheirPages() {
        val a = profile()
        // The middle four digits are masked: 13800000001 shows as 138****0001.
        assertEquals("138****0001", a.findViewById<TextView>(R.id.tv_userphone_mm).text.toString())
        assertEquals("幸运星", a.findViewById<TextView>(R.id.tv_username_mm).text.toString())
        assertEquals("1001", a.findViewById<TextView>(R.id.tv_userid_mm).text.toString())
        a.findViewById<View>(R.id.ll_user_nickname_uia).performClick()
        assertEquals(c.Url_nickname, shadowOf(a).nextStartedActivity.getStringExtra(c.BUNDLE_KEY_HREF))
        a.findViewById<View>(R.id.ll_user_phone_uia).performClick()
        // The phone page gets the full, unmasked number as its mobile query parameter.
        assertEquals(c.Url_phone + "?mobile=13800000001", shadowOf(a).nextStartedActivity.getStringExtra(c.BUNDLE_KEY_HREF))
    }

    @Test
    fun aGalleryPictureIsCroppedAndUploaded() {
        val a = profile()
        a.findViewById<View>(R.id.ll_change_photo).performClick()
        AccountSteps.tap(a, "手机相册")
        val pick = shadowOf(a).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals("image/*", pick.intent.type)
        val picture = Uri.parse("content://media/external/images/media/7")
        // receiveResult delivers the pick result to the activity, which must start the crop
        // request next.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picture))
        val crop = shadowOf(a).nextStartedActivityForResult.intent
        assertEquals("com.android.camera.action.CROP", crop.action)
        assertEquals(picture, crop.data)
        // The crop request asks for a 200-pixel output width, matching the 200 by 200 bitmap
        // returned below in the data extra.
        assertEquals(200, crop.getIntExtra("outputX", 0))
        val cropped = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK, Intent().putExtra("data", cropped))
        AccountSteps.awaitToast("头像修改成功")
    }

    @Test
    fun aSystemAvatarIsPickedFromTheStandInsListAndConfirmed() {
        val a = profile()
        a.findViewById<View>(R.id.ll_change_photo).performClick()
        AccountSteps.tap(a, "系统头像")
        val next = shadowOf(a).nextStartedActivity
        assertEquals(SelectSysPhotoActivity::class.java.name, next.component!!.className)
        val s = Robolectric.buildActivity(SelectSysPhotoActivity::class.java, next).setup().get()
        val grid = s.findViewById<RecyclerView>(R.id.rv_sysPhotos)
        // Waits for six avatar items to be laid out before clicking the third one by index.
        waitUntil { grid.childCount == 6 }
        grid.getChildAt(2).performClick()
        AccountSteps.tap(s, "关闭")
        // Closing the dialog must start nothing; the same item is then picked again and confirmed.
        settle(300)
        assertEquals(null, shadowOf(s).nextStartedActivity)
        grid.getChildAt(2).performClick()
        AccountSteps.tap(s, "确认")
        val back = AccountSteps.next(s)
        AccountSteps.awaitToast("头像设置成功")
        // Confirming goes back to UserInfoActivity with a success toast and finishes the selector.
        assertEquals(UserInfoActivity::class.java.name, back.component!!.className)
        waitUntil { s.isFinishing }
    }
}

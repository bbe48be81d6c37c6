/*
 * Runs the startup screen. It fetches a status flag from the server, decides whether to show a
 * privacy-consent popup, and then moves on to the main screen through goToMainOrDB. onCreate
 * starts that request, a user-info request and one or two delayed coroutines on lifecycleScope.
 * Whichever reaches goToMainOrDB first (a timer or the popup's OK button) opens the main screen,
 * and the isFinishing check there stops the later calls. State is shared through
 * constData.instance (Is_ShenHe, State_ShowMall, isFirstTime) and through SharedPreferences keys
 * that keep the user's choices across launches.
 */
package com.raltavik.xyt

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.ViewsClass.CustomCenterPrivacyAgreePopup
import com.raltavik.xyt.comFun.AppStartupUtil
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.dataClass.ShenHeData
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

class WelcomeActivity : BaseActivity() {
    /**
     * Set when the privacy link in either popup is tapped. From then on the 5-second timer no
     * longer moves on, so only OK or a 3-second timer can leave this screen.
     */
    private var clickPrivacyInfo: Boolean = false
    /**
     * Filled from the user-info reply when res_code is 1. It stays 0 if no credentials are stored
     * or the request fails.
     */
    private var userAccount_ScoreUsable: Int = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_welcome)
        window.statusBarColor = ContextCompat.getColor(this, R.color.red_welcome)
        // Copies the first-launch answer into constData, where showPrivacyAgreementConfirmation
        // reads it to choose between the first-run popup and the stored choice.
        if (AppStartupUtil(this).isFirstTime()) {
            constData.instance.isFirstTime = true
        } else {
            constData.instance.isFirstTime = false
        }

        reSetCookieViewModel()

        constData.instance.SYS_NoticeSet =
            SharedPreferencesUtil().getString(constData.instance.SYS_KEY_NoticeSet, applicationContext)

        val shenHeWithDeviceInfo =
            SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO, this)
        Log.d("kkk", "getShenHeParamsIfWithDeviceInfo:" + shenHeWithDeviceInfo)
        // A stored "1" means an earlier launch already got an Is_ShenHe other than 1. This launch
        // then sends device info at once and starts the 3-second timer without waiting for a
        // reply. Otherwise the plain request's callback decides what comes next.
        if (shenHeWithDeviceInfo == "1") {
            getShenHeWithDeviceInfos()
            CountDownDelay()
        } else {
            getShenHe()
        }
        getUserInfos()
        // Fallback started on every launch. For example, if the request fails or the stored
        // agreement is "0", the screen still moves on at 5 seconds unless the privacy link was
        // tapped.
        CountDownDelay5Seconds()
    }

    fun CountDownDelay() {
        lifecycleScope.launch {
            // Runs on lifecycleScope, so it is cancelled if the activity is destroyed before the
            // delay ends.
            delay(3000)
            goToMainOrDB()
        }
    }

    fun CountDownDelay5Seconds() {
        lifecycleScope.launch {
            delay(5000)
            if (!clickPrivacyInfo) goToMainOrDB()
        }
    }

    fun getShenHe() {
        val params = HashMap<String, String>()
        params.put("idbanben", constData.instance.ID_BanBen)
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        RequestManager().doPost(constData.instance.GETSHENHE, null, params)
            .execute(object : JsonCallback<ShenHeData>(ShenHeData::class.java) {
                override fun succeed(call: Call?, shenHe: ShenHeData) {
                    Log.d("kkk", "ShenHe.succeed:" + shenHe.state)
                    // Only a res_code of 1 updates the shared flags and goes on. Any other code,
                    // or a failure, shows nothing, which leaves the 5-second timer to continue.
                    if (shenHe.res_code == 1) {
                        constData.instance.Is_ShenHe = shenHe.state
                        constData.instance.State_ShowMall = shenHe.descstate
                        // The popup and the timers are started from the UI thread, not from the
                        // callback's thread.
                        runOnUiThread {
                            showPricyConfirmOrCountDown()
                        }
                    }
                }

                override fun failed(call: Call?, e: java.lang.Exception?) {
                    Log.d("kkk", "RequestManager.failed:" + e)
                }
            })
    }

    fun showPricyConfirmOrCountDown() {
        Log.d("kkk", "showPricyConfirmOrCountDown Is_ShenHe:" + constData.instance.Is_ShenHe)
        // A value of 1 leads to the consent popup. Any other value skips consent entirely.
        if (constData.instance.Is_ShenHe == 1) {
            //弹窗隐私协议
            showPrivacyAgreementConfirmation()
        } else {
            // Stores "1" so that later launches take the device-info branch directly in onCreate.
            // It then repeats the request with device info and goes on after 3 seconds.
            SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO, "1", this)
            getShenHeWithDeviceInfos()
            CountDownDelay()
        }
    }

    /**
     * 请求审核状态时附带设备信息
     */
    fun getShenHeWithDeviceInfos() {
        val params = HashMap<String, String>()
        params.put("idbanben", constData.instance.ID_BanBen)
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        params.put("deviceinfos", getPhoneDeviceInfos(this))
        RequestManager().doPost(constData.instance.GETSHENHE, null, params)
            .execute(object : JsonCallback<ShenHeData>(ShenHeData::class.java) {
                override fun succeed(call: Call?, shenHe: ShenHeData) {
                    Log.d("kkk", "ShenHeWithDeviceInfos.succeed:" + shenHe.state)
                    // Only updates the shared flags. Unlike getShenHe it shows nothing here,
                    // because every caller has already started a timer.
                    if (shenHe.res_code == 1) {
                        constData.instance.Is_ShenHe = shenHe.state
                        constData.instance.State_ShowMall = shenHe.descstate
                    }
                }

                override fun failed(call: Call?, e: java.lang.Exception?) {
                    Log.d("kkk", "RequestManager.failed:" + e)
                }
            })
    }

    /**
     * 弹窗隐私协议
     */
    fun showPrivacyAgreementConfirmation() {
        // True only on the launch that AppStartupUtil reports as the first one.
        if (constData.instance.isFirstTime) {
            val customPopupView = CustomCenterPrivacyAgreePopup(this, R.layout.popupview_center_confrim_privacy).also {
                it.setOnMyClickListener(object : CustomCenterPrivacyAgreePopup.OnMyClickListener {
                    override fun onConfrimOK() {
                        Log.d("kkk", "同意协议")
                        SharedPreferencesUtil().putString(
                            constData.instance.SHARED_KEY_AGREE_PRICY,
                            "1",
                            this@WelcomeActivity
                        )
                        goToMainOrDB()
                    }

                    // Only records refusal and does not navigate, so the screen stays until the
                    // 5-second timer fires, unless the privacy link was tapped.
                    override fun onConfrimNo() {
                        Log.d("kkk", "不同意协议")
                        SharedPreferencesUtil().putString(
                            constData.instance.SHARED_KEY_AGREE_PRICY, "0", this@WelcomeActivity
                        )
                    }

                    override fun onClickPrivacy() {
                        Log.d("kkk", "点击了隐私协议")
                        clickPrivacyInfo = true
                    }
                })
            }
            XPopup.Builder(this)
                .asCustom(customPopupView)
                .show()
            // Cleared as soon as the popup is shown, not when it is answered, so a second call in
            // this run takes the stored-choice branch.
            constData.instance.isFirstTime = false
        } else {
            val AGREE_PRICY =
                SharedPreferencesUtil().getString(constData.instance.SHARED_KEY_AGREE_PRICY, this)
            Log.d("kkk", "agree_pricy:" + AGREE_PRICY)
            // null means no answer was ever stored, for example when the first-run popup was
            // closed without a button. "0" matches neither branch, so a refusal is left to the
            // 5-second timer.
            if (AGREE_PRICY == null)
                showPrivacyAgreementConfirmation2()
            else if (AGREE_PRICY == "1") // 继续
                CountDownDelay()
        }

    }

    /**
     * 弹窗隐私协议
     */
    fun showPrivacyAgreementConfirmation2() {
        // Same listener behaviour as the first-run popup, but it does not touch isFirstTime.
        val customPopupView = CustomCenterPrivacyAgreePopup(this, R.layout.popupview_center_confrim_privacy).also {
            it.setOnMyClickListener(object : CustomCenterPrivacyAgreePopup.OnMyClickListener {
                override fun onConfrimOK() {
                    Log.d("kkk", "同意协议")
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_AGREE_PRICY, "1", this@WelcomeActivity)
                    goToMainOrDB()
                }

                override fun onConfrimNo() {
                    Log.d("kkk", "不同意协议")
                    SharedPreferencesUtil().putString(constData.instance.SHARED_KEY_AGREE_PRICY, "0", this@WelcomeActivity)
                }

                override fun onClickPrivacy() {
                    Log.d("kkk", "点击了隐私协议")
                    clickPrivacyInfo = true
                }
            })
        }
        XPopup.Builder(this)
            .asCustom(customPopupView)
            .show()
    }

    /**
     * Called by both timers and by OK in both popups, so it can run more than once per launch. The
     * isFinishing check makes every call after the first return early.
     */
    fun goToMainOrDB() {
        if (isFinishing) return // the other timer, or the popup, already went on
        Log.d("kkk", "welcome Is_ShenHe:" + constData.instance.Is_ShenHe)
        gotoMainActivityThenKill(constData.instance.Url_wap_Home)
    }

    fun getUserInfos() {
        // Without a stored phone and password no request is sent, and userAccount_ScoreUsable
        // keeps 0.
        if (CookieViewModel.instance.USERPHONE_FromXML == "" || CookieViewModel.instance.USERPASSWORD_FromXML == "") {
            return
        }
        val params = HashMap<String, String>()
        params.put("loginName", CookieViewModel.instance.USERPHONE_FromXML)
        params.put("password", CookieViewModel.instance.USERPASSWORD_FromXML)
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.ME, null, params)
            .execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
                override fun succeed(call: Call?, userInfoData: UserInfoData) {
                    // Any other res_code leaves the previous value in place.
                    if (userInfoData.res_code == 1) {
                        userAccount_ScoreUsable = userInfoData.scoreUsable.toInt()
                    }
                }

                // A failure is ignored, and navigation does not wait for this request.
                override fun failed(call: Call?, e: java.lang.Exception?) {
                }
            })
    }

}

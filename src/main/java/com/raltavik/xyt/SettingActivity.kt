/*
 * Shows a settings screen that opens web pages for account and info items, toggles a stored
 * notification flag after confirmation, and sends logout or account cancellation requests.
 * onCreate inflates the binding, then initView reads the incoming href and wires every click
 * handler. goToMainOrDB later reuses that href to pick where to go after success. doLoginOut and
 * doZhuXiao share one success path: clear CookieViewModel, blank the saved phone and password,
 * then navigate. The notification flag is kept both in constData.instance.SYS_NoticeSet and in
 * SharedPreferences, and the two are always written together.
 */
package com.raltavik.xyt

import android.os.Bundle
import android.util.Log
import android.view.View
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.databinding.ActivitySettingBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class SettingActivity : BaseActivity() {
    /**
     * Empty until initView fills it from the bundle; goToMainOrDB compares it after a successful
     * request.
     */
    private var href: String = ""//从上一页过来的地址
    private lateinit var binding: ActivitySettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView() {
        // This must run before any handler below can fire, because the logout and cancellation
        // paths use href to choose the next screen.
        href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
        Log.d("kkk", "href:" + href)
        // Arriving from Url_Me hides the cancellation button; INVISIBLE keeps its layout space, so
        // the rows below do not shift.
        if (href == constData.instance.Url_Me) {
            binding.tvZhuxiao.visibility = View.INVISIBLE
        }
        binding.llUserPhoneSa.setOnClickListener {
            // The stored phone number is appended unencoded as the mobile query value.
            gotoUrl(constData.instance.Url_phone + "?mobile=" + CookieViewModel.instance.USERPHONE_FromXML)
        }
        binding.llPasswordSa.setOnClickListener {
            gotoUrl(constData.instance.Url_resetpwd)
        }
        binding.llNoticeSa.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_Notice)
        }
        binding.llQuestionsSa.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_Faq)
        }
        binding.llAboutUsSa.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_aboutUs)
        }
        binding.llRegAgreementSa.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_regAgree)
        }
        binding.llPrivacyAgreementSa.setOnClickListener {
            gotoUrl(constData.instance.Url_wap_privacy)
        }
        //消息开关
        if (constData.instance.SYS_NoticeSet == "1") {
            // Only the exact string "1" shows the switch as on; any other value, including empty,
            // shows it off.
            binding.swNoticeSet.isChecked = true
        } else {
            binding.swNoticeSet.isChecked = false
        }
        binding.swNoticeSet.setOnClickListener {
            // 撤销点击带来的切换，等待用户确认
            binding.swNoticeSet.isChecked = !binding.swNoticeSet.isChecked
            // After the revert above, isChecked is the state before the tap. For example, flag "1"
            // means the switch is on, the tap turns it off, the revert turns it on again, and this
            // branch asks to close. Dismissing the dialog leaves everything unchanged.
            if (binding.swNoticeSet.isChecked) {
                XPopup.Builder(this@SettingActivity)
                    .asConfirm("关闭消息通知", "您确定要关闭消息通知吗？") {
                        // On confirm the switch, the in-memory flag and the persisted value are
                        // set together, so the UI, constData and storage agree.
                        binding.swNoticeSet.isChecked = false
                        constData.instance.SYS_NoticeSet = "0"
                        SharedPreferencesUtil().putString(
                            constData.instance.SYS_KEY_NoticeSet,
                            "0",
                            this.applicationContext
                        )
                    }.show()
            } else {
                XPopup.Builder(this@SettingActivity)
                    .asConfirm("打开消息通知", "您确定要打开消息通知吗？") {
                        binding.swNoticeSet.isChecked = true
                        constData.instance.SYS_NoticeSet = "1"
                        SharedPreferencesUtil().putString(
                            constData.instance.SYS_KEY_NoticeSet,
                            "1",
                            this.applicationContext
                        )
                    }.show()

            }
        }
        // Logout is sent only after the user confirms the dialog.
        binding.tvLoginOut.setOnClickListener {
            XPopup.Builder(this@SettingActivity)
                .asConfirm("退出登陆", "您确定要退出此账号吗？") {
                    doLoginOut()
                }.show()
        }
        // Cancellation follows the same confirm-then-request pattern as logout.
        binding.tvZhuxiao.setOnClickListener {
            XPopup.Builder(this@SettingActivity)
                .asConfirm("用户注销", "您确定要注销本账号吗？一旦确认，该账号内的数据将于30日内被清空，请务必谨慎操作!") {
                    doZhuXiao()
                }.show()
        }

        binding.ivBackAsetting.setOnClickListener {
            finish()
        }
    }

    fun doLoginOut() {
        // The POST body holds only ID_BanBen; headers are passed as null.
        val dataInst = HashMap<String, String>()
        dataInst.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.LOGINOUT, null, dataInst)
            .execute(object : JsonCallback<BaseData>(
                BaseData::class.java
            ) {
                // Only res_code 1 counts as success; any other code shows the generic failure
                // toast and keeps the session.
                override fun succeed(call: Call?, data: BaseData) {
                    Log.d("kkk", "doLoginOut:" + data.res_code)
                    if (data.res_code == 1) {
                        ToastShowWithLifecycle("退出成功")
                        Log.d(
                            "kkk",
                            "CookieViewModel_clear前:" + CookieViewModel.instance.cookie_OKHttp.size
                        )
                        //清理CookieViewModel
                        CookieViewModel.instance.clear()
                        Log.d(
                            "kkk",
                            "CookieViewModel_clear后:" + CookieViewModel.instance.cookie_OKHttp.size + "--" + CookieViewModel.instance.cookie_OKHttp
                        )
                        //清理SharedPreferencesUtil
                        SharedPreferencesUtil().putString(
                            constData.instance.COOKIE_KEY_USERPHONE,
                            "",
                            this@SettingActivity.applicationContext
                        )
                        SharedPreferencesUtil().putString(
                            constData.instance.COOKIE_KEY_USERPASSWORD,
                            "",
                            this@SettingActivity.applicationContext
                        )
                        // The phone value is read back only to log it after blanking.
                        var x = SharedPreferencesUtil().getString(
                            constData.instance.COOKIE_KEY_USERPHONE,
                            this@SettingActivity.applicationContext
                        )
                        Log.d("kkk", "SharedPreferencesUtil_clear后:" + x)
                        // Navigation comes last, so the next screen starts with cookies and saved
                        // credentials already cleared.
                        goToMainOrDB()
                    } else {
                        ToastShowWithLifecycle("退出失败：未知错误")
                    }
                }

                // Network or parse failures show the same message as a non-1 result code.
                override fun failed(call: Call?, e: Exception?) {
                    ToastShowWithLifecycle("退出失败：未知错误")
                }
            }) //请求网络
    }

    /**
     * Mirrors doLoginOut but posts to ZHUXIAO; the success cleanup and navigation are the same.
     */
    fun doZhuXiao() {
        val dataInst = HashMap<String, String>()
        dataInst.put("ID_BanBen", constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.ZHUXIAO, null, dataInst)
            .execute(object : JsonCallback<BaseData>(
                BaseData::class.java
            ) {
                override fun succeed(call: Call?, data: BaseData) {
                    // The log tag text still reads doLoginOut, so these entries look like logout
                    // in the log.
                    Log.d("kkk", "doLoginOut:" + data.res_code)
                    if (data.res_code == 1) {
                        ToastShowWithLifecycle("注销成功")
                        Log.d(
                            "kkk",
                            "CookieViewModel_clear前:" + CookieViewModel.instance.cookie_OKHttp.size
                        )
                        //清理CookieViewModel
                        CookieViewModel.instance.clear()
                        Log.d(
                            "kkk",
                            "CookieViewModel_clear后:" + CookieViewModel.instance.cookie_OKHttp.size + "--" + CookieViewModel.instance.cookie_OKHttp
                        )
                        //清理SharedPreferencesUtil
                        SharedPreferencesUtil().putString(
                            constData.instance.COOKIE_KEY_USERPHONE,
                            "",
                            this@SettingActivity.applicationContext
                        )
                        SharedPreferencesUtil().putString(
                            constData.instance.COOKIE_KEY_USERPASSWORD,
                            "",
                            this@SettingActivity.applicationContext
                        )
                        var x = SharedPreferencesUtil().getString(
                            constData.instance.COOKIE_KEY_USERPHONE,
                            this@SettingActivity.applicationContext
                        )
                        Log.d("kkk", "SharedPreferencesUtil_clear后:" + x)
                        goToMainOrDB()
                    } else {
                        ToastShowWithLifecycle("注销失败：未知错误")
                    }
                }

                // As with logout, any failure leaves local credentials and cookies untouched.
                override fun failed(call: Call?, e: Exception?) {
                    ToastShowWithLifecycle("注销失败：未知错误")
                }
            }) //请求网络
    }

    /**
     * Url_wap_Me leads to MainActivity with Url_wap_Me in the bundle. Any other href, including
     * empty, leads to DuoBaoActivity with Url_Me.
     */
    fun goToMainOrDB() {
        if (href == constData.instance.Url_wap_Me) {
            val b = Bundle()
            b.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_Me)
            readyGo(MainActivity::class.java, b)
        } else {
            val b = Bundle()
            b.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_Me)
            readyGo(DuoBaoActivity::class.java, b)
        }
    }

    /**
     * Called after initView in onCreate; it has no body, so all setup happens in initView.
     */
    fun initData() {

    }
}

/*
 * Runs the login screen, which signs a user in either with a phone number and SMS code or with a
 * phone number and password. Both modes share one input field, etCode. The value read from it goes
 * into the password property and is sent as either the SMS code or the password. A number fetched
 * by getVcode when the screen opens is kept in nscode and later sent with the SMS code request. A
 * failed SMS request or a failed login fetches a new one. A successful login stores the phone and
 * password returned by the server in SharedPreferences, then opens the next screen chosen by
 * Is_ShenHe.
 */
package com.raltavik.xyt

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputType
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.raltavik.xyt.comFun.SharedPreferencesUtil
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.dataClass.LoginData
import com.raltavik.xyt.databinding.ActivityLoginBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import kotlinx.coroutines.launch
import okhttp3.Call

class LoginActivity : BaseActivity() {
    var LOGIN_TYPE_FAST = 0//快速登录（短信验证码登录）
    private val LOGIN_TYPE_PASSWORD = 1//密码登录
    /**
     * Selects which branch the login and get-code buttons take. changeLoginType changes it, and
     * the countdown callbacks read it before they touch the get-code label.
     */
    var LOGIN_TYPE = LOGIN_TYPE_FAST//默认方式是快速登录
    var href: String = ""

    /**
     * Set only by getVcode's success callback. It holds GetNewVCodeFromServer's result, or 0 until
     * a positive number has been received, and getSMSCode sends it as validCode.
     */
    var nscode = 0// vcode
    var phone: String = ""
    var password: String = ""
    /**
     * Stays empty unless Is_ShenHe is 0, in which case initData fills it. Both login requests send
     * it as deviceinfos.
     */
    var deviceInfo: String = ""//设备信息

    /**
     * Eleven digits that start with 1 and then a digit from 3 to 9: "13812345678" passes, while
     * "12812345678" and "1381234567" fail.
     */
    var regexPhone = "^[1][3-9]\\d{9}$"//手机号码正则
    var regexPwd = "(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*?]+)\$)^[\\w~!@#\$%\\^&*?]{6,20}\$"//密码6-20位数字、字母、特殊符号两种以上组合
    /**
     * Exactly four digits: "0123" passes, while "123" and "12345" fail.
     */
    var regexCode = "^\\d{4}$"// 验证码4位数字
    lateinit var activityLoginBinding: ActivityLoginBinding

    val _countDown = UtilKCountDown(this, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because every click listener and countdown
        // callback reads views through it.
        activityLoginBinding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(activityLoginBinding.root)
        initView()
        initData()
        // Fetches the number for nscode as the screen opens, so it is usually in place before the
        // first SMS code request.
        getVcode()
    }

    override fun onStop() {
        // Stops the countdown and resets the get-code label whenever the screen leaves view, so a
        // countdown never resumes when the user comes back.
        stopTimeThread()
        super.onStop()
    }

    private fun initView() {
        href = getStringFromBundle(constData.instance.BUNDLE_KEY_HREF)
        // When Is_ShenHe is 0, the agreement box starts checked. Otherwise the user must tick it
        // before either button does anything.
        if (constData.instance.Is_ShenHe == 0) {
            activityLoginBinding.cbReadStatus.isChecked = true
        }
        //登陆方式切换点击事件
        activityLoginBinding.llLoginFast.setOnClickListener { changeLoginType(LOGIN_TYPE_FAST) }
        activityLoginBinding.llLoginPassword.setOnClickListener { changeLoginType(LOGIN_TYPE_PASSWORD) }
        //返回上一页
        activityLoginBinding.ivBack.setOnClickListener { finish() }

        // The checks run in a fixed order: read the fields, then the agreement box, then the phone
        // format, then the mode-specific check. The first one that fails shows a toast and stops
        // the click.
        activityLoginBinding.tvLogin.setOnClickListener {
            getEditTextInfo()
            if (!activityLoginBinding.cbReadStatus.isChecked) {
                ToastShowLong("请先阅读并同意用户和隐私协议")
                return@setOnClickListener
            }
            if (!phone.matches(Regex(regexPhone))) {
                ToastShowShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (LOGIN_TYPE == LOGIN_TYPE_FAST) {
                if (!password.matches(Regex(regexCode))) {
                    ToastShowShort("请输入正确的验证码")
                    return@setOnClickListener
                }
                doLoginOrRegBySMS()
            } else {//密码登录
                // Password mode only rejects an empty field here. Any other text is sent to the
                // server as it is.
                if (password == null || password == "") {
                    ToastShowShort("请输入正确的密码")
                    return@setOnClickListener
                }
                doLogin()
            }
        }

        activityLoginBinding.tvRegister.setOnClickListener { startActivity(Intent(applicationContext, RegisterActivity::class.java)) }
        // The same button has two roles. In SMS mode it requests a code after the agreement and
        // phone checks pass. In password mode changeLoginType has relabelled it "忘记密码?", and it
        // opens the forgot-password page in AgentWebActivity.
        activityLoginBinding.tvGetCode.setOnClickListener {//发送验证码按钮
            getEditTextInfo()
            if (!activityLoginBinding.cbReadStatus.isChecked) {
                ToastShowLong("请先阅读并同意用户和隐私协议")
                return@setOnClickListener
            }
            if (!phone.matches(Regex(regexPhone))) {
                ToastShowShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (LOGIN_TYPE == LOGIN_TYPE_FAST) {
                getSMSCode()
            } else {//密码登录时为忘记密码
                val bundle = Bundle()
                bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_frogetPass)
                bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_login)
                readyGo(AgentWebActivity::class.java, bundle)
            }
        }
        activityLoginBinding.tvYhxy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_regAgree)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_login)
            readyGo(AgentWebActivity::class.java, bundle)
        }
        activityLoginBinding.tvYsxy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_privacy)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_login)
            readyGo(AgentWebActivity::class.java, bundle)
        }
        activityLoginBinding.root.setOnClickListener {
            clearFocusFromAllEditTexts(this)
            hideSoftInput()
        }
    }

    /**
     * 发送验证码开启计时器
     */
    fun startTimeThread() {
        // lifecycleScope runs this on the main thread and ties it to the activity's lifecycle. The
        // listener below can therefore update the views directly.
        lifecycleScope.launch {
            _countDown.start(120000, object : UtilKCountDown.IUtilKCountDownListener {
                override fun onTick(millisUntilFinished: Long) {
                    // The countdown keeps running after a switch to password mode. This check
                    // stops its ticks from overwriting the "忘记密码?" label there. After switching
                    // back, the next tick shows the remaining seconds and disables the button
                    // again.
                    if (LOGIN_TYPE == LOGIN_TYPE_FAST) {
                        Log.d("kkk", "millisUntilFinished:$millisUntilFinished")
                        // Shows whole seconds left: with 119500 ms remaining, 119500 / 1000 gives
                        // "119秒".
                        activityLoginBinding.tvGetCode?.setText("${millisUntilFinished / 1000}秒")
                        activityLoginBinding.tvGetCode?.setTextColor(ContextCompat.getColor(applicationContext, R.color.gray6))
                        activityLoginBinding.tvGetCode?.setClickable(false)
                    }
                }

                override fun onFinish() {
                    if (LOGIN_TYPE == LOGIN_TYPE_FAST) {
                        activityLoginBinding.tvGetCode?.setText("获取验证码")
                        activityLoginBinding.tvGetCode?.setTextColor(ContextCompat.getColor(applicationContext, R.color.origin))
                        activityLoginBinding.tvGetCode?.setClickable(true)
                    }
                }

            })
        }

    }

    /**
     * 停止倒计时
     */
    fun stopTimeThread() {
        // Stops the countdown and, in SMS mode, restores the label, colour and clickability. It is
        // called from onStop and after a successful SMS login.
        lifecycleScope.launch {
            _countDown.stop()
            if (LOGIN_TYPE == LOGIN_TYPE_FAST) {
                activityLoginBinding.tvGetCode?.setText("获取验证码")
                activityLoginBinding.tvGetCode?.setTextColor(ContextCompat.getColor(applicationContext, R.color.origin))
                activityLoginBinding.tvGetCode?.setClickable(true)
            }
        }
    }

    fun getEditTextInfo() {
        //从界面获取输入信息
        phone = activityLoginBinding.etPhone.text.toString()
        // In SMS mode this value is the typed code; in password mode it is the typed password.
        password = activityLoginBinding.etCode.text.toString()
    }

    //使用短信登录或注册
    fun doLoginOrRegBySMS() {
        val map: HashMap<String, String> = HashMap()
        map.put("loginName", phone)
        map.put("smsCode", password)
        map.put("ID_BanBen", constData.instance.ID_BanBen)
        map.put("deviceinfos", deviceInfo)
        // The server logs the user in or registers them from the phone and SMS code. ID_BanBen is
        // sent only on this path, not by doLogin.
        RequestManager().doPost(constData.instance.url_LoginOrReg_SMS, null, map)
            .execute(object : JsonCallback<LoginData>(LoginData::class.java) {
                override fun succeed(call: Call, data: LoginData) {
                    if (data.res_code == 1) {
                        ToastShowWithLifecycle("登录成功")
                        // Stores the mobile and password that the server returned, not the typed
                        // values.
                        SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPHONE, data.mobile, applicationContext)
                        SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPASSWORD, data.password, applicationContext)
                        stopTimeThread()
                        goToMainOrDB()
                    } else {//登录失败
                        Log.d("kkk", "登录失败:${data.res_msg}")
                        // A rejected code triggers a new getVcode call, so the next SMS request
                        // carries a new validCode.
                        getVcode()
                        ToastShowWithLifecycle(data.res_msg)
                    }
                }

                // Transport or parse errors only show a generic toast. nscode and the countdown
                // stay as they are.
                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "failed:$e")
                    ToastShowWithLifecycle("登录失败:未知原因")
                }
            })
    }

    //登录用这个
    fun doLogin() {
        val map: HashMap<String, String> = HashMap();
        map.put("loginName", phone)
        map.put("password", password)
        map.put("deviceinfos", deviceInfo)
        val requestManager = RequestManager()
        requestManager.doPost(constData.instance.LOGIN, null, map)
            .execute(object : JsonCallback<LoginData>(LoginData::class.java) {
                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "RequestManager.failed:$e")
                    ToastShowWithLifecycle("登录失败:未知原因")
                }

                override fun succeed(call: Call, data: LoginData) {
                    Log.d("kkk", "RequestManager.succeed:$data")
                    // Same success handling as doLoginOrRegBySMS, except the countdown is not
                    // stopped here.
                    if (data.res_code == 1) {
                        Log.d("kkk", "登录成功：获取cookie值")
                        ToastShowWithLifecycle("登录成功")
                        SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPHONE, data.mobile, applicationContext)
                        SharedPreferencesUtil().putString(constData.instance.COOKIE_KEY_USERPASSWORD, data.password, applicationContext)
                        goToMainOrDB()
                    } else {//登录失败
                        Log.d("kkk", "登录失败:${data.res_msg}")
                        ToastShowWithLifecycle("登录失败:${data.res_msg}")
                        getVcode()
                    }
                }
            })
    }

    fun goToMainOrDB() {
        // Is_ShenHe equal to 1 opens the main activity at Url_wap_Me. Any other value opens the
        // DuoBao activity at Url_Me.
        if (constData.instance.Is_ShenHe == 1) {
            gotoMainActivityThenKill(constData.instance.Url_wap_Me)
        } else {
            gotoDuoBaoActivityThenKill(constData.instance.Url_Me)
        }
    }

    //获取短信验证码
    private fun getSMSCode() {
        // Disabled before the request is sent, so repeated taps cannot start a second request. On
        // success the countdown keeps it disabled; on any failure it is re-enabled.
        activityLoginBinding.tvGetCode.isClickable = false
        //请求头数据
        val header: HashMap<String, String> = HashMap()
        header.put("key", "value")
        //提交数据
        val params: HashMap<String, String> = HashMap()
        params.put("mobile", phone)
        params.put("password", password)
        // Sends the current nscode. It is "0" if getVcode has not yet received a positive number.
        params.put("validCode", nscode.toString())
        params.put("action", "loginRegBySMS")


        RequestManager().doPost(constData.instance.url_getPhoneCode, header, params)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java) {
                override fun succeed(call: Call, data: BaseData) {
                    Log.d("kkk", "success:${data.res_code}|${data.res_msg}")
                    if (data.res_code == 1) {
                        startTimeThread()
                    } else {
                        Log.d("kkk", data.res_msg)
                        getVcode()
                        ToastShowWithLifecycle(data.res_msg)
                        // runOnUiThread makes sure the view is changed on the main thread,
                        // whichever thread runs the callback.
                        runOnUiThread { activityLoginBinding.tvGetCode.isClickable = true }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                    runOnUiThread { activityLoginBinding.tvGetCode.isClickable = true }
                }

            })

    }

    private fun changeLoginType(type: Int) {
        LOGIN_TYPE = type
        if (type == LOGIN_TYPE_FAST) {//短信验证登录
            // The selected tab is shown at 18sp in #FF6600 with its underline visible. The other
            // tab is shown at 16sp in #939194 with its underline hidden.
            activityLoginBinding.tvFast.setTextColor(Color.parseColor("#FF6600"))
            activityLoginBinding.tvFast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            activityLoginBinding.lineFast.visibility = View.VISIBLE
            activityLoginBinding.tvPassword.setTextColor(Color.parseColor("#939194"))
            activityLoginBinding.tvPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16F)
            activityLoginBinding.linePassword.visibility = View.GONE
            activityLoginBinding.tvForgetPassword.visibility = View.GONE

            activityLoginBinding.tvGetCode.setText("获取验证码")
            activityLoginBinding.tvGetCode.visibility = View.VISIBLE
            // Clears the shared field on every switch, so text typed for one mode is never
            // submitted as the other mode's value.
            activityLoginBinding.etCode.setText(null)
            activityLoginBinding.etCode.setHint("填写验证码")
            activityLoginBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT
            activityLoginBinding.ivCode.setBackgroundResource(R.mipmap.register_sn)
        } else {//密码登录
            activityLoginBinding.tvFast.setTextColor(Color.parseColor("#939194"))
            activityLoginBinding.tvFast.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            activityLoginBinding.lineFast.visibility = View.GONE
            activityLoginBinding.tvPassword.setTextColor(Color.parseColor("#FF6600"))
            activityLoginBinding.tvPassword.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18F)
            activityLoginBinding.linePassword.visibility = View.VISIBLE
            activityLoginBinding.tvForgetPassword.visibility = View.GONE

            activityLoginBinding.tvGetCode.setText("忘记密码?")
            activityLoginBinding.tvGetCode.setClickable(true)
            activityLoginBinding.tvGetCode.visibility = View.VISIBLE
            activityLoginBinding.etCode.setText(null)
            activityLoginBinding.etCode.hint = "填写登录密码"
            // The password variation masks the typed characters. The SMS branch uses plain text.
            activityLoginBinding.etCode.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            activityLoginBinding.ivCode.setBackgroundResource(R.mipmap.register_password)
        }
    }

    private fun initData() {
        if (constData.instance.Is_ShenHe == 0) {
            deviceInfo = getPhoneDeviceInfos(this)
        }
    }

    /**
     * 获取验证码
     */
    private fun getVcode() {
        //请求头数据
        val header: HashMap<String, String> = HashMap()
        header.put("key", "value")
        //提交数据
        val params: HashMap<String, String> = HashMap()
        params.put("key", "value")


        RequestManager().doPost(constData.instance.url_vCode, header, params)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java) {
                override fun succeed(call: Call, data: BaseData) {
                    Log.d("kkk", "success")
                    if (data.res_code == 1) {
                        Log.d("kkk", "vcode:${data.res_msg}")
                        var code = 0
                        try {
                            // A res_msg of "57" gives code 57, which then goes through
                            // GetNewVCodeFromServer. A non-numeric message is caught and leaves
                            // code at 0. Zero or negative results leave nscode unchanged.
                            code = Integer.parseInt(data.res_msg)
                        } catch (e: NumberFormatException) {
                        }
                        if (code > 0) {
                            nscode = GetNewVCodeFromServer(code)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    Log.d("kkk", "error")
                }
            })
    }

    private fun initProtocol() {
        val spannable = SpannableStringBuilder()
        val string = "已阅读并同意《用户协议》和《隐私协议》"
        spannable.append(string)
        val click1 = object : ClickableSpan() {
            override fun onClick(widget: View) {


            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(click1, string.indexOf("《"), string.indexOf("》"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        val click2 = object : ClickableSpan() {
            override fun onClick(widget: View) {


            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }
        spannable.setSpan(click2, string.lastIndexOf("《"), string.lastIndexOf("》"), Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.origin, null)), string.indexOf("《"), string.indexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
        spannable.setSpan(ForegroundColorSpan(resources.getColor(R.color.origin, null)), string.lastIndexOf("《"), string.lastIndexOf("》") + 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
    }

    /**
     * 清除EditText光标
     */
    fun clearFocusFromAllEditTexts(activity: Activity) {
        // Starts at the activity's content view, which holds the layout set in onCreate.
        val viewGroup = activity.findViewById<ViewGroup>(android.R.id.content)
        clearFocusFromAllEditTexts(viewGroup)
    }

    private fun clearFocusFromAllEditTexts(viewGroup: ViewGroup) {

        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            // Nested layouts are searched recursively. EditText is not a ViewGroup, so text fields
            // fall through to the else branch and lose focus.
            if (child is ViewGroup) {
                clearFocusFromAllEditTexts(child)
            } else if (child is EditText) {
                child.clearFocus()
            }
        }
    }

    fun hideSoftInput() {
        val inputMethodManager = applicationContext?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses the root view's window token to close the keyboard, if it is open. It is called
        // together with the focus clearing when the user taps blank space on the screen.
        inputMethodManager.hideSoftInputFromWindow(activityLoginBinding.root?.windowToken, 0)

    }
}

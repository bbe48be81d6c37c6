/*
 * Drives a phone-number sign-up screen: it validates the typed fields locally, checks the image
 * code against a value fetched from the server, requests an SMS code, and then submits the
 * registration. The field values live in activity properties that getEditTextInfo refreshes before
 * each check. The image code is stored in vCode by getVcode, and a successful SMS request sets
 * sendSMS and starts a 120-second countdown on the get-code button. Registration is sent only
 * after that flag is set. On success the countdown is stopped and the screen is replaced by the
 * login screen.
 */
package com.raltavik.xyt

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.raltavik.xyt.comFun.CreateVCodeUtils
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.databinding.ActivityRegisterBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager

import kotlinx.coroutines.launch

import okhttp3.Call

class RegisterActivity : BaseActivity() {

    lateinit var binding: ActivityRegisterBinding
    /**
     * Becomes true only when the SMS request succeeds, in startTimeThread, and gates the register
     * button; nothing shown sets it back to false.
     */
    var sendSMS = false
    /**
     * Number drawn in the image-code bitmap; it stays 0 until a fetch succeeds, so no input can
     * match it before then.
     */
    var vCode = 0
    var phone = ""
    var password = ""
    var imgCode = ""
    var smsCode = ""
    /**
     * Eleven digits starting with 1 followed by 3–9, for example 13812345678 passes while
     * 12812345678 fails.
     */
    var regexPhone = "^[1][3-9]\\d{9}\$"
    /**
     * Allows 6–20 characters drawn from word characters and ~!@#$%^&*?, but rejects a value made
     * only of digits, only of letters or only of those symbols; "abc123" passes, "123456" fails.
     */
    var regexPwd = "(?!^(\\d+|[a-zA-Z]+|[~!@#\$%^&*?]+)\$)^[\\w~!@#\$%\\^&*?]{6,20}\$"
    /**
     * Exactly four digits, used for both the image code and the SMS code.
     */
    var regexCode = "^\\d{4}\$"
    val _countDown = UtilKCountDown(this, 1000)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before initView, because every listener and callback reads it.
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        // Loads the first image code so the user has one to type before tapping get-code.
        getVcode()
        getIP()
    }

    override fun onStop() {
        // Cancels the countdown and re-enables the get-code button whenever the screen stops.
        stopTimeThread()
        super.onStop()
    }

    //页面初始化
    private fun initView() {
        binding.ivBack.setOnClickListener { finish() } //返回键
        binding.ivHome.setOnClickListener { finish() } //home键
        binding.ivVcode
            .setOnClickListener { getVcode() } //点击后刷新图片验证码
        // Checks run in order and stop at the first failure, each showing its own toast; the SMS
        // request is sent only when all of them pass.
        binding.tvGetcode.setOnClickListener { //发送请求：获取短信验证码
            getEditTextInfo() //获取文本框字符串
            if (!binding.cbAggree.isChecked)
            {
                ToastShowLong("请先同意用户协议")
                return@setOnClickListener
            }
            if (!Regex(regexPhone).matches(phone))
            {
                ToastShowShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (!Regex(regexPwd).matches(password))
            {
                ToastShowShort("请输入6-20位字母和数字组合密码")
                return@setOnClickListener
            }
            if (!Regex(regexCode).matches(imgCode))
            {
                ToastShowShort("请输入正确的图片验证码")
                return@setOnClickListener
            }
            // The regex has already forced four digits, so parsing cannot fail here; "0123"
            // becomes 123, and "0000" becomes 0, which is rejected below.
            val intValue = if (imgCode.toIntOrNull() != null) imgCode.toInt() else 0
            Log.d("kkk", "tv_getcode.setOnClickListener.点击：intValue--vCode：" + intValue + "--" + vCode)
            // Requiring a positive value means an unloaded vCode of 0 never matches.
            if (intValue > 0 && intValue == vCode)
            {
                getSMSCode()
            }
            else
            {
                ToastShowShort("请输入正确的验证码")
            }

        }
        // Repeats the same checks and also validates the SMS code's format; the SMS code itself is
        // checked only by the server.
        binding.tvRegister.setOnClickListener { //发送请求：注册
            getEditTextInfo() //获取文本框字符串
            if (!binding.cbAggree.isChecked)
            {
                ToastShowLong("请先同意用户协议")
                return@setOnClickListener
            }
            if (!Regex(regexPhone).matches(phone))
            {
                ToastShowShort("请输入正确的手机号码")
                return@setOnClickListener
            }
            if (!Regex(regexPwd).matches(password))
            {
                ToastShowShort("请输入6-20位字母和数字组合密码")
                return@setOnClickListener
            }
            if (!Regex(regexCode).matches(imgCode))
            {
                ToastShowShort("请输入正确的图片验证码.")
                return@setOnClickListener
            }
            if (!Regex(regexCode).matches(smsCode))
            {
                ToastShowShort("请输入正确的短信验证码.")
                return@setOnClickListener
            }
            // Without a prior successful SMS request, the tap passes validation but sends nothing
            // and shows no message.
            if (sendSMS)
            {
                doReg()
            }
        }

        //协议
        binding.tvYhxy.setOnClickListener {
            // Each legal link passes the target page and the registration page as its origin to
            // AgentWebActivity through the bundle.
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_regAgree)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_reg)
            readyGo(AgentWebActivity::class.java, bundle)
        }
        binding.tvYsxy.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_privacy)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_reg)
            readyGo(AgentWebActivity::class.java, bundle)
        }
        binding.tvGywm.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_aboutUs)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_reg)
            readyGo(AgentWebActivity::class.java, bundle)
        }
        binding.tvBzsm.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_wap_agree)
            bundle.putString(constData.instance.BUNDLE_KEY_HREF_FROM, constData.instance.Url_wap_reg)
            readyGo(AgentWebActivity::class.java, bundle)
        }
    }


    //获取文本框中输入信息
    private fun getEditTextInfo() {
        // Snapshots all four inputs into the properties that the validators and request builders
        // read, so it must run before any check.
        phone =
            binding.etPhone.text.toString() //获取输入的手机号码
        password =
            binding.etPassword.text.toString() //获取输入的密码
        imgCode =
            binding.etImagecode.text.toString() //获取输入的图片验证码
        smsCode =
            binding.etPhonecode.text.toString() //获取输入的短信验证码
    }

    private fun doReg() {
        // Disabled to block repeat submissions while the request is pending; both failure paths
        // turn it back on.
        binding.tvRegister.setClickable(false)
        val header: HashMap<String, String> = HashMap()
        header["key"] = "value"
        val params: HashMap<String, String> = HashMap()
        // Sends the user-typed image code, not vCode, along with the SMS code.
        params["mobile"] = phone
        params["password"] = password
        params["validCode"] = imgCode
        params["code"] = smsCode
        params["ID_BanBen"] = constData.instance.ID_BanBen
        params["ip"] = ""
        params["province"] = ""
        params["city"] = ""
        params["href"] = constData.instance.Url_Domain
        RequestManager().doPost(constData.instance.REGISTEREDNEWTWO, header, params)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java) {
                override fun succeed(call: Call?, data: BaseData) {
                    Log.d("kkk", "success:" + data.res_code + "|" + data.res_msg)
                    if (data.res_code == 1)
                    { Log.d("kkk", data.res_msg)
                        ToastShowWithLifecycle("注册成功！！！")
                        // Stops the countdown before leaving so its ticks stop updating this
                        // screen's button.
                        stopTimeThread()
                        readyGoThenKill(LoginActivity::class.java)
                    }
                    else
                    { Log.d("kkk", data.res_msg)
                        // The button change is posted to the UI thread, then a fresh image code is
                        // fetched so the old one is no longer accepted locally.
                        runOnUiThread { binding.tvRegister.setClickable(true) }
                        getVcode()
                        ToastShowWithLifecycle(data.res_msg)
                    }
                }

                override fun failed(call: Call?, e: Exception) {
                    Log.d("kkk", "error")
                    binding.tvRegister.setClickable(true)
                }
            })
    }

    private fun getSMSCode() {
        // Locked until the request finishes; on success the countdown keeps it locked, and on
        // rejection or error it is re-enabled.
        binding.tvGetcode.setClickable(false)
        val header: HashMap<String, String> = HashMap()
        header["key"] = "value"
        val params: HashMap<String, String> = HashMap()
        params["mobile"] = phone
        params["password"] = password
        params["validCode"] = imgCode
        RequestManager().doPost(constData.instance.REGISTEREDNEWONE, header, params)
            .execute(object : JsonCallback<BaseData>(BaseData::class.java) {
                override fun succeed(call: Call?, data: BaseData) {
                    Log.d("kkk", "success:" + data.res_code + "|" + data.res_msg)
                    if (data.res_code == 1)
                    {
                        Log.d("kkk", data.res_msg)
                        startTimeThread() //倒计时开始
                    }
                    else
                    {
                        Log.d("kkk", data.res_msg)
                        // A rejected request replaces the image code, so the user must read and
                        // enter the new one.
                        getVcode()
                        ToastShowWithLifecycle(data.res_msg)
                        runOnUiThread { binding.tvGetcode.setClickable(true) }
                    }
                }

                override fun failed(call: Call?, e: Exception) {
                    Log.d("kkk", "error")
                    binding.tvGetcode.setClickable(true)
                }
            })
    }

    /**
     * Marks the SMS step as done and runs a 120000 ms countdown on the get-code button.
     */
    fun startTimeThread() {
        sendSMS = true
        lifecycleScope.launch { //用于协程相关的操作
            _countDown.start(
                120000,
                (object : UtilKCountDown.IUtilKCountDownListener {
                    override fun onTick(millisUntilFinished: Long) {
                        // Integer division drops the remainder, so 119500 ms shows as "119秒".
                        val millis = millisUntilFinished / 1000
                        Log.d("kkk", "startTimeThread" + millis)
                        binding.tvGetcode.setText("$millis" + "秒") //显示剩余秒数
                        binding.tvGetcode.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.gray6
                            )
                        )
                        // Reasserted on every tick so the button stays locked for the whole
                        // countdown.
                        binding.tvGetcode.setClickable(false)
                    }

                    // Restores the original label, colour and clickability once the time runs out.
                    override fun onFinish() {
                        binding.tvGetcode.setText("获取验证码")
                        binding.tvGetcode.setTextColor(
                            ContextCompat.getColor(
                                applicationContext,
                                R.color.origin
                            )
                        )
                        binding.tvGetcode.setClickable(true)
                    }
                })
            )
        }
    }

    fun stopTimeThread() {
        // Resets the button to its idle state, matching onFinish, even if no countdown was
        // running; sendSMS is left unchanged.
        lifecycleScope.launch { //用于协程相关的操作
            _countDown.stop()
            binding.tvGetcode.setText("获取验证码")
            binding.tvGetcode.setTextColor(ContextCompat.getColor(applicationContext, R.color.origin))
            binding.tvGetcode.setClickable(true)
        }
    }

    /**
     * The response's res_msg carries the code as text; a non-numeric or non-positive value leaves
     * vCode and the image unchanged.
     */
    private fun getVcode() {
                val header: HashMap<String, String> = HashMap()
                header["key"] = "value"
                val params: HashMap<String, String> = HashMap()
                params["key"] = "value"
                RequestManager().doPost(constData.instance.url_vCode, header, params)
                    .execute(object : JsonCallback<BaseData>(BaseData::class.java) {
                        override fun succeed(call: Call?, data: BaseData) {
                            Log.d("kkk", "success")
                            if (data.res_code == 1)
                            {
                                Log.d("kkk", "vcode:" + data.res_msg)
                                var ncode = 0
                                try {
                                    ncode = data.res_msg.toInt()
                                } catch (e: NumberFormatException) { }
                                if (ncode > 0)
                                {
                                    // The server value is converted by GetNewVCodeFromServer, and
                                    // the result is both stored for comparison and drawn, so the
                                    // image and vCode always agree.
                                    val nscode = GetNewVCodeFromServer(ncode)
                                    vCode = nscode
                                    Log.d("kkk", "nscode:$nscode")
                                    val bitmap: Bitmap = CreateVCodeUtils.getInstance().createBitmap(vCode.toString())
                                    // The bitmap is built in the callback, but setting it is
                                    // posted to the UI thread.
                                    runOnUiThread { binding.ivVcode.setImageBitmap(bitmap) }
                                }
                            }
                        }
                        override fun failed(call: Call?, e: Exception) {
                            Log.d("kkk", "error")
                            // On a network error a text placeholder is drawn instead; tapping the
                            // image calls getVcode again to retry.
                            val bitmap: Bitmap = CreateVCodeUtils.getInstance().createBitmap("点击刷新")
                            runOnUiThread { binding.ivVcode.setImageBitmap(bitmap) }
                        }
                    })
    }


    private fun getIP() {
    }

}

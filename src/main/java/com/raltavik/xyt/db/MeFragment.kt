/*
 * Shows the user's account page and sends each tap to a login screen, a native activity or a web
 * page. Whenever a view is created and on every resume, two POST requests run: one posts the
 * stored login name and password to fetch the profile, the other fetches the support contact
 * number. A profile reply with res_code 1 fills the logged-in panel and is stored in userInfo. Any
 * other reply, or a failed request, shows the logged-out panel. Most click handlers act only while
 * userInfo holds such a reply, so they do nothing until the first profile reply arrives.
 */
package com.raltavik.xyt.db

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToDBActivityInterface
import com.raltavik.xyt.LoginActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.SettingActivity
import com.raltavik.xyt.UserInfoActivity
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.LevelUtils
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.FragmentMeBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.MyViews.CustomBottomKeFuPopup
import com.raltavik.xyt.db.dataClass.SysBanQuanKeFuData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.UserMallOrderActivity
import okhttp3.Call

class MeFragment : BaseFragment() {
     /**
      * Set in onCreateView before initView and initData run; those and the UI-thread blocks below
      * read it, so calling them earlier would throw because it is uninitialized.
      */
     private lateinit var binding: FragmentMeBinding
    /**
     * Assigned in onAttach, and onResume calls initUserWin on it; it stays null only if the
     * fragment is never attached.
     */
    private var listener: FragmentToDBActivityInterface? = null
    // 定义 LiveData
    private val userInfo = MutableLiveData<UserInfoData>()
    /**
     * Passed to the support popup and copied to the clipboard; a KEFU reply with res_code 1
     * replaces it, and a failed or rejected reply leaves the current value.
     */
    var kefuQQ:String = "10001000"
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentMeBinding.inflate(inflater, container, false)
        initView()
        initData()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the fragment, so the profile and support number are fetched
        // again, for example after the login or settings screen closes.
        initData()
        listener?.initUserWin()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host activity that does not implement the interface makes attaching throw
        // ClassCastException.
        if (context is FragmentToDBActivityInterface) {
            listener = context
        } else {
            throw ClassCastException("$context must implement FragmentToActivityInterface")
        }
    }

    fun initView(){
        //登录注册
        binding.tvLogin.setOnClickListener {
            val bundle = Bundle()
            // Passes this page's address to the login screen under the href key.
            bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_Me)
            readyGo(LoginActivity::class.java,bundle)
        }
        //用户信息
        binding.llUserInfoEdit.setOnClickListener {
            // The bundle is filled from the stored reply; user is non-null here because ifLogin
            // passed, and mid goes through toString, so the screen receives it as text.
            if(ifLogin()){
                val user = userInfo.value
                val bundle = Bundle()
                bundle.putString(constData.instance.BUNDLE_KEY_USER_HEADPIC,user?.icons)
                bundle.putString(constData.instance.BUNDLE_KEY_USER_ID,user?.mid.toString())
                bundle.putString(constData.instance.BUNDLE_KEY_USER_NAME,user?.nickname)
                bundle.putString(constData.instance.BUNDLE_KEY_USER_PHONE,user?.mobile)
                readyGo(UserInfoActivity::class.java,bundle)
            }
        }
        //个人设置
        binding.llSetting.setOnClickListener {
            if(ifLogin()){
                val bundle = Bundle()
                bundle.putString(constData.instance.BUNDLE_KEY_HREF, constData.instance.Url_Me)
                readyGo(SettingActivity::class.java,bundle)
            }
        }
        //充值积分
        binding.tvRechargeScoreFm.setOnClickListener {
            if(ifLogin()){
                readyGo(RechargeScoreActivity::class.java)
            }
        }
        //佣金
        binding.llUserCommission.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_commission)
            }
        }
        //钻石
        binding.llUserStone.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_stone)
            }
        }
        //大转盘
        binding.llBigWheelLottery.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_lottery)
            }
        }
        //邀请好友
        binding.llInviteFriends.setOnClickListener {
            if(ifLogin()){
                val bundle = Bundle()
                readyGo(InviteActivity::class.java)
            }
        }
        //我的订单
        binding.llDBOrdersFm.setOnClickListener {
            if(ifLogin()){
               readyGo(UserDBOrdersActivity::class.java)
            }
        }
        binding.llDBWinsFm.setOnClickListener {
            if(ifLogin()){
                readyGo(UserDBWinsActivity::class.java)
            }
        }
        binding.llMallOrdersFm.setOnClickListener {
            if(ifLogin()){
                readyGo(UserMallOrderActivity::class.java)
            }
        }
        //收货地址
        binding.llUserAddress.setOnClickListener {
            Log.d("kkk", "收货地址")
            if(ifLogin()){
                gotoUrl(constData.instance.Url_address)
            }
        }
        //邀请成果
        binding.llFriends.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_Invite_Results)
            }
        }
        //佣金
        binding.llYongJin.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_commission)
            }
        }
        //钻石
        binding.llStone.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_stone)
            }
        }
        //钻石兑换
        binding.llStoneDuihuan.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_stoneexred)
            }
        }

        //我的红包
        binding.llMyReds.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_redpacket)
            }
        }
        //售后反馈
        binding.llShouHouFanKui.setOnClickListener {
            if(ifLogin()){
                gotoUrl(constData.instance.Url_feedback_m)
            }
        }
        //常见问题
        binding.llQuestions.setOnClickListener {
            Log.d("kkk", "常见问题")
            if(ifLogin()){
                gotoUrl(constData.instance.Url_Faq)
            }
        }
        // Sets up the support button after the other listeners; it needs binding, which is already
        // inflated at this point.
        initPopupKeFu()
    }
    fun initData(){
        getUserInfos()
        getKeFuInfos()
    }
    fun initPopupKeFu(){
        //客服
        binding.llKeFu.setOnClickListener {// PopView
            val customPopup = CustomBottomKeFuPopup(
                requireContext(),
                R.layout.popupview_bottom_kefu,
                kefuQQ
            )
            customPopup.setOnMyClickListener(
                object :CustomBottomKeFuPopup.OnMyClickListener{
                    override fun onCopy(qq: String) {
                        // Copies the fragment's kefuQQ field, not the qq argument passed to
                        // onCopy.
                        copyTextToClipboard(requireContext(), kefuQQ)
                        ToastShowShort("复制成功")
                    }
                }
            )
            // The popup is built on every tap, but it is shown only when a successful profile
            // reply is stored.
            if(ifLogin()){
                XPopup.Builder(requireContext()).asCustom(customPopup).show()
            }
        }
    }
    fun getKeFuInfos(){
        // Sends only ID_BanBen; the reply's kfqq is used only when res_code is 1.
        val param = hashMapOf<String,Any>()
        param["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.KEFU
            ,null,param).execute(object :
            JsonCallback<SysBanQuanKeFuData>(SysBanQuanKeFuData::class.java){
            override fun succeed(call: Call, data: SysBanQuanKeFuData) {
                Log.d("kkk", "KEFU:"+data.kfqq)
                if(data.res_code==1){
                    kefuQQ = data.kfqq
                }
            }
            override fun failed(call: Call, e: Exception) {
            }
        })
    }

    fun ifLogin():Boolean{
        // True only when a reply is stored and its res_code is 1; before any reply, or after
        // showLogin, it returns false.
        return userInfo.value != null && userInfo.value?.res_code == 1
    }

    fun getUserInfos(){
        val param = hashMapOf<String,Any>()
        // The stored login name and password go out on each call, so the login state shown is
        // checked again on every refresh.
        param["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        param["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        param["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.ME
            ,null,param).execute(object :
            JsonCallback<UserInfoData>(UserInfoData::class.java){
            override fun succeed(call: Call, data: UserInfoData) {
               Log.d("kkk", "userInfo:"+data.res_code)
                if(data.res_code==1){
                    // The panel update runs through runOnUiThread, and postValue also hands the
                    // value to the main thread, so the callback thread changes no views itself.
                    showUserInfo(data)
                    userInfo.postValue(data)
                }else{
                    // A reply with any other res_code, such as 0, is treated like a logged-out
                    // user.
                    showLogin()
                }
            }

            override fun failed(call: Call, e: Exception) {
                // A network or parsing failure also shows the logged-out panel, so a user who was
                // logged in is shown as logged out until a later refresh succeeds.
                showLogin()
            }
        })

    }

    fun showLogin(){
        // Uses activity?, so when the fragment is detached and activity is null, nothing runs;
        // otherwise this clears the stored reply on the main thread and resets the counters to
        // "0", and the points counter to "——".
        activity?.runOnUiThread{
            userInfo.value = null
            binding.llLoginOk.visibility = View.GONE
            binding.llLoginNo.visibility = View.VISIBLE
            binding.tvUserAccountTuiguang.text = "0"
            binding.tvUserAccountJifen.text = "——"
            binding.tvUserAccountStone.text = "0"
            binding.tvLotteryUsable.text = "0"
        }
    }


    fun showUserInfo(user:UserInfoData){
       activity?.runOnUiThread{
           binding.llLoginOk.visibility = View.VISIBLE
           binding.llLoginNo.visibility = View.GONE
           binding.tvUseridMm.text = user.mid.toString()
           binding.tvUsernameMm.text = user.nickname
           val icons = user.icons
           // Icons without "http" in them are treated as paths on the web host. For example,
           // "/upload/a.png" becomes Url_Web_Host + "/upload/a.png", while a value starting with
           // http is loaded unchanged.
           val iconUrl = if (!icons.contains("http")) {
               constData.instance.Url_Web_Host + icons
           } else {
               icons
           }
           // Glide loads the avatar into the image view and crops it to a circle.
           Glide.with(requireActivity()).load(iconUrl).apply(
               RequestOptions.bitmapTransform(
                   CircleCrop()
               )
           ).into(binding.ivIconAccount)
          // The level name shown is derived from scoreUsable only.
          val levelCom = LevelUtils().getUserLevel(user.scoreUsable)
           binding.tvUserLevleMm.text = levelCom.levelName
           // Commission is shown with the RMB prefix; the points, diamond and lottery counts are
           // shown as plain numbers.
           binding.tvUserAccountTuiguang.text = constData.instance.RMB+user.commissionUsable
           binding.tvUserAccountJifen.text = user.accountUsable.toString()
           binding.tvUserAccountStone.text = user.stoneUsable.toString()
           binding.tvLotteryUsable.text = user.lotteryUsable.toString()
       }
    }
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Creates a plain-text clip labeled "label"; setPrimaryClip replaces whatever the
        // clipboard held before.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }
}

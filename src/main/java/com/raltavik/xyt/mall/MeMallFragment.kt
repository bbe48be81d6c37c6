/*
 * Renders the signed-in user's account panel for the mall and routes its entries to activities or
 * web pages. Each time the view is created and each time the fragment resumes, it posts the stored
 * phone and password to the ME endpoint. A res_code of 1 fills the logged-in panel and stores the
 * response in userInfo. Any other code, or a failed request, shows the logged-out panel instead.
 * Most click handlers first check ifLogin, which reads that stored response, so those entries do
 * nothing until a successful fetch has been stored.
 */
package com.raltavik.xyt.mall

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.DuoBaoActivity
import com.raltavik.xyt.LoginActivity
import com.raltavik.xyt.SettingActivity
import com.raltavik.xyt.UserInfoActivity
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.comFun.LevelUtils
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.FragmentMeMallBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class MeMallFragment : BaseFragment() {
    /**
     * Assigned in onCreateView; every listener and every UI-thread callback below reads it, so it
     * must be set before initView or initData runs.
     */
    lateinit var binding: FragmentMeMallBinding
    /**
     * Written only with responses whose res_code is 1. A later failed or rejected fetch switches
     * the panels but leaves the previous value in place.
     */
    private val userInfo = MutableLiveData<UserInfoData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentMeMallBinding.inflate(inflater, container, false)
        // Runs after binding is assigned on the line above. initData starts an asynchronous
        // request whose callbacks also touch binding.
        initView()
        initData()
        return  binding.root
    }

    override fun onResume() {
        super.onResume()
        // Fetches again on every resume, so the panel reflects changes made in the screens opened
        // from here. On first display this follows the fetch already started in onCreateView, so
        // two requests go out.
        initData()
    }

    fun initView() {
        // Is_ShenHe 0 shows the DuoBao entry and hides invite friends; any other value does the
        // reverse.
        if (constData.instance.Is_ShenHe == 0) {
            binding.llInviteFriendsFm.visibility = View.GONE
            binding.llGotoDuobaoFm.visibility = View.VISIBLE
        } else {
            binding.llInviteFriendsFm.visibility = View.VISIBLE
            binding.llGotoDuobaoFm.visibility = View.GONE
        }
        // Not gated by ifLogin, because it is the way into the logged-in state.
        binding.tvLogin.setOnClickListener {
            val bundle = Bundle()
            bundle.putString(
                constData.instance.BUNDLE_KEY_HREF,
                constData.instance.Url_wap_Me
            )
            readyGo(LoginActivity::class.java, bundle)
        }
        binding.llUserInfoEdit.setOnClickListener {
            // Because ifLogin has just required a non-null value, user is populated here. mid is
            // still passed as a string.
            if (ifLogin()) {
                val user = userInfo.value
                val bundle = Bundle()
                bundle.putString(
                    constData.instance.BUNDLE_KEY_USER_HEADPIC,
                    user?.icons
                )
                bundle.putString(
                    constData.instance.BUNDLE_KEY_USER_ID,
                    user?.mid.toString()
                )
                bundle.putString(
                    constData.instance.BUNDLE_KEY_USER_NAME,
                    user?.nickname
                )
                bundle.putString(
                    constData.instance.BUNDLE_KEY_USER_PHONE,
                    user?.mobile
                )
                bundle.putString(
                    constData.instance.BUNDLE_KEY_HREF,
                    constData.instance.Url_wap_Me
                )
                readyGo(UserInfoActivity::class.java, bundle)
            }
        }
        binding.llSetting.setOnClickListener {
            if (ifLogin()) {
                val bundle = Bundle()
                bundle.putString(
                    constData.instance.BUNDLE_KEY_HREF,
                    constData.instance.Url_wap_Me
                )
                readyGo(SettingActivity::class.java, bundle)
            }
        }
        binding.llJifenMallFm.setOnClickListener {
            if (ifLogin()) {
                readyGo(JiFenActivity::class.java)
            }
        }
        binding.llInviteFriendsFm.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_wap_Invite)
            }
        }
        // Except for tvLogin, this is the only entry opened without a login check.
        binding.llGotoDuobaoFm.setOnClickListener {
            readyGo(DuoBaoActivity::class.java)
        }
        // Each order entry passes its own filter string through goToMallOrder, for example
        // "send_0" for the not-yet-shipped list.
        binding.llMallOrdersAll.setOnClickListener {
            if (ifLogin()) {
                goToMallOrder("all")
            }
        }

        binding.llMallOrdersNopay.setOnClickListener {
            if (ifLogin()) {
                goToMallOrder("recharge_no")
            }
        }
        binding.llMallOrdersNoSend.setOnClickListener {
            if (ifLogin()) {
                goToMallOrder("send_0")
            }
        }

        binding.llMallOrdersNoReceive.setOnClickListener {
            if (ifLogin()) {
                goToMallOrder("send_1")
            }
        }
        binding.llMallOrdersShouhou.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_feedback_wap)
            }
        }

        binding.llUserJifenOrders.setOnClickListener {
            if (ifLogin()) {
                readyGo(UserJiFenOrderActivity::class.java)
            }
        }

        binding.llUserAddress.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_wap_address)
            }
        }
        binding.llQuestions.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_wap_Faq)
            }
        }
        // Opens the same page as llAboutUs below.
        binding.llKeFu.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_wap_aboutUs)
            }
        }
        binding.llAboutUs.setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_wap_aboutUs)
            }
        }
    }

    fun initData() {
        // Wraps the profile fetch, so onCreateView and onResume share the same entry point.
        Log.d("kkk", "MeMallFragment initData")
        getUserInfos()
    }

    fun ifLogin(): Boolean {
        // Since userInfo only ever receives res_code 1 responses, this is true once a successful
        // fetch has been stored. postValue delivers on the main thread later, so clicks made just
        // after the success callback may still see the old value.
        return userInfo.value != null && userInfo.value?.res_code == 1
    }

    /**
     * orderType goes through unchanged as "order_type"; the callers pass "all", "recharge_no",
     * "send_0" and "send_1".
     */
    fun goToMallOrder(orderType: String) {
        // Every order list receives Url_wap_Me as its href, just like the other screens opened
        // from this panel.
        val bundle = Bundle()
        bundle.putString(
            constData.instance.BUNDLE_KEY_HREF,
            constData.instance.Url_wap_Me
        )
        bundle.putString("order_type", orderType)
        readyGo(UserMallOrderActivity::class.java, bundle)
    }

    fun getUserInfos() {
        // Builds the form from the credentials held by CookieViewModel plus the version id.
        // Nothing is sent differently when those credentials are empty; the server's res_code
        // decides which panel appears.
        val param: MutableMap<String, String> =
            HashMap()
        param["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        param["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        param["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(constData.instance.ME, null, param)
            .execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
                override fun succeed(call: Call?, data: UserInfoData) {
                    Log.d("kkk", "userInfo:" + data.res_code)
                    // For example, res_code 0 goes to showLogin and leaves userInfo unchanged,
                    // while res_code 1 fills the panel and then stores the data.
                    if (data.res_code == 1) {
                        showUserInfo(data)
                        userInfo.postValue(data)
                    } else {
                        showLogin()
                    }
                }

                override fun failed(call: Call?, e: Exception?) {
                    showLogin()
                }
            })
    }

    fun showLogin() {
        // The HTTP callback may run off the main thread, so view changes are posted to the UI
        // thread. If the fragment is no longer attached when the response arrives, nothing is
        // shown.
        activity?.runOnUiThread(Runnable {
            binding.llLoginOk.visibility = View.GONE
            binding.llLoginNo.visibility = View.VISIBLE
        })
    }

    /**
     * Like showLogin, all view work is posted to the UI thread and skipped when the fragment has
     * no activity.
     */
    fun showUserInfo(user: UserInfoData) {
        activity?.runOnUiThread(Runnable {
            binding.llLoginOk.visibility = View.VISIBLE
            binding.llLoginNo.visibility = View.GONE
            binding.tvUseridMm.text = user.mid.toString()
            binding.tvUsernameMm.text = user.nickname

            // Relative icon paths are resolved against the web host
            var img_path = user.icons
            // A path such as "upload/a.png" becomes Url_Web_Host + "upload/a.png". Any value
            // containing "http" anywhere is loaded as given.
            if (!img_path.contains("http")) {
                img_path = constData.instance.Url_Web_Host + img_path
            }
            // CircleCrop draws the avatar as a circle.
            Glide.with(requireActivity()).load(img_path)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivIconAccount)
            binding.tvUserLevleMm.text =
                LevelUtils().getUserLevel(user.scoreUsable).levelName
            binding.tvUserAccountTuiguang.text =
                constData.instance.RMB + user.commissionUsable
            binding.tvUserAccountJifen.text = user.accountUsable.toString()
            binding.tvLotteryUsable.text = user.lotteryUsable.toString()
        })
    }
}

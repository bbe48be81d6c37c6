/*
 * Shows the signed-in user's profile (avatar, id, nickname and masked phone) and lets the user
 * change the avatar. On create and on every resume, it posts the stored login name and password to
 * the profile endpoint. A result code of 1 fills the views and stores the data in userInfo, which
 * ifLogin checks before the nickname and phone rows open their pages; any other code, or a failed
 * request, calls readyGo with DuoBaoActivity. Tapping the photo row opens a bottom popup: choice 1
 * runs the system picker, then the crop activity, then shows the cropped bitmap and uploads it as
 * base64.
 */
package com.raltavik.xyt

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.Base64
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.VModels.CookieViewModel
import com.raltavik.xyt.ViewsClass.CustomBottomChangePhotoPopup
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.dataClass.UserInfoData
import com.raltavik.xyt.databinding.ActivityUserInfoBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import androidx.lifecycle.MutableLiveData
import java.io.ByteArrayOutputStream
import java.io.IOException
import okhttp3.Call

class UserInfoActivity : BaseActivity() {

    private lateinit var binding: ActivityUserInfoBinding

    ///////////////////////////////////////////////////////////////////////////
    // 图片点击变更相关参数
    ///////////////////////////////////////////////////////////////////////////
    private var imageUriChoosed: Uri? = null
    /**
     * Request codes that onActivityResult uses to tell a picker result from a crop result, so the
     * two values must stay different.
     */
    private val PICK_IMAGE_REQUEST = 1
    private val PHOTO_REQUEST_CUT = 3

    /**
     * Empty until the first successful profile fetch, so until then ifLogin returns false and the
     * nickname and phone rows ignore taps.
     */
    private var userInfo: MutableLiveData<UserInfoData> = MutableLiveData() //用户数据

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserInfoBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // Because onCreate also calls initData, a fresh start fetches the profile twice; the call
        // here refreshes the views after returning from the nickname or phone pages.
        initData()
    }


    /*
        图片加载: 选择图片后剪切，剪切结果上传并显示为头像
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Log.d("kkk", "requestCode--resultCode:${requestCode}|${resultCode}")
        Log.d("kkk", "data:${data?.data}")
        // Two-step chain: a picked image goes on to crop, and only the crop result is uploaded and
        // displayed.
        if (requestCode == PICK_IMAGE_REQUEST) {
            if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK) {
                val uri = data?.data
                if (uri != null) {
                    crop(uri)
                }
            }
        } else {
            if (requestCode == PHOTO_REQUEST_CUT) {
                if (requestCode == PHOTO_REQUEST_CUT && resultCode == RESULT_OK && data != null) {
                    // The bitmap arrives in the "data" extra because crop sets return-data to
                    // true; if it is missing, nothing is uploaded and the image view is set to
                    // null.
                    val bitmap: Bitmap? = data.getParcelableExtra<Bitmap>("data")
                    val base64String = bitmap?.toBase64()
                    if (base64String != null) {
                        doUploadPhoto(base64String)
                    }
                    // Shown at once, without waiting for the upload result and without the circle
                    // crop that initUserInfo applies.
                    binding.ivUserHeadPic.setImageBitmap(bitmap)
                }
            }
        }
    }

    fun initView() {
        initPopupBottomChangePhoto()

        binding.llUserNicknameUia. setOnClickListener {
            if (ifLogin()) {
                gotoUrl(constData.instance.Url_nickname)
            }
        }
        binding.llUserPhoneUia?.setOnClickListener {
            if (ifLogin()) {
                // Only reached after ifLogin succeeds, so the mobile value comes from a successful
                // fetch.
                gotoUrl(constData.instance.Url_phone + "?mobile=" + userInfo.value?.mobile)
            }
        }
        binding.ivBackAui?.setOnClickListener {
            finish()
        }
    }

    fun initData() {
        getUserInfos()
    }

    //获取个人中心信息
    fun getUserInfos() {
        val data = HashMap<String, Any>()
        data["loginName"] = CookieViewModel.instance.USERPHONE_FromXML
        data["password"] = CookieViewModel.instance.USERPASSWORD_FromXML
        data["ID_BanBen"] = constData.instance.ID_BanBen
        // The request runs through a callback, so the view update and the postValue are wrapped in
        // runOnUiThread.
        val manger = RequestManager()
        val request = manger.doPost(constData.instance.ME, null, data)
        request.execute(object : JsonCallback<UserInfoData>(UserInfoData::class.java) {
            override fun succeed(call: Call?, data: UserInfoData) {
                Log.d("kkk", "userInfo:${data.res_code}")
                // Only res_code 1 counts as a valid profile; every other code is handled the same
                // way as a network failure.
                if (data.res_code == 1) {
                    runOnUiThread {
                        initUserInfo(data)
                        userInfo.postValue(data)
                    }
                } else {
                    readyGo( DuoBaoActivity::class.java)

                }
            }

            override fun failed(call: Call?, e: Exception?) {
                readyGo(DuoBaoActivity::class.java)
            }
        })
    }


    //已获取到有效用户数据才视为已登录
    fun ifLogin(): Boolean {
        if (userInfo != null && userInfo.value != null &&
            userInfo.value?.res_code == 1
        ) {
            return true
        }
        return false

    }


    //显示用户信息
    fun initUserInfo(data: UserInfoData) {
        Log.d("kkk", "data:${data.nickname}")


        //头像
        val icons = data.icons
        if (icons != null && icons != "") {
            // Any value containing "http" is used unchanged, and anything else is treated as a
            // path on the web host; for example "/img/a.png" becomes Url_Web_Host + "/img/a.png".
            val iconspic = if (icons.contains("http")) {
                icons
            } else {
                constData.instance.Url_Web_Host + icons
            }
            //圆形头像
            Glide
                .with(this@UserInfoActivity)
                .load(iconspic)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .into(binding.ivUserHeadPic)
        }
        //userid
        binding.tvUseridMm.setText(data.mid.toString())
        binding.tvUsernameMm.setText(data.nickname)
        //手机号码
        var mobile = data.mobile
        // Only 11-character numbers are masked, for example "13812345678" becomes "138****5678";
        // numbers of any other length are shown in full.
        if (mobile.length == 11) {
            try {
                mobile =
                    mobile.substring(0, 3) + "****" + mobile.substring(7, 11)
            } catch (e: Exception) {

            }
        }
        binding.tvUserphoneMm.setText(mobile)
    }


    //上传照片
    fun doUploadPhoto(base64String: String) {
        val data = HashMap<String, Any>()
        data["ID_BanBen"] = constData.instance.ID_BanBen
        // Base64.DEFAULT adds line breaks to the encoded text, and they are sent with it.
        data["content"] = base64String
        val manger = RequestManager()
        val request = manger.doPost(constData.instance.USER_CHANGE_PHOTO, null, data)
        request.execute(object : JsonCallback<BaseData>(BaseData::class.java) {
            override fun succeed(call: Call?, data: BaseData) {
                Log.d("kkk", "success:" + data.res_code.toString() + "|" + data.res_msg)
                // Both branches show the server's res_msg; the else branch also logs it.
                if (data.res_code == 1) {
                    ToastShowWithLifecycle(data.res_msg)
                } else {
                    Log.d("kkk", data.res_msg)
                    ToastShowWithLifecycle(data.res_msg)
                }
            }

            override fun failed(call: Call?, e: Exception?) {
                Log.d("kkk", "error")
                ToastShowWithLifecycle("图片上传失败")
            }
        })
    }

    ///////////////////////////////////////////////////////////////////////////
//  点击图片更换事件函数
///////////////////////////////////////////////////////////////////////////
    fun initPopupBottomChangePhoto() {
        val attachPopupBottomChangePhoto = CustomBottomChangePhotoPopup(
            this@UserInfoActivity,
            R.layout.popupview_bottom_change_photo
        )
        attachPopupBottomChangePhoto.setOnMyClickListener(
            object : CustomBottomChangePhotoPopup.OnMyClickListener {
                override fun onClick(no: Int) {
                    Log.d("kkk", "点击了" + no)
                    // Choice 0 opens SelectSysPhotoActivity instead of the picker; any other
                    // number does nothing.
                    when (no) {
                        0 -> {
                            readyGo(SelectSysPhotoActivity::class.java)
                        }
                        1 -> {
                            chooseImage()
                        }
                    }
                }
            }
        )
        //设置图片框事件
        binding.llChangePhoto.setOnClickListener {
            // Each tap builds a new XPopup around the same popup instance and listener.
            XPopup.Builder(this@UserInfoActivity)
                .asCustom(attachPopupBottomChangePhoto)
                .show()
        }
    }

    //打开图片选择器
    private fun chooseImage() {
        val intent = Intent(Intent.ACTION_PICK)
        intent.type = "image/*"
        startActivityForResult(intent, PICK_IMAGE_REQUEST)
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    //图片处理相关函数
    ////////////////////////////////////////////////////////////////////////////////////////
    @Throws(IOException::class)
    private fun getBitmapFromUri(context: Context, uri: Uri): Bitmap {
        // Decodes the full image behind the uri through the content resolver; an unreadable uri
        // raises IOException.
        val bitmap = MediaStore.Images.Media.getBitmap(context.contentResolver, uri)
        return bitmap
    }

    //打开图片剪切器
    private fun crop(uri: Uri) {
        Log.d("kkk", "crop:" + uri)
        imageUriChoosed = uri
        val intent = Intent("com.android.camera.action.CROP")
        intent.setDataAndType(uri, "image/*")
        intent.putExtra("crop", "true")
        // A 1:1 ratio at 200x200 keeps the bitmap returned through the intent extras small.
        intent.putExtra("aspectX", 1)
        intent.putExtra("aspectY", 1)
        intent.putExtra("outputX", 200) //输出图片大小
        intent.putExtra("outputY", 200)
        intent.putExtra("outputFormat", "JPEG") //输出图片格式
        intent.putExtra("noFaceDetection", false) //面部检测
        intent.putExtra("return-data", true) // 返回 Bitmap 对象
        startActivityForResult(intent, PHOTO_REQUEST_CUT)
    }


    //拓展函数 图片转字符串
    fun Bitmap.toBase64(): String {
        val byteArrayOutputStream = ByteArrayOutputStream()
        // PNG is lossless, so the quality value of 100 has no effect, and the bitmap is re-encoded
        // as PNG even though crop asked for JPEG output.
        this.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream)
        val byteArray = byteArrayOutputStream.toByteArray()
        val base64String = Base64.encodeToString(byteArray, Base64.DEFAULT)
        return base64String

    }


}

/*
 * Builds the promotion screen. On creation it posts the version id to a server. When the reply has
 * res_code 1, it puts the user's uid into the returned qrcode and url templates and renders a
 * 500x500 QR bitmap inside the callback. It then posts to the UI thread to load that bitmap into
 * two image views and fill the text views. The buttons copy the text or link, open the link
 * externally after confirmation, snapshot a layout into the gallery, or open two fixed URLs. The
 * copy and save buttons read views filled by the reply, so before it arrives they use the layout's
 * own contents.
 */
package com.raltavik.xyt.db

import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.Log
import android.view.View
import com.bumptech.glide.Glide
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.google.zxing.qrcode.QRCodeWriter
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.R
import com.raltavik.xyt.databinding.ActivityInviteBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.dataClass.SysTuiGuangData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

class InviteActivity : BaseActivity() {
    private lateinit var binding: ActivityInviteBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be assigned before initView and any reply handling, because both reach
        // views through this lateinit field.
        binding = ActivityInviteBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView(){
        binding.tvCopyFullAi.setOnClickListener {
            copyTextToClipboard(
                this,
                binding.tvContentTuiguangFull2Ai.text.toString()
            )
            ToastShowShort("复制成功！")
        }
        binding.tvCopyUrlAi.setOnClickListener {
            copyTextToClipboard(
                this,
                binding.tvContentTuiguangUrl2Ai.text.toString()
            )
            ToastShowShort("复制成功！")
        }
        binding.tvOpenUrlInBrowserAi.setOnClickListener {
            XPopup.Builder(this).asConfirm(
                "提示",
                "确定启用外部浏览器打开链接吗？"
            ) {
                // Url3 holds the same uid-substituted link as Url2, set together in
                // initTuiGuangView.
                openUrlInExternalBrowser(this,binding.tvContentTuiguangUrl3Ai.text.toString())
            }
                .show()
        }

        binding.tvSaveQrcodeToPhotoAi.setOnClickListener {
            XPopup.Builder(this).asConfirm(
                "提示",
                "确定将您的专属推广二维码保存到相册吗？"
            ) {
                // Captures rlTuiguangViewBig as currently drawn, on the UI thread inside the
                // confirm callback.
                val save = saveViewToGallery(
                    this,
                    binding.rlTuiguangViewBig
                )
                if(save){
                    ToastShowShort("保存成功！")
                }else{
                    ToastShowShort("保存失败！")
                }

            }
                .show()
        }

        binding.llInviteResultsAi.setOnClickListener {
            gotoUrl(
                constData.instance.Url_Invite_Results
            )
        }
        binding.llMemberCommissionAi.setOnClickListener {
            gotoUrl(
                constData.instance.Url_commission
            )
        }
        binding.ivBackAinvite.setOnClickListener {
            finish()
        }
    }
    //数据初始化及获取
    fun initData(){
        getTuiGuang()
    }
    fun getTuiGuang(){
        val map = HashMap<String, Any>()
        // The version id is the only parameter sent with the request.
        map["ID_BanBen"] = constData.instance.ID_BanBen
        RequestManager().doPost(
            constData.instance.GetTuiGuang,
            null,
            map
        )
            .execute(object : JsonCallback<SysTuiGuangData>(SysTuiGuangData::class.java) {
                override fun succeed(call: Call, data: SysTuiGuangData) {
                    Log.d("kkk","succeed:"+data.qrcode)
                    // Any other res_code is dropped silently, and the views keep their layout
                    // defaults.
                    if(data.res_code==1){
                        // Example: a qrcode of "a?u={uid}" with uid 42 becomes "a?u=42".
                        val href = this@InviteActivity.getHrefReplaceUid(data.qrcode, data.uid)
                        // The bitmap is null if encoding throws a WriterException;
                        // initTuiGuangView then leaves both QR image views untouched but still
                        // fills the texts.
                        val bitmap:Bitmap? = generateQRCode(href, 500, 500)
                        runOnUiThread {
                            // The reply can arrive after the activity has finished. Glide refuses
                            // to start a load for a destroyed activity, so view updates are
                            // skipped in that case.
                            if (!isDestroyed) initTuiGuangView(data,bitmap)
                        }
                    }
                }

                override fun failed(call: Call, e: Exception) {
                    // A failure is only logged, so the screen stays as inflated.
                    Log.d("kkk","RequestManager.failed:"+e)
                }
            })
    }
    fun getHrefReplaceUid(href:String,uid:Int): String{
        // Replaces every occurrence of the placeholder. A template without one is returned
        // unchanged.
        return href.replace("{uid}",uid.toString())
    }
    fun initTuiGuangView(data:SysTuiGuangData,bitmapQRCode:Bitmap?){
        // The same bitmap feeds both the small and the big QR image views.
        if(bitmapQRCode!=null){
            Glide.with(this)
                .load(bitmapQRCode)
                .error(R.mipmap.account_pic_default)
                .placeholder(R.mipmap.account_pic_default)
                .into(binding.ivQrcodeSmallAi)
            Glide.with(this)
                .load(bitmapQRCode)
                .error(R.mipmap.account_pic_default)
                .placeholder(R.mipmap.account_pic_default)
                .into(binding.ivQrcodeBigAi)
        }
        val tuiGuangHref = getHrefReplaceUid(data.url, data.uid)
        val tuiGuangFull = data.content
        binding.tvContentTuiguangSmallAi.text = tuiGuangFull
        binding.tvContentTuiguangBigAi.text = tuiGuangFull
        // The copied full text is the content, one space, then the link.
        binding.tvContentTuiguangFull2Ai.text = tuiGuangFull + " " + tuiGuangHref
        binding.tvContentTuiguangUrl2Ai.text = tuiGuangHref
        binding.tvContentTuiguangUrl3Ai.text = tuiGuangHref


    }
    fun generateQRCode(url: String, width: Int, height: Int): Bitmap? {
        try {
            val qrCodeWriter = QRCodeWriter()
            // The bitmap is sized from the returned matrix rather than from width and height
            // directly.
            val bitMatrix = qrCodeWriter.encode(url, BarcodeFormat.QR_CODE, width, height)
            val widthMatrix = bitMatrix.width
            val heightMatrix = bitMatrix.height
            // RGB_565 suffices because only black and white pixels are written.
            val bitmap = Bitmap.createBitmap(widthMatrix, heightMatrix, Bitmap.Config.RGB_565)
            for (x in 0 until widthMatrix) {
                for (y in 0 until heightMatrix) {
                    // A pixel-by-pixel loop: a 500x500 code means 250,000 setPixel calls.
                    bitmap.setPixel(x, y, if (bitMatrix[x, y]) Color.BLACK else Color.WHITE)
                }
            }
            return bitmap
        } catch (e: WriterException) {
            e.printStackTrace()
        }
        return null
    }
    fun copyTextToClipboard(context: Context,text: String) {
        val clipboardManager = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboardManager.setPrimaryClip(clip)
    }

    fun createViewBitmap(view: View): Bitmap {
        // The view must already be laid out. A zero width or height makes createBitmap throw.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // 绘制视图到画布上
        view.draw(canvas)
        return bitmap
    }
    fun saveViewToGallery(context: Context,view: View):Boolean {
        val bitmap = createViewBitmap(view)
        Log.d("kkk","Build.VERSION.SDK_INT:"+Build.VERSION.SDK_INT)
        Log.d("kkk","Build.VERSION_CODES.Q:"+Build.VERSION_CODES.Q)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Android 10 及以上版本
            val values = ContentValues()
            // This inserts with empty ContentValues and lets the resolver choose name and type. A
            // null uri falls through to false.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            uri?.let {
                context.contentResolver.openOutputStream(it)?.use { outputStream ->
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
                    // This return exits saveViewToGallery from inside use, which closes the stream
                    // first. The result of compress is not consulted.
                    return true
                }
            }
            // Reached when either insert or openOutputStream yields null.
            return false
        } else {
            // Android 9 及以下版本
            val name = "Image_${System.currentTimeMillis()}"
            val url = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, name, "desc")
            // insertImage returns the new entry's URI string, or null when the insert fails.
            return url != null
        }
    }
}

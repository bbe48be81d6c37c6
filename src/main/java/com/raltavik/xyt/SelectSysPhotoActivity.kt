/*
 * Shows a four-column grid of system avatar images fetched from the server and lets the user set
 * one as their profile photo. getPicList refills the list shared with SysPhotosAdapter and
 * refreshes the grid. A tap opens a confirmation popup that saves the chosen URL in imgChoosed.
 * Confirming posts that URL together with ID_BanBen; on success the screen moves on to
 * UserInfoActivity through readyGoThenKill, and on failure it shows a toast.
 */
package com.raltavik.xyt

import android.os.Bundle
import android.util.Log
import androidx.recyclerview.widget.GridLayoutManager
import com.lxj.xpopup.XPopup
import com.raltavik.xyt.ViewsClass.CustomCenterPopup
import com.raltavik.xyt.dataClass.BaseData
import com.raltavik.xyt.dataClass.SysHeadpicsData
import com.raltavik.xyt.databinding.ActivitySelectSysPhotoBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import com.raltavik.xyt.mall.Adapter.SysPhotosAdapter
import okhttp3.Call

/******
 * 显示系统头像
 * */
class SelectSysPhotoActivity : BaseActivity() {

    private lateinit var binding: ActivitySelectSysPhotoBinding
    private lateinit var sysHeadpicAdapter: SysPhotosAdapter
    /**
     * The same list object is handed to the adapter and later cleared and refilled in place, so
     * the grid can be refreshed with notifyDataSetChanged alone.
     */
    private val headPicLists = arrayListOf<String>()
    /**
     * Set by showConfrim before the popup opens and read by doChangeUserPhoto, so the request
     * always sends the most recently tapped image.
     */
    private var imgChoosed = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectSysPhotoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
        initData()
    }

    fun initView(){
        initPhotoLits()

        binding.ivBackAssp.setOnClickListener {
            finish()
        }
    }

    fun initPhotoLits(){
        val gridLayoutManager = GridLayoutManager(this, 4)
        binding.rvSysPhotos.layoutManager = gridLayoutManager

        // The adapter must pass a non-null URL, because the !! below throws a NullPointerException
        // on null.
        sysHeadpicAdapter = SysPhotosAdapter(this,headPicLists,object: SysPhotosAdapter.OnItemCLickListener{
            override fun onClick(imgUrl: String?) {

                Log.d("kkk","imgUrl:"+imgUrl)
                runOnUiThread {
                    //显示确认更换图片
                    showConfrim(imgUrl!!)
                }
            }
        })
        binding.rvSysPhotos.adapter = sysHeadpicAdapter
        // The list is still empty at this point; the grid fills when getPicList's response
        // arrives.
        binding.rvSysPhotos.adapter?.notifyDataSetChanged()
    }

    fun initData(){
        getPicList()
    }

    /******
     * 显示确认更换图片
     * */
    fun showConfrim(imgurl: String){
        //显示确认更换图片

        imgChoosed = imgurl

        //创建
        val  popup = CustomCenterPopup(this, R.layout.popupview_center_confrim_photo,imgurl)

        //设置监听事件
        popup.setOnMyClickListener(object: CustomCenterPopup.OnMyClickListener {
            override fun onClick(no: Int){
                // Only the value 1 from the popup starts the change; any other value just lets the
                // popup close.
                if (no == 1){
                    //执行更换头像
                    doChangeUserPhoto()

                }
            }
        })
        XPopup.Builder(this)
            .asCustom(popup).show()
    }
    /******
     * 执行更换头像
     * */
    fun doChangeUserPhoto(){
        Log.d("kkk","执行更换头像--成功后，关闭本页面")
        val map = hashMapOf<String,String?>(
            "ID_BanBen" to constData.instance.ID_BanBen,
            "imgpath" to imgChoosed)
        RequestManager().doPost(constData.instance.USER_CHANGE_PHOTO,null,map).execute(object: JsonCallback<BaseData>(BaseData::class.java) {
            override fun succeed(call: Call, data: BaseData) {

                Log.d("kkk","success:"+data.res_code+"|"+data.res_msg)

                // A res_code of 1 means success; any other code shows the server's res_msg as a
                // toast.
                if (data.res_code == 1){
                    this@SelectSysPhotoActivity.ToastShowWithLifecycle("头像设置成功")
                    this@SelectSysPhotoActivity.readyGoThenKill(UserInfoActivity::class.java)
                }else{
                    Log.d("kkk",data.res_msg)
                    this@SelectSysPhotoActivity.ToastShowWithLifecycle(data.res_msg)
                }
            }
            override fun failed(call: Call, e: Exception) {

                Log.d("kkk","error")
                this@SelectSysPhotoActivity.ToastShowWithLifecycle("头像设置失败")
            }

        })
    }

    /*****
     * 获取系统头像列表
     * */
    fun getPicList(){
        //post用于更改数据
        val map = hashMapOf<String,String?>("ID_BanBen" to constData.instance.ID_BanBen)
        RequestManager().doPost(constData.instance.GETHEADPICLIST,null,map).execute(object: JsonCallback<SysHeadpicsData>(SysHeadpicsData::class.java) {
            override fun succeed(call: Call, data: SysHeadpicsData) {
                Log.d("kkk","success:"+data.res_code+"|"+data.headpic_list.size+"|"+data.headpic_list)

                if (data.res_code == 1){
                    headPicLists.clear()
                    // The old entries are dropped before the new ones are added, so repeated loads
                    // do not duplicate images.
                    headPicLists.addAll(data.headpic_list)
                    runOnUiThread {
                        binding.rvSysPhotos.adapter?.notifyDataSetChanged()
                    }
                }else{
                    Log.d("kkk",data.res_msg)
                    this@SelectSysPhotoActivity.ToastShowWithLifecycle(data.res_msg)
                }
            }
            // A network or parse failure only logs, which leaves the grid empty.
            override fun failed(call: Call, e: Exception) {

                Log.d("kkk","error")
            }

        })
    }
}

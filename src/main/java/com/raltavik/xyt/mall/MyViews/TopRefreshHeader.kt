/*
 * Draws a custom pull-to-refresh header for SmartRefreshLayout from the refresh_header layout,
 * whose iv_header image plays a frame animation. The layout calls onStateChanged as the pull
 * progresses. On ReleaseToRefresh and on Refreshing, the image is loaded with top_refresh_anim and
 * that drawable is started; onFinish stops whichever animation is still running. Every state
 * change is forwarded to an optional OnStateChangedListener before the header reacts to it. The
 * other RefreshHeader callbacks are empty or return fixed values, so drag progress does not change
 * the image.
 */
package com.raltavik.xyt.mall.MyViews

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshKernel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.constant.SpinnerStyle
import com.raltavik.xyt.R

//自定义下拉刷新头部
class TopRefreshHeader : LinearLayout,RefreshHeader{
    /**
     * Filled in the constructor from iv_header; it is public, so callers can replace it.
     */
    var mImage: ImageView? = null

    //mAnimRefresh: 持有AnimationDrawable的引用
    private var mAnimRefresh: AnimationDrawable? = null
    /**
     * Started on ReleaseToRefresh and kept so onFinish can stop it.
     */
    private var mAnimPull: AnimationDrawable? = null
    private lateinit var view: View
    /**
     * 监听器，用于监听状态的改变
     */
    private var listener: OnStateChangedListener? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        //View布局填充
        view = View.inflate(context, R.layout.refresh_header, this)
        mImage = view.findViewById<ImageView>(R.id.iv_header)
    }

    override fun getView(): View {
        return this
    }

    /**
     * 指定位移方式
     * @return 位移方式。是该SpinnerStyle枚举类中对应数据类型的元素
     */
    override fun getSpinnerStyle(): SpinnerStyle {
        // Translate moves the header along with the content as it is pulled.
        return SpinnerStyle.Translate
    }

    /**
     * 在刷新状态改变时被回调
     * State: 刷新状态。具体状态有：
     * None、PullDownToRefresh、PullUpToLoad、ReleaseToRefresh、ReleaseToLoad、Refreshing、Loading、RefreshFinish、LoadFinish
     *
     */
    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        //刷新控件被回调时回调OnStateChangedListener的对应回调
        listener?.onStateChanged(newState)
        // PullDownToRefresh and all other states leave the image and any running animation
        // untouched.
        when(newState){
            RefreshState.PullDownToRefresh->{}
            RefreshState.ReleaseToRefresh->{
                mImage?.setImageResource(R.drawable.top_refresh_anim)
                // The cast requires top_refresh_anim to load as an AnimationDrawable; otherwise,
                // or if mImage is null, it throws.
                mAnimPull = mImage?.drawable as AnimationDrawable
                mAnimPull?.start()
            }
            RefreshState.Refreshing->{
                mImage?.setImageResource(R.drawable.top_refresh_anim)
                // Same drawable resource as in ReleaseToRefresh; this reference is kept separately
                // so onFinish can stop it too.
                mAnimRefresh = mImage?.drawable as AnimationDrawable
                mAnimRefresh?.start()
            }
            else -> {}
        }
    }

    override fun isSupportHorizontalDrag(): Boolean {
        // Horizontal drag is declined, which is why onHorizontalDrag is left empty.
        return false
    }

    //水平拖拽时回调
    override fun onHorizontalDrag(
        percentX: Float,
        offsetX: Int,
        offsetMax: Int
    ) {
    }

    override fun autoOpen(duration: Int, dragRate: Float, animationOnly: Boolean): Boolean {
        return false
    }
    //上拉下移改变的实时百分比
    override fun onMoving(
        isDragging: Boolean,
        percent: Float,
        offset: Int,
        height: Int,
        maxDragHeight: Int
    ) {}

    override fun onReleased(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {}

    override fun onStartAnimator(refreshLayout: RefreshLayout, height: Int, maxDragHeight: Int) {
    }

    /**
     * 开始初始化，在初始化时回调
     *@param height:刷新控件的高度
     *@param maxDragHeight: 刷新控件最大能被拉动的距离
     */
    override fun onInitialized(kernel: RefreshKernel, height: Int, maxDragHeight: Int) {
    }




    //设置主题色
    override fun setPrimaryColors(vararg colors: Int) {}


    //当结束时调用的函数
    override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
        // Each reference is checked separately because either state may not have occurred; a null
        // or stopped animation is left alone.
        if (mAnimPull != null && mAnimPull!!.isRunning) {
            mAnimPull!!.stop()
        }
        if (mAnimRefresh != null && mAnimRefresh!!.isRunning) {
            mAnimRefresh!!.stop()
        }
        // The return value is the delay in milliseconds before the layout closes the header; 0
        // closes it at once.
        return 0
    }

    /**
     * 设置刷新状态改变监听器
     * @param listener 监听器
     */
    fun setOnStateChangedListener(listener: OnStateChangedListener) {
        // Only one listener is kept, so a later call replaces the earlier one.
        this.listener = listener
    }

    /**
     * OnStateChangedListener
     * 用来标记上拉下拉刷新等状态改变的
     */
    interface OnStateChangedListener {
        fun onStateChanged(newState: RefreshState?)
    }
}

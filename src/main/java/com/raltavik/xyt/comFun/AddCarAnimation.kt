package com.raltavik.xyt.comFun

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.app.Activity
import android.graphics.Bitmap
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView

/**
 * Add-to-cart animation: a copy of the goods image flies from start to end (screen coordinates)
 * along a curve, shrinking and fading, over the activity's window, then is removed.
 */
class AddCarAnimation(private val activity: Activity) {

    fun doAnim(bitmap: Bitmap, start: IntArray, end: IntArray) {
        val root = activity.window.decorView as ViewGroup
        val image = ImageView(activity)
        image.setImageBitmap(bitmap.copy(bitmap.config ?: Bitmap.Config.ARGB_8888, false))
        root.addView(image, FrameLayout.LayoutParams(bitmap.width, bitmap.height))
        val sx = start[0].toFloat()
        val sy = start[1].toFloat()
        val cx = end[0] - bitmap.width / 2f
        val cy = end[1] - bitmap.height / 2f
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 600
        animator.interpolator = AccelerateInterpolator()
        animator.addUpdateListener {
            val t = it.animatedValue as Float
            val u = 1 - t
            // quadratic curve with its control point above the end, level with the start
            image.x = u * u * sx + 2 * u * t * cx + t * t * cx
            image.y = u * u * sy + 2 * u * t * sy + t * t * cy
            image.scaleX = 1 - 0.8f * t
            image.scaleY = 1 - 0.8f * t
            image.alpha = 1 - 0.5f * t
        }
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                root.removeView(image)
            }
        })
        animator.start()
    }
}

/*
 * Keeps a horizontal RecyclerView scrolling on its own until the user touches it. start posts
 * AutoPollTask after 16 ms; the task scrolls 2 pixels on each axis, jumps back to position 0 once
 * it can scroll no further right, and reposts itself every 20 ms while running and canRun are both
 * true. A touch down stops the cycle, and lifting, cancelling or touching outside restarts it, so
 * a drag is not fought by the auto scroll.
 */
package com.raltavik.xyt.db.MyViews

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import java.lang.ref.WeakReference

class AutoPollHorizontalRecyclerView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : RecyclerView(context, attrs) {
    private val TIME_AUTO_POLL = 16L
    var autoPollTask: AutoPollTask = AutoPollTask(this)
    private var running = false //标示是否正在自动轮询
    private var canRun = true //标示是否可以自动轮询

    fun start() {
        // Removing any queued task before posting again keeps only one scroll chain pending.
        if (running) stop()
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> if (running) {
                stop()
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_OUTSIDE -> if (canRun) {
                start()
            }
        }
        return super.onTouchEvent(e)
    }

    class AutoPollTask(reference: AutoPollHorizontalRecyclerView) : Runnable {
        /**
         * A weak reference lets a queued task not hold the view; once the view is collected, the
         * next run does nothing and the chain ends.
         */
        private val mReference: WeakReference<AutoPollHorizontalRecyclerView> = WeakReference<AutoPollHorizontalRecyclerView>(reference)
        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null && recyclerView.running && recyclerView.canRun) {
                recyclerView.scrollBy(2, 2)
                // canScrollHorizontally(1) is false at the right end of the content.
                if (!recyclerView.canScrollHorizontally(1)) {
                    recyclerView.scrollToPosition(0)
                }
                recyclerView.postDelayed(recyclerView.autoPollTask, 20)
            }
        }
    }

}

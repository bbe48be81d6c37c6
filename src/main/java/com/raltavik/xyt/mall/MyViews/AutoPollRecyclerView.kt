/*
 * Scrolls itself without user input in one of two modes: a steady drift that moves the content 2
 * px every 20 ms, or a step mode that smooth-scrolls one adapter position further every 2000 ms.
 * Each mode posts a Runnable to the view's own message queue. That Runnable reposts itself while
 * the shared running and canRun flags are both true. The start methods first stop a run in
 * progress, then set both flags and post the first run after one interval.
 */
package com.raltavik.xyt.mall.MyViews

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

import java.lang.ref.WeakReference

//可以轮播的RecyclerView
class AutoPollRecyclerView(context: Context, attrs: AttributeSet?) :
    RecyclerView(context, attrs) {
    var canRun = false
    /**
     * Both modes share this flag, and either stop method clears it, so whichever loop is posted
     * ends at its next run.
     */
    var running = false
    var autoPollTask: AutoPollTask = AutoPollTask(
        this
    )
    var autoStepTask: AutoStepTask = AutoStepTask(
        this
    )
    private var index = 0

    fun start() {
        if (running) stop()
        canRun = true
        running = true
        postDelayed(autoPollTask, TIME_AUTO_POLL)
    }

    fun stop() {
        running = false
        removeCallbacks(autoPollTask)
    }

    fun startStep() {
        if (running) stopStep()
        canRun = true
        running = true
        index = 0
        postDelayed(autoStepTask, TIME_AUTO_STEP)
    }

    fun stopStep() {
        running = false
        removeCallbacks(autoStepTask)
    }

    class AutoPollTask(reference: AutoPollRecyclerView) :
        Runnable {
        /**
         * Held weakly so a pending post does not keep the view alive; once the view is collected,
         * run does nothing and the chain ends.
         */
        private val mReference: WeakReference<AutoPollRecyclerView> =
            WeakReference(reference)

        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null && recyclerView!!.running && recyclerView!!.canRun) {
                // At 2 px per 20 ms the content moves about 100 px per second.
                recyclerView.scrollBy(2, 2)
                // Reposting from inside run keeps the loop going; stop() breaks it by clearing
                // running and removing this pending post.
                recyclerView.postDelayed(recyclerView.autoPollTask, TIME_AUTO_POLL)
            }
        }

    }

    class AutoStepTask(reference: AutoPollRecyclerView) :
        Runnable {
        private val mReference: WeakReference<AutoPollRecyclerView> =
            WeakReference(reference)

        override fun run() {
            val recyclerView = mReference.get()
            if (recyclerView != null && recyclerView!!.running && recyclerView!!.canRun) {
                // startStep() resets index to 0, so the first scroll goes to position 1, then one
                // position further every 2000 ms.
                recyclerView!!.index = recyclerView!!.index + 1
                recyclerView!!.smoothScrollToPosition(recyclerView!!.index)
                recyclerView!!.postDelayed(recyclerView!!.autoStepTask, TIME_AUTO_STEP)
            }
        }

    }

    companion object {
        const val TIME_AUTO_POLL = 20L
        private const val TIME_AUTO_STEP = 2000L
    }

}

package com.raltavik.xyt.comFun

import android.os.SystemClock
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Countdown bound to the owner's lifecycle: ticks every intervalMillis on the main thread with the
 * milliseconds left, then calls onFinish. Ends with the owner; start again restarts it.
 */
class UtilKCountDown(private val owner: LifecycleOwner, private val intervalMillis: Long) {

    interface IUtilKCountDownListener {
        fun onTick(millisUntilFinished: Long)
        fun onFinish()
    }

    private var job: Job? = null

    fun start(totalMillis: Long, listener: IUtilKCountDownListener) {
        job?.cancel()
        job = owner.lifecycleScope.launch {
            val end = SystemClock.elapsedRealtime() + totalMillis
            var left = totalMillis
            while (left > 0) {
                listener.onTick(left)
                delay(minOf(intervalMillis, left))
                left = end - SystemClock.elapsedRealtime()
            }
            listener.onFinish()
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}

/*
 * Shows the success screen after a points-mall exchange, offering one link back to JiFenActivity
 * and one to UserJiFenOrderActivity, both opened through readyGoThenKill. A countdown starts as
 * soon as the view is set up, updates a label on every tick, and opens UserJiFenOrderActivity when
 * it finishes.
 */
package com.raltavik.xyt.mall

import android.os.Bundle

import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.databinding.ActivitySuccessJiFenBuyBinding

// 积分商城兑换成功界面
class SuccessJiFenBuyActivity : BaseActivity() {
    private lateinit var binding: ActivitySuccessJiFenBuyBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessJiFenBuyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initData()
    }

    fun initView() {
        binding.tvGotoJifenSjfba.setOnClickListener {
            this@SuccessJiFenBuyActivity.readyGoThenKill(
                JiFenActivity::class.java
            )
        }
        binding.tvGotoJifenOrderSjfba.setOnClickListener {
            this@SuccessJiFenBuyActivity.readyGoThenKill(
                UserJiFenOrderActivity::class.java
            )
        }
        // Starting the countdown here makes it run as soon as onCreate builds the view.
        initCountDown()

    }

    fun initCountDown() {
        UtilKCountDown(this, 1000).start(5000, object : UtilKCountDown.IUtilKCountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates, so 4999 ms left shows "4".
                var time = millisUntilFinished / 1000
                binding.tvCountdownSuccessSjfba.text = time.toString()
            }

            // Without a tap on either link, this is where the screen ends up.
            override fun onFinish() {
                this@SuccessJiFenBuyActivity.readyGoThenKill(
                    UserJiFenOrderActivity::class.java
                )
            }
        })
    }
    fun initData() {}
}

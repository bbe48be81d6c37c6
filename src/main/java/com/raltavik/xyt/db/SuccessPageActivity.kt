/*
 * Shows a success screen that leaves for the goods page or the order list, closing itself, either
 * when a button is tapped or when a five-second countdown ends.
 */
package com.raltavik.xyt.db

import android.os.Bundle
import com.raltavik.xyt.BaseActivity
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.databinding.ActivitySuccessPageBinding
import com.raltavik.xyt.datas.constData

/*
* 成功页，倒计时结束后跳转到订单列表
* */
class SuccessPageActivity : BaseActivity() {
    /**
     * Set in onCreate before initView runs, so every listener that reads it finds it initialised.
     */
    private  lateinit var binding: ActivitySuccessPageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySuccessPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    fun initView() {
        binding.tvGotoDbHomeSpa.setOnClickListener {
            gotoDuoBaoActivityThenKill(constData.instance.Url_Goods)

        }

        binding.tvGotoDbOrderSpa.setOnClickListener { readyGoThenKill(UserDBOrdersActivity::class.java) }

        //开始倒计时功能
        initCountDown()
    }

    fun initCountDown() {
        // Ticks every 1000 ms over 5000 ms; with 4300 ms left, integer division shows 4.
        UtilKCountDown(this, 1000L).start(5000, object : UtilKCountDown.IUtilKCountDownListener{
            override fun onTick(millisUntilFinished: Long) {
                val s: Long =  millisUntilFinished/1000
                binding.tvCountdownSuccessSpa.text = s.toString()
            }

            override fun onFinish() {
                // Goes to the same screen as the order button, so waiting out the countdown has
                // the same effect as tapping it.
                readyGoThenKill(UserDBOrdersActivity::class.java)
            }

        })
    }
}

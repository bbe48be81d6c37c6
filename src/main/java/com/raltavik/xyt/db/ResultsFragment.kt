/*
 * Shows a collapsible lottery banner with a live countdown above a paged two-column grid of items,
 * and keeps both up to date from network replies. initData fetches the banner and the first page.
 * Each countdown's end fetches the banner again. The refresh layout's pull and load-more gestures
 * drive getResulting, which uses netWorkStatus, pageIndex and reSetTimes to decide whether to
 * send, where to put the reply and whether to drop it. Replies are handled in callbacks but touch
 * the views only inside runOnUiThread. An item whose own countdown ends is refetched and redrawn
 * in place.
 */
package com.raltavik.xyt.db

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.raltavik.xyt.BaseFragment
import com.raltavik.xyt.FragmentToDBActivityInterface
import com.raltavik.xyt.comFun.DateTimeUtils
import com.raltavik.xyt.comFun.UtilKCountDown
import com.raltavik.xyt.dataClass.NetWorkStatus
import com.raltavik.xyt.databinding.FragmentResultsBinding
import com.raltavik.xyt.datas.constData
import com.raltavik.xyt.db.Adapter.GoodsResultingAdapter
import com.raltavik.xyt.db.dataClass.LotteryOpenData
import com.raltavik.xyt.db.dataClass.PublishLatestDetail
import com.raltavik.xyt.db.dataClass.ResultingDetail
import com.raltavik.xyt.db.datas.GoodsDBResultingDataSource
import com.raltavik.xyt.httputil.JsonCallback
import com.raltavik.xyt.httputil.RequestManager
import okhttp3.Call

private const val TAG = "kkk"

class ResultsFragment : BaseFragment() {

    /**
     * The host activity, set in onAttach; onResume calls initUserWin on it each time the fragment
     * resumes.
     */
    private var listener : FragmentToDBActivityInterface?  = null
    /**
     * Backing list shared by reference with every adapter setResulting builds, so appending here
     * and notifying the adapter is enough to show a new page; it is changed only inside
     * runOnUiThread blocks.
     */
    private  val publishList : MutableList<PublishLatestDetail> = mutableListOf()

    private lateinit var goodsResultingAdapter: GoodsResultingAdapter

    /**
     * getResulting sends a request only from Initial_LOAD, LOADED or FAILED; LOADING marks a
     * request in flight and COMPLETED a short last page.
     */
    private var netWorkStatus = NetWorkStatus.Initial_LOAD
    // Counts the resets, so an answer to a request sent before the latest one is dropped.
    private var reSetTimes = 0

    /**
     * 1-based number of the next page to request; it advances only after a full page of pageSize
     * rows arrives, so a short page ends paging.
     */
    private var pageIndex =1
    private val pageSize = 10

    private lateinit var binding : FragmentResultsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentResultsBinding.inflate(inflater, container, false)

        // Both steps read binding, so they follow inflation; initData sends the banner and
        // first-page requests straight away.
        initView()
        initData()

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        listener?.initUserWin()
    }

    override fun onPause() {
        super.onPause()

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG,"ResultsFragment onDestroy")
        // Bumping reSetTimes here makes any reply still in flight return at its reSetTimesSent
        // check instead of touching this fragment's views.
        reSetData()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement FragmentToDBActivityInterface fails at attach with
        // ClassCastException.
        if(context is FragmentToDBActivityInterface){
            listener = context
        }else{
            throw ClassCastException("$context must implement FragmentToActivityInterface")
        }
    }

    fun initView() {
        binding.srGoodsResultingFr.setRefreshFooter(ClassicsFooter(requireContext()))
        // Refresh resets to Initial_LOAD first, so getResulting's guard passes even while an
        // earlier request is LOADING; that earlier reply is then dropped by the reSetTimes check.
        binding.srGoodsResultingFr.setOnRefreshListener {
            reSetData()
            getResulting()
        }

        // Load-more goes through the same guard; after COMPLETED it only marks the footer as
        // having no more data.
        binding.srGoodsResultingFr.setOnLoadMoreListener {
            Log.d(TAG,"上拉加载更多，，，")
            getResulting()
        }

        binding.srGoodsResultingFr.setEnableAutoLoadMore(true)

        // The close and "to see" buttons swap between the expanded banner and the title bar,
        // leaving one of the two visible after each tap.
        binding.ivCloseLotteryOpenFr.setOnClickListener {
            binding.llLotteryOpenFr.visibility = View.GONE
            binding.llTitleBarFr.visibility = View.VISIBLE
        }
        binding.tvToSeeLotteryOpenFr.setOnClickListener {
            binding.llLotteryOpenFr.visibility = View.VISIBLE
            binding.llTitleBarFr.visibility = View.GONE
        }
        binding.llMoreLotterysFr.setOnClickListener {
            gotoUrl(constData.instance.Url_lotteryResults)
        }

    }

    /**
     * Returns paging to page 1 with an empty list and redraws an existing grid as empty; the
     * counter bump invalidates every reply sent before this call.
     */
    fun reSetData() {
        reSetTimes++
        netWorkStatus = NetWorkStatus.Initial_LOAD

        pageIndex = 1
        publishList.clear()
        // The adapter only exists once the first page has been shown
        if (::goodsResultingAdapter.isInitialized) {
            goodsResultingAdapter.notifyDataSetChanged()
        }
    }

    fun initData() {

        getLotteryOpen()

        getResulting()
    }


    /**
     * Fetches banner data for ID_BanBen; both outcomes run on the UI thread, and are skipped if
     * the fragment has no activity. Any request or parse failure hides the banner.
     */
    fun getLotteryOpen() {
        val map = HashMap<String, String>()
        map.put("ID_BanBen", constData.instance.ID_BanBen)
        val result = RequestManager().doPost(constData.instance.LOTTERY_OPEN, null, map)


        result.execute(object : JsonCallback<LotteryOpenData>(LotteryOpenData::class.java) {
            override fun succeed(call: Call, data: LotteryOpenData) {

                Log.d(TAG, "lotteryOpen:" + data.period_next)
                activity?.runOnUiThread {

                    initLotteryOpenView(data)
                }
            }

            override fun failed(call: Call, e: Exception) {
                activity?.runOnUiThread {

                    hideLotteryOpen()
                }
            }
        })

    }
    /**
     * res_code 0 or show_lotteryopen 0 hides the banner; otherwise every field is filled and the
     * countdown runs from the server's now to publishtime_next, so the device clock is not used.
     */
    fun initLotteryOpenView(data: LotteryOpenData){
        if(data.res_code ==0){
            hideLotteryOpen()
            return
        }
        if(data.show_lotteryopen ==0)
            hideLotteryOpen()
        else
        {
            binding.rlLotteryOpenFr.visibility = View.VISIBLE
            binding.tvLotteryNameFr.text = data.lottery_name
            binding.tvPeriodLotteryFr.text = "第"+data.period+"期"
            binding.tvLotteryStrFr.text = data.lottery_str
            binding.tvLotteryNumberFr.text = data.lottery_number

            binding.tvLotteryPublishTimeFr.text = data.publishtime
            binding.tvLotteryDescFr.text = data.lottery_desc

            binding.tvPeriodNextFr.text = "第"+data.period_next+"期"

            initLotteryOpenCountDownView( data.now, data.publishtime_next )

        }


    }

    /**
     * Seconds left are the difference of the two parsed times; if either fails to parse,
     * secondTotal stays 0 and, as with a time already reached, no countdown starts.
     */
    fun initLotteryOpenCountDownView(timt_start: String, time_end: String) {


        var secondTotal: Long = 0
        try {
            val Now = DateTimeUtils().stringToDateTime(timt_start)
            val PublishTimeNext = DateTimeUtils().stringToDateTime(time_end)
            val NextTotalSeconds = DateTimeUtils().dateToTotalSeconds(PublishTimeNext)
            val NowTotalSeconds = DateTimeUtils().dateToTotalSeconds(Now)
            secondTotal = NextTotalSeconds-NowTotalSeconds
        } catch (e:Exception){

        }

        Log.d(TAG,"LotteryOpenCountDown_secondTotal:"+secondTotal)

        if(secondTotal>0) {

            // Under an hour ticks every 10 ms so hundredths can move; an hour or more ticks each
            // second.
            if (secondTotal < 3600) {
                // Under an hour: show minutes, seconds and hundredths
                val minuteCountDown = UtilKCountDown(this, 10L)
                minuteCountDown.start(secondTotal * 1000, object : UtilKCountDown.IUtilKCountDownListener {
                    override fun onTick(millisUntilFinished: Long) {


                        // Worked example: 125,437 ms left gives 125 s, minute 2, second 5,
                        // hundredth 43, shown as "02", "05", "43".
                        val totalSeconds = millisUntilFinished / 1000
                        val separator = 60
                        val minute = totalSeconds / separator
                        val second = totalSeconds % separator
                        val hundredth = millisUntilFinished % 1000 / 10
                        var minuteStr = minute.toString()
                        if (minute < 10)
                            minuteStr = "0" + minuteStr
                        binding.tvCountdown1LotteryopenFr.text = minuteStr
                        var secondStr = second.toString()
                        if (second < 10)
                            secondStr = "0" + secondStr
                        binding.tvCountdown2LotteryopenFr.text =secondStr

                        var hundredthStr = hundredth.toString()
                        if (hundredth < 10)
                            hundredthStr = "0" + hundredthStr
                        binding.tvCountdown3LotteryopenFr.text =hundredthStr

                    }

                    override fun onFinish() {
                        // At zero the digits show "00" and the banner is fetched again, which
                        // starts the next countdown if the server still shows the banner.
                        minuteCountDown.stop()
                        binding.tvCountdown1LotteryopenFr.text = "00"
                        binding.tvCountdown2LotteryopenFr.text = "00"
                        binding.tvCountdown3LotteryopenFr.text = "00"

                        getLotteryOpen()
                    }

                })
            } else {

                // An hour or more: show hours, minutes and seconds
                val secondCountDown = UtilKCountDown(this, 1000L)
                secondCountDown.start(
                    secondTotal * 1000,
                    object : UtilKCountDown.IUtilKCountDownListener {
                        override fun onTick(millisUntilFinished: Long) {


                            // Worked example: 7,384,000 ms gives 7384 s and 123 minutes, so hour
                            // 2, minute 3, second 4, shown as "02", "03", "04"; 100 hours or more
                            // shows three hour digits.
                            val totalSeconds = millisUntilFinished / 1000
                            val separator = 60
                            val minuteTotal = totalSeconds / separator
                            val hour = minuteTotal / separator
                            val minute = minuteTotal % separator
                            val second = totalSeconds % separator
                            var hourStr = hour.toString()
                            if (hour < 10)
                                hourStr = "0" + hourStr
                            binding.tvCountdown1LotteryopenFr.text = hourStr
                            var minuteStr = minute.toString()
                            if (minute < 10)
                                minuteStr = "0" + minuteStr
                            binding.tvCountdown2LotteryopenFr.text =minuteStr

                            var secondStr = second.toString()
                            if (second < 10)
                                secondStr = "0" + secondStr
                            binding.tvCountdown3LotteryopenFr.text = secondStr
                        }

                        override fun onFinish() {
                            secondCountDown.stop()
                            binding.tvCountdown1LotteryopenFr.text = "00"
                            binding.tvCountdown2LotteryopenFr.text = "00"
                            binding.tvCountdown3LotteryopenFr.text = "00"


                            getLotteryOpen()
                        }

                    })
            }
        }

    }

    /**
     * Used when the banner has no data; it also swaps the first "to see" button for
     * tvToSeeLotteryOpen2Fr.
     */
    fun hideLotteryOpen() {
        binding.rlLotteryOpenFr.visibility = View.GONE
        binding.llTitleBarFr.visibility = View.VISIBLE
        binding.tvToSeeLotteryOpenFr.visibility = View.GONE
        binding.tvToSeeLotteryOpen2Fr.visibility = View.VISIBLE
    }


    fun getResulting() {
        Log.d(TAG, "getGoodsData.isLoading：" + netWorkStatus)

        // LOADING and COMPLETED both end here, so a second pull while a page is in flight also
        // marks the footer as having no more data.
        if (netWorkStatus != NetWorkStatus.Initial_LOAD
            && netWorkStatus != NetWorkStatus.LOADED
            && netWorkStatus != NetWorkStatus.FAILED
        ) {
            Log.d(TAG, "GoodsDBResultingDataSource.NotOk.netWorkStatus:" + netWorkStatus)
            binding.srGoodsResultingFr.finishLoadMoreWithNoMoreData()
            return
        }

        netWorkStatus = NetWorkStatus.LOADING
        // Snapshot of the reset count that both callbacks compare against before doing anything.
        val reSetTimesSent = reSetTimes
        // Turns load-more back on, since an earlier short page or guard may have set no more data.
        binding.srGoodsResultingFr.setNoMoreData(false)

        val ygDataSource = GoodsDBResultingDataSource(pageIndex, pageSize,

            object :GoodsDBResultingDataSource.callResponse{

                override fun call(list: ArrayList<PublishLatestDetail>) {
                    if (reSetTimesSent != reSetTimes) return

                    netWorkStatus = NetWorkStatus.LOADED
                    Log.d(TAG,"GoodsResultingDataSource().call:list.size:(..."+list.size+"|publishList.size:"+publishList.size)
                    // An empty list means the first page after a reset: the list is replaced and
                    // setResulting builds the grid. Later pages are appended with a range insert.
                    // Status and pageIndex change before the UI block, so they still advance when
                    // there is no activity.
                    if(publishList.size == 0){


                        // Example with pageSize 10: 10 rows set pageIndex 2 and stay LOADED; 7
                        // rows set COMPLETED, and the check below then marks the footer as having
                        // no more data.
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        }else{
                            pageIndex ++
                        }

                        activity?.runOnUiThread {
                            publishList.clear()
                            publishList.addAll(list)

                            Log.d(TAG,"publishList.addAll:"+publishList.size)

                            binding.srGoodsResultingFr.finishLoadMore()
                            binding.srGoodsResultingFr.finishRefresh()
                            setResulting()
                        }

                    }else{
                        if (list.size < pageSize) {
                            netWorkStatus = NetWorkStatus.COMPLETED
                        }else{
                            pageIndex ++
                        }
                        // An empty later page is shorter than pageSize, so it has already set
                        // COMPLETED and inserts nothing.
                        if(list.size>0) {

                            activity?.runOnUiThread {
                                publishList.addAll(list)
                                // The start is the old size: 10 rows shown plus 10 new gives 20 −
                                // 10 = 10, inserting positions 10 to 19.
                                goodsResultingAdapter.notifyItemRangeInserted(
                                    publishList.size - list.size,
                                    list.size
                                )
                                binding.srGoodsResultingFr.finishLoadMore()
                                Log.d(TAG,"publishList_size:"+publishList.size+"|netWorkStatus:"+netWorkStatus.toString())

                            }
                        }
                    }

                    // A short page reaches this, so the footer stops offering load-more until the
                    // next refresh or request.
                    if (netWorkStatus == NetWorkStatus.COMPLETED|| netWorkStatus == NetWorkStatus.FAILED ) {
                        activity?.runOnUiThread {
                            binding.srGoodsResultingFr.finishLoadMoreWithNoMoreData()
                        }
                    }


                }

                // A failed first page leaves the grid rebuilt empty; after a failed later page the
                // rows shown stay. FAILED lets the next pull or refresh try again from the current
                // pageIndex, so a retried later page is appended.
                override fun callFailed() {
                    if (reSetTimesSent != reSetTimes) return
                    Log.d(TAG,"GoodsDBResultingDataSource().callFailed(..."+publishList.size)
                    netWorkStatus = NetWorkStatus.FAILED

                    activity?.runOnUiThread {
                        if (pageIndex == 1) publishList.clear()
                        binding.srGoodsResultingFr.finishRefresh()
                        binding.srGoodsResultingFr.finishLoadMore()

                        setResulting()
                    }
                }

            })

        ygDataSource.load()


    }

    /**
     * Each call builds a new two-column GridLayoutManager and a new adapter over publishList,
     * replacing the old ones; it runs after the first page and after any failure. A tap opens the
     * detail screen by id, gid and period. The adapter calls upDate with an item and its position
     * when that item's countdown ends.
     */
    fun setResulting(){

        binding.rvGoodsResultingFr.run {
            layoutManager = GridLayoutManager(requireContext(),2)

            goodsResultingAdapter = GoodsResultingAdapter(
                requireContext(),
                this@ResultsFragment,
                publishList,
                object : GoodsResultingAdapter.OnItemCLickListener {
                    override fun onCLick(data: PublishLatestDetail) {
                        Log.d(TAG,"点击了："+data.goods_title)
                        goToGoodsDBDetailActivity(data.id.toString(),data.gid.toString(),data.period.toString())
                    }


                    override fun upDate(data: PublishLatestDetail, position: Int) {
                        Log.d(TAG,"倒计时结束，请求更新："+data.goods_title)
                        getResultedByGodID(data.id,position)
                    }
                }
            )

            adapter = goodsResultingAdapter

            adapter?.notifyDataSetChanged()
            isNestedScrollingEnabled = false
        }
    }

    /**
     * Refetches one item by id. Only res_code 1 changes anything: every row with that id takes the
     * new state; state 1 with non-empty publishTime and now gets those times, otherwise non-empty
     * winner info sets winner. A failure only logs, and the row keeps its old data.
     */
    fun getResultedByGodID(gosid: Int, position: Int) {
        val headers = HashMap<String, String>()
        headers.put("key", "value")
        val params = HashMap<String, String>()
        params.put("id", gosid.toString())
        params.put("ID_BanBen", constData.instance.ID_BanBen)
        val result = RequestManager().doPost(constData.instance.HOME_JIEXIAO_NEW, headers, params)


        result.execute(object : JsonCallback<ResultingDetail>(ResultingDetail::class.java) {
            override fun succeed(call: Call, data: ResultingDetail) {


                Log.d(TAG, "success" + data)
                if(data.res_code==1)
                    activity?.runOnUiThread {

                publishList.map {
                    if (it.id == data.id) {
                        it.state = data.state
                        if(it.state==1&&data.publishTime?.isNotEmpty() == true&& data.now?.isNotEmpty() == true) {

                            Log.d(TAG, "data.PublishTime:" + data.publishTime)
                            Log.d(TAG, "now:" + data.now)

                            it.PublishTime = data.publishTime
                            it.now = data.now
                        } else if(data.winnerinfo.isNullOrEmpty().not()){
                            it.winner = data.winnerinfo
                        }
                    }
                }
                        // Redraws the position the adapter passed to upDate, not the position
                        // found by matching the id.
                        goodsResultingAdapter.notifyItemChanged(position)
                }

            }

            override fun failed(call: Call, e: Exception) {
                Log.d(TAG, "error")
            }
        })
    }


}

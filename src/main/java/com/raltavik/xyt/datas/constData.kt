/*
 * Holds the app's shared constants in one companion object: a version code, a few mutable
 * process-wide flags, the backend base address, many endpoint and page URLs, and key strings for
 * cookies, bundles and shared preferences. The base address is resolved once, when the companion
 * is first touched, from the system property xyt.web.host or a fixed default. Every URL below is
 * built by appending a path to that one string. Companion properties initialize in declaration
 * order, so Url_Domain and Url_Web_Host must stay above every property that reads them.
 */
package com.raltavik.xyt.datas

/**
 * Has no members of its own; every value lives in the companion, so callers reach them through the
 * class name and never need an instance.
 */
class constData {
    /**
     * The companion carries the name instance, so Java callers go through constData.instance and
     * its getters, while Kotlin callers can write constData.X directly. The var properties here
     * are single process-wide values: a write from any screen is what every later reader sees.
     */
    companion object instance{
        /*
         * 版本号ID
         */
        val ID_BanBen = "2010105"//appversion
        /*
         * 加载主页面关闭弹窗
         */
        var isFirstTime = false

        /**
         * Nullable and mutable, starting at the string "0"; any code may reassign it, even to
         * null, so readers must handle null as well as the text values.
         */
        var SYS_NoticeSet: String? = "0" // 是否有未读消息
        /**
         * Unlike the flag above, this is a fixed key whose text is its own name; the key stays
         * constant while the flag's value changes.
         */
        val SYS_KEY_NoticeSet = "SYS_KEY_NoticeSet" // 是否有未读消息

        /*
         * 是否显示不同品牌的商城内容
         */
        var State_ShowMall = "0"

        /*
         * 定制ID
         */
        val CID_DingZhi = 100001

        /*
         * WXAppID
         */
        var WX_APP_ID = ""

        /*
         * 正式服务器
         */
        //定义域名
        val Url_Domain = System.getProperty("xyt.web.host")?.let { java.net.URI(it).host } ?: "www.shop-portal.example"
        val Url_Web_Host = System.getProperty("xyt.web.host") ?: "https://" + Url_Domain // set to the backend stand-in's address on this machine

        /*
         * 获取手机验证码
         */
        val url_vCode = Url_Web_Host + "/main_api/getVCode.do"

        /**
         * Same path as Url_Me further down; the two are separate strings, so editing one leaves
         * the other unchanged.
         */
        val url_me = Url_Web_Host + "/m/member/center.html"

        /**
         * Same address as Url_forgetPass in the Dialog H5 block; both must be changed together if
         * the page moves.
         */
        val url_forgetpwd = Url_Web_Host + "/m/forgetPass.html"

        /**
         * The template form ${Url_Web_Host}/... yields exactly the text that the + concatenations
         * above yield, so the two styles can be mixed freely here.
         */
        val Url_resetpwd = "${Url_Web_Host}/m/member/resetpwd1.html"

        /*
         * 获取手机验证码 for Reg && forget PWD
         */
        val url_getPhoneCode = Url_Web_Host + "/main_api/GetPhoneCode.do"

        /*
         * 获取手机登录验证码
         */
        val url_LoginOrReg_SMS = Url_Web_Host + "/main_api/app_LoginOrReg_SMS.do"

        /*
         * 首页Banner集合
         */
        val HOME_BANNER = Url_Web_Host + "/main_api/getSlideNav.do"

        /*
         * 最新揭晓集合
         */
        val HOME_JIEXIAO = Url_Web_Host + "/main_api/publish_list.do"

        /*
         * 夺宝页面
         */
        val HOME_LUCKY = Url_Web_Host + "/main_api/lucky.do"

        /*
         * 夺宝页面 - 倒计时开奖
         */
        val LOTTERY_OPEN = Url_Web_Host + "/main_api/lottery_open.do"

        /*
         * 首页内容集合
         */
        val HOME_CONTENT = Url_Web_Host + "/main_api/goods_list.do"

        /*
         * 获取用户信息
         */
        val ME_USER_INFO: String = Url_Web_Host + "/member_api/center.do"

        /*
         * 修改用户头像
         */
        val USER_CHANGE_PHOTO: String = Url_Web_Host + "/member_api/updateHeadpic.do"

        /*
         * 左侧分类列表
         */
        val LEFT_CATEGORY = Url_Web_Host + "/main_api/getGoodsNav.do"

        /*
         * 商城分类列表
         */
        val CATEGORY_LIST_MALL = Url_Web_Host + "/main_api/getGoodsMallCategoryList.do"

        /*
         * 右侧分类内容
         */
        val RIGHT_CATEGORY = Url_Web_Host + "/main_api/goods_list.do"

        /*
         * 商城内容
         */
        val GOODSMALL_LIST = Url_Web_Host + "/main_api/goodsmall_list.do"

        /*
         * 商城商品详情
         */
        val GOODSMALL_DETAIL = Url_Web_Host + "/main_api/goodsmall_detail.do"

        /*
         * 商城关键字
         */
        val GOODSMALL_KEYWORDS_LIST = Url_Web_Host + "/main_api/goodsMallList_keywords.do"

        /*
         * 夺宝商品关键字
         */
        val GOODS_KEYWORDS_LIST = Url_Web_Host + "/main_api/goodslist_keywords.do"

        /*
         * 商品详情
         */
        val Url_GOODS_DETAIL = Url_Web_Host + "/m/goods/detail-"

        /*
         * 夺宝商品详情
         */
        val Url_GOODS_RESULT_DETAIL = Url_Web_Host + "/m/goods/resultDetail-"

        /*
         * 商品详情 单一夺宝商品
         */
        val GOODS_DB_DETAIL = Url_Web_Host + "/main_api/goods_detail.do"

        /*
         * 商品购买记录 单一夺宝商品
         */
        val GOODS_DB_BuyRecords = Url_Web_Host + "/main_api/goods_buyrecords.do"

        /*
         * 往期探秘 单一夺宝商品
         */
        val GOODS_DB_Historys = Url_Web_Host + "/main_api/publish_history.do"

        /*
         * 商品期刊详情
         */
        val Url_Member_DBOrder_Detail = Url_Web_Host + "/m/member/orderDetail-"

        /*
         * 最新揭晓
         */
        val HOME_JIEXIAO_NEW = Url_Web_Host + "/main_api/getResulting.do"

        /*
         * 客服
         */
        val KEFU = Url_Web_Host + "/main_api/getSystemInfos.do"

        /*
         * 搜索
         */
        val GOODS_SEARCH = Url_Web_Host + "/m/goods/search-"

        /*
         * 往期揭晓/最新揭晓
         */
        val JIEXIAO = Url_Web_Host + "/main_api/publish_list.do"

        /*
         * 登陆
         */
        val ME: String = Url_Web_Host + "/main_api/app_login.do"

        /*
         * 获取支付方式列表
         */
        val PAY = Url_Web_Host + "/member_api/getPayType.do"

        /*
         * 在线支付宝
         */
        val ZHIFUBAO = Url_Web_Host + "/pay_open/AliPayCreateOrder.do"

        /*
         * 网页链接
         */
        val ZHIFUBAOWANGYE = Url_Web_Host + "/m/pay/alipay_online-"

        /*
         * 微信支付下单
         */
        val WEIXIN: String = Url_Web_Host + "/pay_open/WXPayCreateOrder.do"

        /*
         * 京东钱包
         */
        val JDPay = Url_Web_Host + "/m/pay/jdpay-"

        /*
         * 支付宝扫码支付
         */
        val AliPayOffline = Url_Web_Host + "/m/pay/alipay.html"

        /*
         * 服务器保存购物车 商城
         */
        val GETCartMall: String = Url_Web_Host + "/main_api/goodsMallListbyids.do"

        /*
         * 服务器保存购物车 秒夺
         */
        val GETSHOP: String = Url_Web_Host + "/member_api/goodsListbyids.do"


        /*
         * 获取红包列表
         */
        val GETREDPACKAGE: String = Url_Web_Host + "/member_api/payred.do"

        /*
         * 余额支付
         */
        val GETBALANCE: String = Url_Web_Host + "/member_api/balance.do"
        /*
         * 随机获取Token
         */
        val GETTOKEN: String = Url_Web_Host + "/member_api/getToken.do"

        /*
         * 获取ip
         */
        val GETIP: String = Url_Web_Host + "/main_api/getUserIpAddress.do"

        /*
         * 用户地址
         */
        val GETADDRESS: String = Url_Web_Host + "/member_api/addresslist.do"

        /*
         * 用户商城订单列表
         */
        val USERMALLORDERS: String = Url_Web_Host + "/member_api/getUserMallOrder.do"

        /*
         * 用户商城订单详情
         */
        val USER_MALLORDER_DETAIL: String = Url_Web_Host + "/member_api/getUserMallOrderDetail.do"

        /*
         * 夺宝订单列表
         */
        val USER_DB_ORDERS: String = Url_Web_Host + "/member_api/getOrderRecords.do"

        /*
         * 积分兑换 订单 列表
         */
        val UserJiFenOrders: String = Url_Web_Host + "/member_api/recordsbuy.do"

        /*
         * 积分兑换 订单 详情
         */
        val UserJiFenOrdersDetail: String = Url_Web_Host + "/member_api/jifenbuy_detail.do"

        /*
         * 支付
         */
        val GETPAY: String = Url_Web_Host + "/member_api/pay.do"


        /*
        * 积分兑换下单
        */
        val JiFenBuy: String = Url_Web_Host + "/member_api/jifenBuy.do"

        /*
        * 商城下单
        */
        val CreateMallOrder: String = Url_Web_Host + "/member_api/createMallOrder.do"

        /*
        * 获取商城订单
        */
        val GetMallOrder: String = Url_Web_Host + "/member_api/getMallOrder.do"

        /*
        * 获取支付通道列表
        */
        val GetPayChannels: String = Url_Web_Host + "/member_api/getPayChannels.do"

        /*
        * 获取已参与批次
        */
        val GetMemberBuyCodes: String = Url_Web_Host + "/member_open/querycodes.do"

        /*
        * 商品期刊详情
        */
        val MemberBuyCodesDetail: String = Url_Web_Host + "/m/member/orderDetail-"

        /*
        * 获奖列表
        */
        val Member_Win_Order: String = Url_Web_Host + "/member_api/win_list.do"

        /*
        * 获奖订单详情
        */
        val Member_Win_Order_Detail: String = Url_Web_Host + "/member_api/win_detail.do"

        /*
        * 获奖订单 确认地址
        */
        val Member_Win_Order_ConfirmAddress: String = Url_Web_Host + "/member_api/confirmAddress.do"
        /*
        * 获奖订单 收货完成
        */
        val Member_Win_Order_ConfirmComplete: String = Url_Web_Host + "/member_api/goodsreceipt.do"

        /*
        * 确认商城兑换物品地址
        */
        val Member_Mall_Order_ConfirmAddress: String = Url_Web_Host + "/member_api/confirmMallOrderAddress.do"


        /*
        * 商城订单 收货完成
        */
        val Member_Mall_Order_ConfirmComplete: String = Url_Web_Host + "/member_api/goodsMallreceipt.do"

        /*
        * 积分兑换-订单 收货完成
        */
        val Member_JiFen_Order_ConfirmComplete: String = Url_Web_Host + "/member_api/goodsjifenreceipt.do"


        /*
         * 推广内容
         */
        val GetTuiGuang: String = Url_Web_Host + "/member_api/tuiguang_app.do"

        /*
         * 获奖信息
         */
        val GetMemberPrize: String = Url_Web_Host + "/member_api/getMemberPrize.do"

        /*
        * 获取 cookie
        */
        val GETCLIENTCOOKIE: String = Url_Web_Host + "/main_api/getClientCookie.do"

        /*
        * 头像列表
        */
        val GETHEADPICLIST: String = Url_Web_Host + "/main_api/getHeadpicLists.do"

        /*
        * 登录
        */
        val LOGIN: String = Url_Web_Host + "/main_api/login.do"

        /*
        * 退出
        */
        val LOGINOUT: String = Url_Web_Host + "/main_api/loginout.do"

        /*
        * 注销
        */
        val ZHUXIAO: String = Url_Web_Host + "/main_api/zhuxiao.do"

        /*
        * 注册 1
        */
        val REGISTEREDNEWONE: String = Url_Web_Host + "/main_api/registeredNewOne.do"

        /*
        * 注册 2
        */
        val REGISTEREDNEWTWO: String = Url_Web_Host + "/main_api/registeredNewTwo.do"

        /*
        * 发送验证码
        */
        val VCODE: String = Url_Web_Host + "/main_api/VCode.do"

        /*
        * 判断是否审核
        */
        val GETSHENHE: String = Url_Web_Host + "/main_api/getShenHeState.do"

        /*
        * 获取ui显示设置
        */
        val GETUIDisplaySetting: String = Url_Web_Host + "/main_api/getAppUIDisplaySetting.do"

        /*
         * Dialog H5
         */
        val Url_aboutUs = "${Url_Web_Host}/m/aboutUs.html"
        /**
         * The query status=Y is part of the constant, so every use of it asks for the same status;
         * a different status needs a separate string.
         */
        val Url_payResult = "${Url_Web_Host}/m/payResult.html?status=Y"
        /**
         * Duplicates url_forgetpwd near the top of the object.
         */
        val Url_forgetPass = "${Url_Web_Host}/m/forgetPass.html"
        /**
         * This and the next two agreement pages each have a /wap/ twin below (Url_wap_agree,
         * Url_wap_privacy, Url_wap_regAgree); the paths differ only in that prefix.
         */
        val Url_agree = "${Url_Web_Host}/m/guaranteedAgreements.html"
        val Url_privacy = "${Url_Web_Host}/m/privacyAgreement.html"
        val Url_regAgree = "${Url_Web_Host}/m/regAgreement.html"

        /*
         * WAP
         */
        val Url_wap_index = "${Url_Web_Host}/wap/index.html"
        /**
         * Identical to Url_wap_index; both resolve to /wap/index.html, so either name gives the
         * same page.
         */
        val Url_wap_Home = "${Url_Web_Host}/wap/index.html"
        val Url_wap_Goods = "${Url_Web_Host}/wap/goods/list.html"
        val Url_wap_Newest = "${Url_Web_Host}/wap/results.html"
        val Url_wap_Cart = "${Url_Web_Host}/wap/member/cartdetail.html"
        val Url_wap_Me = "${Url_Web_Host}/wap/member/center.html"
        val Url_wap_Notice = "${Url_Web_Host}/wap/notice.html"
        val Url_wap_Faq = "${Url_Web_Host}/wap/problem.html"
        val Url_wap_Invite = "${Url_Web_Host}/wap/member/invite.html"
        val Url_wap_Lottery = "${Url_Web_Host}/wap/member/lottery.html"
        /**
         * The WAP login pages mirror Url_login and Url_loginprompt in the H5 block, with /wap/ in
         * place of /m/.
         */
        val Url_wap_login = "${Url_Web_Host}/wap/login.html"
        val Url_wap_loginprompt = "${Url_Web_Host}/wap/loginprompt.html"
        val Url_wap_reg = "${Url_Web_Host}/wap/reg.html"
        /**
         * Written as $Url_Web_Host without braces; the slash ends the template name, so the result
         * matches the braced lines around it.
         */
        val Url_wap_frogetPass = "$Url_Web_Host/wap/forgetPass.html"
        val Url_wap_privacy = "$Url_Web_Host/wap/privacyAgreement.html"
        val Url_wap_regAgree = "$Url_Web_Host/wap/regAgreement.html"
        val Url_wap_aboutUs = "${Url_Web_Host}/wap/aboutUs.html"
        val Url_wap_agree = "${Url_Web_Host}/wap/guaranteedAgreements.html"
        /**
         * The /m/ counterpart is Url_address in the H5 block; only the prefix differs.
         */
        val Url_wap_address = "${Url_Web_Host}/wap/member/addresslist.html"
        /*
        * H5 新版
        */
        val Url_Home = "${Url_Web_Host}/m/index.html"
        /**
         * Several H5 pages repeat WAP pages under /m/ instead of /wap/, for example this one
         * against Url_wap_Goods.
         */
        val Url_Goods = "${Url_Web_Host}/m/goods/list.html"
        val Url_Newest = "${Url_Web_Host}/m/results.html"
        val Url_Cart = "${Url_Web_Host}/m/member/cartdetail.html"
        val Url_Me = "${Url_Web_Host}/m/member/center.html"
        val Url_Notice = "${Url_Web_Host}/m/notice.html"
        val Url_Faq = "${Url_Web_Host}/m/problem.html"
        /**
         * The only URL here that embeds another constant besides the host. With ID_BanBen at
         * 2010105 it ends in /app.html?f=2010105, so it follows any change to the version code.
         * ID_BanBen is declared first, so it is already set when this line runs.
         */
        val Url_App = "${Url_Web_Host}/app.html?f=$ID_BanBen"
        val Url_Newbie = "${Url_Web_Host}/m/newbie.html"
        val Url_login = "${Url_Web_Host}/m/login.html"
        val Url_loginprompt = "${Url_Web_Host}/m/loginprompt.html"
        val Url_set = "${Url_Web_Host}/m/member/set.html"
        val Url_info = "${Url_Web_Host}/m/member/info.html"
        val Url_recharge = "${Url_Web_Host}/m/member/recharge.html"
        val Url_recordsall = "${Url_Web_Host}/m/member/recordsall.html"
        val Url_recordswin = "${Url_Web_Host}/m/member/recordswin.html"
        val Url_invite = "${Url_Web_Host}/m/member/invite.html"
        val Url_redpacket = "${Url_Web_Host}/m/member/redpacket.html"
        val Url_commission = "${Url_Web_Host}/m/member/commission.html"
        val Url_stone = "${Url_Web_Host}/m/member/diamond.html"
        val Url_stoneexred = "${Url_Web_Host}/m/member/stoneexred.html"
        val Url_lottery = "${Url_Web_Host}/m/member/lottery.html"
        val Url_rechargedetail = "${Url_Web_Host}/m/member/rechargedetail.html"
        val Url_showlist = "${Url_Web_Host}/m/member/showlist.html"
        /**
         * Same page name as Url_wap_address, but served under /m/.
         */
        val Url_address = "${Url_Web_Host}/m/member/addresslist.html"
        val Url_nickname = "${Url_Web_Host}/m/member/nickname.html"
        val Url_phone = "${Url_Web_Host}/m/member/resetphone.html"
        /**
         * This and the next line are two feedback pages, both under /m/, that differ only in the
         * -wap and -m suffix.
         */
        val Url_feedback_wap = "${Url_Web_Host}/m/feedback-wap.html"
        val Url_feedback_m = "${Url_Web_Host}/m/feedback-m.html"
        val Url_lotteryResults = "${Url_Web_Host}/m/lotteryResults.html"
        /**
         * This and the next two end in a hyphen rather than a page name, so they are prefixes. A
         * caller must append the rest of the path before the address is complete.
         */
        val Url_GoodsContent = "${Url_Web_Host}/m/goods/content-"
        val Url_User_Homepage = "${Url_Web_Host}/m/user/goods-"
        val Url_GoodsDB_History = "${Url_Web_Host}/m/goods/history-"
        /*
        * URL_PAY_JDEPay
        */
        val Url_Pay_JDEPay = "/m/pay/jdepay.html"

        /**
         * Built the same way as the H5 member pages above, from the resolved host plus a fixed
         * /m/member/ path.
         */
        val Url_Invite_Results = "${Url_Web_Host}/m/member/inviteresults.html"

        /*
         * Me page
         */
        val Url_Member_Prizes = "${Url_Web_Host}/m/member/userprizes.html"


        /**
         * Starts the test entries: one WAP page and ten image paths under /static/img/goods/0/.
         * Url_test_img1 and Url_test_img5 both name 126.jpg, so they give the same address.
         */
        val Url_test = "${Url_Web_Host}/wap/test.html"
        val Url_test_img = "${Url_Web_Host}/static/img/goods/0/130.jpg"
        val Url_test_img1 = "${Url_Web_Host}/static/img/goods/0/126.jpg"
        val Url_test_img2 = "${Url_Web_Host}/static/img/goods/0/69.jpg"
        val Url_test_img3 = "${Url_Web_Host}/static/img/goods/0/303.jpg"
        val Url_test_img4 = "${Url_Web_Host}/static/img/goods/0/60.jpg"
        val Url_test_img5 = "${Url_Web_Host}/static/img/goods/0/126.jpg"
        val Url_test_img6 = "${Url_Web_Host}/static/img/goods/0/89.jpg"
        val Url_test_img7 = "${Url_Web_Host}/static/img/goods/0/31.jpg"
        val Url_test_img8 = "${Url_Web_Host}/static/img/goods/0/146.jpg"
        val Url_test_img9 = "${Url_Web_Host}/static/img/goods/0/118.jpg"

        /*
         * 检查更新
         */
        val Url_ForAppUpdate_WebAPI: String = Url_Web_Host + "/main_api/getAppInfo/android"


        //*******************************************************
        /*
         * 获取 sessionId
         */
        val ASP_NET_SessionId = "ASP.NET_SessionId"

        /*
         * COOKIE_KEY
         */
        val COOKIE_KEY_USERPHONE = "COOKIE_KEY_USERPHONE"
        /**
         * Like the phone key above, this is only a key name. Its value spells its own name and
         * carries no credential itself.
         */
        val COOKIE_KEY_USERPASSWORD = "COOKIE_KEY_USERPASSWORD"

        /*
         * BUNDLE_KEY_USER
         */
        val BUNDLE_KEY_USER_HEADPIC = "BUNDLE_KEY_USER_HEADPIC"
        /**
         * Each bundle key's text repeats its own constant name, so the keys stay distinct as long
         * as the names do.
         */
        val BUNDLE_KEY_USER_ID = "BUNDLE_KEY_USER_ID"
        val BUNDLE_KEY_USER_NAME = "BUNDLE_KEY_USER_NAME"
        val BUNDLE_KEY_USER_PHONE = "BUNDLE_KEY_USER_PHONE"

        /*
         * 链接
         */
        val BUNDLE_KEY_HREF = "BUNDLE_KEY_HREF"
        /**
         * Differs from BUNDLE_KEY_HREF only by the _CLICK suffix, so both can travel in one bundle
         * without overwriting each other.
         */
        val BUNDLE_KEY_HREF_CLICK = "BUNDLE_KEY_HREF_CLICK"

        /*
        *来自哪里
        */
        val BUNDLE_KEY_HREF_FROM = "BUNDLE_KEY_HREF_FROM"

        /*
        *跳转传值 商品Id
        */
        val BUNDLE_KEY_GOODS_ID = "BUNDLE_KEY_GOODS_ID"

        /*
       *跳转传值 商品期数
       */
        val BUNDLE_KEY_GOODS_PERIOD = "BUNDLE_KEY_GOODS_PERIOD"

        /*
       *跳转传值 订单Id
       */
        val BUNDLE_KEY_ORDER_OIDS = "BUNDLE_KEY_ORDER_OIDS"

        /*
       *跳转传值 参与次数
       */
        val BUNDLE_KEY_ORDER_NUMBER = "BUNDLE_KEY_ORDER_NUMBER"
        /*
        *跳转传值 支付金额
        */
        val BUNDLE_KEY_ORDER_PRICE = "BUNDLE_KEY_ORDER_PRICE"

        /*
        *跳转传值 商品上架表Id
        */
        val BUNDLE_KEY_GOODSONSALE_ID = "BUNDLE_KEY_GOODSONSALE_ID"

        /*
        *跳转传值 商品订单ID
        */
        val BUNDLE_KEY_GOODS_MALL_ORDER_ID = "BUNDLE_KEY_GOODS_MALL_ORDER_ID"
        /*
        *跳转传值 商品积分兑换订单ID
        */
        val BUNDLE_KEY_GOODS_JIFEN_ORDER_ID = "BUNDLE_KEY_GOODS_JIFEN_ORDER_ID"

        /*
         * 更新
         */
        val SHARED_KEY_UPDATE = "SHARED_KEY_UPDATE"

        /*
         * 用户协议
         */
        val SHARED_KEY_AGREE_PRICY = "SHARED_KEY_AGREE_PRICY" // boolean

        /*
         *判断是否是通过设备审核
         */
        val SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO = "SHARED_KEY_GET_SHENHE_IF_WITH_DEVICEINFO"

        /*
         * 是否审核
         */
        var Is_ShenHe = 0

        /*
         * 货币
         */
        val RMB = "¥"
    }
}

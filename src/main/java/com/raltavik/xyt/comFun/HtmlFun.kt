/*
 * Maps a web page URL to a PageDetailData record holding a page type code, a related id, a tab
 * flag and a title. It does this by testing path fragments in one fixed if/else chain, and the
 * first branch that matches wins. Only URLs containing ".html" get classified. Within them, the
 * specific wap and m pages are tested before the generic member, goods and fallback groups, which
 * share one code. The product detail branch is the only one that reads numbers out of the URL
 * itself; every other value is a constant chosen by the matching branch.
 */
package com.raltavik.xyt.comFun

import com.raltavik.xyt.dataClass.PageDetailData
import com.raltavik.xyt.datas.constData

/**
 *  Html 处理的方法
 */
class HtmlFun {

    /**
     * Companion named instance, so the function can be called as HtmlFun.getPageDetails or
     * HtmlFun.instance.getPageDetails without creating an HtmlFun; it keeps no state between
     * calls.
     */
    companion object instance {

        /**
         * 得到webview页面的具体信息
         */
        fun getPageDetails(url: String): PageDetailData {

            // Numeric page code: -1 for non-.html URLs, 0 to 7 and 10 for the wap pages, 50 to 62
            // for the m pages, and 100 for the grouped pages that share one code and differ only
            // by title.
            var pageType = 0 // 页面类型

            // Starts at 0 but becomes 1 as soon as the URL contains .html. Branches that do not
            // reset it keep 1, such as the wap index, both cart pages, /m/index.html, the results
            // page and the pageType 100 groups except the new-user page. The product detail branch
            // replaces it with the parsed id.
            var relatedId = 0

            // Either 1 or 0 in every branch except product detail, which copies whatever integer
            // the URL carries. The specific pages set 1; the pageType 100 groups and non-.html
            // URLs set 0.
            var isTab = 0

            // Stays empty when no branch names a title. For example, /m/index.html,
            // /m/goods/list.html, /m/member/center.html and any non-.html URL return an empty
            // title.
            var pageTitle = ""

            // contains looks anywhere in the string, so a URL that has .html only in its query
            // string also enters this branch.
            if (url.contains(".html")) { // 包含.hmtl
                relatedId = 1

                // indexOf != -1 is a substring test, so each path matches under any host, prefix
                // or query string. Where one path contains another, the earlier branch claims the
                // URL.
                if (url.indexOf("/wap/index.html") != -1) { // 商城首页
                    pageTitle = "商城首页"
                    isTab = 1
                } else if (url.indexOf("/wap/goods/list.html") != -1) { // 商城商品列表
                    pageTitle = "商城商品列表"
                    isTab = 1
                    pageType = 1
                    relatedId = 0
                } else if (url.indexOf("/wap/member/cartdetail.html") != -1) { // 购物车
                    pageTitle = "商城购物车"
                    isTab = 1
                    pageType = 2
                } else if (url.indexOf("/wap/member/center.html") != -1) { // 会员中心
                    pageTitle = "商城会员中心"
                    isTab = 1
                    pageType = 3
                    relatedId = 0
                } else if (url.indexOf("/wap/login.html") != -1) {  // 登陆页面
                    pageTitle = "登陆"
                    isTab = 1
                    pageType = 4
                    relatedId = 0
                } else if (url.indexOf("/wap/reg.html") != -1) {
                    pageTitle = "注册"
                    isTab = 1
                    pageType = 5
                    relatedId = 0
                } else if (url.indexOf("/wap/member/info.html") != -1) { // 个人资料
                    pageTitle = "个人资料"
                    isTab = 1
                    pageType = 6
                    relatedId = 0
                } else if (url.indexOf("/wap/member/set.html") != -1) { // 设置
                    pageTitle = "设置"
                    isTab = 1
                    pageType = 7
                    relatedId = 0
                } else if (url == constData.instance.Url_wap_loginprompt) { // 跳转等待页面
                    pageTitle = "登陆跳转"
                    isTab = 1
                    pageType = 10
                    relatedId = 0
                } else if(url.indexOf("/m/index.html") !=-1){
                    pageType = 50;
                    isTab =1;
                } else if(url.indexOf("/m/goods/list.html") != -1) {//商品列表
                    isTab =1;
                    pageType = 51;
                    relatedId = 0;
                } else if(url.indexOf("/m/results.html") != -1){
                    pageType = 52;
                    pageTitle = "最新揭晓"
                    isTab =1;
                } else if(url.indexOf("/m/member/cartdetail.html") != -1){//购物车
                    pageType = 53;
                    pageTitle = "购物车";
                    isTab =1;
                } else if(url.indexOf("/m/member/center.html") != -1){//会员中心
                    isTab =1;
                    pageType = 54;
                    relatedId = 0;
                } else if(url.indexOf("/m/login.html") != -1){//登录
                    pageTitle = "登陆";
                    isTab =1;
                    pageType = 55;
                    relatedId = 0;
                } else if(url.indexOf("/m/reg.html") != -1){//注册
                    pageTitle = "注册";
                    isTab =1;
                    pageType = 56;
                    relatedId = 0;
                } else if(url.indexOf("/m/member/info.html") != -1){//个人资料
                    pageTitle = "个人资料";
                    isTab =1;
                    pageType = 57;
                    relatedId = 0;
                } else if(url.indexOf("/m/member/set.html") != -1){//设置
                    pageTitle = "设置";
                    isTab =1;
                    pageType = 58;
                    relatedId = 0;
                } else if(url.indexOf("/m/goods/detail") != -1){ // 商品详情
                    // 地址形如 xxx-id-id.html 或 xxx-id.html，从中取出编号
                    var detailId = 0
                    // Any parse failure lands in the catch and clears isTab. detailId keeps
                    // whatever was parsed before the failure, so detail-123-x.html gives id 123
                    // and isTab 0.
                    try {
                        // Splits only what follows the last "/", so a hyphen in the host does not
                        // count. Example: ".../detail-123-1.html" gives ["detail", "123",
                        // "1.html"], so the id is 123 and isTab is 1. ".../detail-123.html" gives
                        // id 123 and isTab 0.
                        val lab: List<String> = url.substringAfterLast("/").split("-");
                        // Three parts means an id followed by a tab value. The tab value is the
                        // integer before the first dot of the last part, so it is not limited to 0
                        // or 1: detail-5-2.html gives isTab 2.
                        if(lab.size == 3){
                            detailId = Integer.parseInt(lab[1])
                            // Kotlin's split with a String argument splits on the literal text, so
                            // "." is not treated as a regex wildcard here.
                            isTab = Integer.parseInt(lab[2].split(".")[0])
                        }else {
                            // One part, as in detail.html, or more than three parts leaves the id
                            // at 0 and isTab at 0.
                            if(lab.size == 2){
                                detailId = Integer.parseInt(lab[1].split(".")[0])
                            }
                            isTab = 0
                        }
                    }catch (ex: java.lang.Exception){
                        // Integer.parseInt signals bad digits with NumberFormatException, which
                        // this Exception catch covers.
                        isTab = 0
                    }
                    // Assigned after the try, so the result is the parsed id, or 0 when nothing
                    // parsed, replacing the 1 set for .html URLs.
                    relatedId = detailId
                    pageTitle = "商品详情"
                    pageType = 59

                } else if (url == constData.instance.Url_loginprompt) { // 跳转等待页面
                    pageTitle = "登陆跳转"
                    isTab = 1
                    pageType = 60
                    relatedId = 0
                } else if (url.indexOf("/m/member/invite.html") != -1) { // 邀请有礼
                    pageTitle = "邀请好友"
                    isTab = 1
                    pageType = 61
                    relatedId = 0
                } else if (url.indexOf("/m/member/recharge.html") != -1) { // 积分获得
                    pageTitle = "积分获得"
                    isTab = 1
                    pageType = 62
                    relatedId = 0
                }else if ((url.indexOf("/m/member/") != -1) || (url.indexOf("/wap/member/") != -1)) { // 某些 member下公共的页面
                    // A member page not listed below still gets pageType 100, isTab 0 and
                    // relatedId 1, with an empty title.
                    if (url.indexOf("/member/resetpwd") != -1) {
                        pageTitle = "修改密码"
                    } else if (url.indexOf("/member/headpic.html") != -1) {
                        pageTitle = "会员头像"
                    } else if (url.indexOf("/member/nickname.html") != -1) {
                        pageTitle = "修改昵称"
                    } else if (url.indexOf("/member/resetphone") != -1) {
                        pageTitle = "修改手机"
                    } else if (url.indexOf("/member/resetNewPhone") != -1) {
                        pageTitle = "绑定新手机"
                    } else if (url.indexOf("/member/addresslist.html") != -1) {
                        pageTitle = "收货地址"
                    } else if (url.indexOf("/member/addressadd.html") != -1) {
                        pageTitle = "编辑地址"
                    } else if (url.indexOf("/member/banklist.html") != -1) {
                        pageTitle = "我的银行卡"
                    } else if (url.indexOf("/member/bankadd.html") != -1) {
                        pageTitle = "绑定银行卡"
                    } else if (url.indexOf("/member/recharge.html") != -1) {
                        pageTitle = "账户充值"
                    } else if (url.indexOf("/member/recordsall.html") != -1) {
                        pageTitle = "夺宝记录"
                    } else if (url.indexOf("/member/orderDetailCodes") != -1) {
                        // Tested before orderDetail because orderDetail is a prefix of
                        // orderDetailCodes and would otherwise claim these URLs with the wrong
                        // title.
                        pageTitle = "夺宝号码"
                    } else if (url.indexOf("/member/orderDetail") != -1) {
                        pageTitle = "夺宝详情"
                    } else if (url.indexOf("/member/recordswin.html") != -1) {
                        pageTitle = "中奖记录"
                    } else if (url.indexOf("/member/invite.html") != -1) {
                        pageTitle = "邀请好友"
                    } else if (url.indexOf("/member/inviteresults.html") != -1) {
                        pageTitle = "我的邀请"
                    } else if (url.indexOf("/member/teacher.html") != -1) {
                        pageTitle = "我要拜师"
                    } else if (url.indexOf("/member/tudiresults.html") != -1) {
                        pageTitle = "我的徒弟"
                    } else if (url.indexOf("/member/diamond.html") != -1) {
                        pageTitle = "我的宝石"
                    } else if (url.indexOf("/member/stoneexred.html") != -1) {
                        pageTitle = "宝石兑换"
                    } else if (url.indexOf("/member/redpacket.html") != -1) {
                        pageTitle = "我的红包"
                    } else if (url.indexOf("/member/commission.html") != -1) {
                        pageTitle = "我的佣金"
                    } else if (url.indexOf("/member/lottery.html") != -1) {
                        pageTitle = "幸运大转盘"
                    } else if (url.indexOf("/member/rechargedetail.html") != -1) {
                        pageTitle = "充值记录"
                    } else if (url.indexOf("/member/showlist.html") != -1) {
                        pageTitle = "我的晒单"
                    } else if (url.indexOf("/member/showDetail") != -1) {
                        pageTitle = "晒单详情"
                    }
                    // Set after the title chain, so every URL reaching this group, titled or not,
                    // ends with the same code and no tab.
                    isTab = 0
                    pageType = 100
                } else if (url.indexOf("/m/goods/") != -1) { // 某些 goods下的页面
                    // Goods pages not matched by the earlier goods branches share code 100 and
                    // keep relatedId 1. The new-user page is the only one here that resets
                    // relatedId to 0.
                    pageType = 100
                    isTab = 0
                    if (url.indexOf("/m/goods/detail") != -1) {
                        pageTitle = "商品详情"
                    } else if (url.indexOf("/m/goods/history") != -1) {
                        pageTitle = "往期揭晓"
                    } else if (url.indexOf("/m/goods/showlists") != -1) {
                        pageTitle = "最新晒单"
                    } else if (url.indexOf("/m/goods/resultDetail") != -1) {
                        pageTitle = "计算结果"
                    } else if (url.indexOf("/m/goods/newUser.html") != -1){
                        pageTitle = "新手专区"
                        relatedId = 0
                    }
                } else {
                    // Fallback for .html pages that match nothing above. It only picks a title;
                    // any URL still unmatched gets code 100, no tab, relatedId 1 and an empty
                    // title.
                    if(url.indexOf("/m/user/") != -1){
                        if (url.indexOf("/m/user/goods") != -1) {
                            pageTitle = "TA的夺宝";
                        }else if (url.indexOf("/m/user/win") != -1){
                            pageTitle = "TA的中奖";
                        } else if (url.indexOf("/m/user/showLists") != -1){
                            pageTitle = "TA的晒单";
                        } else if (url.indexOf("/m/user/showDetail") != -1) {
                            pageTitle = "晒单详情";
                        } else if (url.indexOf("/m/user/orderDetailCodes") != -1) {
                            // orderDetailCodes again comes before orderDetail, for the same prefix
                            // reason as in the member group.
                            pageTitle = "夺宝号码";
                        } else if (url.indexOf("/m/user/orderDetail") != -1) {
                            pageTitle = "夺宝详情";
                        }
                    } else if (url.indexOf("/m/notice.html") != -1){
                        pageTitle = "最新公告";
                    } else if (url.indexOf("/m/problem.html") != -1){
                        pageTitle = "常见问题";
                    } else if (url.indexOf("/m/aboutUs.html") != -1 || url.indexOf("/wap/aboutUs.html") != -1){
                        pageTitle = "关于我们";
                    } else if (url.indexOf("/m/newbie.html") != -1){
                        pageTitle = "新手指南";
                    } else if (url.indexOf("/m/pay/alipay.html") != -1){
                        pageTitle = "支付宝线下充值";
                    }else if (url.indexOf("/m/pay/alipayProcess.html") != -1){
                        pageTitle = "充值方法";
                    }else if (url.indexOf("/m/pay/alipayFail.html") != -1){
                        pageTitle = "充值失败反馈";
                    }else if (url.indexOf("/m/download") != -1){
                        pageTitle = "邀请好友";
                    }else if (url.indexOf("/m/pay/jdepay.html") != -1){
                        pageTitle = "京东e卡充值";
                    }else if (url.indexOf("/m/lotteryResults.html") != -1){
                        pageTitle = "第三方值公开";
                    } else if (url.indexOf("/m/feedback") != -1){
                        pageTitle = "问题反馈";
                    }else if(url.indexOf("/m/member/userprizes.html") != -1){// 我的礼品
                        pageTitle = "我的礼品";
                    }
                    isTab = 0;
                    pageType = 100
                }

            } else {
                // Any URL without .html, such as a bare domain, yields type -1, related id 0, no
                // tab and an empty title.
                pageType = -1
                isTab = 0
                relatedId = 0
            }

            // Passed by position. The three Int values could be swapped without a compile error,
            // so their order must match PageDetailData's parameters: type, related id, tab flag,
            // then title.
            return PageDetailData(pageType,relatedId,isTab,pageTitle)
        }


    }

}

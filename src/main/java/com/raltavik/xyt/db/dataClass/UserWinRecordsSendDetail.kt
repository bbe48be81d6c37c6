/*
 * Send details for a win: recharge consent and its description, consignee and address parts,
 * mobile, account fields, recharge number, and courier company and number.
 */
package com.raltavik.xyt.db.dataClass

/**
 * Every field defaults to 0 or an empty string, so any of them can be omitted.
 */
class UserWinRecordsSendDetail (
        val agreeRecharge: Int = 0,
        val agreeRechargeDesc: String = "",
        val consignee: String = "",
        val province: String = "",
        val city: String = "",
        val area: String = "",
        val street: String = "",
        val mobile: String = "",
        val zfbAccount: String = "",
        val zfbName: String = "",
        val RechargeSn: String = "",
        val express_company: String = "",
        val express_no: String = ""
)

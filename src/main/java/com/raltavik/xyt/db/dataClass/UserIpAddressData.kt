/*
 * Status, message and an IP address with its province and city; every field has a default.
 */
package com.raltavik.xyt.db.dataClass

class UserIpAddressData(
        val res_code: Int = 0,
        val res_msg: String = "",
        val IP: String = "",
        val Province: String = "",
        val City: String = ""
)

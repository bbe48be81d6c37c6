/*
 * Immutable login response carrying code, message, credentials and a preUrl string.
 */
package com.raltavik.xyt.dataClass

data class LoginData(
    val res_code: Int,
    val res_msg: String,
    val mobile: String,
    val password: String,
    val preUrl: String
)

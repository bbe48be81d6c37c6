package com.raltavik.xyt.mall

/**
 * Private to this file, so the same names elsewhere in the package don't clash.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

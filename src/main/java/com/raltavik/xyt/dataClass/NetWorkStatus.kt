package com.raltavik.xyt.dataClass

/**
 * Declaration order fixes each ordinal, so reordering changes any ordinal-based comparison.
 */
enum class NetWorkStatus {
    Initial_LOAD,  // 第一次加载
    LOADING,  // 请求数据中
    LOADED,  // 已加载
    FAILED,  // 请求数据失败
    COMPLETED  // 请求数据完成
}

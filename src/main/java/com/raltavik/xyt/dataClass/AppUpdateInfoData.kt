/*
 * Mutable update fields defaulting to zero or empty, filled in after construction.
 */
package com.raltavik.xyt.dataClass

class AppUpdateInfoData{
    var res_code:Int=0
    var Version:Int=0
    var isMustUpdate:Int=0
    var Download:String=""
    var FileName:String=""
    var UpdateTitle:String=""
    var UpdateInfo:String=""
}

/*
 * Lets page script copy text: copyText, callable from JavaScript, hands the string to
 * copyTextToClipboard, which replaces the system clipboard's primary clip, then shows a short
 * toast.
 */
package com.raltavik.xyt.dataClass

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.just.agentweb.AgentWeb

class AndroidInterface(private var agent: AgentWeb, private var context: Context) {

    // 为了处理js回传的数据对界面进行操作
    @JavascriptInterface
    fun copyText(str:String) {
            // The clip is set before the toast, so the confirmation follows the copy.
            this.copyTextToClipboard(context,str)
            Toast.makeText(context,"复制成功!",Toast.LENGTH_SHORT).show()
    }
    // 复制文字
    fun copyTextToClipboard(context: Context, text: String) :Unit {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Builds a plain-text clip whose label is the same for every copy.
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

}

/*
 * Reports whether the app is starting for the first time, using a flag stored in private shared
 * preferences that the first check also clears.
 */
package com.raltavik.xyt.comFun

import android.content.Context

class AppStartupUtil(private val context: Context) {

    fun isFirstTime(): Boolean {
        val sharedPreferences = context.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        val firstTime = sharedPreferences.getBoolean(PREFS_KEY_FIRST_TIME, true)

        if (firstTime) {
            // The flag is cleared on the first check, so only the first call ever returns true,
            // until the app's data is wiped.
            sharedPreferences.edit().putBoolean(PREFS_KEY_FIRST_TIME, false).apply()
        }

        return firstTime
    }

    companion object {
        private const val PREFS_FILE = "FirstTimePrefs"
        private const val PREFS_KEY_FIRST_TIME = "firstTime"
    }
}

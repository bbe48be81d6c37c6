/*
 * Converts date strings into LocalDateTime or Date values, and converts a Date into whole seconds
 * since the epoch.
 */
package com.raltavik.xyt.comFun

import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit

class DateTimeUtils {
    fun stringToLocalDateTime(dateTimeString: String): LocalDateTime{
        //这里的日期格式必须是(yyyy-MM-ddTHH:mm:ss),其他格式的不识别
        val formatter = DateTimeFormatter.ISO_LOCAL_DATE_TIME
        val time = LocalDateTime.parse(dateTimeString, formatter)
        return time
    }
    fun stringToDateTime(dateString: String,format:String="yyyy/MM/dd HH:mm:ss"):Date{
        // If the start of the string does not match the pattern, parse throws a ParseException.
        val date = SimpleDateFormat(format).parse(dateString)
        return date
    }
    fun dateToTotalSeconds(date:Date):Long{
        // The conversion truncates leftover milliseconds; for example, 1500 ms becomes 1 second.
        return TimeUnit.SECONDS.convert(date.time, TimeUnit.MILLISECONDS)
    }
}

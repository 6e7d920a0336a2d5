/*
 * Formats timestamps and durations for display and compares calendar dates. It uses shared
 * SimpleDateFormat patterns in the China locale and Calendar fields in the default time zone.
 * formatUpcommingDate picks a pattern by asking isDayFromToday and isSameYear whether the time is
 * today, yesterday or this year. dateDistance turns two dates into a relative label, and
 * getDifferTime turns milliseconds into a clock string.
 */
package com.valtemex.melody.utils

import android.content.Context
import com.valtemex.melody.MainApplication
import com.valtemex.melody.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

object TimeUtils {
    private var hourMinFormat = SimpleDateFormat("HH:mm", Locale.CHINA)
    private var hourMinSecondFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
    private var minFormate = SimpleDateFormat("mm:ss", Locale.CHINA)
    private var dayFormate = SimpleDateFormat("MM-dd", Locale.CHINA)
    private var yearFormate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
    private var yearChFormate = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    private var monthChFormate = SimpleDateFormat("MM月dd日", Locale.CHINA)
    private var yearEnFormate = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)
    private var yearNewFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)
    private var payTimeFormat = SimpleDateFormat("yyyy.MM.dd", Locale.CHINA)

    /**
     * Units are in milliseconds: TIME_MIN is 60,000 and TIME_DAY is 86,400,000, which still fits
     * in an Int.
     */
    private const val TIME_SEC = 1000
    private const val TIME_MIN = 60 * TIME_SEC
    private const val TIME_HOUR = 60 * TIME_MIN
    private const val TIME_DAY = 24 * TIME_HOUR


    /**
     * 计算日期差
     */
    private fun dateDistance(context: Context, startDate: Date?, endDate: Date?): String {
        if (startDate == null || endDate == null) {
            return ""
        }
        val calendar = Calendar.getInstance()
        calendar.time = startDate

        val endCalendar = Calendar.getInstance()
        endCalendar.time = endDate

        var diff = endDate.time - startDate.time
        // An end before the start is clamped to zero, so it reads as just now.
        if (diff < 0) {
            diff = 0
        }
        val sameYear = calendar[Calendar.YEAR] == endCalendar[Calendar.YEAR]
        val sameDay = calendar[Calendar.DAY_OF_YEAR] == endCalendar[Calendar.DAY_OF_YEAR]
        // Order matters. Under a minute gives just now, a different year gives yyyy-MM-dd, a
        // different day gives MM-dd, and otherwise HH:mm is used. Day-of-year alone is only
        // compared once the years already match.
        val timeFormated = when {
            diff < TIME_MIN -> context.resources.getString(R.string.just_now)
            !sameYear -> yearFormate.format(startDate)
            !sameDay -> dayFormate.format(startDate)
            else -> hourMinFormat.format(startDate)
        }
        return timeFormated
    }

    fun formatUpcommingDate(timeStamp:Long):String{
        return when{
            // Example: yesterday at 21:05 gives the localized yesterday word plus 21:05, and a
            // date earlier this year gives MM-dd HH:mm.
            isDayFromToday(timeStamp,0) ->{
                hourMinFormat.format(timeStamp)
            }
            isDayFromToday(timeStamp,-1) ->{
                return MainApplication.getInstance().getString(R.string.yesterday) + " " + hourMinFormat.format(timeStamp)
            }
            isSameYear(timeStamp) ->{
                dayFormate.format(timeStamp) + " " + hourMinFormat.format(timeStamp)
            }else ->{
                yearFormate.format(timeStamp) + " " + hourMinFormat.format(timeStamp)
            }
        }
    }

    /**
     * Truncates to whole seconds and shows hours only when there is at least one. Example:
     * 3,725,000 ms is 3725 s, which gives 01:02:05, while 65,000 ms gives 01:05.
     */
    fun getDifferTime(t:Long):String{
        val time = t / TIME_SEC
        val hour = time / 3600
        var hourStr = ""
        if (hour in 1..9) {
            hourStr = "0$hour"
        } else if (hour > 0) {
            hourStr = hour.toString()
        }
        if (hourStr.isNotEmpty()) hourStr += ":"
        val minute = time % 3600 / 60
        hourStr += if (minute < 10) "0$minute" else "$minute"
        hourStr += ":"
        val second = time % 60
        hourStr += if (second < 10) "0$second" else "$second"
        return hourStr
    }

    /**
     * Whether the time falls on the day that is day days from today (-1 is yesterday), across
     * month and year ends too.
     */
    fun isDayFromToday(timeStamp: Long,day:Int): Boolean {
        val specifiedDay = Calendar.getInstance()
        specifiedDay.timeInMillis = timeStamp
        // Example: with day -1, a timestamp from yesterday moves forward one day, so it then
        // matches today's year and day-of-year.
        specifiedDay.add(Calendar.DAY_OF_YEAR, -day)

        val currentDay = Calendar.getInstance()
        currentDay.timeInMillis = System.currentTimeMillis()
        return specifiedDay[Calendar.YEAR] == currentDay[Calendar.YEAR] &&
                specifiedDay[Calendar.DAY_OF_YEAR] == currentDay[Calendar.DAY_OF_YEAR]
    }

    /**
     * Matches when both times fall on the same local calendar date, whatever the hour.
     */
    fun isSameDay(timeStamp: Long,time2:Long): Boolean {
        val specifiedDay = Calendar.getInstance()
        specifiedDay.timeInMillis = timeStamp

        val day2 = Calendar.getInstance()
        day2.timeInMillis = time2
        return specifiedDay[Calendar.YEAR] == day2[Calendar.YEAR] &&
                specifiedDay[Calendar.MONTH] == day2[Calendar.MONTH] &&
                (specifiedDay[Calendar.DAY_OF_MONTH] == day2[Calendar.DAY_OF_MONTH])
    }

    /**
     * Compares with now by year, month and WEEK_OF_MONTH, so two dates on either side of a month
     * boundary never count as the same week.
     */
    fun isSameWeek(timeStamp: Long): Boolean {
        val specifiedDay = Calendar.getInstance()
        specifiedDay.timeInMillis = timeStamp

        val currentDay = Calendar.getInstance()
        currentDay.timeInMillis = System.currentTimeMillis()
        return specifiedDay[Calendar.YEAR] == currentDay[Calendar.YEAR] &&
                specifiedDay[Calendar.MONTH] == currentDay[Calendar.MONTH] &&
                (specifiedDay[Calendar.WEEK_OF_MONTH] == currentDay[Calendar.WEEK_OF_MONTH])
    }

    /**
     * time2 defaults to now, so formatUpcommingDate's one-argument call tests the current year.
     */
    fun isSameYear(timeStamp: Long,time2:Long = System.currentTimeMillis()) : Boolean{
        val specifiedDay = Calendar.getInstance()
        specifiedDay.timeInMillis = timeStamp

        val currentDay = Calendar.getInstance()
        currentDay.timeInMillis = time2
        return specifiedDay[Calendar.YEAR] == currentDay[Calendar.YEAR]
    }
}

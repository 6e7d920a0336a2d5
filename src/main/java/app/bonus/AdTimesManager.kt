/*
 * Keeps a per-day ad counter in KVPrefs as a stored count plus the timestamp of the day it belongs
 * to. getAdTimesToday compares that timestamp with the current time through isSameDay and, on a
 * new day, writes the current time and a zero count before reading it back.
 */
package app.bonus

import com.valtemex.melody.utils.KVPrefs
import java.util.Calendar

object AdTimesManager {

    fun getSaveAdTimes(): Int {
        return KVPrefs.getInt("KEY_SAVE_AD_TIMES", 0)
    }

    /**
     * Returns 0L when nothing was saved, which falls on an old day, so the first getAdTimesToday
     * call resets the count.
     */
    fun getSaveAdDate(): Long {
        return KVPrefs.getLong("KEY_SAVE_AD_DATE", 0L)
    }

    /**
     * Compares year and day-of-year in the default time zone, so 23:59 and 00:01 of the next day
     * count as different days.
     */
    fun isSameDay(time1: Long, time2: Long): Boolean {
        val calendar1 = Calendar.getInstance().apply {
            timeInMillis = time1
        }
        val calendar2 = Calendar.getInstance().apply {
            timeInMillis = time2
        }
        return calendar1[Calendar.YEAR] == calendar2[Calendar.YEAR] && calendar1[Calendar.DAY_OF_YEAR] == calendar2[Calendar.DAY_OF_YEAR]
    }

    // Resets the stored count when the saved date is not today
    fun getAdTimesToday(): Int {
        val saveDate = getSaveAdDate()
        val currentDate = System.currentTimeMillis()
        if (isSameDay(saveDate, currentDate)) {
            return getSaveAdTimes()
        } else {
            setSaveAdDate(currentDate)
            setSaveAdTimes(0)
            return getSaveAdTimes()
        }
    }

    fun setSaveAdDate(date: Long) {
        KVPrefs.putLong("KEY_SAVE_AD_DATE", date)
    }

    fun setSaveAdTimes(times: Int) {
        KVPrefs.putInt("KEY_SAVE_AD_TIMES", times)
    }

}

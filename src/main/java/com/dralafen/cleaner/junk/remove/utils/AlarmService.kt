/*
 * Schedules one exact wake-up alarm that broadcasts to AlarmReceiver at a notification time kept
 * in PrefsRepository. If the stored time has already passed, a new time is picked at random from
 * the next of four daytime hour windows and saved back before the alarm is set. Counters are reset
 * only when that choice rolls over to the next day.
 */
package com.dralafen.cleaner.junk.remove.utils

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.Log
import com.dralafen.cleaner.junk.remove.data.repositories.PrefsRepository
import com.dralafen.cleaner.junk.remove.services.AlarmReceiver
import java.util.Calendar

class AlarmService(private val context: Context, private val prefsRepository: PrefsRepository) {

    private val alarmMgr = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun setNext(recreate: Boolean) {
        val notifyTime = prefsRepository.getNotifyTime().let {
            val calendar = Calendar.getInstance().apply { timeInMillis = it }
            Log.d("lol", "${calendar.get(Calendar.DAY_OF_MONTH)} ${calendar.get(Calendar.HOUR_OF_DAY)}:${calendar.get(Calendar.MINUTE)}")
            // A stored time still in the future is reused as it is, so repeated calls keep the
            // same moment until it passes.
            if (System.currentTimeMillis() > it) {
                val current = Calendar.getInstance()
                val hour = current.get(Calendar.HOUR_OF_DAY)
                // Pick a random hour in the period following the current one; wrapping around moves to the next day
                val index = periods.indexOfFirst { hour in it }
                // An hour from 0 to 8 gives index -1, so nextIndex is 0 and the 9..11 window is
                // used on the same day.
                val nextIndex = (index + 1) % periods.size
                val nextTime = periods[nextIndex].shuffled()[0]
                current.apply {
                    // Only the hour is replaced, so minutes and seconds stay as on the current
                    // clock.
                    timeInMillis = System.currentTimeMillis()
                    set(Calendar.HOUR_OF_DAY, nextTime)
                    // Only a wrap makes nextIndex smaller than index. For example, at 21:00 index
                    // is 3 and nextIndex is 0, which moves the alarm to tomorrow.
                    if(nextIndex < index) {
                        prefsRepository.resetCounters()
                        add(Calendar.DATE, 1)
                    }
                }
                prefsRepository.setNotifyTime(current.timeInMillis)
                current.timeInMillis
            } else it
        }

        val alarmIntent = Intent(context, AlarmReceiver::class.java).let {
            it.action = "android.intent.action.ALARM"
            // The fixed request code with FLAG_UPDATE_CURRENT yields the same PendingIntent each
            // time, so each call replaces the earlier alarm instead of adding one.
            PendingIntent.getBroadcast(context, REQUEST_CODE, it, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        // From API 23 the alarm can also fire while the device is idle in Doze.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            alarmMgr.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, notifyTime, alarmIntent)
        } else {
            alarmMgr.setExact(AlarmManager.RTC_WAKEUP, notifyTime, alarmIntent)
        }
    }

    companion object {
        private const val REQUEST_CODE = 987097
        private val periods = arrayOf(9..11, 12..15, 16..19, 20..23)
    }

}

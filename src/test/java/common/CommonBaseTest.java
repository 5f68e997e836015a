/*
 * Tests CommonBase's static helpers: darkening a colour by a percentage, picking the next trigger
 * time for a clock time, and turning the stored auto-on and auto-off preferences into alarms and a
 * scheduled job.
 */
package common;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.SchedulingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class CommonBaseTest {
    @Test
    public void blendColorScalesChannelsByDarkness() {
        // Each RGB channel is scaled by (100 - darkness)/100 and alpha stays 0xFF. At 50, the
        // channels 0x40, 0x80 and 0xC0 become 0x20, 0x40 and 0x60; at 100 every channel reaches
        // zero.
        assertEquals(0xFF4080C0, CommonBase.blendColor(0xFF4080C0, 0));
        assertEquals(0xFF204060, CommonBase.blendColor(0xFF4080C0, 50));
        assertEquals(0xFF000000, CommonBase.blendColor(0xFF4080C0, 100));
    }

    static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        // clear() zeroes seconds and milliseconds, so the built times compare exactly with the
        // helper's results in the default time zone.
        c.clear();
        c.set(2024, Calendar.MARCH, day, hour, 0);
        return c.getTimeInMillis();
    }

    @Test
    public void nextAlarmTimeIsStrictlyAfterNow() {
        // From 10:00, a 22:00 target falls later the same day and 06:00 moves to the next day. A
        // target of 10:00 equals now and also moves to the next day, so the result is always
        // strictly later.
        long now = at(10, 10);
        assertEquals(at(10, 22), CommonBase.nextAlarmTime(22, 0, now));
        assertEquals(at(11, 6), CommonBase.nextAlarmTime(6, 0, now));
        assertEquals(at(11, 10), CommonBase.nextAlarmTime(10, 0, now));
    }

    @Test
    public void scheduleAutoTimersFollowsEnableFlags() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Only auto-on is enabled, at 21:30. The test expects one daily repeating alarm for
        // actionAutoStart at the next 21:30, plus a pending job under JOB_ID that runs
        // SchedulingService.
        AppSession.prefs.edit().putBoolean("autoOnEnable", true).putInt("autoOnHours", 21).putInt("autoOnMinutes", 30).commit();
        CommonBase.scheduleAutoTimers(app);
        var list = alarms.getScheduledAlarms();
        assertEquals(1, list.size());
        ShadowAlarmManager.ScheduledAlarm a = list.get(0);
        assertEquals("actionAutoStart", shadowOf(a.operation).getSavedIntent().getAction());
        assertEquals(AlarmManager.INTERVAL_DAY, a.interval);
        assertEquals(CommonBase.nextAlarmTime(21, 30, System.currentTimeMillis()), a.triggerAtTime);
        JobInfo job = jobs.getPendingJob(CommonBase.JOB_ID);
        assertEquals(SchedulingService.class.getName(), job.getService().getClassName());

        // After the flags are swapped, the only alarm left is the end alarm, so the start alarm
        // did not remain. The pending job must be the same JobInfo object as before.
        AppSession.prefs.edit().putBoolean("autoOnEnable", false).putBoolean("autoOffEnable", true).commit();
        CommonBase.scheduleAutoTimers(app);
        list = alarms.getScheduledAlarms();
        assertEquals(1, list.size());
        assertEquals("actionAutoEnd", shadowOf(list.get(0).operation).getSavedIntent().getAction());
        assertSame(job, jobs.getPendingJob(CommonBase.JOB_ID));
    }
}

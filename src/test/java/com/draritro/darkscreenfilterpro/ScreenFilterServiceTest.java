package com.draritro.darkscreenfilterpro;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.view.WindowManager;

import com.draritro.darkscreenfilterpro.ui.RefreshScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenFilterServiceTest {
    final Application app = RuntimeEnvironment.getApplication();

    ScreenFilterService start(String action) {
        ScreenFilterService s = Robolectric.buildService(ScreenFilterService.class).create().get();
        s.onStartCommand(action == null ? null : new Intent(action), 0, 1);
        return s;
    }

    List<View> overlays() {
        return ((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews();
    }

    @Test
    public void overlayFollowsPermissionPrefAndConfiguration() {
        AppSession.prefs.edit().putInt("colorFilter", 0xFF4080C0).putInt("colorDarkness", 50)
                .putInt("alphaTransparancy", 40).commit();
        ScreenFilterService s = start(null);
        assertEquals(app.getString(R.string.txt_floatingPermission), ShadowToast.getTextOfLatestToast());
        assertTrue(overlays().isEmpty());
        ShadowSettings.setCanDrawOverlays(true);
        s.onStartCommand(null, 0, 2);
        View v = s.filterView;
        assertEquals(List.of(v), overlays());
        assertEquals(0xFF204060, ((ColorDrawable) v.getBackground()).getColor());
        assertEquals(0f, v.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0.4f, v.getAlpha(), 0.001f);
        assertEquals(1322, shadowOf(s).getLastForegroundNotificationId());

        s.onConfigurationChanged(new Configuration());
        assertNotSame(v, s.filterView);
        assertEquals(List.of(s.filterView), overlays());

        AppSession.prefs.edit().putBoolean("prefAppOn", false).commit();
        s.onStartCommand(null, 0, 3);
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    @Test
    public void autoActionsObeyTheirEnableFlags() {
        ShadowSettings.setCanDrawOverlays(true);
        AppSession.prefs.edit().putBoolean("prefAppOn", false).commit();
        ScreenFilterService s = start("actionAutoStart");
        assertTrue(overlays().isEmpty());
        assertFalse(AppSession.prefs.getBoolean("prefAppOn", true));

        AppSession.prefs.edit().putBoolean("autoOnEnable", true).commit();
        s.onStartCommand(new Intent("actionAutoStart"), 0, 2);
        assertTrue(AppSession.prefs.getBoolean("prefAppOn", false));
        assertEquals(1, overlays().size());
        assertEquals(app.getString(R.string.notif_text),
                shadowOf(s).getLastForegroundNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        s.onStartCommand(new Intent("actionAutoEnd"), 0, 3);
        assertEquals(1, overlays().size());

        AppSession.prefs.edit().putBoolean("autoOffEnable", true).commit();
        s.onStartCommand(new Intent("actionAutoEnd"), 0, 4);
        assertFalse(AppSession.prefs.getBoolean("prefAppOn", true));
        assertTrue(overlays().isEmpty());
        assertTrue(shadowOf(s).isStoppedBySelf());
    }

    void setWriteMode(int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class))
                .setMode(AppOpsManager.OP_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), mode);
    }

    @Test
    public void brightnessWrittenAndAppliedByRefreshScreen() throws Exception {
        ShadowSettings.setCanDrawOverlays(true);
        AppSession.prefs.edit().putBoolean("changeBrightness", true).putBoolean("autoBrightness", false)
                .putInt("brightnessLevel", 51).commit();
        setWriteMode(AppOpsManager.MODE_ERRORED);
        start(null);
        assertNull(shadowOf(app).getNextStartedActivity());

        setWriteMode(AppOpsManager.MODE_ALLOWED);
        start(null);
        ContentResolver cr = app.getContentResolver();
        assertEquals(Settings.System.SCREEN_BRIGHTNESS_MODE_MANUAL, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS_MODE));
        assertEquals(51, Settings.System.getInt(cr, Settings.System.SCREEN_BRIGHTNESS));
        Intent in = shadowOf(app).getNextStartedActivity();
        assertEquals(RefreshScreenActivity.class.getName(), in.getComponent().getClassName());

        RefreshScreenActivity a = Robolectric.buildActivity(RefreshScreenActivity.class, in).setup().get();
        assertEquals(0.2f, a.getWindow().getAttributes().screenBrightness, 0.001f);
        for (int i = 0; i < 100 && !a.isFinishing(); i++) Thread.sleep(10);
        assertTrue(a.isFinishing());
    }

    @Test
    public void scheduleUpkeep() {
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        assertNotNull(nm.getNotificationChannel("screen_filter"));
        AppSession.prefs.edit().putBoolean("autoOnEnable", true).commit();
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        assertEquals("actionAutoStart", shadowOf(alarms.peekNextScheduledAlarm().operation).getSavedIntent().getAction());

        SchedulingService job = Robolectric.buildService(SchedulingService.class).create().get();
        AppSession.prefs.edit().putBoolean("autoOnEnable", false).commit();
        job.onStartJob(null);
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(nm).getNotification(1322));
        AppSession.prefs.edit().putBoolean("prefOngoingNotif", true).commit();
        job.onStartJob(null);
        assertNotNull(shadowOf(nm).getNotification(1322));
    }
}

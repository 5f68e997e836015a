package com.draritro.darkscreenfilterpro.ui;

import static com.draritro.darkscreenfilterpro.AppSession.prefs;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Process;
import android.provider.Settings;
import android.view.View;
import android.widget.*;

import androidx.cardview.widget.CardView;

import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.onboard.OnBoardingActivity;

import common.CommonBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowAppOpsManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;

import views.ColorSwatchView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** Starts MainActivity with overlay permission, dropping what its start launched. */
    private MainActivity start() {
        ShadowSettings.setCanDrawOverlays(true);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        started(a);
        shadowOf(app).clearStartedServices();
        return a;
    }

    /** Class names of the activities started since the last call, newest first. */
    private static List<String> started(MainActivity a) {
        List<String> names = new ArrayList<>();
        for (Intent i; (i = shadowOf(a).getNextStartedActivity()) != null; ) names.add(i.getComponent().getClassName());
        return names;
    }

    private void assertRestarted() {
        assertEquals(ScreenFilterService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    private static int icon(ImageView v) {
        return shadowOf(v.getDrawable()).getCreatedFromResId();
    }

    private static PorterDuffColorFilter tint(int color) {
        return new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }

    private static String text(TextView v) {
        return v.getText().toString();
    }

    private static void clickYes() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String labels(MainActivity a) {
        return String.join("|", a.darknessText.getText(), a.alphaText.getText(), a.brightnessText.getText(),
                a.autoOnTimeText.getText(), a.autoOffTimeText.getText());
    }

    @Test
    public void startShowsSavedValuesAndOpensFirstStartScreens() {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(OnBoardingActivity.class.getName(), PermissionActivity.class.getName(),
                AdPopupActivity.class.getName()), started(a));
        assertFalse(prefs.getBoolean("prefAppOn", true));
        assertEquals(R.drawable.app_off, icon(a.appSwitchIcon));
        assertEquals(a.getString(R.string.app_name), ((Toolbar) a.findViewById(R.id.toolbar)).getTitle().toString());
        assertEquals("65%|50%|OFF|OFF|OFF", labels(a));
        assertEquals(a.transparencySeekBar.getProgress() + "%", text(a.alphaText));
        assertEquals(tint(a.getColor(R.color.color_filter_1)), a.colorFilterPreview.getColorFilter());
        assertEquals(a.getColor(R.color.colorCardBack), ((ColorDrawable) a.darknessCard.getBackground()).getColor());
        assertNull(ShadowDialog.getLatestDialog());

        prefs.edit().putInt("colorDarkness", 40).putInt("alphaTransparancy", 20).putInt("colorFilter", Color.RED)
                .putBoolean("autoOnEnable", true).putInt("autoOnHours", 7).putInt("autoOnMinutes", 5)
                .putBoolean("autoOffEnable", true).putInt("autoOffMinutes", 30).putBoolean("changeBrightness", true)
                .putBoolean("autoBrightness", false).putInt("brightnessLevel", 120).putBoolean("key_dark_theme", false)
                .putBoolean("prefAppOn", true).commit();
        ShadowSettings.setCanDrawOverlays(true);
        a = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(Arrays.asList(AdPopupActivity.class.getName()), started(a));
        assertEquals(R.mipmap.ic_launcher, icon(a.appSwitchIcon));
        assertEquals("40%|20%|120|7:05|6:30", labels(a));
        assertEquals(tint(Color.RED), a.colorFilterPreview.getColorFilter());
        for (CardView c : new CardView[]{a.colorCard, a.footerCard, a.autoOffCard, a.settingCard}) {
            assertEquals(Color.WHITE, ((ColorDrawable) c.getBackground()).getColor());
        }
    }

    @Test
    public void switchFlipsFilterAndRestartsService() {
        MainActivity a = start();
        a.appSwitchIcon.performClick();
        assertFalse(prefs.getBoolean("prefAppOn", true));
        assertEquals(R.drawable.app_off, icon(a.appSwitchIcon));
        assertRestarted();
        a.appSwitchIcon.performClick();
        assertTrue(prefs.getBoolean("prefAppOn", false));
        assertEquals(R.mipmap.ic_launcher, icon(a.appSwitchIcon));
        assertRestarted();

        ShadowSettings.setCanDrawOverlays(false);
        a.appSwitchIcon.performClick();
        assertEquals(Arrays.asList(PermissionActivity.class.getName()), started(a));
        assertNull(shadowOf(app).getNextStartedService());
        assertTrue(prefs.getBoolean("prefAppOn", false));
    }

    @Test
    public void darknessDialogSavesOnClose() {
        MainActivity a = start();
        a.darknessCard.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        SeekBar bar = d.findViewById(R.id.seekbarDarkness);
        TextView preview = d.findViewById(R.id.txtDarknessPreview);
        ImageView img = d.findViewById(R.id.imgColorPreview);
        int base = a.getColor(R.color.color_filter_1);
        assertEquals(65, bar.getProgress());
        assertEquals("65%", text(preview));
        assertEquals(tint(CommonBase.blendColor(base, 65)), img.getColorFilter());
        assertEquals(0.5f, img.getAlpha(), 0f);

        bar.setProgress(30);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("30%", text(preview));
        assertEquals(tint(CommonBase.blendColor(base, 30)), img.getColorFilter());
        d.findViewById(R.id.txtClose).performClick();
        assertEquals(30, prefs.getInt("colorDarkness", 0));
        assertEquals("30%", text(a.darknessText));
        assertRestarted();
        assertFalse(d.isShowing());
    }

    @Test
    public void transparencySavedWhenDragEnds() {
        MainActivity a = start();
        SeekBar bar = a.transparencySeekBar;
        bar.setProgress(20);
        assertFalse(prefs.contains("alphaTransparancy"));
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals(20, prefs.getInt("alphaTransparancy", 0));
        assertEquals("20%", text(a.alphaText));
        assertRestarted();
    }

    @Test
    public void colorPickerShowsSnakingPaletteAndSavesPick() {
        int saved = app.getColor(R.color.color_filter_5);
        prefs.edit().putInt("colorFilter", saved).commit();
        MainActivity a = start();
        a.colorCard.performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        TableLayout palette = d.findViewById(R.id.color_picker);
        assertEquals(4, palette.getChildCount());
        String sel = a.getString(R.string.color_swatch_description_selected), unsel = a.getString(R.string.color_swatch_description);
        for (int r = 0; r < 4; r++) {
            TableRow row = (TableRow) palette.getChildAt(r);
            for (int c = 0; c < 4; c++) {
                ColorSwatchView s = (ColorSwatchView) row.getChildAt(c);
                int n = r * 4 + (r % 2 == 0 ? c : 3 - c) + 1;
                assertEquals(app.getColor(a.getResources().getIdentifier("color_filter_" + n, "color", a.getPackageName())), s.color);
                assertEquals(String.format(s.color == saved ? sel : unsel, r * 4 + c + 1), s.getContentDescription().toString());
            }
        }
        int pick = app.getColor(R.color.color_filter_3);
        ((TableRow) palette.getChildAt(0)).getChildAt(2).performClick();
        assertEquals(pick, prefs.getInt("colorFilter", 0));
        assertEquals(tint(pick), a.colorFilterPreview.getColorFilter());
        assertRestarted();
        assertFalse(d.isShowing());
    }

    /** The armed alarm whose intent has this action, or null. */
    private ScheduledAlarm alarm(String action) {
        for (ScheduledAlarm al : shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getScheduledAlarms()) {
            if (action.equals(shadowOf(al.operation).getSavedIntent().getAction())) return al;
        }
        return null;
    }

    @Test
    public void autoOnAndOffPickTimeAndArmAlarm() {
        MainActivity a = start();
        Object[][] cases = {{a.autoOnCard, a.autoOnTimeText, "autoOn", "actionAutoStart", "22:00"},
                {a.autoOffCard, a.autoOffTimeText, "autoOff", "actionAutoEnd", "6:00"}};
        for (Object[] k : cases) {
            View card = (View) k[0];
            TextView label = (TextView) k[1];
            String key = (String) k[2];
            card.performClick();
            assertTrue(prefs.getBoolean(key + "Enable", false));
            assertEquals(k[4], text(label));
            TimePickerDialog t = (TimePickerDialog) ShadowDialog.getLatestDialog();
            t.updateTime(7, 5);
            t.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            assertEquals(7, prefs.getInt(key + "Hours", 0));
            assertEquals(5, prefs.getInt(key + "Minutes", 0));
            assertEquals("7:05", text(label));
            ScheduledAlarm al = alarm((String) k[3]);
            Calendar at = Calendar.getInstance();
            at.setTimeInMillis(al.getTriggerAtMs());
            assertEquals("7:5", at.get(Calendar.HOUR_OF_DAY) + ":" + at.get(Calendar.MINUTE));
            assertEquals(AlarmManager.INTERVAL_DAY, al.getIntervalMs());
            assertTrue(shadowOf(al.operation).isForegroundService());
            assertEquals(ScreenFilterService.class.getName(), shadowOf(al.operation).getSavedIntent().getComponent().getClassName());

            card.performClick();
            assertFalse(prefs.getBoolean(key + "Enable", true));
            assertEquals("OFF", text(label));
        }
    }

    @Test
    public void brightnessAsksPermissionThenDialogSavesLevel() {
        MainActivity a = start();
        ShadowAppOpsManager ops = shadowOf((AppOpsManager) a.getSystemService(Context.APP_OPS_SERVICE));
        int op = AppOpsManager.OP_WRITE_SETTINGS, uid = Process.myUid();
        ops.setMode(op, uid, a.getPackageName(), AppOpsManager.MODE_IGNORED);
        a.brightnessCard.performClick();
        clickYes();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, in.getAction());
        assertEquals("package:" + a.getPackageName(), in.getDataString());
        assertFalse(prefs.getBoolean("changeBrightness", false));

        ops.setMode(op, uid, a.getPackageName(), AppOpsManager.MODE_ALLOWED);
        a.brightnessCard.performClick();
        assertTrue(prefs.getBoolean("changeBrightness", false));
        assertEquals("AUTO", text(a.brightnessText));
        Dialog d = ShadowDialog.getLatestDialog();
        Switch auto = d.findViewById(R.id.switchAutoBrightness);
        View footer = d.findViewById(R.id.viewFooter);
        SeekBar bar = d.findViewById(R.id.seekbarBrightness);
        assertTrue(auto.isChecked());
        assertEquals(View.GONE, footer.getVisibility());
        auto.performClick();
        assertEquals(View.VISIBLE, footer.getVisibility());
        bar.setProgress(120);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertEquals("120", text((TextView) d.findViewById(R.id.txtDarknessPreview)));
        d.findViewById(R.id.txtClose).performClick();
        assertEquals(120, prefs.getInt("brightnessLevel", 0));
        assertFalse(prefs.getBoolean("autoBrightness", true));
        assertEquals("120", text(a.brightnessText));
        assertRestarted();
        assertFalse(d.isShowing());
    }

    @Test
    public void drawerOpensAndBackClosesThenLeaves() {
        MainActivity a = start();
        View nav = a.findViewById(R.id.nav_view);
        assertEquals(View.GONE, nav.getVisibility());
        a.findViewById(R.id.imgLeftDrawer).performClick();
        assertEquals(View.VISIBLE, nav.getVisibility());
        a.onBackPressed();
        assertEquals(View.GONE, nav.getVisibility());
        assertFalse(a.isFinishing());
        ArrayList<View> toggle = new ArrayList<>();
        a.findViewById(R.id.toolbar).findViewsWithText(toggle, a.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        toggle.get(0).performClick();
        assertEquals(View.VISIBLE, nav.getVisibility());
        a.onBackPressed();
        a.onBackPressed();
        assertTrue(a.isFinishing());
    }

    @Test
    public void ratingSheetOnThirdStartOnceAndOpensStore() {
        prefs.edit().putInt("appOpenCounter", 1).commit();
        assertEquals(View.GONE, start().bottomSheet.getVisibility());
        MainActivity a = start();
        assertEquals(View.VISIBLE, a.bottomSheet.getVisibility());
        assertEquals(5f, ((RatingBar) a.findViewById(R.id.ratingBar)).getRating(), 0f);
        a.bottomSheet.performClick();
        assertEquals(View.GONE, a.bottomSheet.getVisibility());
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, in.getAction());
        assertEquals("market://details?id=" + a.getPackageName(), in.getDataString());
        assertEquals(View.GONE, start().bottomSheet.getVisibility());
    }

    @Test
    public void notificationPromptOpensAppNotificationSettings() {
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
        MainActivity a = start();
        clickYes();
        Intent in = shadowOf(a).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, in.getAction());
        assertEquals(a.getPackageName(), in.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }
}

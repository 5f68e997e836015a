/*
 * Robolectric tests that drive the app's screens and a few UI helpers. Most tests build an
 * activity or view, act on it through clicks, touch events or preference callbacks, and then check
 * what follows: started intents, posted notifications, dialogs and finishing state. Started
 * activities are read back one at a time through `next()`, in the order the actions started them.
 * Where a screen defers work, the main looper is idled for a fixed time before the check.
 */
package com.draritro.darkscreenfilterpro.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.Preference;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import app.core.ServiceHub;

import app.ui.SettingsFragment;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.onboard.OnBoardingActivity;
import com.draritro.darkscreenfilterpro.widgets.ColorPickerPalette;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSettings;

import java.time.Duration;
import java.util.Arrays;
import java.util.concurrent.Executors;

import views.ColorSwatchView;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    /**
     * Application context whose shadow records started activities and whose system services the
     * tests inspect.
     */
    final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the oldest started-activity intent. It returns null if nothing was started, so a
     * missing start fails in the caller as a NullPointerException.
     */
    Intent next() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void settingsScreen() {
        // setup() takes the activity through create, start and resume, so the fragment and action
        // bar exist before they are inspected.
        SettingsActivity a = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue((a.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        // The settings fragment is looked up in the activity's content container; the cast fails
        // if some other fragment sits there.
        SettingsFragment f = (SettingsFragment) a.getFragmentManager().findFragmentById(android.R.id.content);
        // The click handler is called directly with each preference. The rate entry must start a
        // market-scheme intent carrying the app's package id.
        f.onPreferenceClick(f.findPreference("key_rate_app"));
        assertEquals("market://details?id=com.draritro.darkscreenfilterpro", next().getDataString());
        f.onPreferenceClick(f.findPreference("key_send_feedback"));
        assertEquals("mailto", next().getData().getScheme());
        f.onPreferenceClick(f.findPreference("key_license"));
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        Preference ongoing = f.findPreference("prefOngoingNotif");
        // The stored flag is written before the click because the test expects the handler to act
        // on the saved value. Notification 1322 is posted when the flag is true and removed when
        // it is false.
        AppSession.prefs.edit().putBoolean("prefOngoingNotif", true).commit();
        f.onPreferenceClick(ongoing);
        assertNotNull(shadowOf(nm).getNotification(1322));
        AppSession.prefs.edit().putBoolean("prefOngoingNotif", false).commit();
        f.onPreferenceClick(ongoing);
        assertNull(shadowOf(nm).getNotification(1322));
        // The ongoing flag is still false here, yet the test expects notification 1322 to be
        // posted again after the transparent-icon click, now with the transparent small icon.
        AppSession.prefs.edit().putBoolean("prefTransparentIcon", true).commit();
        f.onPreferenceClick(f.findPreference("prefTransparentIcon"));
        assertEquals(R.drawable.icn_transparent, shadowOf(nm).getNotification(1322).getSmallIcon().getResId());

        Preference theme = f.findPreference("key_dark_theme");
        // The change listener is invoked by hand with the new value false. It must accept the
        // change and start MainActivity.
        assertTrue(theme.getOnPreferenceChangeListener().onPreferenceChange(theme, false));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        assertEquals("1.0", f.findPreference("key_version").getSummary());

        // Selecting the home item must finish the screen, matching the up arrow checked at the
        // top.
        a.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(a.isFinishing());
    }

    /**
     * Returns the resource id the i-th dot's drawable was built from, so the selected and
     * unselected states can be told apart by resource.
     */
    static int dot(OnBoardingActivity a, int i) {
        return shadowOf(a.dots[i].getDrawable()).getCreatedFromResId();
    }

    @Test
    public void onboardingDotsFollowPages() {
        OnBoardingActivity a = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        assertEquals(9, a.pager.adapter.getCount());
        assertEquals(R.drawable.selected_item_dot, dot(a, 0));
        // Both events share the down time t. The finger lands at x=500 and lifts at x=100 after 50
        // ms, a 400-pixel leftward swipe that should move the pager from page 0 to page 1 and swap
        // which dot is selected.
        long t = SystemClock.uptimeMillis();
        a.pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 100, 0));
        a.pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 100, 100, 0));
        assertEquals(1, a.currentPage);
        assertEquals(R.drawable.non_selected_item_dot, dot(a, 0));
        assertEquals(R.drawable.selected_item_dot, dot(a, 1));
        // The get-started button closes onboarding from whichever page is showing.
        a.getStartedButton.performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void permissionScreen() {
        PermissionActivity a = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // Save does not finish at once. The close is posted with a delay, so it happens only after
        // the main looper has been idled for a second.
        a.findViewById(R.id.viewSave).performClick();
        assertFalse(a.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(a.isFinishing());

        // The controller is kept so the activity can be paused and resumed. Granting overlay
        // permission while the settings screen is away makes the resumed activity close after the
        // same delay.
        ActivityController<PermissionActivity> c = Robolectric.buildActivity(PermissionActivity.class).setup();
        c.get().usagePermissionView.performClick();
        Intent in = shadowOf(c.get()).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", in.getAction());
        ShadowSettings.setCanDrawOverlays(true);
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(c.get().isFinishing());

        // Opened with the permission already granted: the row is hidden and the popup closes.
        PermissionActivity b = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        // The overlay permission set through ShadowSettings above is still granted for this third
        // activity.
        assertEquals(View.GONE, b.usagePermissionView.getVisibility());
        assertTrue(b.isFinishing());
    }

    @Test
    public void promoOpensStorePageOfShownApp() {
        AdPopupActivity a = Robolectric.buildActivity(AdPopupActivity.class).setup().get();
        // Finds which of the four apps the popup chose by its title. This list's order must match
        // packageNames; an unknown title gives -1 and makes the index below throw.
        int i = Arrays.asList("Brightness Manager", "ShotOn Watermark on Photos", "Redeemer Free", "Knobby Free")
                .indexOf(((TextView) a.findViewById(R.id.txtAdTitle)).getText().toString());
        // The icon and the download button must each open the Play Store package on the store page
        // of the app that is shown.
        for (int id : new int[]{R.id.imgAppIconAd, R.id.imgDownloadNowAd}) {
            a.findViewById(id).performClick();
            Intent in = next();
            assertEquals(Intent.ACTION_VIEW, in.getAction());
            assertEquals("com.android.vending", in.getPackage());
            assertEquals(a.packageNames[i], in.getData().getQueryParameter("id"));
        }
        a.findViewById(R.id.txtClose).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void serviceHubIsSingleAndChecksMainThread() throws Exception {
        ServiceHub hub = ServiceHub.getInstance();
        assertSame(hub, ServiceHub.getInstance());
        // Robolectric runs the test on the main thread, so the check must be true here. Submitted
        // to a worker thread, it must be false.
        assertTrue(hub.executor.isMainThread());
        assertFalse(Executors.newSingleThreadExecutor().submit(hub.executor::isMainThread).get());
    }

    @Test
    public void paletteSnakesRows() {
        // The palette is built with null attributes, and the layout fields are set by hand before
        // drawing.
        ColorPickerPalette p = new ColorPickerPalette(app, null);
        p.columnCount = 4;
        p.selectedDescFormat = "%d*";
        p.unselectedDescFormat = "%d";
        // Draws ten colours in four columns with colour 5 selected. That gives ceil(10/4) = 3
        // rows, and every second row runs right to left.
        p.drawPalette(new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, 5);
        assertEquals(3, p.getChildCount());
        int[][] colors = {{0, 1, 2, 3}, {7, 6, 5, 4}, {8, 9}};
        for (int r = 0; r < 3; r++) {
            TableRow row = (TableRow) p.getChildAt(r);
            assertEquals(4, row.getChildCount());
            for (int c = 0; c < colors[r].length; c++) {
                ColorSwatchView s = (ColorSwatchView) row.getChildAt(c);
                assertEquals(colors[r][c], s.color);
                // The description counts cells left to right across rows. Colour 5 sits in row 1,
                // column 2, so its number is 1*4+2+1 = 7, written "7*" by the selected format.
                assertEquals((r * 4 + c + 1) + (s.color == 5 ? "*" : ""), s.getContentDescription());
            }
        }
        // The short last row is padded to four children, and the padding cells are not swatches.
        assertFalse(((TableRow) p.getChildAt(2)).getChildAt(3) instanceof ColorSwatchView);
    }
}

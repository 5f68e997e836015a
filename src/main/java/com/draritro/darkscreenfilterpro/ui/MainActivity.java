/*
 * Main screen of a screen-filter app. It draws each settings card from values in AppSession.prefs
 * and handles taps on those cards through one onClick, which flips the matching preference,
 * redraws the card and opens a dialog for the detailed value. onCreate must run first: it binds
 * the view fields that onClick and updateBrightnessLabel use, installs the toolbar as the action
 * bar, wires the drawer and the bottom sheet, and starts ScreenFilterService. Readers and writers
 * share preference keys exactly as they are spelled, for example "alphaTransparancy", so any new
 * code must use the same strings.
 */
package com.draritro.darkscreenfilterpro.ui;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatWindowCallback;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.FragmentManager;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.onboard.OnBoardingActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.navigation.NavigationView;

import base.BaseActivity;

import colorpicker.ColorPickerDialog;

import common.CommonBase;

import compat.ActivityDelegateImpl;
import compat.ContextHelper;

import app.ui.AlphaSeekListener;
import app.ui.BrightnessCloseListener;
import app.ui.ClickActionListener;
import app.ui.ColorPickListener;
import app.ui.DarknessSeekListener;
import listeners.DialogConfirmListener;
import app.ui.ProgressLabelListener;
import app.ui.TimeSetListener;

import java.util.Iterator;
import java.util.List;

/**
 * One listener object serves every card and icon registered in onCreate, so onClick tells the taps
 * apart by view id alone.
 */
public class MainActivity extends BaseActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener {

    /**
     * Labels on the main cards that show transparency percent, darkness percent and the brightness
     * state.
     */
    public TextView alphaText, darknessText, brightnessText;
    public CardView footerCard, brightnessCard, settingCard, autoOnCard, autoOffCard, colorCard, darknessCard;
    /**
     * Passed as the action code to ClickActionListener and DialogConfirmListener, where other
     * calls in this class pass 1.
     */
    public static final int ZERO = 0;
    public SeekBar transparencySeekBar;
    public int alphaTransparency = 50;
    public ImageView autoOnIcon, autoOffIcon, brightnessIcon, colorFilterPreview, appSwitchIcon;
    public TextView autoOnTimeText, autoOffTimeText;
    public View bottomSheet;
    /**
     * Taken from the bottom sheet's CoordinatorLayout params in onCreate; the bottom_sheet case in
     * onClick needs it to be set already.
     */
    public BottomSheetBehavior bottomSheetBehavior;
    /**
     * Kept so that the imgLeftDrawer tap can open the drawer without another view lookup.
     */
    public DrawerLayout drawerLayout;

    @Override
    public void onClick(View v) {
        // Without overlay permission this opens PermissionActivity but does not return, so the
        // tapped action below still runs, except in the imgSwitch case, which checks again and
        // returns.
        if (!Settings.canDrawOverlays(this)) {
            Intent in = new Intent(this,PermissionActivity.class);
            startActivity(in);
        }
        switch (v.getId()) {
            case R.id.imgAutoOnEnable:
            case R.id.viewAutoOn:
                // Toggles the flag and then reads it back; commit() writes at once, so the read
                // sees the new value. For example, stored false becomes true and the time-picker
                // branch runs.
                boolean isAutoOn = AppSession.prefs.getBoolean("autoOnEnable", false);
                AppSession.prefs.edit().putBoolean("autoOnEnable", !isAutoOn).commit();
                boolean autoOnEnable = AppSession.prefs.getBoolean("autoOnEnable", false);
                if (!autoOnEnable) {
                    autoOnIcon.setImageResource(R.drawable.icn_auto_on_disable);
                    autoOnTimeText.setText("OFF");
                } else {
                    autoOnIcon.setImageResource(R.drawable.icn_auto_on_enable);
                    int autoOnHours = AppSession.prefs.getInt("autoOnHours", 22);
                    int autoOnMin = AppSession.prefs.getInt("autoOnMinutes", 0);
                    // The picker style follows "key_dark_theme", which defaults to true and so
                    // gives the dark picker.
                    int theme = R.style.TimePickerDark;
                    if (!AppSession.prefs.getBoolean("key_dark_theme", true)) {
                        theme = R.style.TimePickerLight;
                    }
                    // Code 0 marks this as the auto-on picker (the auto-off branch passes 1). It
                    // opens at the stored time, 22:00 by default, in 24-hour mode.
                    TimePickerDialog t = new TimePickerDialog(this, theme, new TimeSetListener(this, 0), autoOnHours, autoOnMin, true);
                    t.setTitle("Select auto start time");
                    t.show();
                    // show() does not block, so this label shows the stored time from before the
                    // user picks a new one. Minutes below 10 get a leading zero: 22 and 5 give
                    // "22:05". Hours are never padded, so 6 and 0 give "6:00".
                    int hours = AppSession.prefs.getInt("autoOnHours", 22);
                    int mins = AppSession.prefs.getInt("autoOnMinutes", 0);
                    if(mins<10) {
                        autoOnTimeText.setText(hours + ":" + "0" + mins);
                    }else{
                        autoOnTimeText.setText(hours + ":" + mins);
                    }
                }
                break;

            case R.id.imgAutoOffEnable:
            case R.id.viewAutoOff:
                // Same toggle, read-back and picker flow as auto-on, with its own keys and a
                // default of 6:00.
                boolean isAutoOff = AppSession.prefs.getBoolean("autoOffEnable", false);
                AppSession.prefs.edit().putBoolean("autoOffEnable", !isAutoOff).commit();
                boolean autoOffEnable = AppSession.prefs.getBoolean("autoOffEnable", false);

                if (!autoOffEnable) {
                    autoOffIcon.setImageResource(R.drawable.icn_auto_on_disable);
                    autoOffTimeText.setText("OFF");
                } else {
                    autoOffIcon.setImageResource(R.drawable.icn_auto_on_enable);
                    int autoOffHours = AppSession.prefs.getInt("autoOffHours", 6);
                    int autoOffMin = AppSession.prefs.getInt("autoOffMinutes", 0);
                    int theme = R.style.TimePickerDark;
                    if (!AppSession.prefs.getBoolean("key_dark_theme", true)) {
                        theme = R.style.TimePickerLight;
                    }
                    // Code 1 marks this as the auto-off picker.
                    TimePickerDialog t = new TimePickerDialog(this, theme, new TimeSetListener(this, 1), autoOffHours, autoOffMin, true);
                    t.setTitle("Select auto end time");
                    t.show();
                    int hours = AppSession.prefs.getInt("autoOffHours", 6);
                    int mins = AppSession.prefs.getInt("autoOffMinutes", 0);
                    if(mins<10) {
                        autoOffTimeText.setText(hours + ":" + "0" + mins);
                    }else{
                        autoOffTimeText.setText(hours + ":" + mins);
                    }
                }
                break;

            case R.id.imgBrightnessEnable:
            case R.id.viewBrightness:
                // call brightness dialog
                boolean canWrite = Settings.System.canWrite(this);
                // Changing brightness needs the WRITE_SETTINGS grant. Without it, the else branch
                // asks for it and leaves "changeBrightness" unchanged.
                if (canWrite) {
                    boolean isBrightnessEnabled = AppSession.prefs.getBoolean("changeBrightness", false);
                    // The flag is written before updateBrightnessLabel so that the main card shows
                    // the new state. The dialog opens only when the feature has just been turned
                    // on.
                    AppSession.prefs.edit().putBoolean("changeBrightness", !isBrightnessEnabled).commit();
                    boolean changeBrightness = AppSession.prefs.getBoolean("changeBrightness", false);
                    //update label status i.e. brightness level or off
                    updateBrightnessLabel();
                    if (changeBrightness) {
                        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
                        LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //this will disable dialog box title
                        final View dialogLayOut = inflater.inflate(R.layout.dialog_brightness, null);
                        final TextView txtClose = dialogLayOut.findViewById(R.id.txtClose);
                        final TextView txtBrightnessPreview = dialogLayOut.findViewById(R.id.txtDarknessPreview);
                        // This local is the dialog's own footer view and hides the activity's
                        // footerCard field inside this block.
                        View footerCard = dialogLayOut.findViewById(R.id.viewFooter);
                        SeekBar seekBar = dialogLayOut.findViewById(R.id.seekbarBrightness);
                        SwitchCompat switchCompat = dialogLayOut.findViewById(R.id.switchAutoBrightness);

                        // Defaults to true, the same default updateBrightnessLabel uses, so the
                        // dialog and the card agree when the key has never been written.
                        switchCompat.setChecked(AppSession.prefs.getBoolean("autoBrightness", true));
                        switchCompat.setOnClickListener(new ClickActionListener(this, switchCompat, footerCard, 1));

                        //set brightness default value of user setting
                        int defaultBrightness = Settings.System.getInt(getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 35);
                        int brightnessLevel = AppSession.prefs.getInt("brightnessLevel", defaultBrightness);
                        // Screen brightness values run from 0 to 255, so the slider covers that
                        // whole range.
                        seekBar.setMax(255);
                        seekBar.setProgress(brightnessLevel);
                        txtBrightnessPreview.setText(brightnessLevel + "");
                        // With automatic brightness on, a manual level does not apply, so the
                        // footer part of the dialog is hidden from the start.
                        if (switchCompat.isChecked()) {
                            footerCard.setVisibility(View.GONE);
                        }

                        // A one-element array works as a mutable box that the seek listener and
                        // the close listener share. Both hold the same slot, so whatever the
                        // slider leaves there is what the close handler sees.
                        final int[] bLevel = new int[]{brightnessLevel};
                        seekBar.setOnSeekBarChangeListener(new ProgressLabelListener(bLevel, txtBrightnessPreview));

                        txtClose.setOnClickListener(new BrightnessCloseListener(this, bLevel, switchCompat, alertDialog));

                        // attach the custom layout to the dialog
                        AlertController controller = alertDialog.alert;
                        controller.view = dialogLayOut;
                        controller.viewLayoutResId = 0;
                        controller.viewSpacingSpecified = false;
                        alertDialog.show();
                    }
                } else {
                    // Permission prompt. "Yes" hands control to DialogConfirmListener with code 1.
                    // "No" has no listener, so it only closes the dialog.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle("Permission required");
                    // Fills the builder's parameters directly. Button labels come from the
                    // platform's yes/no strings, resolved through the builder's context.
                    AlertController.AlertParams params = builder.params;
                    String message = "Modify system setting permission require to change system brightness.";
                    params.message = message;
                    params.iconId = R.mipmap.ic_launcher;
                    params.positiveButtonText = params.context.getText(android.R.string.yes);
                    params.positiveButtonListener = new DialogConfirmListener(this, 1);
                    params.negativeButtonText = params.context.getText(android.R.string.no);
                    params.negativeButtonListener = null;
                    AlertDialog ab = builder.create();
                    ab.show();
                }
                break;

            case R.id.viewColorDarkNess:
                //call darkness dialog
                AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
                LayoutInflater inflater = LayoutInflater.from(MainActivity.this);
                alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE); //this will disable dialog box title
                final View dialogLayOut = inflater.inflate(R.layout.dialog_darkness, null);
                final TextView txtClose = dialogLayOut.findViewById(R.id.txtClose);
                final TextView txtDarknessPreview = dialogLayOut.findViewById(R.id.txtDarknessPreview);
                SeekBar seekBar = dialogLayOut.findViewById(R.id.seekbarDarkness);
                ImageView imgColorPreview = dialogLayOut.findViewById(R.id.imgColorPreview);
                // The stored transparency is a percent from 0 to 100 and becomes a view alpha from
                // 0 to 1: the default 50 gives 0.5f.
                int alphaTransparancy = AppSession.prefs.getInt("alphaTransparancy", 50);
                int defaultColor = AppSession.prefs.getInt("colorFilter", this.getResources().getColor(R.color.color_filter_1));
                // Darkness is a percent; the slider max below is 100, and the default is 65.
                int darknessVal = AppSession.prefs.getInt("colorDarkness", 65);
                float alphaValue = alphaTransparancy / 100f;
                imgColorPreview.setAlpha(alphaValue);

                seekBar.setMax(100);
                seekBar.setProgress(darknessVal);
                txtDarknessPreview.setText(darknessVal + "%");
                final int[] darkNess = new int[]{darknessVal};

                // The preview starts tinted with the filter color blended by the current darkness.
                // The seek listener gets the same base color and preview so that it can re-tint as
                // the slider moves.
                CommonBase.tintImage(imgColorPreview, CommonBase.blendColor(defaultColor, darknessVal));
                seekBar.setOnSeekBarChangeListener(new DarknessSeekListener(darkNess, defaultColor, imgColorPreview, txtDarknessPreview));
                // Closing goes through ClickActionListener with code ZERO and the shared darkness
                // box, so the close handler sees the slider's last value.
                txtClose.setOnClickListener(new ClickActionListener(this, darkNess, alertDialog, ZERO));
                // attach the custom layout to the dialog
                AlertController controller = alertDialog.alert;
                controller.view = dialogLayOut;
                controller.viewLayoutResId = 0;
                controller.viewSpacingSpecified = false;
                alertDialog.show();
                break;

            case R.id.viewSetting:
                Intent in = new Intent(this, SettingsActivity.class);
                startActivity(in);
                break;

            case R.id.viewColor:
                final Resources resources = this.getResources();
                // Sixteen palette entries from the color resources, offered in the picker in this
                // order.
                final int[] mColors = {
                        resources.getColor(R.color.color_filter_1),
                        resources.getColor(R.color.color_filter_2),
                        resources.getColor(R.color.color_filter_3),
                        resources.getColor(R.color.color_filter_4),
                        resources.getColor(R.color.color_filter_5),
                        resources.getColor(R.color.color_filter_6),
                        resources.getColor(R.color.color_filter_7),
                        resources.getColor(R.color.color_filter_8),
                        resources.getColor(R.color.color_filter_9),
                        resources.getColor(R.color.color_filter_10),
                        resources.getColor(R.color.color_filter_11),
                        resources.getColor(R.color.color_filter_12),
                        resources.getColor(R.color.color_filter_13),
                        resources.getColor(R.color.color_filter_14),
                        resources.getColor(R.color.color_filter_15),
                        resources.getColor(R.color.color_filter_16)
                };
                int tempColor = resources.getColor(R.color.color_filter_1);
                // The picker preselects the stored filter color, or the first palette color if
                // none is stored.
                int mSelectedColor = AppSession.prefs.getInt("colorFilter", tempColor);
                ColorPickerDialog colorDialog = new ColorPickerDialog();
                Bundle bundle = new Bundle();
                // The picker dialog reads these values as arguments: the title resource, a
                // 4-column grid and a size value of 2.
                bundle.putInt("title_id", R.string.app_name);
                bundle.putInt("columns", 4);
                bundle.putInt("size", 2);
                colorDialog.setArguments(bundle);
                // The comparison is by reference, and mColors is a new array, so the colors and
                // the selection are always assigned here. The palette is redrawn only if the
                // picker already has one.
                if (colorDialog.colors != mColors || colorDialog.selectedColor != mSelectedColor) {
                    colorDialog.colors = mColors;
                    colorDialog.selectedColor = mSelectedColor;
                    if (colorDialog.palette != null) {
                        colorDialog.palette.drawPalette(mColors, mSelectedColor);
                    }
                }
                // ColorPickListener gets this activity so that the chosen color can be handled
                // there.
                colorDialog.listener = new ColorPickListener(this);
                // Shows the picker as a dialog fragment. It is marked not dismissed and shown,
                // then added under "some_tag" through a back-stack record on the host's fragment
                // manager and committed.
                FragmentManager fm = fragments.host.fragmentManager;
                colorDialog.dismissed = false;
                colorDialog.shownByMe = true;
                BackStackRecord transaction = new BackStackRecord(fm);
                transaction.doAddOp(0, colorDialog, "some_tag", 1);
                transaction.commitInternal(false);
                break;

            case R.id.imgSwitch:
                // The on/off switch does nothing without overlay permission; PermissionActivity
                // was already opened at the top of onClick.
                boolean canDraw = Settings.canDrawOverlays(this);
                if (!canDraw) {
                    return;
                }
                boolean appOnOff = AppSession.prefs.getBoolean("prefAppOn", true);
                AppSession.prefs.edit().putBoolean("prefAppOn", !appOnOff).commit();
                // appOnOff holds the value from before the toggle, so true means the app is now
                // off and gets the off icon.
                if (appOnOff) {
                    appSwitchIcon.setImageResource(R.drawable.app_off);
                } else {
                    appSwitchIcon.setImageResource(R.mipmap.ic_launcher);
                }
                   canDraw = Settings.canDrawOverlays(this);
                if (!canDraw) {
                    in = new Intent(this,PermissionActivity.class);
                    startActivity(in);
                    return;
                }
                // The service is started after either toggle. On Android 8.0 and later a service
                // started in this way has to be started as a foreground service.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ContextHelper.startForegroundService(AppSession.appContext, new Intent(AppSession.appContext, ScreenFilterService.class));
                } else {
                    AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
                }
                break;
            case R.id.bottom_sheet:
                // Hides the sheet before leaving for the rating page, so it does not stay open
                // when the user comes back.
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
                CommonBase.openRateApp(this);
                break;

            case R.id.imgLeftDrawer:
                // Opens the left-edge drawer, which matches the START drawer that onBackPressed
                // checks in left-to-right layouts.
                drawerLayout.openDrawer(Gravity.LEFT);
                break;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

    }

    /**
     * Builds the screen from the stored state. The order matters: theme, then layout, then view
     * binding, then listeners and labels.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The theme has to be set before super.onCreate and setContentView so that views inflate
        // with it. The light case keeps the theme the activity already has.
        boolean darkTheme = AppSession.prefs.getBoolean("key_dark_theme", true);
        //perform operation on the basis of theme chosen for the screen
        if (darkTheme) {
            setTheme(R.style.DarkTheme);
        }

        super.onCreate(savedInstanceState);

        // Lets the window lay out beyond the screen bounds, so content can reach under the system
        // bars.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS ,
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_main);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // install the toolbar as the support action bar
        ActivityDelegateImpl delegate = (ActivityDelegateImpl) getDelegate();
        if (delegate.host instanceof Activity) {
            delegate.initActionBar();
            CommonBase actionBar = delegate.actionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.menuInflater = null;
            if (actionBar != null) {
                actionBar.destroy();
            }
            delegate.actionBar = null;
            if (toolbar != null) {
                Object host = delegate.host;
                CharSequence title = host instanceof Activity ? ((Activity) host).getTitle() : delegate.title;
                AppCompatWindowCallback windowCallback = delegate.windowCallback;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar, title, windowCallback);
                delegate.actionBar = toolbarActionBar;
                // Window menu callbacks go to the toolbar bar's callback, so options menu events
                // reach the toolbar.
                delegate.windowCallback.actionBarCallback = toolbarActionBar.menuCallback;
                toolbar.setBackInvokedCallbackEnabled(true);
            } else {
                delegate.windowCallback.actionBarCallback = null;
            }
            // Rebuilds the options menu against the new action bar.
            delegate.invalidateOptionsMenu();
        }

        // Binds every view field. onClick and updateBrightnessLabel dereference these, so they
        // must be bound before any listener can fire.
        alphaText = findViewById(R.id.txtAlpha);
        darknessText = findViewById(R.id.txtDarkness);
        brightnessText = findViewById(R.id.txtBrightness);
        footerCard = findViewById(R.id.viewFooter);
        brightnessCard = findViewById(R.id.viewBrightness);
        settingCard = findViewById(R.id.viewSetting);
        darknessCard = findViewById(R.id.viewColorDarkNess);
        autoOnIcon = findViewById(R.id.imgAutoOnEnable);
        autoOffIcon = findViewById(R.id.imgAutoOffEnable);
        brightnessIcon = findViewById(R.id.imgBrightnessEnable);
        autoOnTimeText = findViewById(R.id.txtAutoOnTime);
        autoOffTimeText = findViewById(R.id.txtAutoOffTime);
        colorFilterPreview = findViewById(R.id.imgColorFilterPreview);
        autoOnCard = findViewById(R.id.viewAutoOn);
        autoOffCard = findViewById(R.id.viewAutoOff);
        colorCard = findViewById(R.id.viewColor);
        transparencySeekBar = findViewById(R.id.seekbarTransparancy);
        appSwitchIcon = findViewById(R.id.imgSwitch);

//perform on click on the basis of view clicked by the user
        brightnessCard.setOnClickListener(this);
        settingCard.setOnClickListener(this);
        darknessCard.setOnClickListener(this);
        autoOnIcon.setOnClickListener(this);
        autoOffIcon.setOnClickListener(this);
        brightnessIcon.setOnClickListener(this);

        autoOnCard.setOnClickListener(this);
        autoOffCard.setOnClickListener(this);
        colorCard.setOnClickListener(this);
        appSwitchIcon.setOnClickListener(this);
        ImageView icnLeftDrawer=findViewById(R.id.imgLeftDrawer);
        icnLeftDrawer.setOnClickListener(this);

        drawerLayout = findViewById(R.id.drawer_layout);
        // The drawer toggle listens to drawer slides, and the lines below sync its indicator with
        // the drawer's current state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, toolbar );
        drawerLayout.setDrawerListener(toggle);
        // sync the drawer toggle with the current drawer state
        DrawerLayout toggleDrawer = toggle.drawerLayout;
        View startDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        toggle.setPosition(startDrawer != null && DrawerLayout.isDrawerOpen(startDrawer) ? 1.0F : 0.0F);
        View currentDrawer = toggleDrawer.findDrawerWithGravity(Gravity.START);
        int contentDescription = currentDrawer != null && DrawerLayout.isDrawerOpen(currentDrawer) ? toggle.closeDrawerContentDescRes : toggle.openDrawerContentDescRes;
        ActionBarDrawerToggle.ToolbarCompatDelegate toggleDelegate = toggle.delegate;
        // Warns only once per toggle when the navigation icon is hidden, because the toggle cannot
        // show without it.
        if (!toggle.warnedForDisplayHomeAsUp && !toggleDelegate.isNavigationVisible()) {
            Log.w("ActionBarDrawerToggle",
                    "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
            toggle.warnedForDisplayHomeAsUp = true;
        }
        toggleDelegate.setActionBarUpIndicator(toggle.slider, contentDescription);

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Sets the automatic on/off timers from the stored times, using the application context.
        CommonBase.scheduleAutoTimers(getApplicationContext());
        // Starts the filter service before the overlay-permission check further down; the
        // foreground variant is used on Android 8.0 and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ContextHelper.startForegroundService(AppSession.appContext, new Intent(AppSession.appContext, ScreenFilterService.class));
        } else {
            AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
        }

        bottomSheet=findViewById(R.id.bottom_sheet);
        bottomSheet.setOnClickListener(this);
        // Resolves the sheet's behavior the way BottomSheetBehavior.from does. It throws if the
        // sheet is not a CoordinatorLayout child or has no BottomSheetBehavior. The sheet starts
        // hidden.
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        if (!(layoutParams instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior behavior = ((CoordinatorLayout.LayoutParams) layoutParams).behavior;
        if (!(behavior instanceof BottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with BottomSheetBehavior");
        }
          bottomSheetBehavior = (BottomSheetBehavior) behavior;
          bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);

        // Counts every run of onCreate. On the third run the counter becomes 3, which is above 2,
        // so the rating sheet may appear.
        int openCounter = AppSession.prefs.getInt("appOpenCounter", 0);
        openCounter++;
        AppSession.prefs.edit().putInt("appOpenCounter",openCounter).commit();
        View rateLayout= bottomSheet.findViewById(R.id.viewRating);
        if(openCounter>2){
            //open rating sheet once and mark it shown
            int popUpCounter = AppSession.prefs.getInt("rateDisplayCounter", 0);

            // rateDisplayCounter is set to 2 before the sheet expands, so the sheet expands on at
            // most one run. The rating bar is preset to five stars.
            if(popUpCounter==0){
                AppSession.prefs.edit().putInt("rateDisplayCounter",2).commit();
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                RatingBar ratingBar=rateLayout.findViewById(R.id.ratingBar);
                ratingBar.setRating(5);

            }
        }
CommonBase.showAppPromo(this);
        CommonBase.scheduleAutoTimers(this);

        //make app on or off by switch
        boolean appOnOff = AppSession.prefs.getBoolean("prefAppOn", true);
        if (appOnOff) {
            appSwitchIcon.setImageResource(R.mipmap.ic_launcher);
        } else {
            appSwitchIcon.setImageResource(R.drawable.app_off);
        }
        //set color filter preview
        int filterColor = AppSession.prefs.getInt("colorFilter", this.getResources().getColor(R.color.color_filter_1));
        CommonBase.tintImage(colorFilterPreview, filterColor);
        //set darkness label text
        int dark = AppSession.prefs.getInt("colorDarkness", 65);

        darknessText.setText(dark + "%");
        // Needs brightnessIcon and brightnessText bound, which happened above.
        updateBrightnessLabel();
        //set alpha transparency label text
        int transparency = AppSession.prefs.getInt("alphaTransparancy", 50);
        alphaText.setText(transparency + "%");

        //set field background according to the theme chosen by user
        Resources res = getResources();
        boolean isDarkTheme = AppSession.prefs.getBoolean("key_dark_theme", true);
        // Dark theme gives every card the colorCardBack color; otherwise every card is white.
        if (isDarkTheme) {
            int cr = res.getColor(R.color.colorCardBack);
            colorCard.setCardBackgroundColor(cr);
            autoOffCard.setCardBackgroundColor(cr);
            autoOnCard.setCardBackgroundColor(cr);
            brightnessCard.setCardBackgroundColor(cr);
            settingCard.setCardBackgroundColor(cr);
            darknessCard.setCardBackgroundColor(cr);
            footerCard.setCardBackgroundColor(cr);
        } else {
            colorCard.setCardBackgroundColor(Color.WHITE);
            autoOffCard.setCardBackgroundColor(Color.WHITE);
            autoOnCard.setCardBackgroundColor(Color.WHITE);
            brightnessCard.setCardBackgroundColor(Color.WHITE);
            settingCard.setCardBackgroundColor(Color.WHITE);
            darknessCard.setCardBackgroundColor(Color.WHITE);
            footerCard.setCardBackgroundColor(Color.WHITE);
        }

        //assign auto on and auto off enable icon and time label
        boolean isAutoOn = AppSession.prefs.getBoolean("autoOnEnable", false);
        if (!isAutoOn) {
            autoOnIcon.setImageResource(R.drawable.icn_auto_on_disable);
            autoOnTimeText.setText("OFF");
        } else {
            autoOnIcon.setImageResource(R.drawable.icn_auto_on_enable);
            int autoOnHours = AppSession.prefs.getInt("autoOnHours", 22);
            int autoOnMin = AppSession.prefs.getInt("autoOnMinutes", 0);
            if(autoOnMin<10) {
                autoOnTimeText.setText(autoOnHours + ":" + "0" + autoOnMin);
            }else{
                autoOnTimeText.setText(autoOnHours + ":" + autoOnMin);
            }
        }

        boolean isAutoOff = AppSession.prefs.getBoolean("autoOffEnable", false);
        if (!isAutoOff) {
            autoOffIcon.setImageResource(R.drawable.icn_auto_on_disable);
            autoOffTimeText.setText("OFF");
        } else {
            autoOffIcon.setImageResource(R.drawable.icn_auto_on_enable);
            int autoOffHours = AppSession.prefs.getInt("autoOffHours", 6);
            int autoOffMin = AppSession.prefs.getInt("autoOffMinutes", 0);
            if(autoOffMin<10) {
                autoOffTimeText.setText(autoOffHours + ":" + "0" + autoOffMin);
            }else{
                autoOffTimeText.setText(autoOffHours + ":" + autoOffMin);
            }
        }

        transparencySeekBar.setMax(100);
        transparencySeekBar.setProgress(AppSession.prefs.getInt("alphaTransparancy", 50));

        // AlphaSeekListener receives this activity, which gives it the public fields such as
        // alphaText.
        transparencySeekBar.setOnSeekBarChangeListener(new AlphaSeekListener(this));



        // Without overlay permission the app is marked off and shows the off icon before the
        // permission screen opens. With permission, the service is started.
        boolean canDraw = Settings.canDrawOverlays(this);
        if (!canDraw) {
            AppSession.prefs.edit().putBoolean("prefAppOn", false).commit();
            appSwitchIcon.setImageResource(R.drawable.app_off);
            Intent in = new Intent(this,PermissionActivity.class);
            startActivity(in);
              AppSession.prefs.edit().putBoolean("prefAppOn", false).commit();

        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextHelper.startForegroundService(AppSession.appContext, new Intent(AppSession.appContext, ScreenFilterService.class));
            } else {
                AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
            }
        }
        // Onboarding runs only once, because the flag is saved before OnBoardingActivity starts.
        boolean isHelpShown = AppSession.prefs.getBoolean("isHelpShown", false);
        if (!isHelpShown) {
            AppSession.prefs.edit().putBoolean("isHelpShown", true).commit();
            Intent in = new Intent(this, OnBoardingActivity.class);
            startActivity(in);
        }
        // Stays true unless a check below finds notifications turned off.
        boolean areNotificationEnabled = true;

        //check for and request push notification permission if turn off
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager mgr = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            areNotificationEnabled = mgr.areNotificationsEnabled();
            if (areNotificationEnabled) {
                List<NotificationChannel> channelList = mgr.getNotificationChannels();
                // Stops at the first blocked channel. An empty channel list leaves the result
                // true.
                for (Iterator<NotificationChannel> iter = channelList.listIterator(); iter.hasNext(); ) {
                    NotificationChannel notificationChannel = iter.next();
                    if (notificationChannel.getImportance() == NotificationManager.IMPORTANCE_NONE) {
                        areNotificationEnabled = false;
                        break;
                    }
                }
            }
        } else {
            areNotificationEnabled = new NotificationManagerCompat(this).notificationManager.areNotificationsEnabled();
        }
        if (!areNotificationEnabled) {
            // The dialog has only a positive button, which runs DialogConfirmListener with code
            // ZERO.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Allow Push Notification");
            AlertController.AlertParams params = builder.params;
            String message = "Push notification is off,\nEnable push notification for app to see the app notification.";
            params.message = message;
            params.iconId = R.mipmap.ic_launcher;
            params.positiveButtonText = params.context.getText(android.R.string.yes);
            params.positiveButtonListener = new DialogConfirmListener(this, ZERO);
             AlertDialog ab = builder.create();
            ab.show();
        }

    }

    /**
     * Back first closes an open start drawer and leaves the activity only when no drawer is open.
     */
    @Override
    public final void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        View drawerView = drawer.findDrawerWithGravity(Gravity.START);
        if (drawerView != null && DrawerLayout.isDrawerOpen(drawerView)) {
            drawer.closeDrawers();
        }
        else {
            super.onBackPressed();
        }
    }

    /**
     * Shows one of three states: "OFF" when the feature is disabled, "AUTO" when automatic
     * brightness is on, and otherwise the stored level. For example, enabled, not automatic, with
     * level 120, gives "120". Both onCreate and the brightness tap call it after the view fields
     * are bound.
     */
    public final void updateBrightnessLabel() {
        //set brightness label text
        boolean changeBrightness = AppSession.prefs.getBoolean("changeBrightness", false);
        if (changeBrightness) {
            brightnessIcon.setImageResource(R.drawable.icn_auto_on_enable);
            boolean autoBrightness = AppSession.prefs.getBoolean("autoBrightness", true);
            if (autoBrightness) {
                brightnessText.setText("AUTO");
            } else {
                // Falls back to 35 when no level is stored. The brightness dialog instead falls
                // back to the system brightness.
                int brightness = AppSession.prefs.getInt("brightnessLevel", 35);
                brightnessText.setText(brightness + "");
            }
        } else {
            brightnessIcon.setImageResource(R.drawable.icn_auto_on_disable);
            brightnessText.setText("OFF");
        }
    }
}

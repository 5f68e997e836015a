// Stand-in for AndroidX AppCompatDelegateImpl (see the class comment).
package compat;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import common.CommonBase;

import androidx.appcompat.app.AppCompatWindowCallback;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;

/**
 * Stand-in for AndroidX AppCompatDelegateImpl: places content straight into the host's window (not
 * through the activity's own setContentView, which may hand back to here) and keeps the action bar.
 */
public class ActivityDelegateImpl extends ActivityDelegate {
    public final Context context;
    public final Object host;
    public final Window window;
    public final AppCompatWindowCallback windowCallback;
    public CommonBase actionBar;
    public MenuInflater menuInflater;
    public CharSequence title;

    public ActivityDelegateImpl(Context context, Window window, Object callback, Object host) {
        this.context = context;
        this.host = host;
        this.window = window != null ? window : ((Activity) host).getWindow();
        this.windowCallback = new AppCompatWindowCallback(this.window.getCallback());
    }

    /** Wraps the window's framework action bar when the theme gives one; else leaves it null. */
    public void initActionBar() {
        if (actionBar == null && host instanceof Activity && ((Activity) host).getActionBar() != null) {
            actionBar = new WindowDecorActionBar((Activity) host);
        }
    }

    @Override
    public void installViewFactory() {
        // The framework widgets are used as they are: no view is swapped while inflating.
    }

    @Override
    public void onCreate() {
        // Nothing to prepare: the content goes into the framework window as it is.
    }

    public void onPostCreate() {
        // Nothing to finish: there is no decor of the delegate's own.
    }

    @Override
    public void setContentView(int layoutResID) {
        window.setContentView(layoutResID);
    }

    @Override
    public void setContentView(View view) {
        window.setContentView(view);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        window.setContentView(view, params);
    }

    @Override
    public void addContentView(View view, ViewGroup.LayoutParams params) {
        window.addContentView(view, params);
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title;
        if (actionBar instanceof ToolbarActionBar) ((ToolbarActionBar) actionBar).toolbar.setTitle(title);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The framework bar and the toolbar follow configuration changes themselves.
    }

    @Override
    public void onDestroy() {
        if (actionBar != null) actionBar.destroy();
    }

    @Override
    public void invalidateOptionsMenu() {
        window.invalidatePanelMenu(Window.FEATURE_OPTIONS_PANEL);
    }
}

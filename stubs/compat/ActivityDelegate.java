package compat;

import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in for AndroidX AppCompatDelegate: what an activity hands on to its delegate. */
public abstract class ActivityDelegate {
    public abstract void installViewFactory();

    /**
     * AppCompatDelegate's onCreate takes the saved-state Bundle; this stub's onCreate takes no
     * argument.
     */
    public abstract void onCreate();

    public abstract void setContentView(int layoutResID);

    public abstract void setContentView(View view);

    public abstract void setContentView(View view, ViewGroup.LayoutParams params);

    public abstract void addContentView(View view, ViewGroup.LayoutParams params);

    public abstract void setTitle(CharSequence title);

    public abstract void onConfigurationChanged(Configuration newConfig);

    public abstract void onDestroy();

    public abstract void invalidateOptionsMenu();
}

package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;

import common.CommonBase;

/** Stand-in for AppCompat's WindowDecorActionBar: the window's framework action bar. */
public class WindowDecorActionBar extends CommonBase {
    public final ActionBar bar;

    /**
     * AppCompat's builds its own bar from the window decor; this takes the framework ActionBar,
     * null when the theme has none.
     */
    public WindowDecorActionBar(Activity activity) {
        bar = activity.getActionBar();
    }

    @Override
    public void setShowHideAnimationEnabled(boolean enabled) {
        bar.setShowHideAnimationEnabled(enabled);
    }

    @Override
    public Context getThemedContext() {
        return bar.getThemedContext();
    }

    @Override
    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}

package androidx.appcompat.app;

import android.content.Context;
import android.view.Window;
import android.widget.Toolbar;

import common.CommonBase;

/** Stand-in for AppCompat's ToolbarActionBar: the title on the Toolbar, its menu clicks to the window callback. */
public class ToolbarActionBar extends CommonBase {
    public final Toolbar toolbar;
    public final Toolbar.OnMenuItemClickListener menuCallback;

    public ToolbarActionBar(Toolbar toolbar, CharSequence title, AppCompatWindowCallback callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        menuCallback = item -> callback.wrapped.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(menuCallback);
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    /**
     * AppCompat's onDestroy removes a pending menu-invalidation callback; this stub clears the
     * menu click listener instead.
     */
    @Override
    public void destroy() {
        toolbar.setOnMenuItemClickListener(null);
    }
}

package d;

import android.content.Context;
import android.view.Window;
import android.widget.Toolbar;

import common.CommonBase;

/** Stand-in for AppCompat's ToolbarActionBar: the title on the Toolbar, its menu clicks to the window callback. */
public class x0_2 extends CommonBase {
    public final Toolbar toolbar;
    public final Toolbar.OnMenuItemClickListener r;

    public x0_2(Toolbar toolbar, CharSequence title, d0_2 callback) {
        this.toolbar = toolbar;
        toolbar.setTitle(title);
        r = item -> callback.a.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        toolbar.setOnMenuItemClickListener(r);
    }

    @Override
    public Context getThemedContext() {
        return toolbar.getContext();
    }

    @Override
    public void destroy() {
        toolbar.setOnMenuItemClickListener(null);
    }
}

package d;

import android.graphics.drawable.Drawable;
import android.widget.Toolbar;

/** Stand-in for the drawer toggle's toolbar delegate: sets the toolbar's navigation button. */
public class c_2 {
    public final Toolbar toolbar;

    public c_2(Toolbar toolbar) {
        this.toolbar = toolbar;
    }

    /** Is the navigation button shown: a Toolbar always has room for it. */
    public boolean e() {
        return true;
    }

    /** Sets the navigation icon and its description. */
    public void d(Drawable icon, int contentDescription) {
        toolbar.setNavigationIcon(icon);
        toolbar.setNavigationContentDescription(contentDescription);
    }
}

// Stand-in for AndroidX ActionBarDrawerToggle (see the class comment).
package androidx.appcompat.app;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.Toolbar;

import androidx.drawerlayout.widget.DrawerLayout;

import com.draritro.darkscreenfilterpro.R;

/**
 * Stand-in for AndroidX ActionBarDrawerToggle on a Toolbar: its button toggles the start drawer,
 * and as the drawer's listener it follows the drawer (icon level and description).
 */
public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    public final ToolbarCompatDelegate delegate;
    public final DrawerLayout drawerLayout;
    public final Drawable slider;
    public final int openDrawerContentDescRes = R.string.drawer_open;
    public final int closeDrawerContentDescRes = R.string.drawer_close;
    public boolean warnedForDisplayHomeAsUp;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        delegate = new ToolbarCompatDelegate(toolbar);
        this.drawerLayout = drawerLayout;
        slider = activity.getDrawable(android.R.drawable.ic_menu_sort_by_size).mutate();
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
            if (drawer != null && DrawerLayout.isDrawerOpen(drawer)) drawerLayout.closeDrawers();
            else drawerLayout.openDrawer(Gravity.START);
        });
    }

    /** Sets the icon's position between closed (0) and open (1). */
    public void setPosition(float position) {
        slider.setLevel(Math.round(Math.min(1f, Math.max(0f, position)) * 10000));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        setPosition(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        setPosition(1f);
        delegate.setActionBarUpIndicator(slider, closeDrawerContentDescRes);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        setPosition(0f);
        delegate.setActionBarUpIndicator(slider, openDrawerContentDescRes);
    }

    /** Stand-in for the drawer toggle's toolbar delegate: sets the toolbar's navigation button. */
    public static class ToolbarCompatDelegate {
        public final Toolbar toolbar;

        public ToolbarCompatDelegate(Toolbar toolbar) {
            this.toolbar = toolbar;
        }

        /** Is the navigation button shown: a Toolbar always has room for it. */
        public boolean isNavigationVisible() {
            return true;
        }

        /** Sets the navigation icon and its description. */
        public void setActionBarUpIndicator(Drawable icon, int contentDescription) {
            toolbar.setNavigationIcon(icon);
            toolbar.setNavigationContentDescription(contentDescription);
        }
    }
}

// Stand-in for AndroidX ActionBarDrawerToggle (see the class comment).
package d;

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
public class g_2 implements DrawerLayout.DrawerListener {
    public final c_2 a;
    public final DrawerLayout b;
    public final Drawable c;
    public final int d = R.string.drawer_open;
    public final int e = R.string.drawer_close;
    public boolean f;

    public g_2(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar) {
        a = new c_2(toolbar);
        b = drawerLayout;
        c = activity.getDrawable(android.R.drawable.ic_menu_sort_by_size).mutate();
        toolbar.setNavigationOnClickListener(v -> {
            View drawer = b.e(Gravity.START);
            if (drawer != null && DrawerLayout.n(drawer)) b.c();
            else b.r(Gravity.START);
        });
    }

    /** Sets the icon's position between closed (0) and open (1). */
    public void e(float position) {
        c.setLevel(Math.round(Math.min(1f, Math.max(0f, position)) * 10000));
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {
        e(slideOffset);
    }

    @Override
    public void onDrawerOpened(View drawerView) {
        e(1f);
        a.d(c, e);
    }

    @Override
    public void onDrawerClosed(View drawerView) {
        e(0f);
        a.d(c, d);
    }
}

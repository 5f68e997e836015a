package com.google.android.material.navigation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's NavigationView: the drawer panel, holding its listener. */
public class NavigationView extends FrameLayout {
    public OnNavigationItemSelectedListener listener;

    /** Stand-in for Material's navigation item listener type; no member of it is called. */
    public interface OnNavigationItemSelectedListener {
    }

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        this.listener = listener;
    }
}

package com.google.android.material.navigation;

import a2.d_2;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Stand-in for Material's NavigationView: the drawer panel, holding its listener. */
public class NavigationView extends FrameLayout {
    public d_2 listener;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNavigationItemSelectedListener(d_2 listener) {
        this.listener = listener;
    }
}

package com.google.android.material.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/** Stand-in for Material's BottomSheetBehavior: the state shows or hides the sheet. */
public class BottomSheetBehavior extends CoordinatorLayout.Behavior {
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_HIDDEN = 5;
    /**
     * Starts expanded, where Material starts collapsed.
     */
    public int state = STATE_EXPANDED;

    public BottomSheetBehavior(Context context, AttributeSet attrs) {
    }

    /**
     * Only shows or hides the view, with no slide or hideable check.
     */
    public void setState(int state) {
        this.state = state;
        if (child != null) child.setVisibility(state == STATE_HIDDEN ? View.GONE : View.VISIBLE);
    }

    @Override
    public void attach(View child) {
        super.attach(child);
        setState(state);
    }
}

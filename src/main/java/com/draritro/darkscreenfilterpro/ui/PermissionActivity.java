/*
 * Runs a title-less popup that asks for the draw-over-other-apps permission and closes itself with
 * a shrinking circular reveal once that permission is held. onCreate hides the permission row if
 * the permission is already granted. Tapping the row or its switch sends the user to the system
 * overlay settings for this package. The result is only checked in onResume, so returning from
 * settings drives the popup: the switch is reset if the permission is still missing, and the popup
 * closes if it was granted. The save button starts the same closing reveal directly.
 */
package com.draritro.darkscreenfilterpro.ui;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.SwitchCompat;

import com.draritro.darkscreenfilterpro.R;

import anim.RevealAnimatorListener;

import widget.TopLayoutListener;

public class PermissionActivity extends Activity implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public RelativeLayout usagePermissionView;
    public SwitchCompat usagePermissionCheck;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.permission_popup);
        findViewById(R.id.viewTop).addOnLayoutChangeListener(new TopLayoutListener(1, this));
        usagePermissionView = findViewById(R.id.viewUsagePermission);
        usagePermissionView.setOnClickListener(this);
        usagePermissionCheck = findViewById(R.id.chkUsagePermission);
        usagePermissionCheck.setOnClickListener(this);
        findViewById(R.id.viewSave).setOnClickListener(this);
        if (Settings.canDrawOverlays(this)) {
            usagePermissionView.setVisibility(View.GONE);
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chkUsagePermission:
            case R.id.viewUsagePermission:
                // When the permission is already held, the tap does nothing.
                if (!Settings.canDrawOverlays(this)) {
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName())), 1234);
                    return;
                }
                return;
            case R.id.viewSave:
                animateTopReveal(false);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!Settings.canDrawOverlays(this)) {
            // Clears the check that the user's tap left on the switch when they come back from
            // settings without granting.
            usagePermissionCheck.setChecked(false);
        }
        // Opened with the permission already granted, the first onResume runs before the view is
        // attached, where a reveal can't start, so the popup just closes.
        if (Settings.canDrawOverlays(this)) {
            if (findViewById(R.id.viewTop).isAttachedToWindow()) {
                animateTopReveal(false);
            } else {
                finish();
            }
        }
    }

    public final void animateTopReveal(boolean grow) {
        View viewTop = findViewById(R.id.viewTop);
        // The radius is the view's diagonal, so the circle covers the whole view; a 300 by 400
        // view gives 500.
        int cx = (int) Math.hypot(viewTop.getWidth(), viewTop.getHeight());
        int[] topPos = new int[2];
        viewTop.getLocationOnScreen(topPos);
        Animator anim;
        // When grow is true the circle grows from 0 to the diagonal. When false it shrinks to 0, and
        // a listener is attached to the shrinking one.
        if (grow) {
            // The centre is the horizontal middle of the view at its top edge, both taken from its
            // on-screen location.
            anim = ViewAnimationUtils.createCircularReveal(viewTop, topPos[0] + (viewTop.getWidth() / 2), topPos[1], 0.0f, cx);
            viewTop.setVisibility(View.VISIBLE);
        } else {
            anim = ViewAnimationUtils.createCircularReveal(viewTop, topPos[0] + (viewTop.getWidth() / 2), topPos[1], cx, 0.0f);
            anim.addListener(new RevealAnimatorListener(this, 1, viewTop));
        }

        // Both directions run for 400 ms.
        anim.setDuration(400);
        anim.start();
    }
}

package app.ui;

import android.content.res.Configuration;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import common.CommonBase;

import compat.ActivityDelegate;
import compat.ActivityDelegateImpl;

import menu.CompatMenuInflater;

/**
 * Base for preference screens that routes content views, title, configuration, menu and lifecycle
 * calls through an ActivityDelegateImpl created lazily by getDelegate. The action bar the delegate
 * builds has its show/hide animation turned on after resume and off on stop. Menus are inflated
 * with an inflater cached on the delegate.
 */
public abstract class SettingsActivity extends PreferenceActivity {
public ActivityDelegateImpl delegate;

@Override
public void onCreate(Bundle savedInstanceState) {
    // Both delegate steps run before super.onCreate, so they are in place before the framework's
    // own creation work.
    getDelegate().installViewFactory();
    getDelegate().onCreate();
    super.onCreate(savedInstanceState);
}

@Override
public final void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    ((ActivityDelegateImpl) getDelegate()).onPostCreate();
}

@Override
public final void setContentView(int layoutResID) {
    getDelegate().setContentView(layoutResID);
}

@Override
public void setContentView(View view) {
    getDelegate().setContentView(view);
}

@Override
public final void setContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().setContentView(view, params);
}

@Override
public final void addContentView(View view, ViewGroup.LayoutParams params) {
    getDelegate().addContentView(view, params);
}

@Override
public final void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    getDelegate().setTitle(title);
}

@Override
public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    getDelegate().onConfigurationChanged(newConfig);
}

@Override
public final void onPostResume() {
    super.onPostResume();
    ActivityDelegateImpl delegate  = (ActivityDelegateImpl) getDelegate();
    delegate.initActionBar();
	// initActionBar comes first so that actionBar is populated if it can be; it may still be null
	// afterwards, hence the check.
	CommonBase ab = delegate.actionBar;
    if (ab != null) {
        ab.setShowHideAnimationEnabled(true);
    }
}

@Override
public final void onStop() {
    super.onStop();
    ActivityDelegateImpl delegate  = (ActivityDelegateImpl) getDelegate();
    delegate.initActionBar();
	// Same order as in onPostResume: initialise, then null-check before disabling the animation.
	CommonBase ab = delegate.actionBar;
    if (ab != null) {
        ab.setShowHideAnimationEnabled(false);
    }
}

@Override
public final void onDestroy() {
    super.onDestroy();
    getDelegate().onDestroy();
}

@Override
public final void invalidateOptionsMenu() {
    getDelegate().invalidateOptionsMenu();
}

@Override
public final MenuInflater getMenuInflater() {
    ActivityDelegateImpl delegate  = (ActivityDelegateImpl) getDelegate();
    // The inflater is built once and cached on the delegate; later calls return the same one.
    if (delegate.menuInflater == null) {
        delegate.initActionBar();
        CommonBase ab;
        // inflate with the action bar's themed context when there is one
        delegate.menuInflater = new CompatMenuInflater((ab = delegate.actionBar) != null ? ab.getThemedContext() : delegate.context);
    }
    return delegate.menuInflater;
}

public final ActivityDelegate getDelegate() {
    if (delegate == null) {
        // Created on first use by whichever method calls first, with the activity passed twice and
        // two null arguments.
        delegate = new ActivityDelegateImpl(this, null, null, this);
    }
    return delegate;
}
}

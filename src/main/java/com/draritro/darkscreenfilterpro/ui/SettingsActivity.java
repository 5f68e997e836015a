/*
 * Hosts the settings fragment inside the inherited settings activity. It picks a dark theme from a
 * stored preference and adds an up arrow that acts as back.
 */
package com.draritro.darkscreenfilterpro.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;

import app.ui.SettingsFragment;

import compat.ActivityDelegateImpl;

public class SettingsActivity extends app.ui.SettingsActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        boolean dark = AppSession.prefs.getBoolean("key_dark_theme",true);
        // The preference defaults to dark when the key is absent. The theme must be set before
        // super.onCreate so that it applies to the inflated views.
        if (dark){
            setTheme(R.style.AppThemeSettingsDark);
        }
        super.onCreate(savedInstanceState);

        ActivityDelegateImpl delegate = (ActivityDelegateImpl) getDelegate();
        // initActionBar runs first so that the delegate's actionBar field is filled before it is
        // used.
        delegate.initActionBar();
        delegate.actionBar.setDisplayHomeAsUpEnabled(true);

        // Show the settings fragment
        SettingsFragment settingsFragment = new SettingsFragment();

        getFragmentManager()
                .beginTransaction()
                .replace(android.R.id.content, settingsFragment)
                .commit();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        if (id == android.R.id.home) {
            // After going back, the event still reaches the superclass, whose result is returned.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }
}

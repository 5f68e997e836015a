package app.ui;

import android.content.Context;
import android.content.Intent;
import android.preference.Preference;

public final class RestartOnChangeListener implements Preference.OnPreferenceChangeListener {

    /**
     * Called when a {@link Preference} has been changed by the user. This is
     * called before the state of the {@link Preference} is about to be updated and
     * before the state is persisted.
     *
     * @param preference The changed {@link Preference}.
     * @param newValue   The new value of the {@link Preference}.
     * @return True to update the state of the {@link Preference} with the new value.
     */
    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        // The application context outlives the settings screen that is being replaced.
        Context context = preference.getContext().getApplicationContext();
        // restart the app from its launcher activity

        Intent restartIntent = context.getPackageManager()
                .getLaunchIntentForPackage(context.getPackageName());
        // NEW_TASK is needed to start an activity from a non-activity context; CLEAR_TOP drops
        // activities above the launcher one.
        restartIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(restartIntent);
        // Returning true lets the new value be persisted.
        return true;
    }
}

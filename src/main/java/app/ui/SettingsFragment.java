/*
 * Loads the preference screen from XML and wires its entries. Feedback, transparent status icon,
 * ongoing notification, rating and license go to this fragment's click handler. The theme entry
 * restarts the app on change, and the version entry shows the installed version name.
 * onPreferenceClick then dispatches on the clicked key.
 */
package app.ui;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceFragment;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.R;

import common.CommonBase;

import notifications.NotificationHelper;

public final class SettingsFragment extends PreferenceFragment implements Preference.OnPreferenceClickListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
        // findPreference returns null for a key absent from the XML, so each key used here must
        // exist there or the listener call throws NullPointerException.
        Preference feedbackPreference = findPreference(getString(R.string.key_send_feedback));
        feedbackPreference.setOnPreferenceClickListener(this);

        Preference themePreference = findPreference(getString(R.string.key_isdark_theme));
        themePreference.setOnPreferenceChangeListener(new RestartOnChangeListener());
        Preference versionPreference = findPreference("key_version");
        try{
            String pName = getActivity().getPackageName();
            String version = getActivity().getPackageManager().getPackageInfo(pName, 0).versionName;
            versionPreference.setSummary(version + "");
        } catch (PackageManager.NameNotFoundException e1) {
        }
        findPreference(getString(R.string.key_transparent_status_icon))
                .setOnPreferenceClickListener(this);
        findPreference(getString(R.string.key_ongoing_notif)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.key_rate_app)).setOnPreferenceClickListener(this);
        findPreference(getString(R.string.key_license)).setOnPreferenceClickListener(this);

    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        // Keys are compared case-insensitively against the string resources in one chain, and only
        // the first match runs.
        if (preference.getKey().equalsIgnoreCase(getString(R.string.key_license))) {

            CommonBase.showLicense(getActivity());
        }
        else    if (preference.getKey().equalsIgnoreCase(getString(R.string.key_rate_app)))
            CommonBase.openRateApp(getActivity());
        else  if( preference.getKey().equalsIgnoreCase(getString(R.string.key_ongoing_notif)) ){
                boolean ongoingNotif = AppSession.prefs
                        .getBoolean("prefOngoingNotif", false);
                if (ongoingNotif) {
                    // Id 1322 is used for both posting and cancelling, so a repost replaces the
                    // existing notification and cancel removes it.
                    NotificationHelper.getManager().notify(1322,
                            NotificationHelper.buildNotification(getActivity().getApplicationContext()));
                }
                else  NotificationHelper.getManager().cancel(1322);

            }

        else if( preference.getKey().equalsIgnoreCase(
                getString(R.string.key_transparent_status_icon)) ){
                // Reposts notification 1322 without consulting prefOngoingNotif, replacing any
                // notification already shown under that id.
                NotificationHelper.getManager().notify(1322,
                        NotificationHelper.buildNotification(getActivity().getApplicationContext()));

        }
       else if( preference.getKey().equalsIgnoreCase(getString(R.string.key_send_feedback) )) {

           CommonBase.sendFeedback(getActivity());
        }
        // Returns true for every key, marking the click as handled.
        return true;
    }

}

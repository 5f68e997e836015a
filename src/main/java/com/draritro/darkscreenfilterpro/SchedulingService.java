/*
 * Scheduled job that re-arms the automatic timers and, when prefOngoingNotif is set, reposts the
 * status notification under id 1322, the id the filter service also uses.
 */
package com.draritro.darkscreenfilterpro;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;

import common.CommonBase;

import notifications.NotificationHelper;

public class SchedulingService extends JobService {
    @Override
    public final boolean onStartJob(final JobParameters params) {
        final Context context = getApplicationContext();
        CommonBase.scheduleAutoTimers(context);
        if (AppSession.prefs.getBoolean("prefOngoingNotif", false))
            NotificationHelper.getManager().notify(1322, NotificationHelper.buildNotification(context));
        // False means the job is finished, since all work ran synchronously above.
        return false;
    }

    @Override
    public final boolean onStopJob(final JobParameters params) {
        return false;
    }
}

/*
 * Recomputes the automatic on/off timers through CommonBase.scheduleAutoTimers for any broadcast
 * it gets, ignoring the intent's contents.
 */
package com.draritro.darkscreenfilterpro;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import common.CommonBase;

public class NetworkUpdatesReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(final Context context, final Intent intent) {
        CommonBase.scheduleAutoTimers(context);
    }
}

package app.ui;

import android.content.Intent;
import android.os.Build;

import colorpicker.ColorChangeListener;

import com.draritro.darkscreenfilterpro.AppSession;
import com.draritro.darkscreenfilterpro.ScreenFilterService;
import com.draritro.darkscreenfilterpro.ui.MainActivity;

import common.CommonBase;

import compat.ContextHelper;

/**
 * Reacts to each colour picked: tints the preview image with it, commits it under colorFilter and
 * starts ScreenFilterService, through startForegroundService from Android O and startService
 * before that.
 */
public final class ColorPickListener implements ColorChangeListener {



		public final MainActivity activity;

		public ColorPickListener(MainActivity activity) {
			this.activity = activity;
		}

		@Override
		public void onColorChanged(int color) {
			CommonBase.tintImage(activity.colorFilterPreview,color);
			// commit writes synchronously, so the stored colour is in place before the service
			// start below is issued.
			AppSession.prefs.edit().putInt("colorFilter", color).commit();
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextHelper
                        .startForegroundService(AppSession.appContext, new Intent(AppSession.appContext,
                                ScreenFilterService.class));
            }
            else AppSession.appContext.startService(new Intent(AppSession.appContext, ScreenFilterService.class));
		}
		
}

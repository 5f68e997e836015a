/*
 * Keeps the darkness step in the first slot of a caller-owned one-element array while the bar
 * moves, and recolours the preview icon and label only when tracking stops.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import common.CommonBase;

// Darkness seek bar listener: updates the preview colour and the percentage label

public final class DarknessSeekListener implements SeekBar.OnSeekBarChangeListener {

    	public final int baseColor;
    	public final ImageView icon;
    	/**
    	 * One-element array shared with the caller, so the caller can read the latest step from
    	 * it.
    	 */
    	public final int[] darkenessVal;
    	public final TextView label;

		public DarknessSeekListener(int[] darkenessVal, int baseColor, ImageView icon, TextView label) {
    		this.baseColor = baseColor;
    		this.icon = icon;
			this.darkenessVal = darkenessVal;
			this.label  = label;
		}

		@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			
			int newstep = darkenessVal[0];
			// The colour comes from CommonBase.blendColor on the fixed base colour and the step;
			// for a step of 40 the label then reads "40%".
			int color = CommonBase.blendColor(baseColor, newstep);
			CommonBase.tintImage(icon, color);
			String p = darkenessVal[0]+"%";
			label.setText(p);
		
		}				
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			darkenessVal[0] = progress;
		}
		
		
}

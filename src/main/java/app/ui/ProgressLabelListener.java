package app.ui;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Records each seek bar position in the first slot of a caller-owned array and, when tracking
 * stops, writes it to the label as a bare number with no percent sign: progress 7 shows "7".
 */
public final class ProgressLabelListener implements SeekBar.OnSeekBarChangeListener {

	public final int[] progressVals;
	public final TextView label;
	
	 public ProgressLabelListener(int[] progressVals, TextView label) {
		this.progressVals = progressVals;
		this.label = label;
	}

	@Override
		public void onStartTrackingTouch(SeekBar seekBar) {
		}
		@Override
		public void onStopTrackingTouch(SeekBar seekBar) {
			String p = "" + progressVals[0];
			label.setText(p);
		}				
		
		@Override
		public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
			progressVals[0] = progress;
		}
		
		
}

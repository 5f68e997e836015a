package intro;

import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import com.draritro.darkscreenfilterpro.R;
import com.draritro.darkscreenfilterpro.onboard.OnBoardingActivity;

import compat.ContextHelper;

/** Moves the selected dot to the shown page and records it as the current page. */
public final class PageChangeCallback implements ViewPager.OnPageChangeListener {
    public final OnBoardingActivity activity;

    public PageChangeCallback(OnBoardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int position) {
        for (ImageView dot : activity.dots) {
            dot.setImageDrawable(ContextHelper.getDrawable(activity, R.drawable.non_selected_item_dot));
        }
        activity.dots[position].setImageDrawable(ContextHelper.getDrawable(activity, R.drawable.selected_item_dot));
        activity.currentPage = position;
    }
}

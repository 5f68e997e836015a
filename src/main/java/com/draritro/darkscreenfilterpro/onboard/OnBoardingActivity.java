/*
 * Builds a nine-page introduction pager with a row of indicator dots beneath it. onCreate combines
 * three parallel resource arrays into IntroPage objects and hands the resulting list to an
 * IntroPagerAdapter. It then creates one dot per page. The page-change callback and the
 * get-started click listener are both given this activity, so the public fields (pager, dots,
 * dotCount, currentPage) are what they can reach.
 */
package com.draritro.darkscreenfilterpro.onboard;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.draritro.darkscreenfilterpro.R;

import base.BaseActivity;
import base.ClickListener;

import intro.IntroPage;
import intro.IntroPagerAdapter;
import intro.PageChangeCallback;

import java.util.ArrayList;

import compat.ContextHelper;

public class OnBoardingActivity extends BaseActivity {
    public Button getStartedButton;
    public ViewPager pager;
    public LinearLayout dotsLayout;
    public IntroPagerAdapter adapter;
    public int dotCount;
    public ImageView[] dots;
    public int currentPage = 0;
    public final ArrayList pages = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        getStartedButton = findViewById(R.id.btn_get_started);
        pager = findViewById(R.id.pager_introduction);
        dotsLayout = findViewById(R.id.viewPagerCountDots);

        // headings, description and images are parallel: index i of each feeds page i, so all
        // three must keep the same length and order.
        int[] headings = new int[]{
                R.string.ob_header1, R.string.ob_header2, R.string.ob_header3, R.string.ob_header4,
                R.string.ob_header5, R.string.ob_header6, R.string.ob_header7, R.string.ob_header8, R.string.ob_header9};

        int[] description = new int[]{
                R.string.ob_desc1, R.string.ob_desc2, R.string.ob_desc3, R.string.ob_desc4,
                R.string.ob_desc5, R.string.ob_desc6, R.string.ob_desc7, R.string.ob_desc8, R.string.ob_desc9};

        int[] images = new int[]{
                R.drawable.onboard_page1, R.drawable.help1, R.drawable.help3, R.drawable.help4, R.drawable.help5,
                R.drawable.help6, R.drawable.help7, R.drawable.help2, R.drawable.onboard_page1};

        // The bound of 9 is fixed rather than taken from the arrays, so adding a page means
        // growing all three arrays and this count together.
        for (int i = 0; i < 9; i++) {
            IntroPage page = new IntroPage();
            page.imageRes = images[i];
            page.title = getResources().getString(headings[i]);
            page.description = getResources().getString(description[i]);
            this.pages.add(page);
        }
        adapter = new IntroPagerAdapter();
        adapter.context = OnBoardingActivity.this;
        // The adapter is given the same list object as this.pages, so both refer to one list.
        adapter.pages = pages;
        pager.setAdapter(adapter);
        pager.setCurrentItem(0);

        pager.addOnPageChangeListener(new PageChangeCallback(this));

        getStartedButton.setOnClickListener(new ClickListener(3, this));

        // Taken from the adapter's list, so nine pages yield nine dots.
        dotCount = adapter.pages.size();
        dots = new ImageView[dotCount];
        for (int i = 0; i < dotCount; i++) {
            dots[i] = new ImageView(this);
            dots[i].setImageDrawable(ContextHelper.getDrawable(OnBoardingActivity.this, R.drawable.non_selected_item_dot));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // These margins are in pixels, not dp: 6 px on the left and right of each dot.
            params.setMargins(6, 0, 6, 0);
            dotsLayout.addView(dots[i], params);
        }
        // Only the first dot gets the selected drawable, matching setCurrentItem(0) and the
        // initial currentPage of 0.
        dots[0].setImageDrawable(ContextHelper.getDrawable(OnBoardingActivity.this, R.drawable.selected_item_dot));
    }
}

package androidx.viewpager.widget;

import android.view.ViewGroup;

/** Stand-in for AndroidX PagerAdapter: makes and removes the page views of a ViewPager. */
public abstract class PagerAdapter {
    public abstract int getCount();

    /** Adds the page's view to the container and returns it. */
    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}

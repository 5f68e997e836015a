package intro;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.draritro.darkscreenfilterpro.R;

import java.util.ArrayList;

/** Inflates one intro_page per IntroPage in pages. */
public final class IntroPagerAdapter extends PagerAdapter {
    public Context context;
    public ArrayList pages;

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        IntroPage page = (IntroPage) pages.get(position);
        View view = LayoutInflater.from(context).inflate(R.layout.intro_page, container, false);
        ((ImageView) view.findViewById(R.id.imgIntro)).setImageResource(page.imageRes);
        ((TextView) view.findViewById(R.id.txtIntroTitle)).setText(page.title);
        ((TextView) view.findViewById(R.id.txtIntroDesc)).setText(page.description);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

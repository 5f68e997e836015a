/*
 * Inflates the main layout and checks that every CustomTextView in it carries the exact Typeface
 * instance the font cache holds for the asset font file. This shows the views share one cached
 * object rather than each creating its own.
 */
package com.draritro.darkscreenfilterpro.widgets;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.draritro.darkscreenfilterpro.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.FontCache;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    /**
     * Depth-first walk that adds a matching view before visiting its children. The loop condition
     * tests for ViewGroup before casting, so a leaf view stops at once.
     */
    static void collect(View v, List<CustomTextView> out) {
        if (v instanceof CustomTextView) out.add((CustomTextView) v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    @Test
    public void mainLayoutLabelsShareTheAssetFont() {
        Context ctx = RuntimeEnvironment.getApplication();
        List<CustomTextView> labels = new ArrayList<>();
        collect(LayoutInflater.from(ctx).inflate(R.layout.activity_main, null), labels);
        // More than one label is required so that the identity check compares at least two views.
        assertTrue(labels.size() > 1);
        // Inflation must have filled the static cache under this file name.
        Typeface tf = FontCache.typefaces.get("josefinsansregular.ttf");
        assertNotNull(tf);
        for (CustomTextView label : labels) assertSame(tf, label.getTypeface());
    }
}

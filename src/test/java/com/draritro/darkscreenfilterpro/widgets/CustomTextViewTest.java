package com.draritro.darkscreenfilterpro.widgets;

import static org.junit.Assert.*;

import android.content.Context;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import views.FontCache;

@RunWith(RobolectricTestRunner.class)
public class CustomTextViewTest {
    @Test
    public void drawsInAssetFontLoadedOnce() {
        Context ctx = RuntimeEnvironment.getApplication();
        CustomTextView a = new CustomTextView(ctx, Robolectric.buildAttributeSet().build());
        CustomTextView b = new CustomTextView(ctx, Robolectric.buildAttributeSet().build());
        Typeface tf = FontCache.typefaces.get("josefinsansregular.ttf");
        assertNotNull(tf);
        assertSame(tf, a.getTypeface());
        assertSame(tf, b.getTypeface());
    }
}

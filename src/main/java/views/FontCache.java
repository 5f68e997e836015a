package views;

import android.graphics.Typeface;

import java.util.HashMap;

/** Typefaces loaded from assets, by file name, shared by all CustomTextViews. */
public final class FontCache {
    public static final HashMap<String, Typeface> typefaces = new HashMap<>();
}

/*
 * A text view that sets its typeface from the bundled fonts/josefinsansregular.ttf, loaded once
 * and kept in the shared FontCache map.
 */
package com.draritro.darkscreenfilterpro.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import widget.StyledTextView;

import views.FontCache;

public class CustomTextView extends StyledTextView {
    public CustomTextView(Context context,  AttributeSet attrs) {
        super(context,attrs);

        String customFont="josefinsansregular.ttf";
        Typeface tf = FontCache.typefaces.get(customFont);
        if (tf == null) {
            // If loading throws, tf stays null and nothing is cached, so the next instance tries
            // the asset again.
            try{
                tf = Typeface.createFromAsset(context.getAssets(), "fonts/"+customFont);
                FontCache.typefaces.put(customFont, tf);
            }catch (Exception e){
            }
        }
        setTypeface(tf);
    }
}

package attrs;

import com.draritro.darkscreenfilterpro.R;

/** Stand-in for the AndroidX styleable arrays TextAppearance reads; built by aapt from values/attrs.xml. */
public final class Styleables {
    public static final int[] TextAppearance = R.styleable.TextAppearance;
    public static final int[] LetterSpacingAppearance = R.styleable.LetterSpacingAppearance;
}

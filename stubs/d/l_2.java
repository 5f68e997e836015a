package d;

import android.view.View;

/** Stand-in for AppCompat's AlertController: h the custom view, i its layout id, j spacing given. */
public class l_2 {
    public View h;
    public int i;
    public boolean j;
}

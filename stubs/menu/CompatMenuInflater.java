package menu;

import android.content.Context;
import android.view.MenuInflater;

/** Stand-in for AppCompat's SupportMenuInflater: the framework MenuInflater on a context. */
public class CompatMenuInflater extends MenuInflater {
    public CompatMenuInflater(Context context) {
        super(context);
    }
}

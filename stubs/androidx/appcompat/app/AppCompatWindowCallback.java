package androidx.appcompat.app;

import android.view.Window;

/** Stand-in for AppCompat's window callback wrapper: the window's callback and the bar's menu callback. */
public class AppCompatWindowCallback {
    public final Window.Callback wrapped;
    public Object actionBarCallback;

    public AppCompatWindowCallback(Window.Callback wrapped) {
        this.wrapped = wrapped;
    }
}

package d;

import android.view.Window;

/** Stand-in for AppCompat's window callback wrapper: a the window's callback, b the bar's menu callback. */
public class d0_2 {
    public final Window.Callback a;
    public Object b;

    public d0_2(Window.Callback a) {
        this.a = a;
    }
}

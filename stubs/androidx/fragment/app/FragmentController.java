package androidx.fragment.app;

/** Stand-in for AndroidX FragmentController: b is the host. */
public class FragmentController {
    public final t_2 b;

    public FragmentController(t_2 b) {
        this.b = b;
    }
}

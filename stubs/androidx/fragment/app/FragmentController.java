package androidx.fragment.app;

/** Stand-in for AndroidX FragmentController: it keeps the host. */
public class FragmentController {
    public final FragmentHostCallback host;

    public FragmentController(FragmentHostCallback host) {
        this.host = host;
    }
}

package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for AndroidX BackStackRecord: a fragment transaction on j0_2. */
public class a_2 {
    public static final int OP_ADD = 1;
    public final j0_2 manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();

    public a_2(j0_2 manager) {
        this.manager = manager;
    }

    /** Records an operation (OP_ADD adds the fragment under tag). */
    public void e(int containerViewId, DialogFragment fragment, String tag, int op) {
        ops.add(new Object[]{op, fragment, tag});
    }

    /** Commits the recorded operations. */
    public void d(boolean allowStateLoss) {
        for (Object[] op : ops) {
            if ((int) op[0] == OP_ADD) manager.add((DialogFragment) op[1], (String) op[2]);
        }
        ops.clear();
    }
}

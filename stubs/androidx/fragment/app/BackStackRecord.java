package androidx.fragment.app;

import java.util.ArrayList;

/** Stand-in for AndroidX BackStackRecord: a fragment transaction on a FragmentManager. */
public class BackStackRecord {
    public static final int OP_ADD = 1;
    public final FragmentManager manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    /** Records an operation (OP_ADD adds the fragment under tag). */
    public void doAddOp(int containerViewId, DialogFragment fragment, String tag, int op) {
        ops.add(new Object[]{op, fragment, tag});
    }

    /** Commits the recorded operations. */
    public void commitInternal(boolean allowStateLoss) {
        for (Object[] op : ops) {
            if ((int) op[0] == OP_ADD) manager.add((DialogFragment) op[1], (String) op[2]);
        }
        ops.clear();
    }
}

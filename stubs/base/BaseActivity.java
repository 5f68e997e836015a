package base;

import android.app.Activity;

import androidx.fragment.app.FragmentController;
import androidx.fragment.app.FragmentHostCallback;

import compat.ActivityDelegate;
import compat.ActivityDelegateImpl;

/** Stand-in for AndroidX AppCompatActivity: an activity with its delegate and fragment controller. */
public class BaseActivity extends Activity {
    public final FragmentController fragments = new FragmentController(new FragmentHostCallback(this));
    public ActivityDelegateImpl delegate;

    /**
     * Unlike AppCompatActivity, nothing here forwards setContentView or lifecycle calls to the
     * delegate.
     */
    public ActivityDelegate getDelegate() {
        if (delegate == null) {
            delegate = new ActivityDelegateImpl(this, null, null, this);
        }
        return delegate;
    }
}

/*
 * Opens one of two activities from a PersonalFragment: type 0 starts PassGoalActivity and type 1
 * starts SignedActivity. Each uses an explicit Intent built on the fragment's host activity.
 */
package unnamed;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import app.signing.goal.PersonalFragment;

import com.module.signing.goal.PassGoalActivity;
import com.module.signing.goal.SignedActivity;

public final class SigningNavigationListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0: {
                Fragment fragment = (PersonalFragment) this.target;
                // Type 0 opens PassGoalActivity, using the fragment's getActivity() as the Intent context.
                fragment.startActivity(new Intent(fragment.getActivity(), PassGoalActivity.class));
                return;
            }
            case 1: {
                // As with type 0, the target is cast on each click, so it must be a
                // PersonalFragment.
                Fragment fragment = (PersonalFragment) this.target;
                fragment.startActivity(new Intent(fragment.getActivity(), SignedActivity.class));
                return;
            }
            // Any other type code reaches throw null and raises a NullPointerException.
            default:
                throw null;
        }
    }

    public SigningNavigationListener(int i, Object target) {
        this.type = i;
        this.target = target;
    }
}

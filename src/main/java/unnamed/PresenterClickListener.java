/*
 * Sends clicks on the sign-plan editing screen to static helpers of EditSignPlanFragment, chosen
 * by the type code: delete confirmation, end-goal confirmation, date picker or time picker. The
 * target is cast on every click, so it must be that fragment.
 */
package unnamed;

import android.view.View;

import app.signing.goal.EditSignPlanFragment;

public final class PresenterClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0: {
                EditSignPlanFragment.showDeleteConfirm((EditSignPlanFragment) this.target);
                return;
            }
            case 1: {
                EditSignPlanFragment.showEndGoalConfirm((EditSignPlanFragment) this.target);
                return;
            }
            case 2: {
                EditSignPlanFragment.showDatePickerDialog((EditSignPlanFragment) this.target);
                return;
            }
            case 3: {
                // Only the time picker path passes an extra argument, fixed here to true.
                EditSignPlanFragment.showTimePickerDialog((EditSignPlanFragment) this.target, true);
                return;
            }
            default:
                // Codes above 3 or below 0 reach throw null and raise a NullPointerException.
                throw null;
        }
    }

    public PresenterClickListener(int i, Object target) {
        this.type = i;
        this.target = target;
    }
}

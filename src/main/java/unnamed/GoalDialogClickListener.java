/*
 * Handles the three buttons of a bottom action dialog: delete the goal, open the goal editor or
 * just close. Each branch casts the target to BottomActionDialog, so any other object fails with a
 * ClassCastException on click. Every branch ends by cancelling the dialog.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import common.utils.DateUtils;
import app.ui.dialog.BottomActionDialog;
import app.signing.goal.GoalSigner;

public final class GoalDialogClickListener implements View.OnClickListener {
    public final int type;

    public final Object target;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        switch (i) {
            case 0: {
                // The goal is read from the dialog's wrapper through
                // BottomActionDialog.getWrapper. It is deleted through the GoalSigner singleton
                // before the dialog is cancelled.
                GoalSigner.INSTANCE.deleteGoal(BottomActionDialog.getWrapper((BottomActionDialog) this.target).goal);
                ((BottomActionDialog) this.target).cancel();
                return;
            }
            case 1: {
                Bundle bl = new Bundle();
                // The goal goes into the Bundle as a Parcelable under the key goal, and the Bundle
                // is passed along with the edit route.
                bl.putParcelable("goal", BottomActionDialog.getWrapper((BottomActionDialog) this.target).goal);
                DateUtils.navigate("/signing/goal/EditGoalActivity", bl);
                ((BottomActionDialog) this.target).cancel();
                return;
            }
            case 2: {
                ((BottomActionDialog) this.target).cancel();
                return;
            }
            default:
                throw null;
        }
    }

    public GoalDialogClickListener(int i, Object target) {
        this.type = i;
        this.target = target;
    }
}

/*
 * Action strings shared by the code that sends goal broadcasts and the receivers that filter on
 * them.
 */
package app.goal;

/**
 * Local broadcast actions sent when goals change.
 */
public final class GoalActions {
    public static final String signGoalAction = "app.goal.action.SIGN_GOAL";
    public static final String deleteGoalAction = "app.goal.action.DELETE_GOAL";
    public static final String editGoalFinishAction = "app.goal.action.EDIT_GOAL_FINISH";
    public static final String notSignGoalAction = "app.goal.action.NOT_SIGN_GOAL";
}

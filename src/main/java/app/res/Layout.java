package app.res;

import com.dalnora.signing.R;

/**
 * Layout resources, as generated in R.
 */
public final class Layout {

	public static final int activity_alarm_pop = R.layout.activity_alarm_pop;

	public static final int activity_edit_goal = R.layout.activity_edit_goal;

	public static final int activity_guide_new2 = R.layout.activity_guide_new2;

	public static final int activity_medal = R.layout.activity_medal;

	public static final int activity_webview = R.layout.activity_webview;

	public static final int dialog_edit_or_delete = R.layout.dialog_edit_or_delete;

	public static final int dialog_privacy_policy = R.layout.dialog_privacy_policy;

	public static final int dialog_sign_success = R.layout.dialog_sign_success;

	public static final int fragment_home_timer = R.layout.fragment_home_timer;

	public static final int fragment_signed_list = R.layout.fragment_signed_list;

	public static final int item_select_day_of_week = R.layout.item_select_day_of_week;

	public static final int item_sign_data = R.layout.item_sign_data;

	public static final int item_sign_decoration = R.layout.item_sign_decoration;

	public static final int item_sign_goal = R.layout.item_sign_goal;

	public static final int item_sign_time = R.layout.item_sign_time;

	public static final int item_timer_count = R.layout.item_timer_count;
}

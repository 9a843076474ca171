/*
 * Holds named int constants that callers use as numeric handles, each one a compile-time constant
 * that the compiler inlines into every class that reads it. Values rise strictly in declaration
 * order from 2131558400 (a_day) to 2131558533 (yoga). That whole range lies above every value in
 * IdResources, so the two tables never share a number even where they share a name, and one switch
 * may mix constants from both without duplicate case labels.
 */
package app.res;

@SuppressWarnings("all")
public final class StringResources {

	/**
	 * Lowest value here. The table spans 2131558533 - 2131558400 = 133, covering 134 numbers, with
	 * 129 constants declared, so a few numbers in the range match no name.
	 */
	public static final int a_day = 2131558400;

	public static final int abc_action_bar_home_description = 2131558401;

	public static final int abc_action_bar_up_description = 2131558402;

	public static final int abc_action_menu_overflow_description = 2131558403;

	public static final int abc_action_mode_done = 2131558404;

	public static final int abc_activity_chooser_view_see_all = 2131558405;

	public static final int abc_activitychooserview_choose_application = 2131558406;

	public static final int abc_capital_off = 2131558407;

	public static final int abc_capital_on = 2131558408;

	public static final int abc_font_family_body_1_material = 2131558409;

	public static final int abc_font_family_body_2_material = 2131558410;

	public static final int abc_font_family_button_material = 2131558411;

	public static final int abc_font_family_caption_material = 2131558412;

	public static final int abc_font_family_display_1_material = 2131558413;

	public static final int abc_font_family_display_2_material = 2131558414;

	public static final int abc_font_family_display_3_material = 2131558415;

	public static final int abc_font_family_display_4_material = 2131558416;

	public static final int abc_font_family_headline_material = 2131558417;

	public static final int abc_font_family_menu_material = 2131558418;

	public static final int abc_font_family_subhead_material = 2131558419;

	public static final int abc_font_family_title_material = 2131558420;

	public static final int abc_menu_alt_shortcut_label = 2131558421;

	public static final int abc_menu_ctrl_shortcut_label = 2131558422;

	public static final int abc_menu_delete_shortcut_label = 2131558423;

	public static final int abc_menu_enter_shortcut_label = 2131558424;

	public static final int abc_menu_function_shortcut_label = 2131558425;

	public static final int abc_menu_meta_shortcut_label = 2131558426;

	public static final int abc_menu_shift_shortcut_label = 2131558427;

	public static final int abc_menu_space_shortcut_label = 2131558428;

	public static final int abc_menu_sym_shortcut_label = 2131558429;

	public static final int abc_prepend_shortcut_label = 2131558430;

	public static final int abc_search_hint = 2131558431;

	public static final int abc_searchview_description_clear = 2131558432;

	public static final int abc_searchview_description_query = 2131558433;

	public static final int abc_searchview_description_search = 2131558434;

	public static final int abc_searchview_description_submit = 2131558435;

	public static final int abc_searchview_description_voice = 2131558436;

	public static final int abc_shareactionprovider_share_with = 2131558437;

	public static final int abc_shareactionprovider_share_with_application = 2131558438;

	public static final int abc_toolbar_collapse_description = 2131558439;

	public static final int about_privacy = 2131558440;

	public static final int about_service = 2131558441;

	public static final int app_name = 2131558442;

	public static final int appbar_scrolling_view_behavior = 2131558443;

	public static final int badminton = 2131558444;

	public static final int basketball = 2131558445;

	public static final int bottom_sheet_behavior = 2131558446;

	/**
	 * cancel_text (2131558447) and cancle (2131558448) are separate neighbouring constants. The
	 * spelling must match exactly, and picking the wrong one still compiles.
	 */
	public static final int cancel_text = 2131558447;

	public static final int cancle = 2131558448;

	public static final int character_counter_content_description = 2131558449;

	public static final int character_counter_pattern = 2131558450;

	public static final int choose_end_time = 2131558451;

	public static final int choose_start_time = 2131558452;

	/**
	 * Same simple name as IdResources.confirm, but the value here is 2131558453 against 2131230782
	 * there. Passing one where the other is expected compiles, since both are plain ints, so the
	 * class qualifier is the only guard.
	 */
	public static final int confirm = 2131558453;

	public static final int confirm_delete = 2131558454;

	public static final int confirm_end_goal = 2131558455;

	/**
	 * confirm_text (2131558456) is three above confirm (2131558453) and is a different handle, not
	 * an alias.
	 */
	public static final int confirm_text = 2131558456;

	public static final int coninue_day_21 = 2131558457;

	public static final int cycling = 2131558458;

	public static final int delete = 2131558459;

	public static final int delete_goal = 2131558460;

	public static final int drink_tea = 2131558461;

	public static final int drink_water = 2131558462;

	public static final int eat_breakfast = 2131558463;

	public static final int eat_dinner = 2131558464;

	public static final int eat_lunch = 2131558465;

	public static final int edit = 2131558466;

	public static final int end_goal = 2131558467;

	public static final int end_time_less_start = 2131558468;

	public static final int fab_transformation_scrim_behavior = 2131558469;

	public static final int fab_transformation_sheet_behavior = 2131558470;

	public static final int finish = 2131558471;

	public static final int fitness = 2131558472;

	/**
	 * Entries are placed by alphabet, so five, four, one, seven, six, three and two are scattered.
	 * For example, one is 2131558491 and two is 2131558527, so one + 1 does not give two.
	 */
	public static final int five = 2131558473;

	public static final int focus_time = 2131558474;

	public static final int football = 2131558475;

	public static final int four = 2131558476;

	public static final int friday = 2131558477;

	public static final int get_up_early = 2131558478;

	public static final int hide_bottom_view_on_scroll_behavior = 2131558479;

	public static final int jump_rope = 2131558480;

	public static final int learning = 2131558481;

	public static final int left_time_of_year = 2131558482;

	public static final int mid_goal = 2131558483;

	/**
	 * monday (2131558484), tuesday (2131558526) and the other names of that group are spaced
	 * irregularly for the same alphabetical reason. Code must list each name rather than step by a
	 * fixed amount.
	 */
	public static final int monday = 2131558484;

	public static final int mtrl_chip_close_icon_content_description = 2131558485;

	public static final int name_mark = 2131558486;

	public static final int next = 2131558487;

	public static final int not_record = 2131558488;

	public static final int not_sign_time = 2131558489;

	public static final int not_smoke = 2131558490;

	public static final int one = 2131558491;

	public static final int password_toggle_content_description = 2131558492;

	public static final int path_password_eye = 2131558493;

	public static final int path_password_eye_mask_strike_through = 2131558494;

	public static final int path_password_eye_mask_visible = 2131558495;

	public static final int path_password_strike_through = 2131558496;

	public static final int primary_goal = 2131558497;

	public static final int privacyTextContent = 2131558498;

	public static final int privacyTextTitle = 2131558499;

	public static final int read = 2131558500;

	public static final int saturday = 2131558501;

	public static final int save = 2131558502;

	public static final int search_menu_title = 2131558503;

	public static final int set_date = 2131558504;

	public static final int seven = 2131558505;

	public static final int sign_failed = 2131558506;

	public static final int sign_success = 2131558507;

	public static final int signed_count = 2131558508;

	public static final int signed_day_count = 2131558509;

	public static final int signed_finish = 2131558510;

	public static final int six = 2131558511;

	/**
	 * sleep_early is 2131558512 and start is 2131558514, so 2131558513 matches no constant here.
	 */
	public static final int sleep_early = 2131558512;

	public static final int start = 2131558514;

	public static final int status_bar_notification_info_overflow = 2131558515;

	public static final int sunday = 2131558516;

	/**
	 * sunday is 2131558516 and three is 2131558521, leaving 2131558517 through 2131558520 without
	 * a name in this class.
	 */
	public static final int three = 2131558521;

	public static final int thursday = 2131558522;

	public static final int time_error = 2131558523;

	public static final int timer_count_time = 2131558524;

	/**
	 * The name contains a double underscore and must be written exactly so; tray_authority would
	 * not compile.
	 */
	public static final int tray__authority = 2131558525;

	public static final int tuesday = 2131558526;

	public static final int two = 2131558527;

	public static final int wait_sign = 2131558528;

	public static final int walk = 2131558529;

	public static final int walk_10000 = 2131558530;

	public static final int wednesday = 2131558531;

	public static final int year_left_time = 2131558532;

	/**
	 * Highest value in the table and the last entry; every constant above it in the file holds a
	 * smaller value.
	 */
	public static final int yoga = 2131558533;

}

/*
 * Holds 190 named int constants and nothing else: no methods, no state, no logic. Each field is
 * public static final and set from a literal, so each is a compile-time constant that the Java
 * compiler copies into every class that reads it. Changing a value here therefore has no effect on
 * already compiled callers until they are rebuilt too. Names run in ascending character order down
 * the list, and the values rise with them, so either key shows where a new entry belongs.
 */
package app.res;

/**
 * 类名：DrawableIds
 * 类介绍：用于管理drawable下的所以资源
 */
public final class DrawableIds {
    /**
     * The list starts at 0x7f070006, which prints as 2131165190 in decimal: 0x7f000000 is
     * 2130706432, and 0x070006 adds 458758. Every value stays below Integer.MAX_VALUE, so each one
     * is positive. Within an unbroken run each line adds one, so the next constant, 0x7f070007,
     * prints as 2131165191.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070006;
    public static final int abc_action_bar_item_background_material = 0x7f070007;
    public static final int abc_btn_borderless_material = 0x7f070008;
    public static final int abc_btn_check_material = 0x7f070009;
    /**
     * Names that share a stem and differ only in trailing digits, such as _000 and _015 here,
     * compare those digits as characters. They stay adjacent, with the consecutive values
     * 0x7f07000a and 0x7f07000b.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 0x7f07000a;
    public static final int abc_btn_check_to_on_mtrl_015 = 0x7f07000b;
    public static final int abc_btn_colored_material = 0x7f07000c;
    public static final int abc_btn_default_mtrl_shape = 0x7f07000d;
    public static final int abc_btn_radio_material = 0x7f07000e;
    public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07000f;
    public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070010;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070011;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f070012;
    public static final int abc_cab_background_internal_bg = 0x7f070013;
    public static final int abc_cab_background_top_material = 0x7f070014;
    public static final int abc_cab_background_top_mtrl_alpha = 0x7f070015;
    public static final int abc_control_background_material = 0x7f070016;
    public static final int abc_dialog_material_background = 0x7f070017;
    public static final int abc_edit_text_material = 0x7f070018;
    public static final int abc_ic_ab_back_material = 0x7f070019;
    public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f07001a;
    public static final int abc_ic_clear_material = 0x7f07001b;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f07001c;
    public static final int abc_ic_go_search_api_material = 0x7f07001d;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07001e;
    public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07001f;
    public static final int abc_ic_menu_overflow_material = 0x7f070020;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070021;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f070022;
    public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070023;
    public static final int abc_ic_search_api_material = 0x7f070024;
    /**
     * The three black star sizes come before the three half star sizes because "b" sorts before
     * "h". The six values from 0x7f070025 to 0x7f07002a are consecutive.
     */
    public static final int abc_ic_star_black_16dp = 0x7f070025;
    public static final int abc_ic_star_black_36dp = 0x7f070026;
    public static final int abc_ic_star_black_48dp = 0x7f070027;
    public static final int abc_ic_star_half_black_16dp = 0x7f070028;
    public static final int abc_ic_star_half_black_36dp = 0x7f070029;
    public static final int abc_ic_star_half_black_48dp = 0x7f07002a;
    public static final int abc_ic_voice_search_api_material = 0x7f07002b;
    public static final int abc_item_background_holo_dark = 0x7f07002c;
    public static final int abc_item_background_holo_light = 0x7f07002d;
    public static final int abc_list_divider_material = 0x7f07002e;
    public static final int abc_list_divider_mtrl_alpha = 0x7f07002f;
    public static final int abc_list_focused_holo = 0x7f070030;
    public static final int abc_list_longpressed_holo = 0x7f070031;
    public static final int abc_list_pressed_holo_dark = 0x7f070032;
    public static final int abc_list_pressed_holo_light = 0x7f070033;
    public static final int abc_list_selector_background_transition_holo_dark = 0x7f070034;
    public static final int abc_list_selector_background_transition_holo_light = 0x7f070035;
    public static final int abc_list_selector_disabled_holo_dark = 0x7f070036;
    public static final int abc_list_selector_disabled_holo_light = 0x7f070037;
    /**
     * This name follows the _disabled_ pair rather than preceding it because ordering goes by
     * character ("d" before "h"), not by name length.
     */
    public static final int abc_list_selector_holo_dark = 0x7f070038;
    public static final int abc_list_selector_holo_light = 0x7f070039;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003a;
    public static final int abc_popup_background_mtrl_mult = 0x7f07003b;
    public static final int abc_ratingbar_indicator_material = 0x7f07003c;
    public static final int abc_ratingbar_material = 0x7f07003d;
    public static final int abc_ratingbar_small_material = 0x7f07003e;
    public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f07003f;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070040;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070041;
    public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070042;
    public static final int abc_scrubber_track_mtrl_alpha = 0x7f070043;
    public static final int abc_seekbar_thumb_material = 0x7f070044;
    public static final int abc_seekbar_tick_mark_material = 0x7f070045;
    public static final int abc_seekbar_track_material = 0x7f070046;
    public static final int abc_spinner_mtrl_am_alpha = 0x7f070047;
    public static final int abc_spinner_textfield_background_material = 0x7f070048;
    public static final int abc_switch_thumb_material = 0x7f070049;
    public static final int abc_switch_track_mtrl_alpha = 0x7f07004a;
    public static final int abc_tab_indicator_material = 0x7f07004b;
    public static final int abc_tab_indicator_mtrl_alpha = 0x7f07004c;
    /**
     * abc_text_cursor_material precedes the abc_textfield_ names because "_" (code 95) sorts
     * before "f" (code 102). The abc_text_select_handle_ lines fall between the two groups for the
     * same reason.
     */
    public static final int abc_text_cursor_material = 0x7f07004d;
    public static final int abc_text_select_handle_left_mtrl_dark = 0x7f07004e;
    public static final int abc_text_select_handle_left_mtrl_light = 0x7f07004f;
    public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070050;
    public static final int abc_text_select_handle_middle_mtrl_light = 0x7f070051;
    public static final int abc_text_select_handle_right_mtrl_dark = 0x7f070052;
    public static final int abc_text_select_handle_right_mtrl_light = 0x7f070053;
    public static final int abc_textfield_activated_mtrl_alpha = 0x7f070054;
    public static final int abc_textfield_default_mtrl_alpha = 0x7f070055;
    public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070056;
    public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070057;
    public static final int abc_textfield_search_material = 0x7f070058;
    /**
     * The abc_ prefix ends here at 0x7f070059. Its run holds 84 constants with no skipped value:
     * 0x59 minus 0x06, plus one, is 84.
     */
    public static final int abc_vector_test = 0x7f070059;
    /**
     * The numbering continues straight from the abc_ run with 0x7f07005a, since "ag" sorts after
     * "abc".
     */
    public static final int agree_btn_shape = 0x7f07005a;
    public static final int alarm_pop_bg = 0x7f07005b;
    public static final int avd_hide_password = 0x7f07005c;
    public static final int avd_show_password = 0x7f07005d;
    public static final int bg_alarm_pop_round_white = 0x7f07005e;
    public static final int bg_alarm_pop_round_yellow = 0x7f07005f;
    /**
     * A name that is a prefix of another sorts first, so bg_ripple gets 0x7f070060 and
     * bg_ripple_circle gets the next value, 0x7f070061.
     */
    public static final int bg_ripple = 0x7f070060;
    public static final int bg_ripple_circle = 0x7f070061;
    public static final int bg_selector_day_of_week = 0x7f070062;
    public static final int bg_selector_timer_start = 0x7f070063;
    public static final int bg_shape_day_of_week = 0x7f070064;
    public static final int bg_shape_day_of_week_select = 0x7f070065;
    public static final int bg_shape_delete_goal = 0x7f070066;
    public static final int bg_shape_dialog_confirm = 0x7f070067;
    public static final int bg_shape_dialog_delete_edit = 0x7f070068;
    public static final int bg_shape_dinner = 0x7f070069;
    public static final int bg_shape_end_goal = 0x7f07006a;
    public static final int bg_shape_fitness = 0x7f07006b;
    public static final int bg_shape_habit_week = 0x7f07006c;
    public static final int bg_shape_habit_week_now = 0x7f07006d;
    public static final int bg_shape_item_new_goal = 0x7f07006e;
    public static final int bg_shape_item_new_goal_check = 0x7f07006f;
    public static final int bg_shape_left_time = 0x7f070070;
    public static final int bg_shape_lunch = 0x7f070071;
    public static final int bg_shape_next = 0x7f070072;
    public static final int bg_shape_personal = 0x7f070073;
    public static final int bg_shape_save = 0x7f070074;
    public static final int bg_shape_sign_goal_un = 0x7f070075;
    public static final int bg_shape_sleep_and_drink = 0x7f070076;
    public static final int bg_shape_timer_finish = 0x7f070077;
    public static final int bg_shape_timer_start = 0x7f070078;
    public static final int bg_shape_wake_and_breakfast_and_walk = 0x7f070079;
    /**
     * The three bg_shpae_ names sort after every bg_shape_ name because the fourth character "p"
     * follows "a". Callers must spell identifiers exactly as written here; renaming any field
     * breaks each reference to it at compile time.
     */
    public static final int bg_shpae_signed_data = 0x7f07007a;
    public static final int bg_shpae_signed_data_bottom = 0x7f07007b;
    public static final int bg_shpae_signed_data_top = 0x7f07007c;
    /**
     * Here the values stop being contiguous. 0x7f07007c is followed by 0x7f07007e, so no name has
     * 0x7f07007d. Code that walks a numeric range and expects a field for every value would find
     * none at that value.
     */
    public static final int design_bottom_navigation_item_background = 0x7f07007e;
    public static final int design_fab_background = 0x7f07007f;
    public static final int design_ic_visibility = 0x7f070080;
    public static final int design_ic_visibility_off = 0x7f070081;
    public static final int design_password_eye = 0x7f070082;
    public static final int design_snackbar_background = 0x7f070083;
    /**
     * 0x7f070084 has no name: design_snackbar_background ends at 0x7f070083, and this entry starts
     * the ic_ names at 0x7f070085.
     */
    public static final int ic_back = 0x7f070085;
    public static final int ic_back_black = 0x7f070086;
    public static final int ic_badminton = 0x7f070087;
    public static final int ic_basketball = 0x7f070088;
    public static final int ic_bg_dialog_sign = 0x7f070089;
    public static final int ic_bg_home = 0x7f07008a;
    public static final int ic_cigarettes = 0x7f07008b;
    public static final int ic_cycling = 0x7f07008c;
    public static final int ic_drink_water = 0x7f07008d;
    public static final int ic_eat_breakfast = 0x7f07008e;
    public static final int ic_eat_dinner = 0x7f07008f;
    public static final int ic_eat_lunch = 0x7f070090;
    public static final int ic_fitness = 0x7f070091;
    public static final int ic_football = 0x7f070092;
    public static final int ic_guide_goal_check = 0x7f070093;
    /**
     * The numbering steps from 0x7f070093 straight to 0x7f070095, so 0x7f070094 has no name.
     */
    public static final int ic_jump_rope = 0x7f070095;
    public static final int ic_learning = 0x7f070096;
    public static final int ic_medal_nomal = 0x7f070097;
    public static final int ic_milk_tea = 0x7f070098;
    public static final int ic_more = 0x7f070099;
    public static final int ic_mtrl_chip_checked_black = 0x7f07009a;
    public static final int ic_mtrl_chip_checked_circle = 0x7f07009b;
    public static final int ic_mtrl_chip_close_circle = 0x7f07009c;
    public static final int ic_my_bg = 0x7f07009d;
    public static final int ic_pass_goal_empty = 0x7f07009e;
    public static final int ic_personal_about = 0x7f07009f;
    /**
     * 0x7f0700a0 is skipped between ic_personal_about at 0x7f07009f and this entry at 0x7f0700a1.
     */
    public static final int ic_personal_pass_goal = 0x7f0700a1;
    /**
     * 0x7f0700a2 is skipped here too, so ic_reading is two above ic_personal_pass_goal rather than
     * one.
     */
    public static final int ic_reading = 0x7f0700a3;
    public static final int ic_signed_empty = 0x7f0700a4;
    public static final int ic_signed_history = 0x7f0700a5;
    public static final int ic_sleep_early = 0x7f0700a6;
    /**
     * 0x7f0700a7 is skipped between ic_sleep_early and ic_timer_history.
     */
    public static final int ic_timer_history = 0x7f0700a8;
    public static final int ic_to_medal = 0x7f0700a9;
    public static final int ic_user_normal = 0x7f0700aa;
    public static final int ic_wake_up = 0x7f0700ab;
    public static final int ic_walk = 0x7f0700ac;
    public static final int ic_walk_10000 = 0x7f0700ad;
    public static final int ic_yoga = 0x7f0700ae;
    /**
     * icon_ follows all the ic_ names because "_" (code 95) sorts before "o" (code 111). Every
     * value is distinct and constant, so any of these fields can serve as a case label in a single
     * switch without a duplicate label error.
     */
    public static final int icon_add_goal = 0x7f0700af;
    public static final int icon_sound = 0x7f0700b0;
    /**
     * This is a separate constant from design_snackbar_background: it has a different value
     * (0x7f0700b1 against 0x7f070083), so the two are not interchangeable keys.
     */
    public static final int mtrl_snackbar_background = 0x7f0700b1;
    public static final int mtrl_tabs_default_indicator = 0x7f0700b2;
    public static final int navigation_empty_icon = 0x7f0700b3;
    /**
     * The eleven notification_ constants run unbroken from 0x7f0700b4 to 0x7f0700be.
     * notify_panel_notification_icon_bg follows them because "notifi" sorts before "notify".
     */
    public static final int notification_action_background = 0x7f0700b4;
    public static final int notification_bg = 0x7f0700b5;
    public static final int notification_bg_low = 0x7f0700b6;
    public static final int notification_bg_low_normal = 0x7f0700b7;
    public static final int notification_bg_low_pressed = 0x7f0700b8;
    public static final int notification_bg_normal = 0x7f0700b9;
    public static final int notification_bg_normal_pressed = 0x7f0700ba;
    public static final int notification_icon_background = 0x7f0700bb;
    public static final int notification_template_icon_bg = 0x7f0700bc;
    public static final int notification_template_icon_low_bg = 0x7f0700bd;
    public static final int notification_tile_bg = 0x7f0700be;
    public static final int notify_panel_notification_icon_bg = 0x7f0700bf;
    public static final int oppose_btn_shape = 0x7f0700c0;
    /**
     * Two values, 0x7f0700c1 and 0x7f0700c2, have no name here, so shadow_selector sits three
     * above oppose_btn_shape.
     */
    public static final int shadow_selector = 0x7f0700c3;
    public static final int shake_bg = 0x7f0700c4;
    public static final int start_stop_check_selector = 0x7f0700c5;
    public static final int timer_bg_shape = 0x7f0700c6;
    public static final int timer_btn_selector = 0x7f0700c7;
    /**
     * tooltip_ names follow timer_ ones ("i" before "o"), and top_status_gradient follows them
     * because "too" sorts before "top".
     */
    public static final int tooltip_frame_dark = 0x7f0700c8;
    public static final int tooltip_frame_light = 0x7f0700c9;
    public static final int top_status_gradient = 0x7f0700ca;
    /**
     * The list ends at 0x7f0700cb, decimal 2131165387, which is 2131165184 plus 203. The span from
     * 0x7f070006 covers 198 values for 190 names, and the eight skipped values make up the
     * difference. Ascending order keeps holding only if a constant added after this one has both a
     * later name and a higher value.
     */
    public static final int white_r12_shape = 0x7f0700cb;
}

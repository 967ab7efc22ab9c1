/*
 * Maps string resource names to integer ids, one public static final int per name. Fields with
 * values in their declarations are compile-time constants, copied into every class that uses them.
 * The blank finals get their values only when the static block runs. Together the two groups cover
 * every id from 2131820546 to 2131820572 exactly once, and the list ends with two separate ids,
 * 2131820694 and 2131820697.
 */
package app.resources;

/**
 * Final, so it cannot be subclassed; all of its members are static.
 */
public final class StringIds {
    public static final int abc_action_bar_home_description = 2131820546;
    /**
     * A blank final, so the compiler requires it to be assigned exactly once in the static block;
     * leaving out that assignment, or adding a second one, stops compilation.
     */
    public static final int abc_action_bar_up_description;
    /**
     * Initialized in place and therefore inlined into classes that read it, so changing this value
     * only reaches them after they are recompiled.
     */
    public static final int abc_action_menu_overflow_description = 2131820548;
    public static final int abc_action_mode_done = 2131820549;
    public static final int abc_activity_chooser_view_see_all;
    public static final int abc_activitychooserview_choose_application = 2131820551;
    public static final int abc_capital_off = 2131820552;
    public static final int abc_capital_on = 2131820553;
    public static final int abc_menu_alt_shortcut_label;
    public static final int abc_menu_ctrl_shortcut_label;
    public static final int abc_menu_delete_shortcut_label;
    public static final int abc_menu_enter_shortcut_label;
    public static final int abc_menu_function_shortcut_label;
    public static final int abc_menu_meta_shortcut_label;
    public static final int abc_menu_shift_shortcut_label;
    public static final int abc_menu_space_shortcut_label;
    public static final int abc_menu_sym_shortcut_label;
    public static final int abc_prepend_shortcut_label;
    public static final int abc_search_hint = 2131820564;
    public static final int abc_searchview_description_clear = 2131820565;
    public static final int abc_searchview_description_query = 2131820566;
    public static final int abc_searchview_description_search;
    public static final int abc_searchview_description_submit = 2131820568;
    public static final int abc_searchview_description_voice = 2131820569;
    public static final int abc_shareactionprovider_share_with = 2131820570;
    public static final int abc_shareactionprovider_share_with_application = 2131820571;
    public static final int abc_toolbar_collapse_description = 2131820572;
    /**
     * Unlike the consecutive run above it, this id and the next one stand apart: 2131820694, then
     * 2131820697.
     */
    public static final int search_menu_title = 2131820694;
    public static final int status_bar_notification_info_overflow = 2131820697;

    // Assigned at class initialization, so these are not compile-time constants
    static {
        // These assignments fill the gaps in the consecutive run, for example 2131820547 between
        // 2131820546 and 2131820548, so each value appears only once across the two groups.
        abc_action_bar_up_description = 2131820547;
        abc_activity_chooser_view_see_all = 2131820550;
        abc_menu_alt_shortcut_label = 2131820554;
        abc_menu_ctrl_shortcut_label = 2131820555;
        abc_menu_delete_shortcut_label = 2131820556;
        abc_menu_enter_shortcut_label = 2131820557;
        abc_menu_function_shortcut_label = 2131820558;
        abc_menu_meta_shortcut_label = 2131820559;
        abc_menu_shift_shortcut_label = 2131820560;
        abc_menu_space_shortcut_label = 2131820561;
        abc_menu_sym_shortcut_label = 2131820562;
        abc_prepend_shortcut_label = 2131820563;
        abc_searchview_description_search = 2131820567;
    }
}

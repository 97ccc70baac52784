/*
 * Holds integer identifiers for the appcompat library's string resources; code hands these numbers
 * to resource lookups rather than holding the text itself.
 */
package androidx.appcompat;

public final class R$string {
    /**
     * The private constructor stops instances, so the class serves only as a holder for its static
     * constants.
     */
    private R$string() {
    }

    /**
     * Each field is a compile-time constant, so Java copies its value into any class that reads
     * it; a changed number here reaches earlier-compiled callers only once they are rebuilt. From
     * here to the toolbar entry the values rise by exactly one per field, in name order.
     */
    public static final int abc_action_bar_home_description = 2131820881;
    public static final int abc_action_bar_up_description = 2131820882;
    public static final int abc_action_menu_overflow_description = 2131820883;
    public static final int abc_action_mode_done = 2131820884;
    public static final int abc_activity_chooser_view_see_all = 2131820885;
    public static final int abc_activitychooserview_choose_application = 2131820886;
    public static final int abc_capital_off = 2131820887;
    public static final int abc_capital_on = 2131820888;
    public static final int abc_menu_alt_shortcut_label = 2131820889;
    public static final int abc_menu_ctrl_shortcut_label = 2131820890;
    public static final int abc_menu_delete_shortcut_label = 2131820891;
    public static final int abc_menu_enter_shortcut_label = 2131820892;
    public static final int abc_menu_function_shortcut_label = 2131820893;
    public static final int abc_menu_meta_shortcut_label = 2131820894;
    public static final int abc_menu_shift_shortcut_label = 2131820895;
    public static final int abc_menu_space_shortcut_label = 2131820896;
    public static final int abc_menu_sym_shortcut_label = 2131820897;
    public static final int abc_prepend_shortcut_label = 2131820898;
    public static final int abc_search_hint = 2131820899;
    public static final int abc_searchview_description_clear = 2131820900;
    public static final int abc_searchview_description_query = 2131820901;
    public static final int abc_searchview_description_search = 2131820902;
    public static final int abc_searchview_description_submit = 2131820903;
    public static final int abc_searchview_description_voice = 2131820904;
    public static final int abc_shareactionprovider_share_with = 2131820905;
    public static final int abc_shareactionprovider_share_with_application = 2131820906;
    public static final int abc_toolbar_collapse_description = 2131820907;
    /**
     * This identifier sits outside the abc_ run, so its value does not follow on from the toolbar
     * entry above it.
     */
    public static final int search_menu_title = 2131822985;
}

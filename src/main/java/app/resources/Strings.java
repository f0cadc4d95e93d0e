/*
 * Named int constants for text entries. Like the other constant holders, each is a compile-time
 * constant that Java inlines into callers, so edits only take effect once those callers are
 * recompiled. In the shown code the values are distinct and increase down the class.
 */
package app.resources;

public abstract class Strings {
    public static final int abc_action_bar_home_description = 2131951789;
    public static final int abc_action_bar_up_description = 2131951790;
    public static final int abc_action_menu_overflow_description = 2131951791;
    public static final int abc_action_mode_done = 2131951792;
    public static final int abc_activity_chooser_view_see_all = 2131951793;
    public static final int abc_activitychooserview_choose_application = 2131951794;
    /**
     * abc_capital_off and abc_capital_on are adjacent values, with off one below on.
     */
    public static final int abc_capital_off = 2131951795;
    public static final int abc_capital_on = 2131951796;
    /**
     * The values jump from 2131951796 to 2131951807 here, so the constants on either side of the
     * gap are not contiguous.
     */
    public static final int abc_search_hint = 2131951807;
    public static final int abc_searchview_description_clear = 2131951808;
    public static final int abc_searchview_description_query = 2131951809;
    
    public static final int abc_searchview_description_search = 2131951810;
    public static final int abc_searchview_description_submit = 2131951811;
    public static final int abc_searchview_description_voice = 2131951812;
    public static final int abc_shareactionprovider_share_with = 2131951813;
    public static final int abc_shareactionprovider_share_with_application = 2131951814;
    public static final int abc_toolbar_collapse_description = 2131951815;
    public static final int cd_passcodelock_logo = 2131951963;

    /**
     * passcode through passcodelock_hint form eleven consecutive values, from 2131952434 to
     * 2131952444.
     */
    public static final int passcode = 2131952434;
    public static final int passcode_change_passcode = 2131952435;
    public static final int passcode_enter_old_passcode = 2131952436;
    public static final int passcode_manage = 2131952437;
    public static final int passcode_preference_title = 2131952438;
    public static final int passcode_re_enter_passcode = 2131952439;
    public static final int passcode_set = 2131952440;
    public static final int passcode_turn_off = 2131952441;
    public static final int passcode_turn_on = 2131952442;
    public static final int passcode_wrong_passcode = 2131952443;
    public static final int passcodelock_hint = 2131952444;
    /**
     * passcodelock_numpad_0 through passcodelock_numpad_9 are consecutive, so numpad_N equals
     * numpad_0 plus N; for example numpad_7 is 2131952445 + 7 = 2131952452.
     */
    public static final int passcodelock_numpad_0 = 2131952445;
    public static final int passcodelock_numpad_1 = 2131952446;
    public static final int passcodelock_numpad_2 = 2131952447;
    public static final int passcodelock_numpad_3 = 2131952448;
    public static final int passcodelock_numpad_4 = 2131952449;
    public static final int passcodelock_numpad_5 = 2131952450;
    public static final int passcodelock_numpad_6 = 2131952451;
    public static final int passcodelock_numpad_7 = 2131952452;
    public static final int passcodelock_numpad_8 = 2131952453;
    public static final int passcodelock_numpad_9 = 2131952454;
    public static final int passcodelock_prompt_message = 2131952455;
    /**
     * The two pref_key constants are adjacent, with change_passcode one below passcode_toggle.
     */
    public static final int pref_key_change_passcode = 2131952509;
    public static final int pref_key_passcode_toggle = 2131952510;
    public static final int status_bar_notification_info_overflow = 2131952584;
}

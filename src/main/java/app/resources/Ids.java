/*
 * Named int id constants, so callers can refer to ids without literals. Each is a static final int
 * set from a literal, so Java inlines its value into every class that reads it. Changing a value
 * here therefore has no effect on callers that are already compiled until they are recompiled too.
 * In the shown code all values are distinct and rise in declaration order.
 */
package app.resources;

/**
 * Being abstract stops direct instantiation but not subclassing, and the constants can also be
 * read through a subclass.
 */
public abstract class Ids {

    /**
     * As compile-time constants these can serve as switch case labels; two equal values in one
     * switch would fail to compile, which the distinct values avoid.
     */
    public static final int AppUnlockLinearLayout1 = 2131361795;

    /**
     * The action group runs from 2131361883 to 2131361908 with gaps, so values are not contiguous
     * and can't be computed from one another.
     */
    public static final int action0 = 2131361883;
    public static final int action_bar = 2131361887;
    public static final int action_bar_activity_content = 2131361888;
    public static final int action_bar_container = 2131361889;
    public static final int action_bar_root = 2131361890;
    public static final int action_bar_spinner = 2131361891;
    public static final int action_bar_subtitle = 2131361892;
    public static final int action_bar_title = 2131361893;
    public static final int action_context_bar = 2131361895;
    public static final int action_divider = 2131361896;
    public static final int action_menu_divider = 2131361898;
    public static final int action_menu_presenter = 2131361899;
    public static final int action_mode_bar = 2131361900;
    public static final int action_mode_bar_stub = 2131361901;
    public static final int action_mode_close_button = 2131361902;
    public static final int activity_chooser_view_content = 2131361908;


    public static final int alertTitle = 2131361922;
    public static final int always = 2131361930;
    public static final int beginning = 2131361979;

    /**
     * button0 through button9 take consecutive values, so buttonN equals button0 plus N; for
     * example button7 is 2131362065 + 7 = 2131362072. No shown code relies on this.
     */
    public static final int button0 = 2131362065;
    public static final int button1 = 2131362066;
    public static final int button2 = 2131362067;
    public static final int button3 = 2131362068;
    public static final int button4 = 2131362069;
    public static final int button5 = 2131362070;
    public static final int button6 = 2131362071;
    public static final int button7 = 2131362072;
    public static final int button8 = 2131362073;
    public static final int button9 = 2131362074;

    /**
     * buttonPanel follows button9 by exactly one, so a range check up to button9 must stop before
     * it.
     */
    public static final int buttonPanel = 2131362075;
    public static final int button_erase = 2131362081;
    public static final int button_none = 2131362082;

    public static final int cancel_action = 2131362095;

    public static final int checkbox = 2131362150;
    public static final int chronometer = 2131362159;
    public static final int collapseActionView = 2131362179;
    public static final int contentPanel = 2131362208;

    public static final int custom = 2131362236;
    public static final int customPanel = 2131362237;
    public static final int decor_content_parent = 2131362273;
    public static final int default_activity_button = 2131362274;
    public static final int disableHome = 2131362311;

    public static final int edit_query = 2131362352;

    public static final int end = 2131362362;
    public static final int end_padder = 2131362365;
    public static final int expand_activities_button = 2131362503;
    public static final int expanded_menu = 2131362506;

    /**
     * home and homeAsUp are adjacent values, 2131362586 and 2131362587.
     */
    public static final int home = 2131362586;
    public static final int homeAsUp = 2131362587;
    public static final int icon = 2131362599;
    public static final int ifRoom = 2131362605;
    public static final int image = 2131362611;
    public static final int image_fingerprint = 2131362613;
    public static final int info = 2131362649;
    /**
     * line1 and line3 are adjacent values even though their names skip a number.
     */
    public static final int line1 = 2131362795;
    public static final int line3 = 2131362796;
    public static final int listMode = 2131362800;
    public static final int list_item = 2131362801;
    public static final int media_actions = 2131363039;
    public static final int middle = 2131363051;
    public static final int multiply = 2131363146;
    public static final int never = 2131363173;
    public static final int none = 2131363181;
    public static final int normal = 2131363182;
    public static final int parentPanel =2131363227;
    public static final int passcode_logo = 2131363230;
    public static final int passcodelock_prompt = 2131363231;
    public static final int pin_field = 2131363267;
    public static final int progress_circular = 2131363294;
    public static final int progress_horizontal = 2131363295;
    public static final int radio = 2131363302;

    public static final int screen = 2131363475;
    public static final int scrollIndicatorDown = 2131363477;
    public static final int scrollIndicatorUp = 2131363478;
    public static final int scrollView = 2131363479;
    /**
     * search_badge through search_voice_btn form ten consecutive values, from 2131363483 to
     * 2131363492.
     */
    public static final int search_badge = 2131363483;
    public static final int search_bar = 2131363484;
    public static final int search_button = 2131363485;
    public static final int search_close_btn = 2131363486;
    public static final int search_edit_frame = 2131363487;
    public static final int search_go_btn = 2131363488;
    public static final int search_mag_icon = 2131363489;
    public static final int search_plate = 2131363490;
    public static final int search_src_text = 2131363491;
    public static final int search_voice_btn = 2131363492;
    public static final int select_dialog_listview = 2131363503;
    public static final int shortcut = 2131363520;
    public static final int showCustom = 2131363521;
    public static final int showHome = 2131363522;
    public static final int showTitle = 2131363523;
    public static final int spacer = 2131363541;
    public static final int split_action_bar = 2131363556;
    /**
     * src_atop, src_in and src_over are three consecutive values.
     */
    public static final int src_atop = 2131363561;
    public static final int src_in = 2131363562;
    public static final int src_over = 2131363563;
    public static final int status_bar_latest_event_content = 2131363576;
    public static final int submit_area = 2131363586;
    public static final int tabMode = 2131363608;
    public static final int tableLayout1 = 2131363614;
    public static final int text = 2131363638;
    public static final int text2 = 2131363639;
    public static final int textSpacerNoButtons = 2131363641;
    public static final int time = 2131363680;
    public static final int title = 2131363684;
    public static final int title_template = 2131363687;
    public static final int topPanel =2131363713;

    /**
     * The last four constants are spread apart, so the gap before up is large and nothing between
     * the groups is defined here.
     */
    public static final int up = 2131363959;
    public static final int useLogo = 2131363967;
    public static final int withText = 2131364025;
    public static final int wrap_content = 2131364029;

}

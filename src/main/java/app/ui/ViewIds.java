/*
 * Collects named int constants, all but three given inline. The inline values are constant
 * expressions, so javac copies them into every class that reads them, and changing one here means
 * recompiling those classes. They can also serve as switch case labels.
 */
package app.ui;

/**
 * Values increase strictly down the list while the names follow ASCII order, so no two constants
 * share a value.
 */
public final class ViewIds {
    public static final int action0 = 2131296299;
    public static final int action_bar = 2131296300;
    public static final int action_bar_activity_content = 2131296301;
    public static final int action_bar_container = 2131296302;
    public static final int action_bar_root = 2131296303;
    public static final int action_bar_spinner = 2131296304;
    public static final int action_bar_subtitle = 2131296305;
    public static final int action_bar_title = 2131296306;
    public static final int action_container = 2131296307;
    public static final int action_context_bar = 2131296308;
    public static final int action_divider = 2131296309;
    public static final int action_image = 2131296310;
    public static final int action_menu_divider = 2131296311;
    public static final int action_menu_presenter = 2131296312;
    public static final int action_mode_bar = 2131296313;
    public static final int action_mode_bar_stub = 2131296314;
    public static final int action_mode_close_button = 2131296315;
    public static final int action_text = 2131296316;
    public static final int actions = 2131296317;
    public static final int activity_chooser_view_content = 2131296318;
    public static final int add = 2131296319;
    public static final int alertTitle = 2131296320;
    /**
     * The sequence has gaps, such as 2131296321 to 2131296323 before always; those values are not
     * named in this class.
     */
    public static final int always = 2131296324;
    public static final int beginning = 2131296331;
    public static final int bottom = 2131296333;
    public static final int buttonPanel = 2131296363;
    public static final int cancel_action = 2131296368;
    public static final int checkbox = 2131296383;
    public static final int chronometer = 2131296385;
    public static final int collapseActionView = 2131296390;
    public static final int contentPanel = 2131296397;
    public static final int custom = 2131296404;
    public static final int customPanel = 2131296405;
    public static final int decor_content_parent = 2131296407;
    public static final int default_activity_button = 2131296409;
    public static final int disableHome = 2131296420;
    public static final int down = 2131296430;
    public static final int edit_query = 2131296433;
    public static final int end = 2131296437;
    public static final int end_padder = 2131296438;
    public static final int expand_activities_button = 2131296452;
    public static final int expanded_menu = 2131296453;
    public static final int fab_expand_menu_button = 2131296461;
    public static final int fab_label = 2131296462;
    public static final int home = 2131296481;
    public static final int homeAsUp = 2131296482;
    public static final int icon = 2131296484;
    public static final int icon_group = 2131296485;
    public static final int ifRoom = 2131296486;
    public static final int image = 2131296487;
    public static final int info = 2131296490;
    public static final int left = 2131296515;
    public static final int line1 = 2131296516;
    public static final int line3 = 2131296517;
    /**
     * listMode sorts before list_item because 'M' precedes '_' in ASCII.
     */
    public static final int listMode = 2131296519;
    public static final int list_item = 2131296521;
    public static final int media_actions = 2131296561;
    public static final int middle = 2131296565;
    public static final int mini = 2131296566;
    public static final int multiply = 2131296573;
    public static final int never = 2131296588;
    public static final int none = 2131296589;
    public static final int normal = 2131296590;
    public static final int notification_background = 2131296591;
    public static final int notification_main_column = 2131296592;
    public static final int notification_main_column_container = 2131296593;
    public static final int parentPanel = 2131296607;
    public static final int progress_circular = 2131296615;
    public static final int progress_horizontal = 2131296616;
    public static final int radio = 2131296617;
    public static final int right = 2131296622;
    public static final int right_icon = 2131296623;
    public static final int right_side = 2131296624;
    public static final int screen = 2131296638;
    public static final int scrollIndicatorDown = 2131296640;
    public static final int scrollIndicatorUp = 2131296641;
    public static final int scrollView = 2131296642;
    public static final int search_badge = 2131296644;
    public static final int search_bar = 2131296645;
    public static final int search_button = 2131296646;
    public static final int search_close_btn = 2131296647;
    public static final int search_edit_frame = 2131296648;
    public static final int search_go_btn = 2131296649;
    public static final int search_mag_icon = 2131296650;
    public static final int search_plate = 2131296651;
    public static final int search_src_text = 2131296652;
    public static final int search_voice_btn = 2131296653;
    public static final int select_dialog_listview = 2131296654;
    public static final int shortcut = 2131296657;
    public static final int showCustom = 2131296658;
    public static final int showHome = 2131296659;
    public static final int showTitle = 2131296660;
    public static final int spacer = 2131296670;
    public static final int split_action_bar = 2131296672;
    public static final int src_atop = 2131296675;
    public static final int src_in = 2131296676;
    public static final int src_over = 2131296677;
    public static final int status_bar_latest_event_content = 2131296683;
    public static final int submenuarrow = 2131296685;
    public static final int submit_area = 2131296686;
    public static final int tabMode = 2131296707;
    public static final int text = 2131296720;
    public static final int text2 = 2131296721;
    public static final int textSpacerNoButtons = 2131296722;
    public static final int textSpacerNoTitle = 2131296723;
    public static final int time = 2131296738;
    public static final int title = 2131296740;
    public static final int titleDividerNoCustom = 2131296741;
    public static final int title_template = 2131296742;
    /**
     * These three are blank finals assigned in the static block below. Each must be assigned there
     * exactly once or compilation fails, and none of them is a constant expression.
     */
    public static final int toolTipContainer;
    public static final int toolTipDescTextView;
    public static final int toolTipTitleTextView;
    /**
     * top continues the ascending order past the static-block values 2131296748 to 2131296750.
     */
    public static final int top = 2131296753;
    public static final int topPanel = 2131296754;
    /**
     * The step from topPanel to up, 130, is the widest gap between neighbouring values.
     */
    public static final int up = 2131296884;
    public static final int useLogo = 2131296886;
    public static final int withText = 2131296904;
    /**
     * wrap_content holds the largest value, 2131296906.
     */
    public static final int wrap_content = 2131296906;

    static {
        toolTipContainer = 2131296748;
        toolTipDescTextView = 2131296749;
        toolTipTitleTextView = 2131296750;
    }
}

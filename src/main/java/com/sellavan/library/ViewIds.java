/*
 * Holds a flat table of named int constants that other code can use instead of raw numbers. Each
 * field is public static final with a literal initializer, so it is a compile-time constant. javac
 * copies the number into every class that reads it, and the field can serve as a switch case
 * label. A changed value therefore reaches a caller only once that caller is recompiled too.
 */
package com.sellavan.library;

/**
 * Marked final so it cannot be subclassed; every member is static, so code reads a value as
 * ViewIds.name without creating an instance.
 */
public final class ViewIds {
  /**
   * This first run climbs by exactly one per line, from action0 at 2131296299 to
   * activity_chooser_view_content at 2131296318, and add at 2131296319 continues it. Later the
   * sequence jumps, e.g. from alignMargins at 2131296322 to async at 2131296327, so no value may
   * be computed from another by offset across the table.
   */
  public static final int action0=2131296299;
  public static final int action_bar=2131296300;
  public static final int action_bar_activity_content=2131296301;
  public static final int action_bar_container=2131296302;
  public static final int action_bar_root=2131296303;
  public static final int action_bar_spinner=2131296304;
  public static final int action_bar_subtitle=2131296305;
  public static final int action_bar_title=2131296306;
  public static final int action_container=2131296307;
  public static final int action_context_bar=2131296308;
  public static final int action_divider=2131296309;
  public static final int action_image=2131296310;
  public static final int action_menu_divider=2131296311;
  public static final int action_menu_presenter=2131296312;
  public static final int action_mode_bar=2131296313;
  public static final int action_mode_bar_stub=2131296314;
  public static final int action_mode_close_button=2131296315;
  public static final int action_text=2131296316;
  public static final int actions=2131296317;
  public static final int activity_chooser_view_content=2131296318;

  public static final int add = 2131296319;
  public static final int alertTitle=2131296320;
  public static final int alignBounds=2131296321;
  public static final int alignMargins=2131296322;
  public static final int async=2131296327;
  public static final int auto=2131296328;
  public static final int blocking=2131296332;
  public static final int bottom=2131296333;
  /**
   * btn0 through btn9 run consecutively from 2131296336 to 2131296345, so for a digit d in 0..9,
   * btn0 + d equals the matching constant, e.g. btn0 + 7 = 2131296343 = btn7. The next field,
   * buttonPanel, jumps to 2131296363, so this arithmetic holds only up to d = 9.
   */
  public static final int btn0=2131296336;
  public static final int btn1=2131296337;
  public static final int btn2=2131296338;
  public static final int btn3=2131296339;
  public static final int btn4=2131296340;
  public static final int btn5=2131296341;
  public static final int btn6=2131296342;
  public static final int btn7=2131296343;
  public static final int btn8=2131296344;
  public static final int btn9=2131296345;
  public static final int buttonPanel=2131296363;
  public static final int cancel_action=2131296368;
  public static final int center=2131296378;

  public static final int checkbox=2131296383;
  public static final int chronometer=2131296385;
  public static final int cll_keyboard_parent=2131296388;
  public static final int container=2131296395;
  public static final int contentPanel=2131296397;

  public static final int coordinator=2131296398;
  public static final int custom=2131296404;

  public static final int customPanel=2131296405;
  public static final int decimal = 2131296406;

  public static final int decor_content_parent=2131296407;
  public static final int default_activity_button=2131296409;
  public static final int delete = 2131296411;

  public static final int design_bottom_sheet=2131296412;
  public static final int design_menu_item_action_area=2131296413;
  public static final int design_menu_item_action_area_stub=2131296414;
  public static final int design_menu_item_text=2131296415;
  public static final int design_navigation_view=2131296416;

  public static final int divide = 2131296427;
  public static final int done = 2131296429;
  public static final int edit_query=2131296433;

  public static final int end=2131296437;
  public static final int end_padder=2131296438;
  public static final int expand_activities_button=2131296452;
  public static final int expanded_menu=2131296453;
  public static final int fill=2131296463;
  public static final int fixed=2131296467;
  public static final int forever=2131296470;
  public static final int ghost_view=2131296472;
  public static final int gone=2131296476;
  public static final int home=2131296481;

  public static final int horizontal=2131296483;
  public static final int icon=2131296484;
  public static final int icon_group=2131296485;
  public static final int image=2131296487;
  public static final int info=2131296490;
  public static final int invisible=2131296491;
  public static final int italic=2131296492;
  public static final int item_touch_helper_previous_elevation=2131296493;

  public static final int largeLabel=2131296511;
  public static final int left=2131296515;
  public static final int line1=2131296516;
  public static final int line3=2131296517;
  public static final int listMode=2131296519;
  public static final int list_item=2131296521;
  public static final int masked=2131296558;
  public static final int media_actions=2131296561;
  public static final int message=2131296564;
  public static final int mini=2131296566;

  public static final int multiply = 2131296573;
  public static final int navigation_header_container=2131296587;
  public static final int none=2131296589;
  public static final int normal=2131296590;
  public static final int notification_background=2131296591;
  public static final int notification_main_column=2131296592;
  public static final int notification_main_column_container=2131296593;

  public static final int opposite = 2131296598;
  public static final int packed=2131296604;
  public static final int parallax=2131296605;
  public static final int parent=2131296606;
  public static final int parentPanel=2131296607;
  public static final int parent_matrix=2131296608;

  public static final int percent=2131296612;
  public static final int pin=2131296613;
  public static final int progress_circular=2131296615;
  public static final int progress_horizontal=2131296616;
  public static final int radio=2131296617;
  public static final int right=2131296622;

  public static final int right_icon=2131296623;
  public static final int right_side=2131296624;
  public static final int save_image_matrix=2131296634;
  public static final int save_non_transition_alpha=2131296635;
  public static final int save_scale_type=2131296636;
  public static final int screen=2131296638;

  public static final int scrollIndicatorDown=2131296640;
  public static final int scrollIndicatorUp=2131296641;
  public static final int scrollView=2131296642;
  public static final int scrollable=2131296643;
  public static final int search_badge=2131296644;
  public static final int search_bar=2131296645;
  public static final int search_button=2131296646;
  public static final int search_close_btn=2131296647;
  public static final int search_edit_frame=2131296648;
  public static final int search_go_btn=2131296649;
  public static final int search_mag_icon=2131296650;
  public static final int search_plate=2131296651;
  public static final int search_src_text=2131296652;
  public static final int search_voice_btn=2131296653;
  public static final int select_dialog_listview=2131296654;
  public static final int shortcut=2131296657;
  public static final int smallLabel=2131296664;
  public static final int snackbar_action=2131296665;
  public static final int snackbar_text=2131296666;
  public static final int spacer=2131296670;
  public static final int split_action_bar=2131296672;

  public static final int spread=2131296673;
  public static final int spread_inside=2131296674;
  public static final int src_atop=2131296675;
  public static final int src_in=2131296676;
  public static final int src_over=2131296677;
  public static final int start=2131296680;

  public static final int status_bar_latest_event_content=2131296683;

  /**
   * subtract (2131296687) is listed before submenuarrow (2131296685) and submit_area (2131296686),
   * so the table is in neither strict numeric nor strict alphabetical order; look an entry up by
   * name, not by scanning for a value.
   */
  public static final int subtract = 2131296687;

  public static final int submenuarrow=2131296685;
  public static final int submit_area=2131296686;

  public static final int tabMode=2131296707;

  public static final int tag_transition_group=2131296717;
  public static final int text=2131296720;
  public static final int text2=2131296721;
  public static final int textSpacerNoButtons=2131296722;
  public static final int textSpacerNoTitle=2131296723;
  public static final int text_input_password_toggle=2131296731;
  public static final int textinput_counter=2131296734;
  public static final int textinput_error=2131296735;
  public static final int time=2131296738;
  public static final int title=2131296740;
  public static final int titleDividerNoCustom=2131296741;
  public static final int title_template=2131296742;
  public static final int top=2131296753;
  public static final int topPanel=2131296754;
  public static final int touch_outside=2131296758;
  public static final int transition_current_scene=2131296760;
  public static final int transition_layout_save=2131296761;
  public static final int transition_position=2131296762;
  public static final int transition_scene_layoutid_cache=2131296763;

  public static final int transition_transform=2131296764;
  /**
   * The values skip 118 between transition_transform at 2131296764 and uniform at 2131296882, the
   * widest gap in the table.
   */
  public static final int uniform=2131296882;
  public static final int up=2131296884;
  public static final int vertical=2131296892;
  public static final int view_offset_helper=2131296895;
  public static final int visible=2131296896;
  public static final int wrap=2131296905;
  /**
   * wrap_content holds the largest value, 2131296906, and action0 the smallest, 2131296299; every
   * value stays below the int maximum of 2147483647.
   */
  public static final int wrap_content=2131296906;
}

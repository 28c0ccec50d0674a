/*
 * Republishes int values under the same names as the fields of R.drawable, one public static final
 * int per entry, so callers can read them through this class. Each initializer only reads the
 * field of R.drawable with the identical name. No initializer refers to another field of this
 * class, so the order of declarations has no effect on the values. The class declares no methods.
 */
package u9788u9d5au4e3bu702du5b69u6fe3u75e0u9595u8ba0u9672u6a93u6550.u844bu7533u6e4bu9ab6u6620u936eu79c4u6181u9393u7fad.u808cu7ded.u808cu7ded;

/**
 * The class is final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance carries no state because every member is static.
 */
public final class DrawableIds {
  /**
   * Each field name must match a field of R.drawable exactly, or this class fails to compile. If
   * the source field is a compile-time constant, this field is one too, and the compiler copies
   * its number into callers. A caller compiled earlier then keeps the old number until it is
   * recompiled against a changed R.drawable.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = R.drawable.abc_ab_share_pack_mtrl_alpha;
  public static final int abc_action_bar_item_background_material = R.drawable.abc_action_bar_item_background_material;
  public static final int abc_btn_borderless_material = R.drawable.abc_btn_borderless_material;
  public static final int abc_btn_check_material = R.drawable.abc_btn_check_material;
  public static final int abc_btn_check_material_anim = R.drawable.abc_btn_check_material_anim;
  /**
   * Entries with numeric suffixes, such as this one and the next, are independent fields. No array
   * or loop links them, so a new numbered entry needs its own declaration.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = R.drawable.abc_btn_check_to_on_mtrl_000;
  public static final int abc_btn_check_to_on_mtrl_015 = R.drawable.abc_btn_check_to_on_mtrl_015;
  public static final int abc_btn_colored_material = R.drawable.abc_btn_colored_material;
  public static final int abc_btn_default_mtrl_shape = R.drawable.abc_btn_default_mtrl_shape;
  public static final int abc_btn_radio_material = R.drawable.abc_btn_radio_material;
  public static final int abc_btn_radio_material_anim = R.drawable.abc_btn_radio_material_anim;
  public static final int abc_btn_radio_to_on_mtrl_000 = R.drawable.abc_btn_radio_to_on_mtrl_000;
  public static final int abc_btn_radio_to_on_mtrl_015 = R.drawable.abc_btn_radio_to_on_mtrl_015;
  /**
   * Suffix widths differ between groups (three digits above, five here), and the names are copied
   * unchanged from R.drawable. A field found by building a name string would have to use the exact
   * suffix shown.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = R.drawable.abc_btn_switch_to_on_mtrl_00001;
  public static final int abc_btn_switch_to_on_mtrl_00012 = R.drawable.abc_btn_switch_to_on_mtrl_00012;
  public static final int abc_cab_background_internal_bg = R.drawable.abc_cab_background_internal_bg;
  public static final int abc_cab_background_top_material = R.drawable.abc_cab_background_top_material;
  public static final int abc_cab_background_top_mtrl_alpha = R.drawable.abc_cab_background_top_mtrl_alpha;
  public static final int abc_control_background_material = R.drawable.abc_control_background_material;
  public static final int abc_dialog_material_background = R.drawable.abc_dialog_material_background;
  public static final int abc_edit_text_material = R.drawable.abc_edit_text_material;
  public static final int abc_ic_ab_back_material = R.drawable.abc_ic_ab_back_material;
  public static final int abc_ic_arrow_drop_right_black_24dp = R.drawable.abc_ic_arrow_drop_right_black_24dp;
  public static final int abc_ic_clear_material = R.drawable.abc_ic_clear_material;
  public static final int abc_ic_commit_search_api_mtrl_alpha = R.drawable.abc_ic_commit_search_api_mtrl_alpha;
  public static final int abc_ic_go_search_api_material = R.drawable.abc_ic_go_search_api_material;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = R.drawable.abc_ic_menu_copy_mtrl_am_alpha;
  public static final int abc_ic_menu_cut_mtrl_alpha = R.drawable.abc_ic_menu_cut_mtrl_alpha;
  public static final int abc_ic_menu_overflow_material = R.drawable.abc_ic_menu_overflow_material;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = R.drawable.abc_ic_menu_paste_mtrl_am_alpha;
  public static final int abc_ic_menu_selectall_mtrl_alpha = R.drawable.abc_ic_menu_selectall_mtrl_alpha;
  public static final int abc_ic_menu_share_mtrl_alpha = R.drawable.abc_ic_menu_share_mtrl_alpha;
  public static final int abc_ic_search_api_material = R.drawable.abc_ic_search_api_material;
  public static final int abc_ic_voice_search_api_material = R.drawable.abc_ic_voice_search_api_material;
  public static final int abc_item_background_holo_dark = R.drawable.abc_item_background_holo_dark;
  public static final int abc_item_background_holo_light = R.drawable.abc_item_background_holo_light;
  public static final int abc_list_divider_material = R.drawable.abc_list_divider_material;
  public static final int abc_list_divider_mtrl_alpha = R.drawable.abc_list_divider_mtrl_alpha;
  public static final int abc_list_focused_holo = R.drawable.abc_list_focused_holo;
  public static final int abc_list_longpressed_holo = R.drawable.abc_list_longpressed_holo;
  public static final int abc_list_pressed_holo_dark = R.drawable.abc_list_pressed_holo_dark;
  public static final int abc_list_pressed_holo_light = R.drawable.abc_list_pressed_holo_light;
  /**
   * Long names are kept whole rather than shortened. A caller looks up each field by its full
   * name, so renaming a field here breaks every caller even when the value stays the same.
   */
  public static final int abc_list_selector_background_transition_holo_dark = R.drawable.abc_list_selector_background_transition_holo_dark;
  public static final int abc_list_selector_background_transition_holo_light = R.drawable.abc_list_selector_background_transition_holo_light;
  public static final int abc_list_selector_disabled_holo_dark = R.drawable.abc_list_selector_disabled_holo_dark;
  public static final int abc_list_selector_disabled_holo_light = R.drawable.abc_list_selector_disabled_holo_light;
  public static final int abc_list_selector_holo_dark = R.drawable.abc_list_selector_holo_dark;
  public static final int abc_list_selector_holo_light = R.drawable.abc_list_selector_holo_light;
  public static final int abc_menu_hardkey_panel_mtrl_mult = R.drawable.abc_menu_hardkey_panel_mtrl_mult;
  public static final int abc_popup_background_mtrl_mult = R.drawable.abc_popup_background_mtrl_mult;
  public static final int abc_ratingbar_indicator_material = R.drawable.abc_ratingbar_indicator_material;
  public static final int abc_ratingbar_material = R.drawable.abc_ratingbar_material;
  public static final int abc_ratingbar_small_material = R.drawable.abc_ratingbar_small_material;
  public static final int abc_scrubber_control_off_mtrl_alpha = R.drawable.abc_scrubber_control_off_mtrl_alpha;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = R.drawable.abc_scrubber_control_to_pressed_mtrl_000;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = R.drawable.abc_scrubber_control_to_pressed_mtrl_005;
  public static final int abc_scrubber_primary_mtrl_alpha = R.drawable.abc_scrubber_primary_mtrl_alpha;
  public static final int abc_scrubber_track_mtrl_alpha = R.drawable.abc_scrubber_track_mtrl_alpha;
  public static final int abc_seekbar_thumb_material = R.drawable.abc_seekbar_thumb_material;
  public static final int abc_seekbar_tick_mark_material = R.drawable.abc_seekbar_tick_mark_material;
  public static final int abc_seekbar_track_material = R.drawable.abc_seekbar_track_material;
  public static final int abc_spinner_mtrl_am_alpha = R.drawable.abc_spinner_mtrl_am_alpha;
  public static final int abc_spinner_textfield_background_material = R.drawable.abc_spinner_textfield_background_material;
  public static final int abc_switch_thumb_material = R.drawable.abc_switch_thumb_material;
  public static final int abc_switch_track_mtrl_alpha = R.drawable.abc_switch_track_mtrl_alpha;
  public static final int abc_tab_indicator_material = R.drawable.abc_tab_indicator_material;
  public static final int abc_tab_indicator_mtrl_alpha = R.drawable.abc_tab_indicator_mtrl_alpha;
  public static final int abc_text_cursor_material = R.drawable.abc_text_cursor_material;
  public static final int abc_textfield_activated_mtrl_alpha = R.drawable.abc_textfield_activated_mtrl_alpha;
  public static final int abc_textfield_default_mtrl_alpha = R.drawable.abc_textfield_default_mtrl_alpha;
  public static final int abc_textfield_search_activated_mtrl_alpha = R.drawable.abc_textfield_search_activated_mtrl_alpha;
  public static final int abc_textfield_search_default_mtrl_alpha = R.drawable.abc_textfield_search_default_mtrl_alpha;
  public static final int abc_textfield_search_material = R.drawable.abc_textfield_search_material;
  public static final int abc_vector_test = R.drawable.abc_vector_test;
  /**
   * Entries are in ascending name order, compared character by character, so an underscore sorts
   * before a lowercase letter: abc_text_cursor_material comes before
   * abc_textfield_activated_mtrl_alpha. The compiler does not need this order, but keeping it when
   * adding entries makes a side-by-side check against R.drawable easier.
   */
  public static final int avd_hide_password = R.drawable.avd_hide_password;
  public static final int avd_show_password = R.drawable.avd_show_password;
  public static final int btn_checkbox_checked_mtrl = R.drawable.btn_checkbox_checked_mtrl;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = R.drawable.btn_checkbox_checked_to_unchecked_mtrl_animation;
  public static final int btn_checkbox_unchecked_mtrl = R.drawable.btn_checkbox_unchecked_mtrl;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = R.drawable.btn_checkbox_unchecked_to_checked_mtrl_animation;
  public static final int btn_radio_off_mtrl = R.drawable.btn_radio_off_mtrl;
  public static final int btn_radio_off_to_on_mtrl_animation = R.drawable.btn_radio_off_to_on_mtrl_animation;
  public static final int btn_radio_on_mtrl = R.drawable.btn_radio_on_mtrl;
  public static final int btn_radio_on_to_off_mtrl_animation = R.drawable.btn_radio_on_to_off_mtrl_animation;
  /**
   * The listing is flat, with no nested classes per prefix, so fields from every prefix share one
   * namespace. Two entries with the same name could not both be declared.
   */
  public static final int design_fab_background = R.drawable.design_fab_background;
  public static final int design_ic_visibility = R.drawable.design_ic_visibility;
  public static final int design_ic_visibility_off = R.drawable.design_ic_visibility_off;
  public static final int design_password_eye = R.drawable.design_password_eye;
  public static final int design_snackbar_background = R.drawable.design_snackbar_background;
  public static final int ic_clock_black_24dp = R.drawable.ic_clock_black_24dp;
  public static final int ic_keyboard_black_24dp = R.drawable.ic_keyboard_black_24dp;
  public static final int ic_mtrl_checked_circle = R.drawable.ic_mtrl_checked_circle;
  public static final int ic_mtrl_chip_checked_black = R.drawable.ic_mtrl_chip_checked_black;
  public static final int ic_mtrl_chip_checked_circle = R.drawable.ic_mtrl_chip_checked_circle;
  public static final int ic_mtrl_chip_close_circle = R.drawable.ic_mtrl_chip_close_circle;
  /**
   * Because every field is final, its value is fixed once assigned. Any change must come from
   * R.drawable, not from code that uses this class.
   */
  public static final int material_cursor_drawable = R.drawable.material_cursor_drawable;
  public static final int material_ic_calendar_black_24dp = R.drawable.material_ic_calendar_black_24dp;
  public static final int material_ic_clear_black_24dp = R.drawable.material_ic_clear_black_24dp;
  public static final int material_ic_edit_black_24dp = R.drawable.material_ic_edit_black_24dp;
  public static final int material_ic_keyboard_arrow_left_black_24dp = R.drawable.material_ic_keyboard_arrow_left_black_24dp;
  public static final int material_ic_keyboard_arrow_next_black_24dp = R.drawable.material_ic_keyboard_arrow_next_black_24dp;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = R.drawable.material_ic_keyboard_arrow_previous_black_24dp;
  public static final int material_ic_keyboard_arrow_right_black_24dp = R.drawable.material_ic_keyboard_arrow_right_black_24dp;
  public static final int material_ic_menu_arrow_down_black_24dp = R.drawable.material_ic_menu_arrow_down_black_24dp;
  public static final int material_ic_menu_arrow_up_black_24dp = R.drawable.material_ic_menu_arrow_up_black_24dp;
  public static final int mtrl_dialog_background = R.drawable.mtrl_dialog_background;
  public static final int mtrl_dropdown_arrow = R.drawable.mtrl_dropdown_arrow;
  public static final int mtrl_ic_arrow_drop_down = R.drawable.mtrl_ic_arrow_drop_down;
  public static final int mtrl_ic_arrow_drop_up = R.drawable.mtrl_ic_arrow_drop_up;
  public static final int mtrl_ic_cancel = R.drawable.mtrl_ic_cancel;
  public static final int mtrl_ic_error = R.drawable.mtrl_ic_error;
  public static final int mtrl_navigation_bar_item_background = R.drawable.mtrl_navigation_bar_item_background;
  public static final int mtrl_popupmenu_background = R.drawable.mtrl_popupmenu_background;
  public static final int mtrl_popupmenu_background_dark = R.drawable.mtrl_popupmenu_background_dark;
  public static final int mtrl_tabs_default_indicator = R.drawable.mtrl_tabs_default_indicator;
  /**
   * Removing an entry from R.drawable without removing its line here stops this class from
   * compiling. Removing it here alone breaks only the callers that read it.
   */
  public static final int navigation_empty_icon = R.drawable.navigation_empty_icon;
  public static final int notification_action_background = R.drawable.notification_action_background;
  public static final int notification_bg = R.drawable.notification_bg;
  public static final int notification_bg_low = R.drawable.notification_bg_low;
  public static final int notification_bg_low_normal = R.drawable.notification_bg_low_normal;
  public static final int notification_bg_low_pressed = R.drawable.notification_bg_low_pressed;
  public static final int notification_bg_normal = R.drawable.notification_bg_normal;
  public static final int notification_bg_normal_pressed = R.drawable.notification_bg_normal_pressed;
  public static final int notification_icon_background = R.drawable.notification_icon_background;
  public static final int notification_template_icon_bg = R.drawable.notification_template_icon_bg;
  public static final int notification_template_icon_low_bg = R.drawable.notification_template_icon_low_bg;
  public static final int notification_tile_bg = R.drawable.notification_tile_bg;
  public static final int notify_panel_notification_icon_bg = R.drawable.notify_panel_notification_icon_bg;
  /**
   * Like every other entry, this one is assigned without a condition. Nothing in the class selects
   * or hides fields by build or by runtime state.
   */
  public static final int test_custom_background = R.drawable.test_custom_background;
  public static final int tooltip_frame_dark = R.drawable.tooltip_frame_dark;
  /**
   * This is the last entry. The class has no static initializer block and no methods, so reading a
   * field runs nothing but these assignments when the class is first initialized.
   */
  public static final int tooltip_frame_light = R.drawable.tooltip_frame_light;
}

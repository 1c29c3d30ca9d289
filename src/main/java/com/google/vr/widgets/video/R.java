package com.google.vr.widgets.video;

public final class R
{
  private R() {}

  public static final class color
  {
    public static final int alignment_marker_color = 2131099676;
    public static final int white_transparent = 2131100318;

    private color() {}
  }

  public static final class dimen
  {
    public static final int alignment_marker_height = 2131165928;
    public static final int alignment_marker_thickness = 2131165929;
    public static final int button_padding = 2131165932;
    public static final int transition_bottom_bar_height = 2131166470;

    private dimen() {}
  }

  public static final class drawable
  {
    public static final int quantum_ic_cardboard_white_24 = 2131231148;
    public static final int quantum_ic_close_white_24 = 2131231149;
    public static final int quantum_ic_fullscreen_white_24 = 2131231150;
    public static final int quantum_ic_info_white_24 = 2131231151;
    public static final int quantum_ic_settings_white_24 = 2131231152;
    public static final int rippleable = 2131231153;
    public static final int transition = 2131231187;

    private drawable() {}
  }

  public static final class id
  {
    public static final int back_button = 2131361909;
    public static final int control_layout = 2131362003;
    public static final int divider = 2131362034;
    public static final int fullscreen_back_button = 2131362123;
    public static final int fullscreen_button = 2131362124;
    public static final int info_button = 2131362214;
    public static final int transition_bottom_frame = 2131362657;
    public static final int transition_frame = 2131362659;
    public static final int transition_icon = 2131362660;
    public static final int transition_question_text = 2131362663;
    public static final int transition_switch_action = 2131362665;
    public static final int transition_text = 2131362666;
    public static final int transition_top_frame = 2131362667;
    public static final int ui_alignment_marker = 2131362864;
    public static final int ui_back_button = 2131362865;
    public static final int ui_settings_button = 2131362866;
    public static final int vr_mode_button = 2131362888;
    public static final int vrwidget_inner_view = 2131362889;

    private id() {}
  }

  public static final class layout
  {
    public static final int back_button = 2131558491;
    public static final int settings_button = 2131558657;
    public static final int transition_view = 2131558675;
    public static final int ui_layer = 2131558676;
    public static final int ui_layer_with_portrait_support = 2131558677;
    public static final int ui_view_embed = 2131558678;

    private layout() {}
  }

  public static final class string
  {
    public static final int back_button_content_description = 2131886122;
    public static final int cancel_button = 2131886154;
    public static final int dialog_button_got_it = 2131886185;
    public static final int dialog_button_open_help_center = 2131886186;
    public static final int dialog_message_incompatible_phone = 2131886187;
    public static final int dialog_message_no_cardboard = 2131886188;
    public static final int dialog_message_setup = 2131886189;
    public static final int dialog_title = 2131886190;
    public static final int dialog_title_incompatible_phone = 2131886191;
    public static final int dialog_title_vr_core_not_enabled = 2131886192;
    public static final int dialog_title_vr_core_not_installed = 2131886193;
    public static final int dialog_title_warning = 2131886194;
    public static final int dialog_vr_core_not_enabled = 2131886195;
    public static final int dialog_vr_core_not_installed = 2131886196;
    public static final int go_to_playstore_button = 2131886228;
    public static final int go_to_vr_listeners_settings_button = 2131886229;
    public static final int gvr_vr_mode_component = 2131886234;
    public static final int no_browser_text = 2131886569;
    public static final int place_your_phone_into_cardboard = 2131886585;
    public static final int place_your_viewer_into_viewer_format = 2131886586;
    public static final int settings_button_content_description = 2131886594;
    public static final int setup_button = 2131886595;
    public static final int switch_viewer_action = 2131886605;
    public static final int switch_viewer_prompt = 2131886606;

    private string() {}
  }

  public static final class style
  {
    public static final int ControlButton = 2131951896;
    public static final int GvrDialogTheme = 2131951904;
    public static final int NoSystemUI = 2131951930;
    public static final int UiButton = 2131952358;
    public static final int VrActivityTheme = 2131952359;

    private style() {}
  }
}

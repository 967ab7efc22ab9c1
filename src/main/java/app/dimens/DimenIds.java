/*
 * Gathers int constants, one per dimension name, as public static final fields set from literals.
 * Because they are compile-time constants, javac copies each value into every class that reads it,
 * so a changed value only reaches callers after they are recompiled. The final modifier blocks
 * subclassing, and every constant here holds a distinct value, so any of them can share one switch
 * as case labels without a duplicate-label error.
 */
package app.dimens;

/**
 * Dimen IDs.
 */
public final class DimenIds {

  public static final int default_gap=2131165299;

  public static final int compat_button_inset_horizontal_material=2131165289;

  public static final int compat_button_inset_vertical_material=2131165290;

  public static final int compat_button_padding_horizontal_material=2131165291;

  public static final int compat_button_padding_vertical_material=2131165292;

  public static final int compat_control_corner_material=2131165293;

  public static final int compat_notification_large_icon_max_height=2131165294;

  public static final int compat_notification_large_icon_max_width=2131165295;

  /**
   * Adding a constant whose value is already used above would still compile, but a switch listing
   * both as cases would then fail to compile.
   */
  public static final int notification_action_icon_size=2131165535;

  public static final int notification_action_text_size=2131165536;

  public static final int notification_big_circle_margin=2131165537;

  public static final int notification_content_margin_start=2131165538;

  public static final int notification_large_icon_height=2131165539;

  public static final int notification_large_icon_width=2131165540;

  public static final int notification_main_column_padding_top=2131165541;

  public static final int notification_media_narrow_margin=2131165542;

  public static final int notification_right_icon_size=2131165543;

  public static final int notification_right_side_padding_top=2131165544;

  public static final int notification_small_icon_background_padding=2131165545;

  public static final int notification_small_icon_size_as_large=2131165546;

  public static final int notification_subtext_size=2131165547;

  public static final int notification_top_pad=2131165548;

  public static final int notification_top_pad_large_text=2131165549;
}

/*
 * Holds integer ids for drawable resources. Every field except abc_vector_test is a compile-time
 * constant. abc_vector_test is a blank final assigned in the static initializer, so it is not a
 * constant expression and is read from this class at run time rather than copied into callers.
 */
package app.res;

public final class DrawableIds {
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131230971;
    public static final int notification_bg = 2131230972;
    public static final int notification_bg_low = 2131230973;
    public static final int notification_bg_low_normal = 2131230974;
    public static final int notification_bg_low_pressed = 2131230975;
    public static final int notification_bg_normal = 2131230976;
    public static final int notification_bg_normal_pressed = 2131230977;
    public static final int notification_icon_background = 2131230978;
    public static final int notification_template_icon_bg = 2131230979;
    public static final int notification_template_icon_low_bg = 2131230980;
    public static final int notification_tile_bg = 2131230981;
    public static final int notify_panel_notification_icon_bg = 2131230983;

    static {
        abc_vector_test = 2131230812;
    }
}

package com.quavoza;

/**
 * Auto-generated file. Stores mapping of resource names to ids.
 */

public final class R
{

    private R()
    {
    }

    public static final class anim
    {
        private anim()
        {
        }

        public static final int out_down = 2130772011;
        public static final int out_up = 2130772012;
        public static final int slide_down = 2130772019;
        public static final int slide_up = 2130772020;
    }

    public static final class color
    {
        private color()
        {
        }

        public static final int app_green_color = 2131099677;
        public static final int app_orange_color = 2131099678;
        public static final int app_primary_color = 2131099679;
        public static final int app_primary_color_dark = 2131099680;
        public static final int dialog_bg_border = 2131099776;
        public static final int dialog_bg_color = 2131099777;
        public static final int dialog_bg_color_dark = 2131099778;
        public static final int text_color_bright = 2131099919;
        public static final int text_color_dark = 2131099920;
        public static final int transparent = 2131099924;
    }

    public static final class dimen
    {
        private dimen()
        {
        }

        public static final int empty_space = 2131166027;
        public static final int font_large = 2131166031;
        public static final int font_medium = 2131166032;
        public static final int font_small = 2131166033;
        public static final int font_x_large = 2131166034;
        public static final int large_space = 2131166059;
        public static final int line_space = 2131166060;
        public static final int medium_space = 2131166082;
        public static final int small_space = 2131166261;
        public static final int xlarge_space = 2131166282;
        public static final int xxlarge_space = 2131166283;
    }

    public static final class drawable
    {
        private drawable()
        {
        }

        public static final int dialog_bg_cover = 2131230905;
        public static final int dialog_button_negative = 2131230906;
        public static final int dialog_button_positive = 2131230907;
        public static final int dialog_title_bg = 2131230908;
    }

    public static final class id
    {
        private id()
        {
        }

        public static final int btn_negative = 2131362046;
        public static final int btn_positive = 2131362052;
        public static final int dialog_content = 2131362205;
        public static final int tv_message = 2131362832;
        public static final int tv_title = 2131362839;
    }

    public static final class layout
    {
        private layout()
        {
        }

        public static final int dialog_message_layout = 2131558479;
    }

    public static final class style
    {
        private style()
        {
        }

        public static final int CustomDialog = 2131951855;
        public static final int DialogAnimationSlideDown = 2131951856;
        public static final int DialogAnimationSlideUp = 2131951857;
        public static final int SimpleDialog = 2131951926;
        public static final int app_setting_dialog = 2131952399;
        public static final int dialog_button_negative = 2131952400;
        public static final int dialog_button_positive = 2131952401;
        public static final int dialog_title = 2131952402;
        public static final int dialog_title_with_bg = 2131952403;


    }

}

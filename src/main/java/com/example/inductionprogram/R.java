package com.example.inductionprogram;

public final class R {
    private R() {}

    public static final class color {
        public static int black = 2131034145;
        public static int white = 2131034889;

        private color() {}
    }

    public static final class dimen {
        public static int activity_horizontal_margin = 2131099729;
        public static int activity_vertical_margin = 2131099730;
        public static int fab_margin = 2131099794;
        public static int text_margin = 2131100458;

        private dimen() {}
    }

    public static final class drawable {
        public static int attendance = 2131165304;
        public static int attendance2 = 2131165305;
        public static int course_icon = 2131165318;
        public static int download = 2131165324;
        public static int gradient = 2131165325;
        public static int hat = 2131165326;
        public static int ic_launcher_background = 2131165337;
        public static int ic_launcher_foreground = 2131165338;
        public static int induction_icon = 2131165349;
        public static int logo = 2131165350;
        public static int logo_100_x_150 = 2131165351;
        public static int logo_200_x_300 = 2131165352;
        public static int logo_75_x_115 = 2131165353;
        public static int upload = 2131165429;

        private drawable() {}
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int FourthFragment = 2131230726;
        public static int ItemFragment = 2131230727;
        public static int SecondFragment = 2131230735;
        public static int ThirdFragment = 2131230738;
        public static int VideoFragment = 2131230739;
        public static int action_FirstFragment_to_FourthFragment = 2131230778;
        public static int action_FirstFragment_to_SecondFragment = 2131230779;
        public static int action_FirstFragment_to_ThirdFragment = 2131230780;
        public static int action_ItemFragment_to_VideoFragment = 2131230781;
        public static int action_SecondFragment_to_FirstFragment = 2131230782;
        public static int action_log_out = 2131230794;
        public static int appName = 2131230815;
        public static int attendance_main_text = 2131230819;
        public static int attendance_secondary_text = 2131230820;
        public static int btn_continue = 2131230836;
        public static int btn_option_a = 2131230837;
        public static int btn_option_b = 2131230838;
        public static int btn_option_c = 2131230839;
        public static int btn_option_d = 2131230840;
        public static int buttonLogin = 2131230841;
        public static int button_second = 2131230843;
        public static int cardview_attendance = 2131230848;
        public static int cardview_course = 2131230849;
        public static int cardview_download = 2131230850;
        public static int cardview_portal = 2131230851;
        public static int cardview_upload = 2131230852;
        public static int container = 2131230877;
        public static int content = 2131230878;
        public static int course_main_text = 2131230885;
        public static int course_secondary_text = 2131230886;
        public static int credits = 2131230888;
        public static int download_main_text = 2131230913;
        public static int download_progress_bar = 2131230914;
        public static int download_secondary_text = 2131230915;
        public static int editTextPassword = 2131230930;
        public static int editTextUsername = 2131230931;
        public static int fab = 2131230945;
        public static int item_number = 2131230994;
        public static int list = 2131231006;
        public static int loading = 2131231009;
        public static int login = 2131231011;
        public static int logo = 2131231012;
        public static int main = 2131231015;
        public static int name = 2131231076;
        public static int nav_graph = 2131231078;
        public static int nav_host_fragment_content_main = 2131231080;
        public static int password = 2131231125;
        public static int portal_main_text = 2131231133;
        public static int portal_secondary_text = 2131231134;
        public static int progress = 2131231138;
        public static int recycler_view = 2131231144;
        public static int row_index_key = 2131231152;
        public static int textView_assessment_heading = 2131231240;
        public static int textView_question = 2131231241;
        public static int textView_question_heading = 2131231242;
        public static int textview_second = 2131231252;
        public static int toolbar = 2131231258;
        public static int upload_main_text = 2131231277;
        public static int upload_progress_bar = 2131231278;
        public static int upload_secondary_text = 2131231279;
        public static int username = 2131231281;
        public static int video_view = 2131231283;
        public static int webview = 2131231292;

        private id() {}
    }

    public static final class layout {
        public static int activity_item = 2131427356;
        public static int activity_login = 2131427357;
        public static int activity_login2 = 2131427358;
        public static int activity_main = 2131427359;
        public static int activity_quiz = 2131427360;
        public static int activity_splash = 2131427361;
        public static int activity_topic = 2131427362;
        public static int activity_video = 2131427363;
        public static int content_main = 2131427364;
        public static int fragment_first = 2131427381;
        public static int fragment_fourth = 2131427382;
        public static int fragment_item = 2131427383;
        public static int fragment_item_list = 2131427384;
        public static int fragment_second = 2131427385;
        public static int fragment_third = 2131427386;
        public static int fragment_video = 2131427387;

        private layout() {}
    }

    public static final class menu {
        public static int menu_main = 2131558400;

        private menu() {}
    }

    public static final class mipmap {
        public static int ic_launcher = 2131623936;
        public static int ic_launcher_round = 2131623937;

        private mipmap() {}
    }

    public static final class navigation {
        public static int nav_graph = 2131689472;

        private navigation() {}
    }

    public static final class string {
        public static int action_log_out = 2131820571;
        public static int action_settings = 2131820572;
        public static int action_sign_in = 2131820573;
        public static int action_sign_in_short = 2131820574;
        public static int app_name = 2131820576;
        public static int attendance_label = 2131820578;
        public static int attendance_progress_label = 2131820579;
        public static int cadre_id = 2131820586;
        public static int course_label = 2131820600;
        public static int course_progress_label = 2131820601;
        public static int credits = 2131820602;
        public static int data_download_label = 2131820603;
        public static int data_download_progress_label = 2131820604;
        public static int data_upload_label = 2131820605;
        public static int data_upload_progress_label = 2131820606;
        public static int first_fragment_label = 2131820616;
        public static int fourth_fragment_label = 2131820617;
        public static int hello_blank_fragment = 2131820618;
        public static int induction_program_label = 2131820623;
        public static int invalid_password = 2131820624;
        public static int invalid_username = 2131820625;
        public static int item_fragment_label = 2131820626;
        public static int last_download_date = 2131820628;
        public static int last_sync_date = 2131820629;
        public static int login_failed = 2131820630;
        public static int lorem_ipsum = 2131820631;
        public static int name = 2131820788;
        public static int next = 2131820792;
        public static int portal_label = 2131820801;
        public static int preference_file_key = 2131820802;
        public static int previous = 2131820803;
        public static int prompt_email = 2131820804;
        public static int prompt_password = 2131820805;
        public static int result_label = 2131820808;
        public static int second_fragment_label = 2131820813;
        public static int third_fragment_label = 2131820821;
        public static int title_activity_login = 2131820822;
        public static int user_id = 2131820825;
        public static int username = 2131820826;
        public static int video_fragment_label = 2131820827;
        public static int welcome = 2131820828;

        private string() {}
    }

    public static final class style {
        public static int Base_Theme_InductionProgram = 2131886169;
        public static int Theme_InductionProgram = 2131886647;

        private style() {}
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int nav_graph = 2132017155;
        public static int network_security_config = 2132017154;

        private xml() {}
    }
}

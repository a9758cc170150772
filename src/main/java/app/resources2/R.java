package app.resources2;

/**
 * Resource ids read by the app code through this class, grouped like a generated R. Each
 * field takes its value from the real R of jp.sytatro.kakari_clinic. Not final.
 */
public abstract class R {

    public static final class layout {

        private layout() {
        }

        public static int app_bar_progress = jp.sytatro.kakari_clinic.R.layout.activity_insurance_card_register;
        public static int category_base = jp.sytatro.kakari_clinic.R.layout.activity_consultation_category;
        public static int category_list_item = jp.sytatro.kakari_clinic.R.layout.item_consultation_category;
        public static int item_category = jp.sytatro.kakari_clinic.R.layout.item_payment_history_header;
        public static int linear_content = jp.sytatro.kakari_clinic.R.layout.fragment_my_page;
        public static int reservation_explanation = jp.sytatro.kakari_clinic.R.layout.activity_telemedicine_explanation;
    }

    public static final class string {

        private string() {
        }

        public static int clinic_setting_delete_ok = jp.sytatro.kakari_clinic.R.string.clinic_setting_delete_ok;
        public static int close = jp.sytatro.kakari_clinic.R.string.close;
        public static int dialog_need_register_credit_card_message = jp.sytatro.kakari_clinic.R.string.dialog_need_register_credit_card_message;
        public static int dialog_need_register_credit_card_negative_button = jp.sytatro.kakari_clinic.R.string.dialog_need_register_credit_card_negative_button;
        public static int dialog_need_register_credit_card_positive_button = jp.sytatro.kakari_clinic.R.string.dialog_need_register_credit_card_positive_button;
        public static int dialog_need_register_credit_card_title = jp.sytatro.kakari_clinic.R.string.dialog_need_register_credit_card_title;
        public static int doctor_vote_alert_ok = jp.sytatro.kakari_clinic.R.string.doctor_vote_alert_ok;
        public static int image_load_error = jp.sytatro.kakari_clinic.R.string.image_load_error;
        public static int insurance_card_registered = jp.sytatro.kakari_clinic.R.string.insurance_card_registered;
        public static int irregular_not_found_hospital = jp.sytatro.kakari_clinic.R.string.irregular_not_found_hospital;
        public static int license_title = jp.sytatro.kakari_clinic.R.string.license_title;
        public static int mobile_check_find_menu = jp.sytatro.kakari_clinic.R.string.mobile_check_find_menu;
        public static int mobile_check_find_menu_notice = jp.sytatro.kakari_clinic.R.string.mobile_check_find_menu_notice;
        public static int mobile_link_cancel_label = jp.sytatro.kakari_clinic.R.string.mobile_link_cancel_label;
        public static int my_page_limit_error_message_clinic = jp.sytatro.kakari_clinic.R.string.my_page_limit_error_message_clinic;
        public static int my_page_limit_error_message_user = jp.sytatro.kakari_clinic.R.string.my_page_limit_error_message_user;
        public static int my_page_limit_error_title = jp.sytatro.kakari_clinic.R.string.my_page_limit_error_title;
        public static int my_page_menu_terms = jp.sytatro.kakari_clinic.R.string.my_page_menu_terms;
        public static int select_department_title = jp.sytatro.kakari_clinic.R.string.select_department_title;
        public static int select_telemedicine_department_title = jp.sytatro.kakari_clinic.R.string.select_telemedicine_department_title;
    }
}

package resources;

/**
 * Resource ids read by the app code through this class, grouped like a generated R. Each
 * field takes its value from the real R of jp.sytatro.kakari_clinic. Not final.
 */
public abstract class R {

    public static final class layout {

        private layout() {
        }

        public static int activity_insurance_card_confirm = jp.sytatro.kakari_clinic.R.layout.activity_insurance_card_confirm;
        public static int activity_insurance_card_upload = jp.sytatro.kakari_clinic.R.layout.activity_insurance_card_upload;
        public static int clinic_notice_base = jp.sytatro.kakari_clinic.R.layout.activity_clinic_notice;
        public static int consultation_time_page = jp.sytatro.kakari_clinic.R.layout.item_consultation_day;
        public static int item_place_footer = jp.sytatro.kakari_clinic.R.layout.item_powered_by_google_footer;
        public static int item_place_prediction = jp.sytatro.kakari_clinic.R.layout.item_search_place;
        public static int pharmacy_list_item = jp.sytatro.kakari_clinic.R.layout.item_search_pharmacy;
        public static int prescription_detail = jp.sytatro.kakari_clinic.R.layout.activity_prescription_pharmacy_detail;
        public static int prescription_edit = jp.sytatro.kakari_clinic.R.layout.activity_prescription_pharmacy_edit;
        public static int prescription_image_list = jp.sytatro.kakari_clinic.R.layout.activity_prescription_send_image_list;
        public static int prescription_image_list_item = jp.sytatro.kakari_clinic.R.layout.item_prescription_capture;
        public static int prescription_search = jp.sytatro.kakari_clinic.R.layout.activity_pharmacy_search;
        public static int prescription_search_4 = jp.sytatro.kakari_clinic.R.layout.activity_non_affiliated_pharmacy_detail;
        public static int reservation_detail = jp.sytatro.kakari_clinic.R.layout.activity_reservation_history_detail;
        public static int row_clinic_notice_list = jp.sytatro.kakari_clinic.R.layout.item_clinic_announcement;
        public static int search_result = jp.sytatro.kakari_clinic.R.layout.activity_place_search;
        public static int toolbar_pager = jp.sytatro.kakari_clinic.R.layout.activity_consultation_weekly;
        public static int tutorial_pager = jp.sytatro.kakari_clinic.R.layout.activity_tutorial;
        public static int user_register = jp.sytatro.kakari_clinic.R.layout.activity_register_account;
    }

    public static final class string {

        private string() {
        }

        public static int button_negative = jp.sytatro.kakari_clinic.R.string.button_negative;
        public static int button_ok = jp.sytatro.kakari_clinic.R.string.button_ok;
        public static int button_positive = jp.sytatro.kakari_clinic.R.string.button_positive;
        public static int cancel = jp.sytatro.kakari_clinic.R.string.cancel;
        public static int common_view_cancel = jp.sytatro.kakari_clinic.R.string.common_view_cancel;
        public static int common_view_close = jp.sytatro.kakari_clinic.R.string.common_view_close;
        public static int common_view_ok = jp.sytatro.kakari_clinic.R.string.common_view_ok;
        public static int common_view_permit = jp.sytatro.kakari_clinic.R.string.common_view_permit;
        public static int consultation_day_announcement = jp.sytatro.kakari_clinic.R.string.consultation_day_announcement;
        public static int dialog_negative_button = jp.sytatro.kakari_clinic.R.string.dialog_negative_button;
        public static int dialog_positive_button = jp.sytatro.kakari_clinic.R.string.dialog_positive_button;
        public static int dialog_title_confirm_cancel = jp.sytatro.kakari_clinic.R.string.dialog_title_confirm_cancel;
        public static int discard_alert_message = jp.sytatro.kakari_clinic.R.string.discard_alert_message;
        public static int discard_alert_no = jp.sytatro.kakari_clinic.R.string.discard_alert_no;
        public static int discard_alert_yes = jp.sytatro.kakari_clinic.R.string.discard_alert_yes;
        public static int image_delete_confirm_message = jp.sytatro.kakari_clinic.R.string.image_delete_confirm_message;
        public static int image_delete_confirm_title = jp.sytatro.kakari_clinic.R.string.image_delete_confirm_title;
        public static int message_confirm_cancel = jp.sytatro.kakari_clinic.R.string.message_confirm_cancel;
        public static int message_saved = jp.sytatro.kakari_clinic.R.string.message_saved;
        public static int no_available_dates_message = jp.sytatro.kakari_clinic.R.string.no_available_dates_message;
        public static int no_available_dates_title = jp.sytatro.kakari_clinic.R.string.no_available_dates_title;
        public static int ok = jp.sytatro.kakari_clinic.R.string.ok;
        public static int pharmacy_detail_error_message = jp.sytatro.kakari_clinic.R.string.pharmacy_detail_error_message;
        public static int preferred_time_dialog_message = jp.sytatro.kakari_clinic.R.string.preferred_time_dialog_message;
        public static int preferred_time_dialog_title = jp.sytatro.kakari_clinic.R.string.preferred_time_dialog_title;
        public static int prescription_image_title = jp.sytatro.kakari_clinic.R.string.prescription_image_title;
        public static int prescription_send_discard_message = jp.sytatro.kakari_clinic.R.string.prescription_send_discard_message;
        public static int prescription_send_discard_title = jp.sytatro.kakari_clinic.R.string.prescription_send_discard_title;
        public static int privacy_policy = jp.sytatro.kakari_clinic.R.string.privacy_policy;
        public static int reservation_view_rating_neutral = jp.sytatro.kakari_clinic.R.string.reservation_view_rating_neutral;
        public static int reservation_view_rating_success = jp.sytatro.kakari_clinic.R.string.reservation_view_rating_success;
        public static int user_register_sex_dialog_title = jp.sytatro.kakari_clinic.R.string.user_register_sex_dialog_title;
        public static int videochat_send_staff = jp.sytatro.kakari_clinic.R.string.videochat_send_staff;
        public static int videochat_view_permission_msg = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_msg;
        public static int videochat_view_permission_name_audio = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_name_audio;
        public static int videochat_view_permission_name_camera = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_name_camera;
        public static int videochat_view_permission_name_network = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_name_network;
        public static int videochat_view_permission_name_special_separator = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_name_special_separator;
        public static int videochat_view_permission_name_storage = jp.sytatro.kakari_clinic.R.string.videochat_view_permission_name_storage;
        public static int videochat_view_start_message = jp.sytatro.kakari_clinic.R.string.videochat_view_start_message;
        public static int videochat_view_wifi_err_message = jp.sytatro.kakari_clinic.R.string.videochat_view_wifi_err_message;
    }
}

package app;

/**
 * Resource ids read by the app code through this class, grouped like a generated R. Each
 * field takes its value from the real R of jp.sytatro.kakari_clinic. Not final.
 */
public abstract class R {

    public static final class drawable {

        private drawable() {
        }

        public static int account = jp.sytatro.kakari_clinic.R.drawable.account;
        public static int ic_cancel = jp.sytatro.kakari_clinic.R.drawable.ic_cancel;
        public static int ic_check = jp.sytatro.kakari_clinic.R.drawable.ic_check;
        public static int ic_check_colored = jp.sytatro.kakari_clinic.R.drawable.ic_check_colored;
        public static int ic_clear = jp.sytatro.kakari_clinic.R.drawable.ic_clear;
        public static int mypage_phone = jp.sytatro.kakari_clinic.R.drawable.mypage_phone;
    }

    public static final class id {

        private id() {
        }

        public static int appBar = jp.sytatro.kakari_clinic.R.id.appBar;
        public static int comment_edit = jp.sytatro.kakari_clinic.R.id.comment_edit;
        public static int messageView = jp.sytatro.kakari_clinic.R.id.messageView;
        public static int scrollView = jp.sytatro.kakari_clinic.R.id.scrollView;
        public static int toolbar = jp.sytatro.kakari_clinic.R.id.toolbar;
        public static int viewFinder = jp.sytatro.kakari_clinic.R.id.viewFinder;
        public static int viewerMenuItemDownload = jp.sytatro.kakari_clinic.R.id.viewerMenuItemDownload;
    }

    public static final class layout {

        private layout() {
        }

        public static int account_delete = jp.sytatro.kakari_clinic.R.layout.activity_account_delete;
        public static int activity_authed_account_setting = jp.sytatro.kakari_clinic.R.layout.activity_authed_account_setting;
        public static int activity_guest_account_setting = jp.sytatro.kakari_clinic.R.layout.activity_guest_account_setting;
        public static int data_section = jp.sytatro.kakari_clinic.R.layout.fragment_clinic_information;
        public static int fragment_announcement_list = jp.sytatro.kakari_clinic.R.layout.fragment_announcement;
        public static int home_toolbar = jp.sytatro.kakari_clinic.R.layout.activity_backup_complete;
        public static int image_url_view = jp.sytatro.kakari_clinic.R.layout.activity_image_url_view;
        public static int include_camera_frame = jp.sytatro.kakari_clinic.R.layout.include_camera_frame;
        public static int item_announcement = jp.sytatro.kakari_clinic.R.layout.item_announcement;
        public static int item_capture = jp.sytatro.kakari_clinic.R.layout.item_prescription_send_patient;
        public static int item_clinic_information = jp.sytatro.kakari_clinic.R.layout.item_clinic_information;
        public static int login = jp.sytatro.kakari_clinic.R.layout.activity_login;
        public static int mail_register_base = jp.sytatro.kakari_clinic.R.layout.activity_register_mail;
        public static int prescription_detail = jp.sytatro.kakari_clinic.R.layout.activity_prescription_send_detail;
        public static int register_complete = jp.sytatro.kakari_clinic.R.layout.activity_register_complete;
    }

    public static final class menu {

        private menu() {
        }

        public static int viewer_options_menu = jp.sytatro.kakari_clinic.R.menu.viewer_options_menu;
    }

    public static final class string {

        private string() {
        }

        public static int accept_date_alert_message = jp.sytatro.kakari_clinic.R.string.accept_date_alert_message;
        public static int accept_date_alert_title = jp.sytatro.kakari_clinic.R.string.accept_date_alert_title;
        public static int account_delete_dialog_message = jp.sytatro.kakari_clinic.R.string.account_delete_dialog_message;
        public static int account_delete_dialog_positive_button_label = jp.sytatro.kakari_clinic.R.string.account_delete_dialog_positive_button_label;
        public static int account_delete_dialog_title = jp.sytatro.kakari_clinic.R.string.account_delete_dialog_title;
        public static int account_delete_reservation_error_go_to = jp.sytatro.kakari_clinic.R.string.account_delete_reservation_error_go_to;
        public static int account_delete_reservation_error_message = jp.sytatro.kakari_clinic.R.string.account_delete_reservation_error_message;
        public static int account_delete_reservation_error_title = jp.sytatro.kakari_clinic.R.string.account_delete_reservation_error_title;
        public static int account_deleted_message = jp.sytatro.kakari_clinic.R.string.account_deleted_message;
        public static int add_user = jp.sytatro.kakari_clinic.R.string.add_user;
        public static int alert = jp.sytatro.kakari_clinic.R.string.alert;
        public static int back_confirm_message = jp.sytatro.kakari_clinic.R.string.back_confirm_message;
        public static int back_confirm_title = jp.sytatro.kakari_clinic.R.string.back_confirm_title;
        public static int camera_ic_bad_insurance_contentScription = jp.sytatro.kakari_clinic.R.string.camera_ic_bad_insurance_contentScription;
        public static int camera_title_insurance_card_upload = jp.sytatro.kakari_clinic.R.string.camera_title_insurance_card_upload;
        public static int camera_title_prescription_send = jp.sytatro.kakari_clinic.R.string.camera_title_prescription_send;
        public static int cancel = jp.sytatro.kakari_clinic.R.string.cancel;
        public static int change_datepage_title = jp.sytatro.kakari_clinic.R.string.change_datepage_title;
        public static int close_consent_dialog_message = jp.sytatro.kakari_clinic.R.string.close_consent_dialog_message;
        public static int cmd_ok = jp.sytatro.kakari_clinic.R.string.cmd_ok;
        public static int confirm_title = jp.sytatro.kakari_clinic.R.string.confirm_title;
        public static int consent_title = jp.sytatro.kakari_clinic.R.string.consent_title;
        public static int consent_to_medical = jp.sytatro.kakari_clinic.R.string.consent_to_medical;
        public static int create_room_failure_message = jp.sytatro.kakari_clinic.R.string.create_room_failure_message;
        public static int device_credential_title = jp.sytatro.kakari_clinic.R.string.device_credential_title;
        public static int dialog_apply = jp.sytatro.kakari_clinic.R.string.dialog_apply;
        public static int dialog_cancel = jp.sytatro.kakari_clinic.R.string.dialog_cancel;
        public static int dialog_delete = jp.sytatro.kakari_clinic.R.string.dialog_delete;
        public static int dialog_negative = jp.sytatro.kakari_clinic.R.string.dialog_negative;
        public static int dialog_ok = jp.sytatro.kakari_clinic.R.string.dialog_ok;
        public static int dialog_positive = jp.sytatro.kakari_clinic.R.string.dialog_positive;
        public static int disagree_and_close = jp.sytatro.kakari_clinic.R.string.disagree_and_close;
        public static int distance_kilometers = jp.sytatro.kakari_clinic.R.string.distance_kilometers;
        public static int distance_meters = jp.sytatro.kakari_clinic.R.string.distance_meters;
        public static int doc_no = jp.sytatro.kakari_clinic.R.string.doc_no;
        public static int doc_register_complete_description = jp.sytatro.kakari_clinic.R.string.doc_register_complete_description;
        public static int doc_register_complete_description_2 = jp.sytatro.kakari_clinic.R.string.doc_register_complete_description_2;
        public static int doc_register_complete_header = jp.sytatro.kakari_clinic.R.string.doc_register_complete_header;
        public static int doc_register_complete_header_2 = jp.sytatro.kakari_clinic.R.string.doc_register_complete_header_2;
        public static int doc_register_mail_backup_skip_alert_message = jp.sytatro.kakari_clinic.R.string.doc_register_mail_backup_skip_alert_message;
        public static int doc_yes = jp.sytatro.kakari_clinic.R.string.doc_yes;
        public static int error_load_image_via_sdk = jp.sytatro.kakari_clinic.R.string.error_load_image_via_sdk;
        public static int failed_to_start_consultation = jp.sytatro.kakari_clinic.R.string.failed_to_start_consultation;
        public static int generic_chemicals_dialog_title = jp.sytatro.kakari_clinic.R.string.generic_chemicals_dialog_title;
        public static int go_credit_card_setting_message = jp.sytatro.kakari_clinic.R.string.go_credit_card_setting_message;
        public static int label_cancel = jp.sytatro.kakari_clinic.R.string.label_cancel;
        public static int logout_completed_message = jp.sytatro.kakari_clinic.R.string.logout_completed_message;
        public static int logout_confirm_message = jp.sytatro.kakari_clinic.R.string.logout_confirm_message;
        public static int message_21 = jp.sytatro.kakari_clinic.R.string.message_21;
        public static int message_38 = jp.sytatro.kakari_clinic.R.string.message_38;
        public static int ok = jp.sytatro.kakari_clinic.R.string.ok;
        public static int patient_select = jp.sytatro.kakari_clinic.R.string.patient_select;
        public static int phone_number_description = jp.sytatro.kakari_clinic.R.string.phone_number_description;
        public static int phone_number_none = jp.sytatro.kakari_clinic.R.string.phone_number_none;
        public static int reload_completed_message = jp.sytatro.kakari_clinic.R.string.reload_completed_message;
        public static int reload_confirm_message = jp.sytatro.kakari_clinic.R.string.reload_confirm_message;
        public static int selected = jp.sytatro.kakari_clinic.R.string.selected;
        public static int send_favorite_info_message = jp.sytatro.kakari_clinic.R.string.send_favorite_info_message;
        public static int terms_title = jp.sytatro.kakari_clinic.R.string.terms_title;
        public static int to_credit_card_setting = jp.sytatro.kakari_clinic.R.string.to_credit_card_setting;
        public static int url_medical_consent = jp.sytatro.kakari_clinic.R.string.url_medical_consent;
        public static int version = jp.sytatro.kakari_clinic.R.string.version;
        public static int viewer_message_confirm_download_image = jp.sytatro.kakari_clinic.R.string.viewer_message_confirm_download_image;
        public static int viewer_message_load_error = jp.sytatro.kakari_clinic.R.string.viewer_message_load_error;
    }
}

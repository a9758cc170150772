/*
 * Holds layout ids for many screens in static fields that are set when the class is first loaded,
 * and callers read them to inflate views or set content. Many field names differ from the layout
 * they hold, so find uses by the field name and find the layout by the right-hand side. Because
 * the fields are not final, they are not constants and cannot serve as switch labels.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class LayoutIds {

    public static int accessActivity = R.layout.activity_access;
    public static int activityAcceptDateSelect = R.layout.activity_accept_date_select;
    public static int activityMailEdit = R.layout.activity_mail_edit;
    public static int activityPaymentMethodCreditEdit = R.layout.activity_payment_method_credit_edit;
    public static int activityPrescriptionHistoryDetail = R.layout.activity_prescription_history_detail;
    public static int activityReservationConfirmation = R.layout.activity_reservation_confirmation;
    public static int activity_payment_detail = R.layout.activity_payment_history_detail;
    public static int activity_payment_history = R.layout.activity_payment_history;
    public static int activity_payment_method_credit_info = R.layout.activity_payment_method_credit_info;
    public static int activity_register_account_confirmation = R.layout.activity_register_account_confirmation;
    public static int activity_splash = R.layout.activity_splash;
    public static int activity_web_view_medical_interview = R.layout.activity_web_view_medical_interview;
    /**
     * From here on, several names describe a view part while the value is a whole screen or dialog
     * layout.
     */
    public static int appBarRecycler = R.layout.activity_reservation_history;
    public static int app_bar_text = R.layout.activity_prescription_send_complete;
    public static int buttonGroup = R.layout.dialog_edit_tel_number;
    public static int dual_button = R.layout.dialog_accept_push_notification;
    public static int include_error_messages = R.layout.include_error_messages;
    /**
     * The same R field also sets res.LayoutIds.include_header, so both hold one id unless one of
     * them is reassigned.
     */
    public static int include_header = R.layout.include_header;
    public static int include_my_menu_header = R.layout.include_my_menu_header;
    public static int include_text_arrow_item = R.layout.include_text_arrow_item;
    public static int include_text_disable_item = R.layout.include_text_disable_item;
    public static int itemAcceptDate = R.layout.item_accept_date;
    public static int itemAcceptTime = R.layout.item_accept_time;
    /**
     * These two fields hold the payment history detail item layout and the payment history receipt
     * item layout.
     */
    public static int item_payment_detail = R.layout.item_payment_history_detail;
    public static int item_receipt_file = R.layout.item_payment_history_receipt;
    /**
     * Also present in res.LayoutIds, set from the same R field.
     */
    public static int item_reservation_type_item = R.layout.item_reservation_type_item;
    public static int layoutPdfPage = R.layout.item_pdf_page;
    public static int layoutPdfUrlView = R.layout.activity_pdf_url_view;
    public static int linearItem = R.layout.linear_item;
    /**
     * The two payment history fields cross over: list_item_payment_history holds the header
     * layout, while the layout named item_payment_history sits under
     * list_item_payment_history_secondary.
     */
    public static int list_item_payment_history = R.layout.item_payment_history_header;
    public static int list_item_payment_history_secondary = R.layout.item_payment_history;
    public static int medical_reservation_type_base = R.layout.activity_reservation_type_select;
    public static int patientItem = R.layout.item_prescription_history_prescription;
    public static int pharmacyItem = R.layout.item_select_prescription_pharmacy;
    public static int prescriptionPharmacySelect = R.layout.activity_prescription_pharmacy_select;
    public static int reservationHistoryItem = R.layout.item_reservation_history;
    public static int video_chat = R.layout.activity_video_chat;
}

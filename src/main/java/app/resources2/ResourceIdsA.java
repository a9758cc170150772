/*
 * Holds resource ids as public static int fields that other code reads by name, with no methods
 * and no lookup logic. Two kinds of initializer sit side by side: integer literals, whose values
 * stay as written whatever the build generates, and copies of entries from the generated R.layout
 * class, which take whatever id the build assigns. Every field is set once, in declaration order,
 * when the class is first initialized, and none reads another, so moving fields around changes no
 * value. No field is final, so any code may reassign one, and that changes only the field written,
 * not others copied from the same R entry.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Declared abstract and holding only static fields, so it is never created with new and every
 * value is read as ResourceIdsA.name; an instance would add nothing, since there are no instance
 * members.
 */
public abstract class ResourceIdsA {

    /**
     * Runs from 2131558480 here up to 2131558504 at resIdy0, one higher per line, giving 25
     * consecutive values; it picks up directly where resIdZ stops at 2131558479.
     */
    public static int resIda0 = 2131558480;
    public static int resIdb0 = 2131558481;
    public static int resIdc0 = 2131558482;
    public static int resIdd0 = 2131558483;
    public static int resIde0 = 2131558484;
    public static int resIdf0 = 2131558485;
    public static int resIdg0 = 2131558486;
    public static int resIdh0 = 2131558487;
    public static int resIdi0 = 2131558488;
    public static int resIdj0 = 2131558489;
    public static int resIdk0 = 2131558490;
    public static int resIdl0 = 2131558491;
    public static int resIdm0 = 2131558492;
    public static int resIdn0 = 2131558493;
    public static int resIdo0 = 2131558494;
    public static int resIdp0 = 2131558495;
    public static int resIdq0 = 2131558496;
    public static int resIdr0 = 2131558497;
    public static int resIds0 = 2131558498;
    public static int resIdt0 = 2131558499;
    public static int resIdu0 = 2131558500;
    public static int resIdv0 = 2131558501;
    public static int resIdw0 = 2131558502;
    public static int resIdx0 = 2131558503;
    public static int resIdy0 = 2131558504;
    /**
     * Breaks the run: 2131558532 is 28 above resIdy0's 2131558504, so no literal field in this
     * class holds the 27 values in between. It is also exactly one below resIdA0 at 2131558533,
     * which is where the numbering continues.
     */
    public static int resIdz0 = 2131558532;

    /**
     * Continues straight on from resIdZ0 at 2131558561: a1 through z1 take 2131558562 to
     * 2131558587, one per letter with no gaps, 26 values in all.
     */
    public static int resIda1 = 2131558562;
    public static int resIdb1 = 2131558563;
    public static int resIdc1 = 2131558564;
    public static int resIdd1 = 2131558565;
    public static int resIde1 = 2131558566;
    public static int resIdf1 = 2131558567;
    public static int resIdg1 = 2131558568;
    public static int resIdh1 = 2131558569;
    public static int resIdi1 = 2131558570;
    public static int resIdj1 = 2131558571;
    public static int resIdk1 = 2131558572;
    public static int resIdl1 = 2131558573;
    public static int resIdm1 = 2131558574;
    public static int resIdn1 = 2131558575;
    public static int resIdo1 = 2131558576;
    public static int resIdp1 = 2131558577;
    public static int resIdq1 = 2131558578;
    public static int resIdr1 = 2131558579;
    public static int resIds1 = 2131558580;
    public static int resIdt1 = 2131558581;
    public static int resIdu1 = 2131558582;
    public static int resIdv1 = 2131558583;
    public static int resIdw1 = 2131558584;
    public static int resIdx1 = 2131558585;
    public static int resIdy1 = 2131558586;
    /**
     * At 2131558587 this is one below resIdA1's 2131558588, so the lowercase and uppercase
     * 1-suffix groups meet without a gap.
     */
    public static int resIdz1 = 2131558587;

    /**
     * These unsuffixed uppercase fields hold 2131558454 to 2131558479 without gaps. Declaration
     * order is not numeric order: sorted by value the groups run a..z, A..Z, a0..z0, A0..Z0,
     * a1..z1, A1..W1, each value above the one before, so no two literal fields in this class
     * share a value. To add a literal without repeating one, compare it with its neighbours in
     * that sorted order rather than with the lines around it.
     */
    public static int resIdA = 2131558454;
    public static int resIdB = 2131558455;
    public static int resIdC = 2131558456;
    public static int resIdD = 2131558457;
    public static int resIdE = 2131558458;
    public static int resIdF = 2131558459;
    public static int resIdG = 2131558460;
    public static int resIdH = 2131558461;
    public static int resIdI = 2131558462;
    public static int resIdJ = 2131558463;
    public static int resIdK = 2131558464;
    public static int resIdL = 2131558465;
    public static int resIdM = 2131558466;
    public static int resIdN = 2131558467;
    public static int resIdO = 2131558468;
    public static int resIdP = 2131558469;
    public static int resIdQ = 2131558470;
    public static int resIdR = 2131558471;
    public static int resIdS = 2131558472;
    public static int resIdT = 2131558473;
    public static int resIdU = 2131558474;
    public static int resIdV = 2131558475;
    public static int resIdW = 2131558476;
    public static int resIdX = 2131558477;
    public static int resIdY = 2131558478;
    public static int resIdZ = 2131558479;

    /**
     * Starts at 2131558533, right after resIdz0, and rises by one through resIdM0 at 2131558545;
     * the group has two holes, noted on the lines where they fall.
     */
    public static int resIdA0 = 2131558533;
    public static int resIdB0 = 2131558534;
    public static int resIdC0 = 2131558535;
    public static int resIdD0 = 2131558536;
    public static int resIdE0 = 2131558537;
    public static int resIdF0 = 2131558538;
    public static int resIdG0 = 2131558539;
    public static int resIdH0 = 2131558540;
    public static int resIdI0 = 2131558541;
    public static int resIdJ0 = 2131558542;
    public static int resIdK0 = 2131558543;
    public static int resIdL0 = 2131558544;
    public static int resIdM0 = 2131558545;
    /**
     * Skips 2131558546: resIdM0 above is 2131558545 and this is 2131558547, so no field here holds
     * the value between them.
     */
    public static int resIdN0 = 2131558547;
    public static int resIdO0 = 2131558548;
    public static int resIdP0 = 2131558549;
    public static int resIdQ0 = 2131558550;
    public static int resIdR0 = 2131558551;
    public static int resIdS0 = 2131558552;
    public static int resIdT0 = 2131558553;
    public static int resIdU0 = 2131558554;
    public static int resIdV0 = 2131558555;
    public static int resIdW0 = 2131558556;
    public static int resIdX0 = 2131558557;
    /**
     * Skips two values, 2131558558 and 2131558559, after resIdX0's 2131558557; resIdZ0 then
     * follows at 2131558561 with no further gap.
     */
    public static int resIdY0 = 2131558560;
    public static int resIdZ0 = 2131558561;

    /**
     * The lowest literals in the class, 2131558428 for resIda through 2131558453 for resIdz,
     * consecutive, with resIdA at 2131558454 next in numeric order.
     */
    public static int resIda = 2131558428;
    public static int resIdb = 2131558429;
    public static int resIdc = 2131558430;
    public static int resIdd = 2131558431;
    public static int resIde = 2131558432;
    public static int resIdf = 2131558433;
    public static int resIdg = 2131558434;
    public static int resIdh = 2131558435;
    public static int resIdi = 2131558436;
    public static int resIdj = 2131558437;
    public static int resIdk = 2131558438;
    public static int resIdl = 2131558439;
    public static int resIdm = 2131558440;
    public static int resIdn = 2131558441;
    public static int resIdo = 2131558442;
    public static int resIdp = 2131558443;
    public static int resIdq = 2131558444;
    public static int resIdr = 2131558445;
    public static int resIds = 2131558446;
    public static int resIdt = 2131558447;
    public static int resIdu = 2131558448;
    public static int resIdv = 2131558449;
    public static int resIdw = 2131558450;
    public static int resIdx = 2131558451;
    public static int resIdy = 2131558452;
    public static int resIdz = 2131558453;

    /**
     * Rises from 2131558588 to 2131558609 at resIdV1, one per letter for 22 letters; this group
     * stops at W rather than Z.
     */
    public static int resIdA1 = 2131558588;
    public static int resIdB1 = 2131558589;
    public static int resIdC1 = 2131558590;
    public static int resIdD1 = 2131558591;
    public static int resIdE1 = 2131558592;
    public static int resIdF1 = 2131558593;
    public static int resIdG1 = 2131558594;
    public static int resIdH1 = 2131558595;
    public static int resIdI1 = 2131558596;
    public static int resIdJ1 = 2131558597;
    public static int resIdK1 = 2131558598;
    public static int resIdL1 = 2131558599;
    public static int resIdM1 = 2131558600;
    public static int resIdN1 = 2131558601;
    public static int resIdO1 = 2131558602;
    public static int resIdP1 = 2131558603;
    public static int resIdQ1 = 2131558604;
    public static int resIdR1 = 2131558605;
    public static int resIdS1 = 2131558606;
    public static int resIdT1 = 2131558607;
    public static int resIdU1 = 2131558608;
    public static int resIdV1 = 2131558609;
    /**
     * At 2131558691 this is 82 above resIdV1's 2131558609 and is the largest literal in the class;
     * nothing between those two values is held by a field here.
     */
    public static int resIdW1 = 2131558691;

    // Ids the app code reads by name, taken from the generated R.
    public static int activityMailChangeComplete = R.layout.activity_change_email_complete;
    /**
     * Copies the same R entry as activity_medical_reservation further down, as the field above
     * does for activity_change_email_complete. Each is its own int, so assigning a new value to
     * one leaves the other unchanged, and code that writes one name while reading the other will
     * see different ids.
     */
    public static int activityMedicalReservation = R.layout.activity_medical_reservation;
    /**
     * Same R entry as activity_password_edit below; the two names give the same id until one of
     * them is reassigned.
     */
    public static int activityPasswordEdit = R.layout.activity_password_edit;
    public static int activity_accept_date_select = R.layout.activity_accept_date_select;
    public static int activity_access = R.layout.activity_access;
    public static int activity_account_delete = R.layout.activity_account_delete;
    public static int activity_add_clinic = R.layout.activity_add_clinic;
    public static int activity_authed_account_setting = R.layout.activity_authed_account_setting;
    public static int activity_authentication_code = R.layout.activity_authentication_code;
    public static int activity_backup = R.layout.activity_backup;
    public static int activity_backup_complete = R.layout.activity_backup_complete;
    public static int activity_camera = R.layout.activity_camera;
    /**
     * Shares its R entry with activityMailChangeComplete at the top of this block, although the
     * two fields use different naming styles.
     */
    public static int activity_change_email_complete = R.layout.activity_change_email_complete;
    public static int activity_clinic_notice = R.layout.activity_clinic_notice;
    public static int activity_clinic_promote = R.layout.activity_clinic_promote;
    public static int activity_clinic_setting = R.layout.activity_clinic_setting;
    /**
     * Its name does not match the entry it reads: the value is the id of
     * R.layout.activity_payment_method_credit_complete, identical to the field
     * activity_payment_method_credit_complete further down.
     */
    public static int activity_common = R.layout.activity_payment_method_credit_complete;
    /**
     * Likewise reads R.layout.activity_payment_method_account, so it equals
     * activity_payment_method_account; renaming or removing that layout entry breaks both fields
     * at compile time.
     */
    public static int activity_common_scroll = R.layout.activity_payment_method_account;
    public static int activity_consultation_category = R.layout.activity_consultation_category;
    public static int activity_consultation_room = R.layout.activity_consultation_room;
    public static int activity_consultation_weekly = R.layout.activity_consultation_weekly;
    public static int activity_contact_complete = R.layout.activity_contact_complete;
    public static int activity_contact_request = R.layout.activity_contact_request;
    public static int activity_guest_account_setting = R.layout.activity_guest_account_setting;
    public static int activity_image_url_view = R.layout.activity_image_url_view;
    public static int activity_insurance_card_confirm = R.layout.activity_insurance_card_confirm;
    public static int activity_insurance_card_register = R.layout.activity_insurance_card_register;
    public static int activity_insurance_card_upload = R.layout.activity_insurance_card_upload;
    public static int activity_login = R.layout.activity_login;
    public static int activity_mail_edit = R.layout.activity_mail_edit;
    public static int activity_medical_interview_clinic_select = R.layout.activity_medical_interview_clinic_select;
    /**
     * Same value as activityMedicalReservation; either name reaches the one layout entry.
     */
    public static int activity_medical_reservation = R.layout.activity_medical_reservation;
    public static int activity_message = R.layout.activity_message;
    public static int activity_non_affiliated_pharmacy_detail = R.layout.activity_non_affiliated_pharmacy_detail;
    /**
     * Same value as activityPasswordEdit.
     */
    public static int activity_password_edit = R.layout.activity_password_edit;
    public static int activity_password_reset = R.layout.activity_password_reset;
    public static int activity_password_reset_confirmation = R.layout.activity_password_reset_confirmation;
    public static int activity_payment_history = R.layout.activity_payment_history;
    public static int activity_payment_history_detail = R.layout.activity_payment_history_detail;
    public static int activity_payment_method_account = R.layout.activity_payment_method_account;
    /**
     * Also read by activity_common above, so both fields start with this id.
     */
    public static int activity_payment_method_credit_complete = R.layout.activity_payment_method_credit_complete;
    public static int activity_payment_method_credit_edit = R.layout.activity_payment_method_credit_edit;
    public static int activity_payment_method_credit_info = R.layout.activity_payment_method_credit_info;
    public static int activity_pdf_url_view = R.layout.activity_pdf_url_view;
    public static int activity_pharmacy_announcement_detail = R.layout.activity_pharmacy_announcement_detail;
    public static int activity_pharmacy_search = R.layout.activity_pharmacy_search;
    public static int activity_place_search = R.layout.activity_place_search;
    public static int activity_prescription_history = R.layout.activity_prescription_history;
    public static int activity_prescription_history_detail = R.layout.activity_prescription_history_detail;
    public static int activity_prescription_pharmacy_detail = R.layout.activity_prescription_pharmacy_detail;
    public static int activity_prescription_pharmacy_edit = R.layout.activity_prescription_pharmacy_edit;
    public static int activity_prescription_pharmacy_select = R.layout.activity_prescription_pharmacy_select;
    public static int activity_prescription_send_complete = R.layout.activity_prescription_send_complete;
    public static int activity_prescription_send_detail = R.layout.activity_prescription_send_detail;
    public static int activity_prescription_send_image_list = R.layout.activity_prescription_send_image_list;
    public static int activity_prescription_send_image_select = R.layout.activity_prescription_send_image_select;
    public static int activity_prescription_send_patient_select = R.layout.activity_prescription_send_patient_select;
    public static int activity_prescription_send_tutorial = R.layout.activity_prescription_send_tutorial;
    public static int activity_register_account = R.layout.activity_register_account;
    public static int activity_register_account_confirmation = R.layout.activity_register_account_confirmation;
    public static int activity_register_clinic = R.layout.activity_register_clinic;
    public static int activity_register_clinic_check_code = R.layout.activity_register_clinic_check_code;
    public static int activity_register_complete = R.layout.activity_register_complete;
    public static int activity_register_mail = R.layout.activity_register_mail;
    public static int activity_reservation_complete = R.layout.activity_reservation_complete;
    public static int activity_reservation_confirmation = R.layout.activity_reservation_confirmation;
    public static int activity_reservation_history = R.layout.activity_reservation_history;
    public static int activity_reservation_history_detail = R.layout.activity_reservation_history_detail;
    public static int activity_reservation_type_select = R.layout.activity_reservation_type_select;
    public static int activity_select_doctor = R.layout.activity_select_doctor;
    public static int activity_splash = R.layout.activity_splash;
    public static int activity_telemedicine_explanation = R.layout.activity_telemedicine_explanation;
    public static int activity_top = R.layout.activity_top;
    public static int activity_tutorial = R.layout.activity_tutorial;
    public static int activity_unauthed_account_setting = R.layout.activity_unauthed_account_setting;
    public static int activity_user_edit = R.layout.activity_user_edit;
    public static int activity_user_register = R.layout.activity_user_register;
    public static int activity_video_chat = R.layout.activity_video_chat;
    public static int activity_web_image_view = R.layout.activity_web_image_view;
    public static int activity_web_view = R.layout.activity_web_view;
    public static int activity_web_view_auth = R.layout.activity_web_view_auth;
    public static int activity_web_view_medical_interview = R.layout.activity_web_view_medical_interview;
    /**
     * Holds the id of R.layout.dialog_policy_agreement, the same value as dialog_policy_agreement
     * below, despite the different name.
     */
    public static int button_panel = R.layout.dialog_policy_agreement;
    /**
     * Equals item_reservation_sell further down; both copy R.layout.item_reservation_sell.
     */
    public static int cellItem = R.layout.item_reservation_sell;
    /**
     * Equals item_bitmap_list; both copy R.layout.item_bitmap_list.
     */
    public static int clickableItemLayout = R.layout.item_bitmap_list;
    /**
     * The only field holding R.layout.dialog_progress; its name is written in a different style
     * from the entry, but the value is that entry's id.
     */
    public static int dialogProgress = R.layout.dialog_progress;
    public static int dialog_accept_push_notification = R.layout.dialog_accept_push_notification;
    public static int dialog_consultation_category_caution = R.layout.dialog_consultation_category_caution;
    public static int dialog_edit_tel_number = R.layout.dialog_edit_tel_number;
    public static int dialog_input_weight = R.layout.dialog_input_weight;
    public static int dialog_medical_interview_caution = R.layout.dialog_medical_interview_caution;
    public static int dialog_medical_reservation_calendar = R.layout.dialog_medical_reservation_calendar;
    /**
     * Also the value of button_panel.
     */
    public static int dialog_policy_agreement = R.layout.dialog_policy_agreement;
    public static int dialog_prescription_invalid_accept_date = R.layout.dialog_prescription_invalid_accept_date;
    public static int dialog_prescription_phaarmacy = R.layout.dialog_prescription_phaarmacy;
    public static int dialog_resend_authentication_code = R.layout.dialog_resend_authentication_code;
    public static int dialog_select_birthday = R.layout.dialog_select_birthday;
    public static int dialog_select_expire_date = R.layout.dialog_select_expire_date;
    public static int dialog_select_radio_button = R.layout.dialog_select_radio_button;
    public static int dialog_support_electronic_prescription = R.layout.dialog_support_electronic_prescription;
    public static int fragment_announcement = R.layout.fragment_announcement;
    public static int fragment_clinic_information = R.layout.fragment_clinic_information;
    public static int fragment_my_page = R.layout.fragment_my_page;
    public static int fragment_prescription_send = R.layout.fragment_prescription_send;
    public static int fragment_tutorial1 = R.layout.fragment_tutorial1;
    public static int fragment_tutorial2 = R.layout.fragment_tutorial2;
    public static int fragment_tutorial4 = R.layout.fragment_tutorial4;
    /**
     * Equals item_reservation_hour; both copy R.layout.item_reservation_hour.
     */
    public static int hourItem = R.layout.item_reservation_hour;
    /**
     * This and includeMyMenuItem on the next line duplicate include_my_menu_header and
     * include_my_menu_item below under camelCase names.
     */
    public static int includeMyMenuHeader = R.layout.include_my_menu_header;
    public static int includeMyMenuItem = R.layout.include_my_menu_item;
    public static int include_camera_frame = R.layout.include_camera_frame;
    public static int include_day_of_week = R.layout.include_day_of_week;
    public static int include_edit_item = R.layout.include_edit_item;
    public static int include_error_messages = R.layout.include_error_messages;
    public static int include_header = R.layout.include_header;
    public static int include_my_menu_header = R.layout.include_my_menu_header;
    public static int include_my_menu_item = R.layout.include_my_menu_item;
    public static int include_text_arrow_item = R.layout.include_text_arrow_item;
    public static int include_text_disable_item = R.layout.include_text_disable_item;
    public static int include_text_item = R.layout.include_text_item;
    public static int item_accept_date = R.layout.item_accept_date;
    public static int item_accept_time = R.layout.item_accept_time;
    public static int item_announcement = R.layout.item_announcement;
    public static int item_bitmap_list = R.layout.item_bitmap_list;
    public static int item_calendar = R.layout.item_calendar;
    /**
     * Reads R.layout.item_medical_interview_clinic, so it equals item_medical_interview_clinic,
     * not an entry named item_clinic.
     */
    public static int item_clinic = R.layout.item_medical_interview_clinic;
    public static int item_clinic_announcement = R.layout.item_clinic_announcement;
    public static int item_clinic_information = R.layout.item_clinic_information;
    public static int item_clinic_promote = R.layout.item_clinic_promote;
    public static int item_connected_pharmacy = R.layout.item_connected_pharmacy;
    public static int item_consultation_category = R.layout.item_consultation_category;
    public static int item_consultation_day = R.layout.item_consultation_day;
    public static int item_consultation_room = R.layout.item_consultation_room;
    public static int item_consultation_time = R.layout.item_consultation_time;
    public static int item_medical_interview_clinic = R.layout.item_medical_interview_clinic;
    public static int item_message_list = R.layout.item_message_list;
    public static int item_opening_time = R.layout.item_opening_time;
    public static int item_payment_history = R.layout.item_payment_history;
    public static int item_payment_history_detail = R.layout.item_payment_history_detail;
    public static int item_payment_history_header = R.layout.item_payment_history_header;
    public static int item_payment_history_receipt = R.layout.item_payment_history_receipt;
    public static int item_pdf_page = R.layout.item_pdf_page;
    public static int item_powered_by_google_footer = R.layout.item_powered_by_google_footer;
    public static int item_prescription_capture = R.layout.item_prescription_capture;
    public static int item_prescription_history = R.layout.item_prescription_history;
    public static int item_prescription_history_prescription = R.layout.item_prescription_history_prescription;
    public static int item_prescription_send_patient = R.layout.item_prescription_send_patient;
    public static int item_reservation_history = R.layout.item_reservation_history;
    public static int item_reservation_hour = R.layout.item_reservation_hour;
    public static int item_reservation_minute = R.layout.item_reservation_minute;
    public static int item_reservation_sell = R.layout.item_reservation_sell;
    public static int item_reservation_type_item = R.layout.item_reservation_type_item;
    public static int item_room = R.layout.item_room;
    public static int item_search_pharmacy = R.layout.item_search_pharmacy;
    public static int item_search_place = R.layout.item_search_place;
    public static int item_select_doctor = R.layout.item_select_doctor;
    public static int item_select_patient = R.layout.item_select_patient;
    public static int item_select_prescription_pharmacy = R.layout.item_select_prescription_pharmacy;
    public static int item_top_button_navigation = R.layout.item_top_button_navigation;
    public static int layout_progress_bar = R.layout.layout_progress_bar;
    /**
     * Equals item_reservation_minute; both copy R.layout.item_reservation_minute.
     */
    public static int minuteItem = R.layout.item_reservation_minute;
    /**
     * Holds the id of R.layout.fragment_prescription_send, the same value as
     * fragment_prescription_send.
     */
    public static int mireToLayout = R.layout.fragment_prescription_send;
    /**
     * Equals item_room.
     */
    public static int observableItemLayout = R.layout.item_room;
    /**
     * Equals item_connected_pharmacy.
     */
    public static int pharmacyItemLayout = R.layout.item_connected_pharmacy;
    /**
     * Equals dialog_select_expire_date.
     */
    public static int pickerDialog = R.layout.dialog_select_expire_date;
    /**
     * Equals item_prescription_history_prescription.
     */
    public static int prescriptionItemLayout = R.layout.item_prescription_history_prescription;
    public static int progress_bar_item = R.layout.progress_bar_item;
    /**
     * Holds the id of R.layout.dialog_medical_reservation_calendar, the same value as
     * dialog_medical_reservation_calendar.
     */
    public static int recyclerList = R.layout.dialog_medical_reservation_calendar;
    /**
     * Equals item_opening_time, the last of the differently named copies in this block; both
     * fields are initialized independently from the same R entry.
     */
    public static int secondItemLayout = R.layout.item_opening_time;
}

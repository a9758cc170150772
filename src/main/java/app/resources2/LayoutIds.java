/*
 * Exposes layout ids as reassignable static ints read when the class first loads; several fields
 * are aliases of one layout, and several are named for their role rather than their resource.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class LayoutIds {

    public static int activity_clinic_setting = R.layout.activity_clinic_setting;
    public static int activity_contact_request = R.layout.activity_contact_request;
    /**
     * The field name does not match its resource here: button_row holds dialog_input_weight, and
     * dialog_number_picker below holds dialog_select_birthday, so trace by the R name.
     */
    public static int button_row = R.layout.dialog_input_weight;
    public static int dialog_number_picker = R.layout.dialog_select_birthday;
    /**
     * includeErrorMessages and include_error_messages hold the same id, as do the three my-menu
     * header fields and the two my-menu item fields; reassigning one does not move the others.
     */
    public static int includeErrorMessages = R.layout.include_error_messages;
    public static int includeMyMenuHeader = R.layout.include_my_menu_header;
    public static int include_day_of_week = R.layout.include_day_of_week;
    public static int include_error_messages = R.layout.include_error_messages;
    public static int include_my_menu_header = R.layout.include_my_menu_header;
    public static int include_my_menu_item = R.layout.include_my_menu_item;
    public static int include_text_arrow_item = R.layout.include_text_arrow_item;
    public static int include_text_disable_item = R.layout.include_text_disable_item;
    public static int include_text_item = R.layout.include_text_item;
    public static int layoutMyMenuHeader = R.layout.include_my_menu_header;
    public static int layoutMyMenuItem = R.layout.include_my_menu_item;
    public static int linear_container = R.layout.linear_container;
    public static int linear_root = R.layout.linear_root;
    /**
     * From here the field names describe the dialog, not the resource; each R.layout name shows
     * which layout is actually inflated.
     */
    public static int mailDialogLayout = R.layout.dialog_resend_authentication_code;
    public static int pharmacyDialogLayout = R.layout.dialog_prescription_phaarmacy;
    public static int radioGroupLayout = R.layout.dialog_select_radio_button;
    public static int radioItemLayout = R.layout.radio_item_layout;
    public static int scrollText = R.layout.dialog_consultation_category_caution;
    public static int singleButton = R.layout.dialog_prescription_invalid_accept_date;
}

/*
 * Holds layout ids in static fields that are set when the class is first loaded. Since the fields
 * are not final they are not constants, so reads happen at run time and switch labels or
 * annotations cannot use them.
 */
package res;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class LayoutIds {

    public static int include_header = R.layout.include_header;
    public static int include_my_menu_item = R.layout.include_my_menu_item;
    public static int item_reservation_type_item = R.layout.item_reservation_type_item;
    public static int dialog_support_electronic_prescription = R.layout.dialog_support_electronic_prescription;
    public static int webView = R.layout.activity_web_view;
    public static int webViewAuth = R.layout.activity_web_view_auth;
}

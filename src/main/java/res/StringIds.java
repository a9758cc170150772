/*
 * Holds string ids in static fields that are set when the class is first loaded and that callers
 * hand to a resource lookup. Because the fields are not final they are not constants: switch
 * labels and annotations cannot use them, and a later assignment changes what every reader gets.
 */
package res;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource string ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class StringIds {

    public static int blockedMessage = R.string.blockedMessage;
    public static int errorText = R.string.errorText;
    public static int my_menu_item_title = R.string.my_menu_item_title;
    public static int noTelText = R.string.noTelText;
    public static int normalText = R.string.normalText;
    public static int offlineGuidanceDisabledMessage = R.string.offlineGuidanceDisabledMessage;
    public static int reservation_type_first = R.string.reservation_type_first;
    public static int reservation_type_second = R.string.reservation_type_second;
    public static int special_closing_days_format = R.string.special_closing_days_format;
    public static int special_closing_days_highlight = R.string.special_closing_days_highlight;
    public static int unavailableMessage = R.string.unavailableMessage;
    public static int unread_description = R.string.unread_description;
}

/*
 * Holds layout ids for the top screen and prescription history, set at class load; as non-final
 * fields they are not constants.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class Layouts {

    public static int activityTopLayout = R.layout.activity_top;
    public static int bottomMenuItemLayout = R.layout.item_top_button_navigation;
    /**
     * button_pair and divider_line name view parts, but they hold a whole dialog layout and a
     * prescription history item layout.
     */
    public static int button_pair = R.layout.dialog_medical_interview_caution;
    public static int divider_line = R.layout.item_prescription_history;
    public static int view_prescription_history = R.layout.activity_prescription_history;
}

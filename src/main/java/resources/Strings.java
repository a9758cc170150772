/*
 * Holds string ids for the exit dialog, a keyboard's labels and prescription history sorting; they
 * are read at run time because the fields are not final.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource string ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class Strings {

    public static int exitDialogCancel = R.string.exitDialogCancel;
    public static int exitDialogMessage = R.string.exitDialogMessage;
    /**
     * The confirm label here is exitDialogOk, a different resource from
     * StringResources.exitDialogConfirm, while the cancel and message ids match that class.
     */
    public static int exitDialogOk = R.string.exitDialogOk;
    public static int keyboard_fallback_text = R.string.keyboard_fallback_text;
    public static int keyboard_second_button_label = R.string.keyboard_second_button_label;
    public static int keyboard_third_button_label = R.string.keyboard_third_button_label;
    public static int patient_name_format = R.string.patient_name_format;
    public static int prescription_history_sort_dialog_title = R.string.prescription_history_sort_dialog_title;
    public static int prescription_history_sort_label_all = R.string.prescription_history_sort_label_all;
}

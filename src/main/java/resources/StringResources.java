/*
 * Holds the exit dialog's three string ids. exitDialogCancel and exitDialogMessage also appear in
 * Strings, set from the same R fields, but the confirm label differs from Strings.exitDialogOk.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource string ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class StringResources {

    public static int exitDialogCancel = R.string.exitDialogCancel;
    public static int exitDialogConfirm = R.string.exitDialogConfirm;
    public static int exitDialogMessage = R.string.exitDialogMessage;
}

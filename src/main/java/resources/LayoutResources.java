/*
 * Holds the ids of the password reset screen and its confirmation screen as non-final static
 * fields read at run time.
 */
package resources;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource layout ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class LayoutResources {

    public static int activityPasswordReset = R.layout.activity_password_reset;
    public static int activityPasswordResetConfirmation = R.layout.activity_password_reset_confirmation;
}

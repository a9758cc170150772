/*
 * Exposes R.style.DialogTheme under the camelCase name dialogTheme as a static int that is not
 * final.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Resource style ids read by the app code. Each field takes its value from the generated R
 * (names that cannot be resource names point at the matching resource). Not final.
 */
public abstract class StyleIds {

    public static int dialogTheme = R.style.DialogTheme;
}

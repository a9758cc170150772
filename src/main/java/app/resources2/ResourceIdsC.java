package app.resources2;

import jp.sytatro.kakari_clinic.R;

public abstract class ResourceIdsC {

    /**
     * Single mutable static field. Reassigning it changes what every reader sees.
     */
    public static int stringIdA = 2131886084;

    // Ids the app code reads by name, taken from the generated R.
    public static int enterAnim = R.anim.enter_anim;
    public static int exitAnim = R.anim.exit_anim;
    public static int roundedCornerRadius = R.dimen.roundedCornerRadius;
}

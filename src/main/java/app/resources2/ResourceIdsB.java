package app.resources2;

import jp.sytatro.kakari_clinic.R;

public abstract class ResourceIdsB {

    /**
     * Consecutive values, one apart. Not final, so not usable as switch labels.
     */
    public static int layoutIdA = 2131689472;
    public static int layoutIdB = 2131689473;
    public static int layoutIdC = 2131689474;

    // Ids the app code reads by name, taken from the generated R.
    public static int emailDomains = R.array.emailDomains;
}

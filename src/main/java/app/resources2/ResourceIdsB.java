package app.resources2;

public abstract class ResourceIdsB {

    /**
     * Consecutive values, one apart. Not final, so not usable as switch labels.
     */
    public static int layoutIdA = 2131689472;
    public static int layoutIdB = 2131689473;
    public static int layoutIdC = 2131689474;
}

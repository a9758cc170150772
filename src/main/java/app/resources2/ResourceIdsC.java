package app.resources2;

public abstract class ResourceIdsC {

    /**
     * Single mutable static field. Reassigning it changes what every reader sees.
     */
    public static int stringIdA = 2131886084;
}

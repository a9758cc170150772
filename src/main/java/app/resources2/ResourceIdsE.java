/*
 * Holds one integer literal id as a mutable public static field.
 */
package app.resources2;

public abstract class ResourceIdsE {

    public static int styleIdA = 2132017519;
}

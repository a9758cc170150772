/*
 * Holds a flat table of public static int values that other code reads by field name. The class is
 * abstract, so it cannot be created directly, and it has no behaviour beyond its fields. The
 * fields are not final, so javac does not inline them into callers, and any reassignment is seen
 * by every later reader.
 */
package app.cardscan;

public abstract class DrawableResourceIds {

    /**
     * The values from here through drawable7f080277 rise by one, from 2131231341 to 2131231351,
     * and drawable7f08027a then jumps to 2131231354.
     */
    public static int drawable7f08026d = 2131231341;

    public static int drawable7f08026e = 2131231342;

    public static int drawable7f08026f = 2131231343;

    public static int drawable7f080270 = 2131231344;

    public static int drawable7f080271 = 2131231345;

    public static int drawable7f080272 = 2131231346;

    public static int drawable7f080273 = 2131231347;

    public static int drawable7f080274 = 2131231348;

    public static int drawable7f080275 = 2131231349;

    public static int drawable7f080276 = 2131231350;

    public static int drawable7f080277 = 2131231351;

    public static int drawable7f08027a = 2131231354;

    /**
     * Declaration order is not value order: this field's 2131231228 is lower than every field
     * above it.
     */
    public static int drawable7f0801fc = 2131231228;

    public static int drawable7f0801fd = 2131231229;

    public static int drawable7f08022d = 2131231277;

    public static int drawable7f08023e = 2131231294;

    /**
     * From here to drawable7f08026c the values run from 2131231319 to 2131231340 with no gaps,
     * which leads straight into the first field's 2131231341.
     */
    public static int drawable7f080257 = 2131231319;

    public static int drawable7f080258 = 2131231320;

    public static int drawable7f080259 = 2131231321;

    public static int drawable7f08025a = 2131231322;

    public static int drawable7f08025b = 2131231323;

    public static int drawable7f08025c = 2131231324;

    public static int drawable7f08025d = 2131231325;

    public static int drawable7f08025e = 2131231326;

    public static int drawable7f08025f = 2131231327;

    public static int drawable7f080260 = 2131231328;

    public static int drawable7f080261 = 2131231329;

    public static int drawable7f080262 = 2131231330;

    public static int drawable7f080263 = 2131231331;

    public static int drawable7f080264 = 2131231332;

    public static int drawable7f080265 = 2131231333;

    public static int drawable7f080266 = 2131231334;

    public static int drawable7f080267 = 2131231335;

    public static int drawable7f080268 = 2131231336;

    public static int drawable7f080269 = 2131231337;

    public static int drawable7f08026a = 2131231338;

    public static int drawable7f08026b = 2131231339;

    public static int drawable7f08026c = 2131231340;
}

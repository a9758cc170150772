/*
 * Holds a flat table of public, non-final static int values that callers read by field name. The
 * class is abstract, so it cannot be created directly, and it has no behaviour beyond its fields.
 * Because the fields are not final, javac reads them at run time instead of inlining them, so
 * reassigning one affects every later reader. Declaration order does not follow value order, so a
 * field's position says nothing about its neighbours' values.
 */
package app.cardscan;

public abstract class StringResourceIds {

    /**
     * string7f1304c3, string7f1304c4 and string7f1304c5 hold 2131952835, 2131952836 and
     * 2131952837, and the fields between them hold values from 2131952959 up, so adjacent lines do
     * not hold adjacent values.
     */
    public static int string7f1304c3 = 2131952835;

    public static int string7f13053f = 2131952959;

    public static int string7f1304c4 = 2131952836;

    public static int string7f130541 = 2131952961;

    public static int string7f1304c5 = 2131952837;

    public static int string7f130542 = 2131952962;

    public static int string7f1304c9 = 2131952841;

    public static int string7f130552 = 2131952978;

    public static int string7f1304cb = 2131952843;

    public static int string7f1304cc = 2131952844;

    public static int string7f1304d4 = 2131952852;

    public static int string7f1304d5 = 2131952853;

    public static int string7f1304d7 = 2131952855;

    public static int string7f1304d9 = 2131952857;

    public static int string7f1304e9 = 2131952873;

    /**
     * From here through string7f13050c the fifteen values are consecutive, from 2131952894 to
     * 2131952908.
     */
    public static int string7f1304fe = 2131952894;

    public static int string7f1304ff = 2131952895;

    public static int string7f130500 = 2131952896;

    public static int string7f130501 = 2131952897;

    public static int string7f130502 = 2131952898;

    public static int string7f130503 = 2131952899;

    public static int string7f130504 = 2131952900;

    public static int string7f130505 = 2131952901;

    public static int string7f130506 = 2131952902;

    public static int string7f130507 = 2131952903;

    public static int string7f130508 = 2131952904;

    public static int string7f130509 = 2131952905;

    public static int string7f13050a = 2131952906;

    public static int string7f13050b = 2131952907;

    public static int string7f13050c = 2131952908;

    /**
     * From here the lines alternate: this field and every second one below climb from 2131952738
     * to 2131952834, and the fields between them resume the upper run at 2131952909.
     */
    public static int string7f130462 = 2131952738;

    public static int string7f13050d = 2131952909;

    public static int string7f130466 = 2131952742;

    public static int string7f13050e = 2131952910;

    public static int string7f13046a = 2131952746;

    public static int string7f13050f = 2131952911;

    public static int string7f13046b = 2131952747;

    public static int string7f130510 = 2131952912;

    public static int string7f13046c = 2131952748;

    public static int string7f130511 = 2131952913;

    public static int string7f13046d = 2131952749;

    /**
     * The upper run skips 2131952914 here: string7f130511 holds 2131952913 and this field holds
     * 2131952915.
     */
    public static int string7f130513 = 2131952915;

    public static int string7f13046e = 2131952750;

    public static int string7f130514 = 2131952916;

    public static int string7f13046f = 2131952751;

    public static int string7f130515 = 2131952917;

    public static int string7f130470 = 2131952752;

    public static int string7f130516 = 2131952918;

    public static int string7f13047e = 2131952766;

    public static int string7f130517 = 2131952919;

    public static int string7f130481 = 2131952769;

    public static int string7f130518 = 2131952920;

    public static int string7f130483 = 2131952771;

    public static int string7f130519 = 2131952921;

    public static int string7f13048a = 2131952778;

    public static int string7f13051a = 2131952922;

    public static int string7f130490 = 2131952784;

    public static int string7f13051b = 2131952923;

    public static int string7f130491 = 2131952785;

    public static int string7f13051c = 2131952924;

    public static int string7f13049c = 2131952796;

    public static int string7f13051d = 2131952925;

    public static int string7f1304a7 = 2131952807;

    public static int string7f13051e = 2131952926;

    public static int string7f1304ad = 2131952813;

    public static int string7f13051f = 2131952927;

    public static int string7f1304ae = 2131952814;

    public static int string7f130520 = 2131952928;

    public static int string7f1304af = 2131952815;

    public static int string7f130521 = 2131952929;

    public static int string7f1304b0 = 2131952816;

    public static int string7f130522 = 2131952930;

    public static int string7f1304b1 = 2131952817;

    public static int string7f130523 = 2131952931;

    public static int string7f1304b2 = 2131952818;

    public static int string7f130524 = 2131952932;

    public static int string7f1304b8 = 2131952824;

    /**
     * After 2131952932 the upper run jumps to 2131952948 here, and the last two upper fields hold
     * 2131952956 and 2131952958.
     */
    public static int string7f130534 = 2131952948;

    public static int string7f1304c0 = 2131952832;

    public static int string7f13053c = 2131952956;

    public static int string7f1304c2 = 2131952834;

    public static int string7f13053e = 2131952958;
}

/*
 * Holds ids as public static int fields for other code to read by name: a long block of integer
 * literals followed by copies of entries from the generated R.string class. The literals are named
 * by a letter plus an optional digit, and read in the order a..z, A..Z, a0..z0, A0..Z0 and so on
 * through A6..Z6 and then a7..k7, their values rise strictly, so none repeats. The R.string copies
 * take whatever ids the build assigns when the class is first initialized, while the literals stay
 * as written. No field reads another and none is final, so a reassignment at run time affects that
 * one field only.
 */
package app.resources2;

import jp.sytatro.kakari_clinic.R;

/**
 * Abstract and holding nothing but static fields, so no instance is made with new; every value is
 * reached as ResourceIdsD.name.
 */
public abstract class ResourceIdsD {

    /**
     * The lowest literals in the class start here at 2131951650. The lowercase unsuffixed group
     * covers 2131951650 to 2131951685 but not every value in that span: resIdd is 2131951653 and
     * resIde 2131951659, so the five values 2131951654 to 2131951658 have no field here.
     */
    public static int resIda = 2131951650;
    public static int resIdb = 2131951651;
    public static int resIdc = 2131951652;
    public static int resIdd = 2131951653;
    public static int resIde = 2131951659;
    public static int resIdf = 2131951660;
    public static int resIdg = 2131951661;
    public static int resIdh = 2131951662;
    public static int resIdi = 2131951663;
    public static int resIdj = 2131951664;
    /**
     * resIdk at 2131951666 skips 2131951665, one above resIdj; gaps of one and two values follow
     * before resIdm and resIdp.
     */
    public static int resIdk = 2131951666;
    public static int resIdl = 2131951667;
    public static int resIdm = 2131951669;
    public static int resIdn = 2131951670;
    public static int resIdo = 2131951671;
    public static int resIdp = 2131951674;
    public static int resIdq = 2131951675;
    public static int resIdr = 2131951676;
    public static int resIds = 2131951677;
    public static int resIdt = 2131951678;
    public static int resIdu = 2131951680;
    public static int resIdv = 2131951681;
    public static int resIdw = 2131951682;
    public static int resIdx = 2131951683;
    public static int resIdy = 2131951684;
    public static int resIdz = 2131951685;

    /**
     * Continues with no gap from resIdz's 2131951685: resIdA through resIdH take 2131951686 to
     * 2131951693 consecutively.
     */
    public static int resIdA = 2131951686;
    public static int resIdB = 2131951687;
    public static int resIdC = 2131951688;
    public static int resIdD = 2131951689;
    public static int resIdE = 2131951690;
    public static int resIdF = 2131951691;
    public static int resIdG = 2131951692;
    public static int resIdH = 2131951693;
    /**
     * Jumps 7 from resIdH's 2131951693 to 2131951700, and the gaps widen below: 2131951709 for
     * resIdJ, then 2131951734 and 2131951755.
     */
    public static int resIdI = 2131951700;
    public static int resIdJ = 2131951709;
    public static int resIdK = 2131951710;
    public static int resIdL = 2131951734;
    /**
     * resIdM through resIdT run consecutively from 2131951755 to 2131951762; resIdU and resIdV
     * then skip one value each.
     */
    public static int resIdM = 2131951755;
    public static int resIdN = 2131951756;
    public static int resIdO = 2131951757;
    public static int resIdP = 2131951758;
    public static int resIdQ = 2131951759;
    public static int resIdR = 2131951760;
    public static int resIdS = 2131951761;
    public static int resIdT = 2131951762;
    public static int resIdU = 2131951764;
    public static int resIdV = 2131951766;
    /**
     * resIdW to resIdZ close the group at 2131951771 to 2131951774, and resIda0 picks up at
     * 2131951776, leaving 2131951775 without a field.
     */
    public static int resIdW = 2131951771;
    public static int resIdX = 2131951772;
    public static int resIdY = 2131951773;
    public static int resIdZ = 2131951774;

    public static int resIda0 = 2131951776;
    public static int resIdb0 = 2131951777;
    public static int resIdc0 = 2131951778;
    public static int resIdd0 = 2131951779;
    public static int resIde0 = 2131951780;
    public static int resIdf0 = 2131951782;
    public static int resIdg0 = 2131951784;
    public static int resIdh0 = 2131951785;
    public static int resIdi0 = 2131951787;
    /**
     * resIdj0 through resIdp0 are consecutive, 2131951791 to 2131951797; resIdi0 before them is
     * 2131951787, a gap of three values.
     */
    public static int resIdj0 = 2131951791;
    public static int resIdk0 = 2131951792;
    public static int resIdl0 = 2131951793;
    public static int resIdm0 = 2131951794;
    public static int resIdn0 = 2131951795;
    public static int resIdo0 = 2131951796;
    public static int resIdp0 = 2131951797;
    /**
     * resIdq0 at 2131951803 is 6 above resIdp0; the rest of this group steps by one to three at a
     * time up to resIdz0 at 2131951820.
     */
    public static int resIdq0 = 2131951803;
    public static int resIdr0 = 2131951805;
    public static int resIds0 = 2131951807;
    public static int resIdt0 = 2131951810;
    public static int resIdu0 = 2131951811;
    public static int resIdv0 = 2131951812;
    public static int resIdw0 = 2131951814;
    public static int resIdx0 = 2131951816;
    public static int resIdy0 = 2131951819;
    public static int resIdz0 = 2131951820;

    /**
     * resIda1 is 2131951868, one above resIdZ0's 2131951867 in the interleaved block further down;
     * numerically the uppercase 0-suffix group sits between resIdz0 and this group.
     */
    public static int resIda1 = 2131951868;
    public static int resIdb1 = 2131951869;
    public static int resIdc1 = 2131951870;
    public static int resIdd1 = 2131951871;
    public static int resIde1 = 2131951872;
    public static int resIdf1 = 2131951873;
    public static int resIdg1 = 2131951874;
    public static int resIdh1 = 2131951876;
    public static int resIdi1 = 2131951877;
    public static int resIdj1 = 2131951878;
    public static int resIdk1 = 2131951879;
    public static int resIdl1 = 2131951882;
    public static int resIdm1 = 2131951883;
    public static int resIdn1 = 2131951884;
    public static int resIdo1 = 2131951886;
    public static int resIdp1 = 2131951887;
    public static int resIdq1 = 2131951888;
    public static int resIdr1 = 2131951889;
    public static int resIds1 = 2131951890;
    public static int resIdt1 = 2131951891;
    public static int resIdu1 = 2131951892;
    public static int resIdv1 = 2131951896;
    public static int resIdw1 = 2131951898;
    public static int resIdx1 = 2131951900;
    public static int resIdy1 = 2131951901;
    public static int resIdz1 = 2131951902;

    /**
     * Starts at 2131951959, one above resIdZ1's 2131951958; inside the group resIdd2 skips
     * 2131951962, and resIdl2 and resIdm2 each skip one more.
     */
    public static int resIda2 = 2131951959;
    public static int resIdb2 = 2131951960;
    public static int resIdc2 = 2131951961;
    public static int resIdd2 = 2131951963;
    public static int resIde2 = 2131951964;
    public static int resIdf2 = 2131951965;
    public static int resIdg2 = 2131951966;
    public static int resIdh2 = 2131951967;
    public static int resIdi2 = 2131951968;
    public static int resIdj2 = 2131951969;
    public static int resIdk2 = 2131951970;
    public static int resIdl2 = 2131951972;
    public static int resIdm2 = 2131951974;
    public static int resIdn2 = 2131951975;
    public static int resIdo2 = 2131951976;
    public static int resIdp2 = 2131951977;
    public static int resIdq2 = 2131951978;
    public static int resIdr2 = 2131951979;

    /**
     * The blank line above matches a real gap: resIdr2 is 2131951979 and resIds2 2131951982, so
     * 2131951980 and 2131951981 have no field. resIds2 to resIdz2 then run consecutively to
     * 2131951989.
     */
    public static int resIds2 = 2131951982;
    public static int resIdt2 = 2131951983;
    public static int resIdu2 = 2131951984;
    public static int resIdv2 = 2131951985;
    public static int resIdw2 = 2131951986;
    public static int resIdx2 = 2131951987;
    public static int resIdy2 = 2131951988;
    public static int resIdz2 = 2131951989;
    /**
     * From here each letter gets seven fields, suffixes 0 through 6, one after another, so values
     * jump around as written: resIdA0 is 2131951821 and resIdA1 2131951903. Read one suffix across
     * the letters instead and the values rise, for example resIdA0 to resIdZ0 from 2131951821 to
     * 2131951867, right after resIdz0's 2131951820.
     */
    public static int resIdA0 = 2131951821;
    /**
     * resIdA1 at 2131951903 comes straight after resIdz1's 2131951902; the 1 column ends at
     * resIdZ1, 2131951958.
     */
    public static int resIdA1 = 2131951903;
    /**
     * resIdA2 at 2131951990 follows resIdz2's 2131951989; the 2 column is consecutive from here
     * through resIdQ2 at 2131952006.
     */
    public static int resIdA2 = 2131951990;
    /**
     * resIdA3 at 2131952168 follows resIdz3's 2131952167, but resIdB3 is 2131952171 and resIdC3
     * 2131952234, so this column is sparse at its start.
     */
    public static int resIdA3 = 2131952168;
    /**
     * resIdA4 at 2131952344 follows resIdz4's 2131952343; the 4 column ends at resIdZ4,
     * 2131952411, one below resIda5.
     */
    public static int resIdA4 = 2131952344;
    /**
     * resIdA5 at 2131952492 is 8 above resIdz5's 2131952484; of the seven columns, this is the
     * only one whose first value leaves a gap after its lowercase group.
     */
    public static int resIdA5 = 2131952492;
    /**
     * resIdA6 at 2131952631 follows resIdz6's 2131952630; the next value in this column, resIdB6,
     * is 2131952640.
     */
    public static int resIdA6 = 2131952631;
    public static int resIdB0 = 2131951823;
    public static int resIdB1 = 2131951904;
    public static int resIdB2 = 2131951991;
    public static int resIdB3 = 2131952171;
    public static int resIdB4 = 2131952345;
    public static int resIdB5 = 2131952493;
    public static int resIdB6 = 2131952640;
    public static int resIdC0 = 2131951825;
    public static int resIdC1 = 2131951906;
    public static int resIdC2 = 2131951992;
    public static int resIdC3 = 2131952234;
    public static int resIdC4 = 2131952346;
    public static int resIdC5 = 2131952496;
    public static int resIdC6 = 2131952643;
    public static int resIdD0 = 2131951826;
    public static int resIdD1 = 2131951909;
    public static int resIdD2 = 2131951993;
    public static int resIdD3 = 2131952235;
    public static int resIdD4 = 2131952347;
    public static int resIdD5 = 2131952511;
    public static int resIdD6 = 2131952644;
    public static int resIdE0 = 2131951827;
    public static int resIdE1 = 2131951910;
    public static int resIdE2 = 2131951994;
    public static int resIdE3 = 2131952236;
    public static int resIdE4 = 2131952350;
    public static int resIdE5 = 2131952512;
    public static int resIdE6 = 2131952645;
    public static int resIdF0 = 2131951829;
    public static int resIdF1 = 2131951912;
    public static int resIdF2 = 2131951995;
    public static int resIdF3 = 2131952237;
    public static int resIdF4 = 2131952352;
    public static int resIdF5 = 2131952521;
    /**
     * resIdF6 at 2131953026 is 381 above resIdE6's 2131952645, and resIdF6 through resIdQ6 then
     * run consecutively to 2131953037.
     */
    public static int resIdF6 = 2131953026;
    public static int resIdG0 = 2131951831;
    public static int resIdG1 = 2131951913;
    public static int resIdG2 = 2131951996;
    public static int resIdG3 = 2131952238;
    public static int resIdG4 = 2131952353;
    public static int resIdG5 = 2131952524;
    public static int resIdG6 = 2131953027;
    /**
     * resIdH0 at 2131951848 is 17 above resIdG0's 2131951831; the 0 column has no gaps from
     * resIdK0 (2131951852) to resIdZ0 (2131951867).
     */
    public static int resIdH0 = 2131951848;
    public static int resIdH1 = 2131951914;
    public static int resIdH2 = 2131951997;
    public static int resIdH3 = 2131952239;
    public static int resIdH4 = 2131952354;
    public static int resIdH5 = 2131952530;
    public static int resIdH6 = 2131953028;
    public static int resIdI0 = 2131951849;
    public static int resIdI1 = 2131951915;
    public static int resIdI2 = 2131951998;
    public static int resIdI3 = 2131952240;
    public static int resIdI4 = 2131952355;
    public static int resIdI5 = 2131952531;
    public static int resIdI6 = 2131953029;
    public static int resIdJ0 = 2131951851;
    public static int resIdJ1 = 2131951916;
    public static int resIdJ2 = 2131951999;
    public static int resIdJ3 = 2131952241;
    public static int resIdJ4 = 2131952356;
    public static int resIdJ5 = 2131952532;
    public static int resIdJ6 = 2131953030;
    public static int resIdK0 = 2131951852;
    public static int resIdK1 = 2131951919;
    public static int resIdK2 = 2131952000;
    public static int resIdK3 = 2131952242;
    public static int resIdK4 = 2131952357;
    public static int resIdK5 = 2131952533;
    public static int resIdK6 = 2131953031;
    public static int resIdL0 = 2131951853;
    public static int resIdL1 = 2131951920;
    public static int resIdL2 = 2131952001;
    public static int resIdL3 = 2131952243;
    public static int resIdL4 = 2131952358;
    public static int resIdL5 = 2131952536;
    public static int resIdL6 = 2131953032;
    public static int resIdM0 = 2131951854;
    public static int resIdM1 = 2131951921;
    public static int resIdM2 = 2131952002;
    public static int resIdM3 = 2131952244;
    public static int resIdM4 = 2131952359;
    public static int resIdM5 = 2131952539;
    public static int resIdM6 = 2131953033;
    public static int resIdN0 = 2131951855;
    public static int resIdN1 = 2131951925;
    public static int resIdN2 = 2131952003;
    /**
     * resIdN3 skips 2131952245; from resIdC3's 2131952234 up to resIdM3 every value is taken.
     */
    public static int resIdN3 = 2131952246;
    public static int resIdN4 = 2131952364;
    /**
     * resIdN5 at 2131952576 is 37 above resIdM5; resIdN5 to resIdQ5 are then consecutive.
     */
    public static int resIdN5 = 2131952576;
    public static int resIdN6 = 2131953034;
    public static int resIdO0 = 2131951856;
    public static int resIdO1 = 2131951926;
    public static int resIdO2 = 2131952004;
    public static int resIdO3 = 2131952247;
    public static int resIdO4 = 2131952365;
    public static int resIdO5 = 2131952577;
    public static int resIdO6 = 2131953035;
    public static int resIdP0 = 2131951857;
    public static int resIdP1 = 2131951928;
    public static int resIdP2 = 2131952005;
    public static int resIdP3 = 2131952248;
    public static int resIdP4 = 2131952368;
    public static int resIdP5 = 2131952578;
    public static int resIdP6 = 2131953036;
    public static int resIdQ0 = 2131951858;
    public static int resIdQ1 = 2131951929;
    public static int resIdQ2 = 2131952006;
    public static int resIdQ3 = 2131952249;
    /**
     * resIdQ4 at 2131952383 and resIdR4 at 2131952394 open gaps of 15 and 11 in the 4 column.
     */
    public static int resIdQ4 = 2131952383;
    public static int resIdQ5 = 2131952579;
    public static int resIdQ6 = 2131953037;
    public static int resIdR0 = 2131951859;
    public static int resIdR1 = 2131951934;
    /**
     * resIdR2 at 2131952043 is 37 above resIdQ2's 2131952006, ending the run that began at
     * resIdA2.
     */
    public static int resIdR2 = 2131952043;
    public static int resIdR3 = 2131952250;
    public static int resIdR4 = 2131952394;
    public static int resIdR5 = 2131952581;
    public static int resIdR6 = 2131953040;
    public static int resIdS0 = 2131951860;
    public static int resIdS1 = 2131951939;
    public static int resIdS2 = 2131952044;
    public static int resIdS3 = 2131952251;
    public static int resIdS4 = 2131952402;
    public static int resIdS5 = 2131952582;
    public static int resIdS6 = 2131953043;
    public static int resIdT0 = 2131951861;
    public static int resIdT1 = 2131951940;
    public static int resIdT2 = 2131952045;
    public static int resIdT3 = 2131952252;
    public static int resIdT4 = 2131952403;
    public static int resIdT5 = 2131952586;
    public static int resIdT6 = 2131953044;
    public static int resIdU0 = 2131951862;
    public static int resIdU1 = 2131951942;
    /**
     * resIdU2 at 2131952076 is another jump, 31 above resIdT2; resIdW2 adds 48 more over resIdV2
     * at 2131952079.
     */
    public static int resIdU2 = 2131952076;
    public static int resIdU3 = 2131952253;
    public static int resIdU4 = 2131952404;
    public static int resIdU5 = 2131952587;
    public static int resIdU6 = 2131953049;
    public static int resIdV0 = 2131951863;
    public static int resIdV1 = 2131951943;
    public static int resIdV2 = 2131952079;
    public static int resIdV3 = 2131952254;
    public static int resIdV4 = 2131952405;
    public static int resIdV5 = 2131952588;
    public static int resIdV6 = 2131953055;
    public static int resIdW0 = 2131951864;
    public static int resIdW1 = 2131951944;
    public static int resIdW2 = 2131952127;
    public static int resIdW3 = 2131952255;
    public static int resIdW4 = 2131952406;
    public static int resIdW5 = 2131952589;
    public static int resIdW6 = 2131953062;
    public static int resIdX0 = 2131951865;
    public static int resIdX1 = 2131951945;
    public static int resIdX2 = 2131952128;
    public static int resIdX3 = 2131952256;
    public static int resIdX4 = 2131952409;
    public static int resIdX5 = 2131952590;
    public static int resIdX6 = 2131953063;
    public static int resIdY0 = 2131951866;
    public static int resIdY1 = 2131951950;
    public static int resIdY2 = 2131952129;
    public static int resIdY3 = 2131952257;
    public static int resIdY4 = 2131952410;
    public static int resIdY5 = 2131952591;
    public static int resIdY6 = 2131953064;
    public static int resIdZ0 = 2131951867;
    public static int resIdZ1 = 2131951958;
    /**
     * resIdZ2 at 2131952130 closes the 2 column, three below resIda3's 2131952133.
     */
    public static int resIdZ2 = 2131952130;
    /**
     * resIdZ3 at 2131952260 is three above resIdY3 and one below resIda4's 2131952261.
     */
    public static int resIdZ3 = 2131952260;
    public static int resIdZ4 = 2131952411;
    public static int resIdZ5 = 2131952593;
    public static int resIdZ6 = 2131953065;

    /**
     * Starts three above resIdZ2, at 2131952133; resIde3 through resIdq3 are consecutive,
     * 2131952144 to 2131952156.
     */
    public static int resIda3 = 2131952133;
    public static int resIdb3 = 2131952136;
    public static int resIdc3 = 2131952137;
    public static int resIdd3 = 2131952138;
    public static int resIde3 = 2131952144;
    public static int resIdf3 = 2131952145;
    public static int resIdg3 = 2131952146;
    public static int resIdh3 = 2131952147;
    public static int resIdi3 = 2131952148;
    public static int resIdj3 = 2131952149;
    public static int resIdk3 = 2131952150;
    public static int resIdl3 = 2131952151;
    public static int resIdm3 = 2131952152;
    public static int resIdn3 = 2131952153;
    public static int resIdo3 = 2131952154;
    public static int resIdp3 = 2131952155;
    public static int resIdq3 = 2131952156;
    public static int resIdr3 = 2131952158;
    public static int resIds3 = 2131952160;
    public static int resIdt3 = 2131952161;
    public static int resIdu3 = 2131952162;
    public static int resIdv3 = 2131952163;
    public static int resIdw3 = 2131952164;
    public static int resIdx3 = 2131952165;
    public static int resIdy3 = 2131952166;
    public static int resIdz3 = 2131952167;

    /**
     * resIda4 at 2131952261 continues straight on from resIdZ3's 2131952260; the group then
     * spreads out, with resIdg4 at 2131952286 after resIdf4's 2131952272.
     */
    public static int resIda4 = 2131952261;
    public static int resIdb4 = 2131952262;
    public static int resIdc4 = 2131952266;
    public static int resIdd4 = 2131952267;
    public static int resIde4 = 2131952268;
    public static int resIdf4 = 2131952272;
    public static int resIdg4 = 2131952286;
    public static int resIdh4 = 2131952287;
    public static int resIdi4 = 2131952288;
    public static int resIdj4 = 2131952289;
    public static int resIdk4 = 2131952290;
    public static int resIdl4 = 2131952294;
    public static int resIdm4 = 2131952296;
    public static int resIdn4 = 2131952299;
    /**
     * resIdo4 at 2131952322 is 23 above resIdn4, the largest step inside the lowercase 4 group.
     */
    public static int resIdo4 = 2131952322;
    public static int resIdp4 = 2131952326;
    public static int resIdq4 = 2131952328;
    public static int resIdr4 = 2131952329;
    public static int resIds4 = 2131952330;
    public static int resIdt4 = 2131952331;
    public static int resIdu4 = 2131952333;
    public static int resIdv4 = 2131952335;
    public static int resIdw4 = 2131952337;
    public static int resIdx4 = 2131952341;
    public static int resIdy4 = 2131952342;
    public static int resIdz4 = 2131952343;

    /**
     * Starts one above resIdZ4's 2131952411; resIda5 to resIdg5 are consecutive up to 2131952418.
     */
    public static int resIda5 = 2131952412;
    public static int resIdb5 = 2131952413;
    public static int resIdc5 = 2131952414;
    public static int resIdd5 = 2131952415;
    public static int resIde5 = 2131952416;
    public static int resIdf5 = 2131952417;
    public static int resIdg5 = 2131952418;
    public static int resIdh5 = 2131952421;
    public static int resIdi5 = 2131952422;
    public static int resIdj5 = 2131952423;
    public static int resIdk5 = 2131952428;
    public static int resIdl5 = 2131952432;
    public static int resIdm5 = 2131952434;
    /**
     * resIdn5 at 2131952459 is 25 above resIdm5's 2131952434; resIdn5 through resIdq5 are then
     * consecutive.
     */
    public static int resIdn5 = 2131952459;
    public static int resIdo5 = 2131952460;
    public static int resIdp5 = 2131952461;
    public static int resIdq5 = 2131952462;
    public static int resIdr5 = 2131952464;
    public static int resIds5 = 2131952472;
    public static int resIdt5 = 2131952475;
    public static int resIdu5 = 2131952477;
    public static int resIdv5 = 2131952478;
    public static int resIdw5 = 2131952479;
    public static int resIdx5 = 2131952480;
    public static int resIdy5 = 2131952483;
    public static int resIdz5 = 2131952484;

    /**
     * resIda6 at 2131952595 is two above resIdZ5's 2131952593, so 2131952594 has no field.
     */
    public static int resIda6 = 2131952595;
    public static int resIdb6 = 2131952596;
    public static int resIdc6 = 2131952597;
    public static int resIdd6 = 2131952598;
    public static int resIde6 = 2131952599;
    public static int resIdf6 = 2131952603;
    public static int resIdg6 = 2131952604;
    public static int resIdh6 = 2131952606;
    public static int resIdi6 = 2131952607;
    public static int resIdj6 = 2131952608;
    public static int resIdk6 = 2131952610;
    public static int resIdl6 = 2131952611;

    /**
     * Unlike the blank line before resIds2, this one marks no gap: resIdl6 is 2131952611 and
     * resIdm6 2131952612, and the run continues to resIds6 at 2131952618.
     */
    public static int resIdm6 = 2131952612;
    public static int resIdn6 = 2131952613;
    public static int resIdo6 = 2131952614;
    public static int resIdp6 = 2131952615;
    public static int resIdq6 = 2131952616;
    public static int resIdr6 = 2131952617;
    public static int resIds6 = 2131952618;
    public static int resIdt6 = 2131952621;
    public static int resIdu6 = 2131952623;
    public static int resIdv6 = 2131952625;
    public static int resIdw6 = 2131952626;
    public static int resIdx6 = 2131952627;
    public static int resIdy6 = 2131952628;
    public static int resIdz6 = 2131952630;

    /**
     * The last literal group, 2131953066 to 2131953080 for resIda7 through resIdk7, begins one
     * above resIdZ6's 2131953065; resIdk7 holds the largest literal in the class.
     */
    public static int resIda7 = 2131953066;
    public static int resIdb7 = 2131953067;
    public static int resIdc7 = 2131953068;
    public static int resIdd7 = 2131953070;
    public static int resIde7 = 2131953071;
    public static int resIdf7 = 2131953072;
    public static int resIdg7 = 2131953073;
    public static int resIdh7 = 2131953076;
    public static int resIdi7 = 2131953077;
    public static int resIdj7 = 2131953078;
    public static int resIdk7 = 2131953080;

    // Ids the app code reads by name, taken from the generated R.
    public static int CALL = R.string.CALL;
    /**
     * This and the other all-capitals names in this block each copy the R.string entry of the same
     * name; they are ordinary mutable fields like the rest, not constants, despite the capital
     * letters.
     */
    public static int CALL_MESSAGE = R.string.CALL_MESSAGE;
    /**
     * CANCEL, cancelLabel, cancel_button_text, dialog_cancel and sendCancelLabel each copy a
     * different R.string entry, so they are distinct ids, and changing the text of one entry in
     * the string resources leaves the others as they are.
     */
    public static int CANCEL = R.string.CANCEL;
    public static int MAP_MESSAGE = R.string.MAP_MESSAGE;
    public static int MISSING_ADDRESS_MESSAGE = R.string.MISSING_ADDRESS_MESSAGE;
    public static int MISSING_ADDRESS_TITLE = R.string.MISSING_ADDRESS_TITLE;
    public static int accessibilityFocusMessage = R.string.accessibilityFocusMessage;
    public static int accessibilityRoleLabel = R.string.accessibilityRoleLabel;
    public static int account_switch_dialog_message = R.string.account_switch_dialog_message;
    public static int announcementClickActionLabel = R.string.announcementClickActionLabel;
    public static int announcementDescriptionFormat = R.string.announcementDescriptionFormat;
    public static int attribute_section_title = R.string.attribute_section_title;
    public static int backup_leave_confirm_message = R.string.backup_leave_confirm_message;
    public static int birth_on_label = R.string.birth_on_label;
    public static int birth_on_sub_label = R.string.birth_on_sub_label;
    public static int cameraPermissionName = R.string.cameraPermissionName;
    public static int cancelLabel = R.string.cancelLabel;
    public static int cancel_button_text = R.string.cancel_button_text;
    public static int capacityAvailableLabel = R.string.capacityAvailableLabel;
    public static int capacityNoneLabel = R.string.capacityNoneLabel;
    public static int capacityUnavailableLabel = R.string.capacityUnavailableLabel;
    public static int cardClickLabel = R.string.cardClickLabel;
    public static int cardNumberHintFormat = R.string.cardNumberHintFormat;
    public static int changeDateLabel = R.string.changeDateLabel;
    public static int chooseFromGallery = R.string.chooseFromGallery;
    public static int close = R.string.close;
    public static int confirmLabel = R.string.confirmLabel;
    public static int confirmMessage = R.string.confirmMessage;
    public static int confirmTitle = R.string.confirmTitle;
    public static int contact = R.string.contact;
    public static int contentDateDescriptionFormat = R.string.contentDateDescriptionFormat;
    public static int creditEditDialogButton = R.string.creditEditDialogButton;
    public static int creditEditDialogMessage = R.string.creditEditDialogMessage;
    public static int creditEditDialogTitle = R.string.creditEditDialogTitle;
    public static int currentTimeLabel = R.string.currentTimeLabel;
    public static int cvcHintFormat = R.string.cvcHintFormat;
    public static int dateAnnouncement = R.string.dateAnnouncement;
    public static int dateDescription = R.string.dateDescription;
    public static int dateDescriptionClosed = R.string.dateDescriptionClosed;
    public static int date_separator = R.string.date_separator;
    public static int dayFormat = R.string.dayFormat;
    public static int deletedMessageLabel = R.string.deletedMessageLabel;
    public static int device_credential_prompt_title = R.string.device_credential_prompt_title;
    public static int dialog_cancel = R.string.dialog_cancel;
    /**
     * dialog_ok, ok and okLabel likewise come from three separate R.string entries.
     */
    public static int dialog_ok = R.string.dialog_ok;
    public static int discardDialogMessage = R.string.discardDialogMessage;
    public static int discardDialogNegative = R.string.discardDialogNegative;
    public static int discardDialogPositive = R.string.discardDialogPositive;
    public static int discard_confirm_message = R.string.discard_confirm_message;
    public static int discard_confirm_title = R.string.discard_confirm_title;
    public static int emailNotAllowedMessage = R.string.emailNotAllowedMessage;
    public static int email_suffix = R.string.email_suffix;
    public static int errorMessage = R.string.errorMessage;
    public static int errorTitle = R.string.errorTitle;
    /**
     * The seven error_key_ fields below each read a distinct entry; the same suffixes recur in the
     * _label and _sub_label fields further down, again each with its own entry.
     */
    public static int error_key_birth_on = R.string.error_key_birth_on;
    public static int error_key_family_name = R.string.error_key_family_name;
    public static int error_key_family_name_kana = R.string.error_key_family_name_kana;
    public static int error_key_given_name = R.string.error_key_given_name;
    public static int error_key_given_name_kana = R.string.error_key_given_name_kana;
    public static int error_key_sex = R.string.error_key_sex;
    public static int error_key_tel = R.string.error_key_tel;
    public static int expiryButtonEmpty = R.string.expiryButtonEmpty;
    public static int expiryButtonFilled = R.string.expiryButtonFilled;
    public static int expiryContentDescription = R.string.expiryContentDescription;
    public static int expiryErrorMessage = R.string.expiryErrorMessage;
    public static int family_name_kana_label = R.string.family_name_kana_label;
    public static int family_name_kana_sub_label = R.string.family_name_kana_sub_label;
    public static int family_name_label = R.string.family_name_label;
    public static int family_name_sub_label = R.string.family_name_sub_label;
    public static int firstItemDescription = R.string.firstItemDescription;
    public static int forbiddenAccountMessage = R.string.forbiddenAccountMessage;
    public static int forbiddenAccountTitle = R.string.forbiddenAccountTitle;
    public static int futureDateMessage = R.string.futureDateMessage;
    public static int given_name_kana_label = R.string.given_name_kana_label;
    public static int given_name_kana_sub_label = R.string.given_name_kana_sub_label;
    public static int given_name_label = R.string.given_name_label;
    public static int given_name_sub_label = R.string.given_name_sub_label;
    public static int howToSendTitle = R.string.howToSendTitle;
    public static int imageClickActionLabel = R.string.imageClickActionLabel;
    public static int imageDescriptionFormat = R.string.imageDescriptionFormat;
    public static int imageViewerTitle = R.string.imageViewerTitle;
    public static int image_error_message = R.string.image_error_message;
    public static int inputPlaceholder = R.string.inputPlaceholder;
    public static int input_error_key = R.string.input_error_key;
    public static int insuranceCardUploadLabel = R.string.insuranceCardUploadLabel;
    public static int invalidDateMessage = R.string.invalidDateMessage;
    public static int labelCancelVisible = R.string.labelCancelVisible;
    public static int labelDateDescriptionFormat = R.string.labelDateDescriptionFormat;
    public static int labelDefault = R.string.labelDefault;
    public static int locationErrorMessage = R.string.locationErrorMessage;
    public static int locationPermissionName = R.string.locationPermissionName;
    public static int locationSettingsMessage = R.string.locationSettingsMessage;
    public static int longClickActionLabel = R.string.longClickActionLabel;
    public static int maintenanceMessage = R.string.maintenanceMessage;
    public static int maintenanceTitle = R.string.maintenanceTitle;
    /**
     * Its name does not match the entry it copies: the value is the id of
     * R.string.emailHeaderTitle. This and secondHeaderTitle are the only fields in the R.string
     * block whose names differ from their entries.
     */
    public static int menuHeaderTitle = R.string.emailHeaderTitle;
    public static int mobileAppLabel = R.string.mobileAppLabel;
    public static int monthFormat = R.string.monthFormat;
    public static int name_section_title = R.string.name_section_title;
    public static int navigateDialogMessage = R.string.navigateDialogMessage;
    public static int navigateDialogNegative = R.string.navigateDialogNegative;
    public static int navigateDialogPositive = R.string.navigateDialogPositive;
    public static int navigateDialogTitle = R.string.navigateDialogTitle;
    /**
     * negativeLabel and negative_button, like positiveLabel and positive_button further down, are
     * separate entries rather than two names for one id.
     */
    public static int negativeLabel = R.string.negativeLabel;
    public static int negative_button = R.string.negative_button;
    public static int networkErrorMessage = R.string.networkErrorMessage;
    public static int networkErrorTitle = R.string.networkErrorTitle;
    public static int noAnnouncementTitle = R.string.noAnnouncementTitle;
    public static int noComment = R.string.noComment;
    public static int notificationChannelName = R.string.notificationChannelName;
    public static int notificationPermissionName = R.string.notificationPermissionName;
    public static int ok = R.string.ok;
    public static int okLabel = R.string.okLabel;
    public static int openSettings = R.string.openSettings;
    public static int partnerAppLabel = R.string.partnerAppLabel;
    public static int passwordEditCompleted = R.string.passwordEditCompleted;
    public static int patient_name_format = R.string.patient_name_format;
    public static int paymentDetailsLabel = R.string.paymentDetailsLabel;
    public static int paymentMethodCreditCompletePrompt = R.string.paymentMethodCreditCompletePrompt;
    public static int paymentReceiptLabel = R.string.paymentReceiptLabel;
    public static int pdfClickActionLabel = R.string.pdfClickActionLabel;
    public static int pdfDescriptionFormat = R.string.pdfDescriptionFormat;
    public static int permissionRationale = R.string.permissionRationale;
    public static int phoneNumberTooShort = R.string.phoneNumberTooShort;
    public static int policyAgreement = R.string.policyAgreement;
    public static int positiveLabel = R.string.positiveLabel;
    public static int positive_button = R.string.positive_button;
    public static int prescriptionLabel = R.string.prescriptionLabel;
    public static int prescriptionPharmacyLabel = R.string.prescriptionPharmacyLabel;
    public static int reservationLabel = R.string.reservationLabel;
    public static int reserveHint = R.string.reserveHint;
    public static int reserveHintText = R.string.reserveHintText;
    public static int reservedAnnouncementPrefix = R.string.reservedAnnouncementPrefix;
    public static int reset_button_text = R.string.reset_button_text;
    /**
     * Holds the id of R.string.menu_list_header_title, so code reading secondHeaderTitle gets that
     * entry's id.
     */
    public static int secondHeaderTitle = R.string.menu_list_header_title;
    public static int secondItemTitle = R.string.secondItemTitle;
    public static int select_patient_title = R.string.select_patient_title;
    public static int selectedStateText = R.string.selectedStateText;
    public static int sendCancelLabel = R.string.sendCancelLabel;
    public static int sendConfirmMessage = R.string.sendConfirmMessage;
    public static int sendConfirmTitle = R.string.sendConfirmTitle;
    public static int send_complete_message = R.string.send_complete_message;
    public static int sentDescriptionFormat = R.string.sentDescriptionFormat;
    public static int sentImageDescriptionFormat = R.string.sentImageDescriptionFormat;
    public static int sent_at_suffix = R.string.sent_at_suffix;
    public static int serverErrorMessage = R.string.serverErrorMessage;
    public static int sex_label = R.string.sex_label;
    public static int sex_sub_label = R.string.sex_sub_label;
    public static int specialClosedAnnouncement = R.string.specialClosedAnnouncement;
    public static int statusCancelVisible = R.string.statusCancelVisible;
    public static int statusDefault = R.string.statusDefault;
    /**
     * status_set and status_unset are separate from tel_status_set and tel_status_unset further
     * down; each of the four fields reads its own entry.
     */
    public static int status_set = R.string.status_set;
    public static int status_unset = R.string.status_unset;
    public static int storagePermissionName = R.string.storagePermissionName;
    public static int subtitle_format = R.string.subtitle_format;
    public static int takePhoto = R.string.takePhoto;
    public static int tel_label = R.string.tel_label;
    public static int tel_status_set = R.string.tel_status_set;
    public static int tel_status_unset = R.string.tel_status_unset;
    public static int tel_sub_label = R.string.tel_sub_label;
    public static int telemedicineLabel = R.string.telemedicineLabel;
    public static int termsTitle = R.string.termsTitle;
    public static int thirdItemTitle = R.string.thirdItemTitle;
    public static int titleCancelVisible = R.string.titleCancelVisible;
    public static int titleDefault = R.string.titleDefault;
    public static int titleWithPlace = R.string.titleWithPlace;
    public static int titleWithoutPlace = R.string.titleWithoutPlace;
    public static int topPromptMessage = R.string.topPromptMessage;
    public static int unsupportedCardMessage = R.string.unsupportedCardMessage;
    public static int updateButton = R.string.updateButton;
    public static int updateMessage = R.string.updateMessage;
    public static int updateTitle = R.string.updateTitle;
    /**
     * The last field; yearFormat, monthFormat and dayFormat each read their own entry, so all
     * three are separate ids set when the class initializes.
     */
    public static int yearFormat = R.string.yearFormat;
}

/*
 * Gives names to the 32-bit integer IDs that the Android resource system works with. There is one
 * nested class per kind of resource, plus a Styleable class that pairs arrays of IDs with index
 * constants into those arrays. No methods exist, so nothing here runs except the static
 * initializers that store the numbers. In every ID class the top byte is 0x7f, the next byte is
 * the same for all values in that class, and the low 16 bits are the entry number. Because the
 * fields are static but not final, they are not compile-time constants and are read from the class
 * at run time.
 */
package unnamed;

/**
 *  Holds the resource IDs used in this apk.
 */
public final class ResourceIds {

    /**
     * Every value here has type byte 0x01. As with the other classes, the values rise in the same
     * order as the field letters, from a = 0x7f01001c to g = 0x7f010032. The entries are not
     * contiguous: b is entry 0x001d and c jumps to 0x002e. No field can be computed from a
     * neighbour by adding a fixed offset, and a new ID must be copied in exactly.
     */
    public static final class Attr {
        /**
         * Worked decode of 0x7f01001c: the top byte 0x7f is the package, the next byte 0x01 is the
         * type shared by this class, and the low 16 bits 0x001c give entry 28. All the other
         * nested ID classes split the same way, with only the middle byte and the entry changing.
         */
        public static int a = 0x7f01001c;
        public static int b = 0x7f01001d;
        public static int c = 0x7f01002e;
        public static int d = 0x7f01002f;
        public static int e = 0x7f010030;
        public static int f = 0x7f010031;
        public static int g = 0x7f010032;
    }

    /**
     * Inside ResourceIds the simple name Boolean now means this nested class, not
     * java.lang.Boolean. Any code added in this file that needs the wrapper type must spell out
     * java.lang.Boolean, or it will bind to this holder of ints. Its three values share type byte
     * 0x03 and are contiguous entries 3, 4 and 5.
     */
    public static final class Boolean {
        public static int a = 0x7f030003;
        public static int b = 0x7f030004;
        public static int c = 0x7f030005;
    }

    /**
     * Every value shares type byte 0x04. Several of them are repeated word for word in Styleable.
     * The values of b through g (0x7f0401d3 to 0x7f0401d8), j, l and m appear, in that order, as
     * the nine entries of Styleable.a. The value of k is the only entry of Styleable.k. Changing
     * any of these numbers here without the matching array entry leaves the two classes holding
     * different IDs for what was the same entry.
     */
    public static final class Dimen {
        /**
         * 0x7f0401b1 splits into package 0x7f, type 0x04 and entry 0x01b1, which is 433. It is the
         * lowest value in the class and does not appear in either Styleable array.
         */
        public static int a = 0x7f0401b1;
        public static int b = 0x7f0401d3;
        public static int c = 0x7f0401d4;
        public static int d = 0x7f0401d5;
        public static int e = 0x7f0401d6;
        public static int f = 0x7f0401d7;
        public static int g = 0x7f0401d8;
        /**
         * Entries h (0x7f0401d9) and i (0x7f0401da) fall between g and j in value. Styleable.a
         * skips them: it goes straight from 0x7f0401d8 to 0x7f0401db. The Styleable indices
         * therefore do not line up with the Dimen letters after g.
         */
        public static int h = 0x7f0401d9;
        public static int i = 0x7f0401da;
        public static int j = 0x7f0401db;
        /**
         * 0x7f040400 is the same integer as the single element of Styleable.k. Styleable.l = 0
         * selects it there.
         */
        public static int k = 0x7f040400;
        public static int l = 0x7f04046e;
        public static int m = 0x7f0404a2;
        /**
         * n = 0x7f04050d is the highest value in the class and is not in either Styleable array.
         */
        public static int n = 0x7f04050d;
    }

    /**
     * The single value 0x7f050003 has type byte 0x05 and entry 3.
     */
    public static final class Font {
        public static int a = 0x7f050003;
    }

    /**
     * Every value shares type byte 0x06. The source lists the fields alphabetically, upper case
     * first. Sorted by value they run a to z, then A to Z, then a0 to n0, and each step goes up.
     * Example: z = 0x7f060061 is directly followed by A = 0x7f060062, and Z = 0x7f060381 by a0 =
     * 0x7f06038a. The gaps between neighbours vary widely, so a missing ID cannot be recovered
     * from the pattern.
     */
    public static final class Color2 {
        /**
         * A is one entry above z (0x0061 to 0x0062). This is the point where the sorted run moves
         * from the lower-case names to the upper-case ones.
         */
        public static int A = 0x7f060062;
        public static int B = 0x7f060063;
        public static int C = 0x7f060064;
        public static int D = 0x7f060065;
        /**
         * E jumps from D = 0x7f060065 to 0x7f0600ad, a gap of 0x48 entries. Neighbouring letters
         * can therefore be far apart in value.
         */
        public static int E = 0x7f0600ad;
        public static int F = 0x7f0600ae;
        public static int G = 0x7f0600af;
        public static int H = 0x7f0600b0;
        public static int I = 0x7f0600b1;
        public static int J = 0x7f0600b2;
        public static int K = 0x7f0600b3;
        public static int L = 0x7f0600b4;
        public static int M = 0x7f0600b5;
        public static int N = 0x7f0600b8;
        public static int O = 0x7f0600b9;
        public static int P = 0x7f0600ba;
        public static int Q = 0x7f0600bd;
        public static int R = 0x7f0600be;
        /**
         * S = 0x7f060367 follows R = 0x7f0600be, the widest gap in this class. The values from
         * here through n0 all lie in the 0x036x to 0x03ax range.
         */
        public static int S = 0x7f060367;
        public static int T = 0x7f060368;
        public static int U = 0x7f060369;
        public static int V = 0x7f06036d;
        public static int W = 0x7f06036e;
        public static int X = 0x7f060377;
        public static int Y = 0x7f060378;
        public static int Z = 0x7f060381;
        /**
         * 0x7f060023 is the lowest value in this class, entry 0x0023 (35). It is the start of the
         * sorted run.
         */
        public static int a = 0x7f060023;
        public static int a0 = 0x7f06038a;
        public static int b = 0x7f060024;
        public static int b0 = 0x7f06038b;
        public static int c = 0x7f060025;
        public static int c0 = 0x7f06038e;
        public static int d = 0x7f060026;
        public static int d0 = 0x7f06038f;
        public static int e = 0x7f060027;
        public static int e0 = 0x7f060392;
        public static int f = 0x7f060028;
        public static int f0 = 0x7f06039c;
        public static int g = 0x7f060029;
        public static int g0 = 0x7f06039f;
        public static int h = 0x7f06002a;
        public static int h0 = 0x7f0603a0;
        public static int i = 0x7f06002b;
        public static int i0 = 0x7f0603a1;
        public static int j = 0x7f06002c;
        public static int j0 = 0x7f0603a2;
        public static int k = 0x7f06002d;
        public static int k0 = 0x7f0603a3;
        public static int l = 0x7f06002e;
        public static int l0 = 0x7f0603a4;
        public static int m = 0x7f06002f;
        public static int m0 = 0x7f0603a5;
        public static int n = 0x7f060030;
        /**
         * n0 = 0x7f0603a6 is the highest value and the last name in the sorted run. There is no
         * o0, so code looking for further names in this pattern will find none.
         */
        public static int n0 = 0x7f0603a6;
        public static int o = 0x7f060031;
        public static int p = 0x7f060032;
        /**
         * q = 0x7f060058 follows p = 0x7f060032, skipping 0x26 entries. The lower-case letters are
         * not one unbroken block of values.
         */
        public static int q = 0x7f060058;
        public static int r = 0x7f060059;
        public static int s = 0x7f06005a;
        public static int t = 0x7f06005b;
        public static int u = 0x7f06005c;
        public static int v = 0x7f06005d;
        public static int w = 0x7f06005e;
        public static int x = 0x7f06005f;
        public static int y = 0x7f060060;
        public static int z = 0x7f060061;
    }

    /**
     * The two values share type byte 0x07 and are adjacent entries, 0x0683 and 0x0684.
     */
    public static final class Fraction {
        public static int a = 0x7f070683;
        public static int b = 0x7f070684;
    }

    /**
     * Every value shares type byte 0x08. Sorted by value, the names run a to z, A to Z, a0 to z0,
     * A0 to Z0, and so on through a7 to z7, ending at A7 to V7. Each step goes up. For example, z6
     * = 0x7f080400 is followed by A6 = 0x7f080401, Z6 = 0x7f08041a, and then a7 = 0x7f08041b. The
     * upper-case names with suffix 7 stop at V7, so not every letter exists for every suffix.
     */
    public static final class Drawable2 {
        /**
         * A = 0x7f0800f2 is one above z = 0x7f0800f1. This marks where the sorted order moves from
         * the lower-case names without a digit to the upper-case ones.
         */
        public static int A = 0x7f0800f2;
        public static int A0 = 0x7f080197;
        public static int A1 = 0x7f0801cb;
        public static int A2 = 0x7f08020a;
        public static int A3 = 0x7f0802f0;
        public static int A4 = 0x7f08032e;
        public static int A5 = 0x7f080365;
        public static int A6 = 0x7f080401;
        public static int A7 = 0x7f080435;
        public static int B = 0x7f0800f3;
        public static int B0 = 0x7f080198;
        public static int B1 = 0x7f0801cc;
        public static int B2 = 0x7f08020b;
        public static int B3 = 0x7f0802f1;
        public static int B4 = 0x7f08032f;
        public static int B5 = 0x7f080366;
        public static int B6 = 0x7f080402;
        public static int B7 = 0x7f080436;
        public static int C = 0x7f0800f4;
        public static int C0 = 0x7f080199;
        public static int C1 = 0x7f0801cd;
        public static int C2 = 0x7f08020c;
        public static int C3 = 0x7f0802f2;
        public static int C4 = 0x7f080330;
        public static int C5 = 0x7f080367;
        public static int C6 = 0x7f080403;
        public static int C7 = 0x7f080437;
        public static int D = 0x7f0800f5;
        public static int D0 = 0x7f08019a;
        public static int D1 = 0x7f0801ce;
        public static int D2 = 0x7f08020d;
        public static int D3 = 0x7f0802f3;
        public static int D4 = 0x7f080331;
        public static int D5 = 0x7f080368;
        public static int D6 = 0x7f080404;
        public static int D7 = 0x7f080438;
        public static int E = 0x7f080109;
        public static int E0 = 0x7f08019b;
        public static int E1 = 0x7f0801cf;
        public static int E2 = 0x7f08020e;
        public static int E3 = 0x7f0802f4;
        public static int E4 = 0x7f080332;
        /**
         * E5 = 0x7f0803d0 follows D5 = 0x7f080368, a gap of 0x68 entries inside one row of names.
         * An ID's position cannot be inferred from its neighbours.
         */
        public static int E5 = 0x7f0803d0;
        public static int E6 = 0x7f080405;
        public static int E7 = 0x7f080439;
        public static int F = 0x7f08010a;
        public static int F0 = 0x7f08019c;
        public static int F1 = 0x7f0801d0;
        public static int F2 = 0x7f08020f;
        public static int F3 = 0x7f0802f5;
        public static int F4 = 0x7f080333;
        public static int F5 = 0x7f0803d2;
        public static int F6 = 0x7f080406;
        public static int F7 = 0x7f08043a;
        public static int G = 0x7f08010e;
        public static int G0 = 0x7f08019d;
        public static int G1 = 0x7f0801d1;
        public static int G2 = 0x7f080210;
        public static int G3 = 0x7f0802f6;
        public static int G4 = 0x7f080334;
        public static int G5 = 0x7f0803d3;
        public static int G6 = 0x7f080407;
        public static int G7 = 0x7f08043b;
        public static int H = 0x7f080115;
        public static int H0 = 0x7f08019e;
        public static int H1 = 0x7f0801d2;
        public static int H2 = 0x7f080231;
        public static int H3 = 0x7f0802f7;
        public static int H4 = 0x7f080335;
        public static int H5 = 0x7f0803d4;
        public static int H6 = 0x7f080408;
        public static int H7 = 0x7f08043c;
        public static int I = 0x7f080116;
        public static int I0 = 0x7f08019f;
        public static int I1 = 0x7f0801d3;
        public static int I2 = 0x7f080232;
        public static int I3 = 0x7f0802f8;
        public static int I4 = 0x7f080336;
        public static int I5 = 0x7f0803d5;
        public static int I6 = 0x7f080409;
        public static int I7 = 0x7f08043d;
        public static int J = 0x7f080117;
        public static int J0 = 0x7f0801a0;
        public static int J1 = 0x7f0801d4;
        public static int J2 = 0x7f080233;
        public static int J3 = 0x7f0802f9;
        public static int J4 = 0x7f080337;
        public static int J5 = 0x7f0803d6;
        public static int J6 = 0x7f08040a;
        public static int J7 = 0x7f08043e;
        public static int K = 0x7f080118;
        public static int K0 = 0x7f0801a1;
        public static int K1 = 0x7f0801d5;
        public static int K2 = 0x7f080234;
        public static int K3 = 0x7f0802fa;
        public static int K4 = 0x7f080338;
        public static int K5 = 0x7f0803d7;
        public static int K6 = 0x7f08040b;
        public static int K7 = 0x7f080469;
        public static int L = 0x7f080119;
        public static int L0 = 0x7f0801a2;
        public static int L1 = 0x7f0801d6;
        public static int L2 = 0x7f080236;
        public static int L3 = 0x7f0802fb;
        public static int L4 = 0x7f080339;
        public static int L5 = 0x7f0803d8;
        public static int L6 = 0x7f08040c;
        public static int L7 = 0x7f08046a;
        public static int M = 0x7f08011a;
        public static int M0 = 0x7f0801a3;
        public static int M1 = 0x7f0801d7;
        public static int M2 = 0x7f080238;
        public static int M3 = 0x7f0802fc;
        public static int M4 = 0x7f08033a;
        public static int M5 = 0x7f0803d9;
        public static int M6 = 0x7f08040d;
        public static int M7 = 0x7f08046b;
        public static int N = 0x7f08016a;
        public static int N0 = 0x7f0801a4;
        public static int N1 = 0x7f0801d8;
        public static int N2 = 0x7f080239;
        public static int N3 = 0x7f0802fd;
        public static int N4 = 0x7f08033b;
        public static int N5 = 0x7f0803da;
        public static int N6 = 0x7f08040e;
        public static int N7 = 0x7f08046c;
        public static int O = 0x7f08016b;
        public static int O0 = 0x7f0801a5;
        public static int O1 = 0x7f0801d9;
        public static int O2 = 0x7f08023a;
        public static int O3 = 0x7f0802fe;
        public static int O4 = 0x7f08033c;
        public static int O5 = 0x7f0803db;
        public static int O6 = 0x7f08040f;
        public static int O7 = 0x7f08046d;
        public static int P = 0x7f08016c;
        public static int P0 = 0x7f0801a6;
        public static int P1 = 0x7f0801da;
        public static int P2 = 0x7f08023b;
        public static int P3 = 0x7f0802ff;
        public static int P4 = 0x7f08033d;
        public static int P5 = 0x7f0803dc;
        public static int P6 = 0x7f080410;
        public static int P7 = 0x7f08046e;
        public static int Q = 0x7f08016d;
        public static int Q0 = 0x7f0801a7;
        public static int Q1 = 0x7f0801db;
        public static int Q2 = 0x7f080241;
        public static int Q3 = 0x7f080300;
        public static int Q4 = 0x7f08033e;
        public static int Q5 = 0x7f0803dd;
        public static int Q6 = 0x7f080411;
        public static int Q7 = 0x7f08046f;
        public static int R = 0x7f08016e;
        public static int R0 = 0x7f0801a8;
        public static int R1 = 0x7f0801dc;
        public static int R2 = 0x7f080246;
        public static int R3 = 0x7f080302;
        public static int R4 = 0x7f08033f;
        public static int R5 = 0x7f0803de;
        public static int R6 = 0x7f080412;
        public static int R7 = 0x7f080472;
        public static int S = 0x7f08016f;
        public static int S0 = 0x7f0801a9;
        public static int S1 = 0x7f0801dd;
        public static int S2 = 0x7f080247;
        public static int S3 = 0x7f080303;
        public static int S4 = 0x7f080340;
        public static int S5 = 0x7f0803df;
        public static int S6 = 0x7f080413;
        public static int S7 = 0x7f080477;
        public static int T = 0x7f080170;
        public static int T0 = 0x7f0801aa;
        public static int T1 = 0x7f0801de;
        public static int T2 = 0x7f080248;
        public static int T3 = 0x7f080304;
        public static int T4 = 0x7f080341;
        public static int T5 = 0x7f0803e0;
        public static int T6 = 0x7f080414;
        public static int T7 = 0x7f080478;
        public static int U = 0x7f080171;
        public static int U0 = 0x7f0801ab;
        public static int U1 = 0x7f0801e5;
        public static int U2 = 0x7f0802d0;
        public static int U3 = 0x7f080305;
        public static int U4 = 0x7f080342;
        public static int U5 = 0x7f0803e1;
        public static int U6 = 0x7f080415;
        public static int U7 = 0x7f08047b;
        public static int V = 0x7f080172;
        public static int V0 = 0x7f0801ac;
        public static int V1 = 0x7f0801e6;
        public static int V2 = 0x7f0802d1;
        public static int V3 = 0x7f080306;
        public static int V4 = 0x7f080343;
        public static int V5 = 0x7f0803e2;
        public static int V6 = 0x7f080416;
        /**
         * V7 = 0x7f08047c is the highest value in the class. W7 and X7 are not declared, so a
         * reference to either name fails to compile.
         */
        public static int V7 = 0x7f08047c;
        public static int W = 0x7f080173;
        public static int W0 = 0x7f0801ad;
        public static int W1 = 0x7f0801e7;
        public static int W2 = 0x7f0802d2;
        public static int W3 = 0x7f080307;
        public static int W4 = 0x7f080344;
        public static int W5 = 0x7f0803e3;
        public static int W6 = 0x7f080417;
        public static int X = 0x7f080174;
        public static int X0 = 0x7f0801ae;
        public static int X1 = 0x7f0801e8;
        public static int X2 = 0x7f0802d3;
        public static int X3 = 0x7f080308;
        public static int X4 = 0x7f080345;
        public static int X5 = 0x7f0803e4;
        public static int X6 = 0x7f080418;
        public static int Y = 0x7f080175;
        public static int Y0 = 0x7f0801af;
        public static int Y1 = 0x7f0801e9;
        public static int Y2 = 0x7f0802d4;
        public static int Y3 = 0x7f080309;
        public static int Y4 = 0x7f080346;
        public static int Y5 = 0x7f0803e5;
        public static int Y6 = 0x7f080419;
        public static int Z = 0x7f080176;
        public static int Z0 = 0x7f0801b0;
        public static int Z1 = 0x7f0801ea;
        public static int Z2 = 0x7f0802d5;
        public static int Z3 = 0x7f08030a;
        public static int Z4 = 0x7f080347;
        public static int Z5 = 0x7f0803e6;
        public static int Z6 = 0x7f08041a;
        /**
         * 0x7f080098 is the lowest value here, entry 0x0098 (152). It is the first step of the
         * sorted run that ends at V7.
         */
        public static int a = 0x7f080098;
        /**
         * a0 = 0x7f080177 is one above Z = 0x7f080176. This is where the names without a digit end
         * and the suffix-0 names begin.
         */
        public static int a0 = 0x7f080177;
        public static int a1 = 0x7f0801b1;
        public static int a2 = 0x7f0801eb;
        public static int a3 = 0x7f0802d6;
        public static int a4 = 0x7f08030c;
        public static int a5 = 0x7f080348;
        public static int a6 = 0x7f0803e7;
        public static int a7 = 0x7f08041b;
        public static int b = 0x7f080099;
        public static int b0 = 0x7f08017a;
        public static int b1 = 0x7f0801b2;
        public static int b2 = 0x7f0801ec;
        public static int b3 = 0x7f0802d7;
        public static int b4 = 0x7f080315;
        public static int b5 = 0x7f080349;
        public static int b6 = 0x7f0803e8;
        public static int b7 = 0x7f08041c;
        public static int c = 0x7f08009a;
        public static int c0 = 0x7f08017b;
        public static int c1 = 0x7f0801b3;
        public static int c2 = 0x7f0801ed;
        public static int c3 = 0x7f0802d8;
        public static int c4 = 0x7f080316;
        public static int c5 = 0x7f08034a;
        public static int c6 = 0x7f0803e9;
        public static int c7 = 0x7f08041d;
        public static int d = 0x7f08009b;
        public static int d0 = 0x7f08017c;
        public static int d1 = 0x7f0801b4;
        public static int d2 = 0x7f0801ee;
        public static int d3 = 0x7f0802d9;
        public static int d4 = 0x7f080317;
        public static int d5 = 0x7f08034b;
        public static int d6 = 0x7f0803ea;
        public static int d7 = 0x7f08041e;
        public static int e = 0x7f08009c;
        public static int e0 = 0x7f08017d;
        public static int e1 = 0x7f0801b5;
        public static int e2 = 0x7f0801ef;
        public static int e3 = 0x7f0802da;
        public static int e4 = 0x7f080318;
        public static int e5 = 0x7f08034c;
        public static int e6 = 0x7f0803eb;
        public static int e7 = 0x7f08041f;
        public static int f = 0x7f08009d;
        public static int f0 = 0x7f080180;
        public static int f1 = 0x7f0801b6;
        public static int f2 = 0x7f0801f0;
        public static int f3 = 0x7f0802db;
        public static int f4 = 0x7f080319;
        public static int f5 = 0x7f08034d;
        public static int f6 = 0x7f0803ec;
        public static int f7 = 0x7f080420;
        public static int g = 0x7f08009e;
        public static int g0 = 0x7f080181;
        public static int g1 = 0x7f0801b7;
        public static int g2 = 0x7f0801f1;
        public static int g3 = 0x7f0802dc;
        public static int g4 = 0x7f08031a;
        public static int g5 = 0x7f08034e;
        public static int g6 = 0x7f0803ed;
        public static int g7 = 0x7f080421;
        public static int h = 0x7f08009f;
        public static int h0 = 0x7f080184;
        public static int h1 = 0x7f0801b8;
        public static int h2 = 0x7f0801f2;
        public static int h3 = 0x7f0802dd;
        public static int h4 = 0x7f08031b;
        public static int h5 = 0x7f08034f;
        public static int h6 = 0x7f0803ee;
        public static int h7 = 0x7f080422;
        public static int i = 0x7f0800a0;
        public static int i0 = 0x7f080185;
        public static int i1 = 0x7f0801b9;
        public static int i2 = 0x7f0801f3;
        public static int i3 = 0x7f0802de;
        public static int i4 = 0x7f08031c;
        public static int i5 = 0x7f080350;
        public static int i6 = 0x7f0803ef;
        public static int i7 = 0x7f080423;
        public static int j = 0x7f0800a1;
        public static int j0 = 0x7f080186;
        public static int j1 = 0x7f0801ba;
        public static int j2 = 0x7f0801f4;
        public static int j3 = 0x7f0802df;
        public static int j4 = 0x7f08031d;
        public static int j5 = 0x7f080351;
        public static int j6 = 0x7f0803f0;
        public static int j7 = 0x7f080424;
        public static int k = 0x7f0800a2;
        public static int k0 = 0x7f080187;
        public static int k1 = 0x7f0801bb;
        public static int k2 = 0x7f0801f5;
        public static int k3 = 0x7f0802e0;
        public static int k4 = 0x7f08031e;
        public static int k5 = 0x7f080352;
        public static int k6 = 0x7f0803f1;
        public static int k7 = 0x7f080425;
        public static int l = 0x7f0800a3;
        public static int l0 = 0x7f080188;
        public static int l1 = 0x7f0801bc;
        public static int l2 = 0x7f0801f6;
        public static int l3 = 0x7f0802e1;
        public static int l4 = 0x7f08031f;
        public static int l5 = 0x7f080353;
        public static int l6 = 0x7f0803f2;
        public static int l7 = 0x7f080426;
        public static int m = 0x7f0800a4;
        public static int m0 = 0x7f080189;
        public static int m1 = 0x7f0801bd;
        public static int m2 = 0x7f0801f7;
        public static int m3 = 0x7f0802e2;
        public static int m4 = 0x7f080320;
        public static int m5 = 0x7f080354;
        public static int m6 = 0x7f0803f3;
        public static int m7 = 0x7f080427;
        public static int n = 0x7f0800a5;
        public static int n0 = 0x7f08018a;
        public static int n1 = 0x7f0801be;
        public static int n2 = 0x7f0801f8;
        public static int n3 = 0x7f0802e3;
        public static int n4 = 0x7f080321;
        public static int n5 = 0x7f080355;
        public static int n6 = 0x7f0803f4;
        public static int n7 = 0x7f080428;
        public static int o = 0x7f0800a6;
        public static int o0 = 0x7f08018b;
        public static int o1 = 0x7f0801bf;
        public static int o2 = 0x7f0801f9;
        public static int o3 = 0x7f0802e4;
        public static int o4 = 0x7f080322;
        public static int o5 = 0x7f080356;
        public static int o6 = 0x7f0803f5;
        public static int o7 = 0x7f080429;
        public static int p = 0x7f0800a7;
        public static int p0 = 0x7f08018c;
        public static int p1 = 0x7f0801c0;
        public static int p2 = 0x7f0801fa;
        public static int p3 = 0x7f0802e5;
        public static int p4 = 0x7f080323;
        public static int p5 = 0x7f080357;
        public static int p6 = 0x7f0803f6;
        public static int p7 = 0x7f08042a;
        public static int q = 0x7f0800a8;
        public static int q0 = 0x7f08018d;
        public static int q1 = 0x7f0801c1;
        public static int q2 = 0x7f0801fb;
        public static int q3 = 0x7f0802e6;
        public static int q4 = 0x7f080324;
        public static int q5 = 0x7f080358;
        public static int q6 = 0x7f0803f7;
        public static int q7 = 0x7f08042b;
        public static int r = 0x7f0800a9;
        public static int r0 = 0x7f08018e;
        public static int r1 = 0x7f0801c2;
        public static int r2 = 0x7f0801fc;
        public static int r3 = 0x7f0802e7;
        public static int r4 = 0x7f080325;
        public static int r5 = 0x7f080359;
        public static int r6 = 0x7f0803f8;
        public static int r7 = 0x7f08042c;
        public static int s = 0x7f0800aa;
        public static int s0 = 0x7f08018f;
        public static int s1 = 0x7f0801c3;
        public static int s2 = 0x7f0801fd;
        public static int s3 = 0x7f0802e8;
        public static int s4 = 0x7f080326;
        public static int s5 = 0x7f08035a;
        public static int s6 = 0x7f0803f9;
        public static int s7 = 0x7f08042d;
        public static int t = 0x7f0800ab;
        public static int t0 = 0x7f080190;
        public static int t1 = 0x7f0801c4;
        public static int t2 = 0x7f080201;
        public static int t3 = 0x7f0802e9;
        public static int t4 = 0x7f080327;
        public static int t5 = 0x7f08035b;
        public static int t6 = 0x7f0803fa;
        public static int t7 = 0x7f08042e;
        public static int u = 0x7f0800ac;
        public static int u0 = 0x7f080191;
        public static int u1 = 0x7f0801c5;
        public static int u2 = 0x7f080202;
        public static int u3 = 0x7f0802ea;
        public static int u4 = 0x7f080328;
        public static int u5 = 0x7f08035c;
        public static int u6 = 0x7f0803fb;
        public static int u7 = 0x7f08042f;
        public static int v = 0x7f0800ad;
        public static int v0 = 0x7f080192;
        public static int v1 = 0x7f0801c6;
        public static int v2 = 0x7f080203;
        public static int v3 = 0x7f0802eb;
        public static int v4 = 0x7f080329;
        public static int v5 = 0x7f08035e;
        public static int v6 = 0x7f0803fc;
        public static int v7 = 0x7f080430;
        public static int w = 0x7f0800b6;
        public static int w0 = 0x7f080193;
        public static int w1 = 0x7f0801c7;
        public static int w2 = 0x7f080204;
        public static int w3 = 0x7f0802ec;
        public static int w4 = 0x7f08032a;
        public static int w5 = 0x7f080361;
        public static int w6 = 0x7f0803fd;
        public static int w7 = 0x7f080431;
        public static int x = 0x7f0800ef;
        public static int x0 = 0x7f080194;
        public static int x1 = 0x7f0801c8;
        public static int x2 = 0x7f080205;
        public static int x3 = 0x7f0802ed;
        public static int x4 = 0x7f08032b;
        public static int x5 = 0x7f080362;
        public static int x6 = 0x7f0803fe;
        public static int x7 = 0x7f080432;
        public static int y = 0x7f0800f0;
        public static int y0 = 0x7f080195;
        public static int y1 = 0x7f0801c9;
        public static int y2 = 0x7f080208;
        public static int y3 = 0x7f0802ee;
        public static int y4 = 0x7f08032c;
        public static int y5 = 0x7f080363;
        public static int y6 = 0x7f0803ff;
        public static int y7 = 0x7f080433;
        public static int z = 0x7f0800f1;
        public static int z0 = 0x7f080196;
        public static int z1 = 0x7f0801ca;
        public static int z2 = 0x7f080209;
        public static int z3 = 0x7f0802ef;
        public static int z4 = 0x7f08032d;
        public static int z5 = 0x7f080364;
        /**
         * z6 = 0x7f080400 is followed by A6 = 0x7f080401 one entry later, with the same
         * lower-to-upper switch as the other suffixes.
         */
        public static int z6 = 0x7f080400;
        public static int z7 = 0x7f080434;
    }

    /**
     * The single value 0x7f090005 has type byte 0x09 and entry 5.
     */
    public static final class Interpolator {
        public static int a = 0x7f090005;
    }

    /**
     * Every value shares type byte 0x0a. Sorted by value, the names run a to z, A to Z, a0 to z0,
     * and onward through a7 to z7, then A7 to L7. The upper-case names with suffix 7 stop at L7.
     * These fields are not final, so Java does not treat them as constant expressions and they
     * cannot be used as case labels in a switch. Code that branches on them must compare with if
     * and else.
     */
    public static final class Id {
        /**
         * A = 0x7f0a0094 directly follows z = 0x7f0a0093, the same lower-to-upper step as in
         * Drawable2.
         */
        public static int A = 0x7f0a0094;
        public static int A0 = 0x7f0a00eb;
        public static int A1 = 0x7f0a01d4;
        public static int A2 = 0x7f0a0217;
        public static int A3 = 0x7f0a02f1;
        public static int A4 = 0x7f0a036a;
        public static int A5 = 0x7f0a0411;
        public static int A6 = 0x7f0a0463;
        public static int A7 = 0x7f0a0497;
        public static int B = 0x7f0a0095;
        public static int B0 = 0x7f0a00ec;
        public static int B1 = 0x7f0a01d5;
        public static int B2 = 0x7f0a021b;
        public static int B3 = 0x7f0a0306;
        public static int B4 = 0x7f0a036f;
        public static int B5 = 0x7f0a0412;
        public static int B6 = 0x7f0a0464;
        public static int B7 = 0x7f0a0498;
        public static int C = 0x7f0a0096;
        public static int C0 = 0x7f0a00ed;
        public static int C1 = 0x7f0a01d6;
        public static int C2 = 0x7f0a021c;
        public static int C3 = 0x7f0a0314;
        public static int C4 = 0x7f0a0370;
        public static int C5 = 0x7f0a0416;
        public static int C6 = 0x7f0a0465;
        public static int C7 = 0x7f0a0499;
        public static int D = 0x7f0a0097;
        public static int D0 = 0x7f0a00f5;
        public static int D1 = 0x7f0a01d7;
        public static int D2 = 0x7f0a021e;
        public static int D3 = 0x7f0a0316;
        public static int D4 = 0x7f0a037c;
        public static int D5 = 0x7f0a041f;
        public static int D6 = 0x7f0a0466;
        public static int D7 = 0x7f0a049a;
        public static int E = 0x7f0a0098;
        public static int E0 = 0x7f0a00f6;
        public static int E1 = 0x7f0a01d8;
        public static int E2 = 0x7f0a0220;
        public static int E3 = 0x7f0a0319;
        public static int E4 = 0x7f0a0385;
        public static int E5 = 0x7f0a042b;
        public static int E6 = 0x7f0a0467;
        public static int E7 = 0x7f0a049b;
        public static int F = 0x7f0a0099;
        public static int F0 = 0x7f0a00f7;
        public static int F1 = 0x7f0a01d9;
        public static int F2 = 0x7f0a0221;
        public static int F3 = 0x7f0a031b;
        public static int F4 = 0x7f0a0386;
        public static int F5 = 0x7f0a042c;
        public static int F6 = 0x7f0a0468;
        public static int F7 = 0x7f0a049c;
        public static int G = 0x7f0a009a;
        public static int G0 = 0x7f0a00f8;
        public static int G1 = 0x7f0a01da;
        public static int G2 = 0x7f0a0222;
        public static int G3 = 0x7f0a031c;
        public static int G4 = 0x7f0a0387;
        public static int G5 = 0x7f0a042d;
        public static int G6 = 0x7f0a0469;
        public static int G7 = 0x7f0a049d;
        public static int H = 0x7f0a009b;
        public static int H0 = 0x7f0a0100;
        public static int H1 = 0x7f0a01db;
        public static int H2 = 0x7f0a0223;
        public static int H3 = 0x7f0a031d;
        public static int H4 = 0x7f0a038f;
        public static int H5 = 0x7f0a042e;
        public static int H6 = 0x7f0a046a;
        public static int H7 = 0x7f0a04a6;
        public static int I = 0x7f0a009c;
        public static int I0 = 0x7f0a0102;
        public static int I1 = 0x7f0a01dc;
        public static int I2 = 0x7f0a0224;
        public static int I3 = 0x7f0a0321;
        public static int I4 = 0x7f0a0398;
        public static int I5 = 0x7f0a042f;
        public static int I6 = 0x7f0a046b;
        public static int I7 = 0x7f0a04a8;
        public static int J = 0x7f0a009d;
        public static int J0 = 0x7f0a0108;
        public static int J1 = 0x7f0a01dd;
        public static int J2 = 0x7f0a0225;
        public static int J3 = 0x7f0a0322;
        public static int J4 = 0x7f0a03ab;
        public static int J5 = 0x7f0a0430;
        public static int J6 = 0x7f0a046c;
        public static int J7 = 0x7f0a04a9;
        public static int K = 0x7f0a009e;
        public static int K0 = 0x7f0a010e;
        public static int K1 = 0x7f0a01de;
        public static int K2 = 0x7f0a0226;
        public static int K3 = 0x7f0a0324;
        public static int K4 = 0x7f0a03b2;
        public static int K5 = 0x7f0a0431;
        public static int K6 = 0x7f0a046d;
        public static int K7 = 0x7f0a04aa;
        public static int L = 0x7f0a009f;
        public static int L0 = 0x7f0a0114;
        public static int L1 = 0x7f0a01e6;
        public static int L2 = 0x7f0a0227;
        public static int L3 = 0x7f0a0325;
        public static int L4 = 0x7f0a03b5;
        public static int L5 = 0x7f0a0432;
        public static int L6 = 0x7f0a046e;
        /**
         * L7 = 0x7f0a04b9 is the highest value in the class. M7 and later names are not declared.
         * Before it, K7 = 0x7f0a04aa, so even the last names leave gaps.
         */
        public static int L7 = 0x7f0a04b9;
        public static int M = 0x7f0a00a0;
        public static int M0 = 0x7f0a011c;
        public static int M1 = 0x7f0a01e7;
        public static int M2 = 0x7f0a0228;
        public static int M3 = 0x7f0a0326;
        public static int M4 = 0x7f0a03b6;
        public static int M5 = 0x7f0a0433;
        public static int M6 = 0x7f0a046f;
        public static int N = 0x7f0a00a1;
        public static int N0 = 0x7f0a011f;
        public static int N1 = 0x7f0a01e8;
        public static int N2 = 0x7f0a0229;
        public static int N3 = 0x7f0a0327;
        public static int N4 = 0x7f0a03bb;
        public static int N5 = 0x7f0a0434;
        public static int N6 = 0x7f0a0470;
        public static int O = 0x7f0a00a3;
        public static int O0 = 0x7f0a012e;
        public static int O1 = 0x7f0a01e9;
        public static int O2 = 0x7f0a022a;
        public static int O3 = 0x7f0a0328;
        public static int O4 = 0x7f0a03be;
        public static int O5 = 0x7f0a0435;
        public static int O6 = 0x7f0a0471;
        public static int P = 0x7f0a00a4;
        public static int P0 = 0x7f0a012f;
        public static int P1 = 0x7f0a01ea;
        public static int P2 = 0x7f0a022b;
        public static int P3 = 0x7f0a0329;
        public static int P4 = 0x7f0a03c3;
        public static int P5 = 0x7f0a0436;
        public static int P6 = 0x7f0a0472;
        public static int Q = 0x7f0a00a5;
        public static int Q0 = 0x7f0a0130;
        public static int Q1 = 0x7f0a01eb;
        public static int Q2 = 0x7f0a022c;
        public static int Q3 = 0x7f0a032a;
        public static int Q4 = 0x7f0a03c4;
        public static int Q5 = 0x7f0a0437;
        public static int Q6 = 0x7f0a0473;
        public static int R = 0x7f0a00a6;
        public static int R0 = 0x7f0a0131;
        public static int R1 = 0x7f0a01ec;
        public static int R2 = 0x7f0a022d;
        public static int R3 = 0x7f0a032b;
        public static int R4 = 0x7f0a03c6;
        public static int R5 = 0x7f0a0438;
        public static int R6 = 0x7f0a0474;
        public static int S = 0x7f0a00a7;
        public static int S0 = 0x7f0a0132;
        public static int S1 = 0x7f0a01ed;
        public static int S2 = 0x7f0a022e;
        public static int S3 = 0x7f0a032c;
        public static int S4 = 0x7f0a03d5;
        public static int S5 = 0x7f0a0439;
        public static int S6 = 0x7f0a0475;
        public static int T = 0x7f0a00a8;
        public static int T0 = 0x7f0a013c;
        public static int T1 = 0x7f0a01ee;
        public static int T2 = 0x7f0a022f;
        public static int T3 = 0x7f0a032d;
        public static int T4 = 0x7f0a03d6;
        public static int T5 = 0x7f0a043e;
        public static int T6 = 0x7f0a0476;
        public static int U = 0x7f0a00a9;
        public static int U0 = 0x7f0a0142;
        public static int U1 = 0x7f0a01ef;
        public static int U2 = 0x7f0a0230;
        public static int U3 = 0x7f0a032e;
        public static int U4 = 0x7f0a03d7;
        public static int U5 = 0x7f0a0442;
        public static int U6 = 0x7f0a0477;
        public static int V = 0x7f0a00ab;
        public static int V0 = 0x7f0a0145;
        public static int V1 = 0x7f0a01f0;
        public static int V2 = 0x7f0a0231;
        public static int V3 = 0x7f0a032f;
        public static int V4 = 0x7f0a03db;
        public static int V5 = 0x7f0a0443;
        public static int V6 = 0x7f0a0478;
        public static int W = 0x7f0a00ac;
        public static int W0 = 0x7f0a0146;
        public static int W1 = 0x7f0a01f1;
        public static int W2 = 0x7f0a0232;
        public static int W3 = 0x7f0a0330;
        public static int W4 = 0x7f0a03dc;
        public static int W5 = 0x7f0a0445;
        public static int W6 = 0x7f0a0479;
        public static int X = 0x7f0a00ad;
        public static int X0 = 0x7f0a0147;
        public static int X1 = 0x7f0a01f2;
        public static int X2 = 0x7f0a023d;
        public static int X3 = 0x7f0a0332;
        public static int X4 = 0x7f0a03dd;
        public static int X5 = 0x7f0a0446;
        public static int X6 = 0x7f0a047a;
        public static int Y = 0x7f0a00ae;
        public static int Y0 = 0x7f0a0148;
        public static int Y1 = 0x7f0a01f3;
        public static int Y2 = 0x7f0a023e;
        public static int Y3 = 0x7f0a0333;
        public static int Y4 = 0x7f0a03de;
        public static int Y5 = 0x7f0a0447;
        public static int Y6 = 0x7f0a047b;
        public static int Z = 0x7f0a00b6;
        /**
         * Z0 = 0x7f0a014b and the next value in sorted order, a1 = 0x7f0a0154, are 9 entries
         * apart. The boundaries between the lower- and upper-case rows do not always sit on
         * adjacent entries.
         */
        public static int Z0 = 0x7f0a014b;
        public static int Z1 = 0x7f0a01f4;
        public static int Z2 = 0x7f0a023f;
        public static int Z3 = 0x7f0a0334;
        public static int Z4 = 0x7f0a03df;
        public static int Z5 = 0x7f0a0448;
        public static int Z6 = 0x7f0a047c;
        /**
         * 0x7f0a005d is the lowest value here, entry 0x005d (93). It is the start of the sorted
         * run.
         */
        public static int a = 0x7f0a005d;
        public static int a0 = 0x7f0a00b9;
        public static int a1 = 0x7f0a0154;
        public static int a2 = 0x7f0a01f5;
        public static int a3 = 0x7f0a0240;
        public static int a4 = 0x7f0a0335;
        public static int a5 = 0x7f0a03e0;
        public static int a6 = 0x7f0a0449;
        public static int a7 = 0x7f0a047d;
        public static int b = 0x7f0a005e;
        public static int b0 = 0x7f0a00bb;
        public static int b1 = 0x7f0a0156;
        public static int b2 = 0x7f0a01f6;
        public static int b3 = 0x7f0a0241;
        public static int b4 = 0x7f0a033a;
        public static int b5 = 0x7f0a03e1;
        public static int b6 = 0x7f0a044a;
        public static int b7 = 0x7f0a047e;
        public static int c = 0x7f0a0060;
        public static int c0 = 0x7f0a00bc;
        public static int c1 = 0x7f0a0157;
        public static int c2 = 0x7f0a01f7;
        public static int c3 = 0x7f0a0248;
        public static int c4 = 0x7f0a033c;
        public static int c5 = 0x7f0a03e3;
        public static int c6 = 0x7f0a044b;
        public static int c7 = 0x7f0a047f;
        public static int d = 0x7f0a0061;
        public static int d0 = 0x7f0a00bd;
        public static int d1 = 0x7f0a019e;
        public static int d2 = 0x7f0a01f8;
        public static int d3 = 0x7f0a0249;
        public static int d4 = 0x7f0a033f;
        public static int d5 = 0x7f0a03e4;
        public static int d6 = 0x7f0a044c;
        public static int d7 = 0x7f0a0480;
        public static int e = 0x7f0a006a;
        public static int e0 = 0x7f0a00be;
        public static int e1 = 0x7f0a01a5;
        public static int e2 = 0x7f0a01f9;
        public static int e3 = 0x7f0a024b;
        public static int e4 = 0x7f0a0340;
        public static int e5 = 0x7f0a03e5;
        public static int e6 = 0x7f0a044d;
        public static int e7 = 0x7f0a0481;
        public static int f = 0x7f0a006b;
        public static int f0 = 0x7f0a00bf;
        public static int f1 = 0x7f0a01b5;
        public static int f2 = 0x7f0a01fa;
        public static int f3 = 0x7f0a024e;
        public static int f4 = 0x7f0a0341;
        public static int f5 = 0x7f0a03e6;
        public static int f6 = 0x7f0a044e;
        public static int f7 = 0x7f0a0482;
        public static int g = 0x7f0a006d;
        public static int g0 = 0x7f0a00c0;
        public static int g1 = 0x7f0a01b7;
        public static int g2 = 0x7f0a01fb;
        public static int g3 = 0x7f0a024f;
        public static int g4 = 0x7f0a0342;
        public static int g5 = 0x7f0a03e7;
        public static int g6 = 0x7f0a044f;
        public static int g7 = 0x7f0a0483;
        public static int h = 0x7f0a006e;
        public static int h0 = 0x7f0a00c1;
        public static int h1 = 0x7f0a01bc;
        public static int h2 = 0x7f0a01fc;
        public static int h3 = 0x7f0a0250;
        public static int h4 = 0x7f0a0343;
        public static int h5 = 0x7f0a03e8;
        public static int h6 = 0x7f0a0450;
        public static int h7 = 0x7f0a0484;
        public static int i = 0x7f0a0082;
        public static int i0 = 0x7f0a00c2;
        public static int i1 = 0x7f0a01c1;
        public static int i2 = 0x7f0a01fd;
        public static int i3 = 0x7f0a026c;
        public static int i4 = 0x7f0a0344;
        public static int i5 = 0x7f0a03ea;
        public static int i6 = 0x7f0a0451;
        public static int i7 = 0x7f0a0485;
        public static int j = 0x7f0a0083;
        public static int j0 = 0x7f0a00c3;
        public static int j1 = 0x7f0a01c3;
        public static int j2 = 0x7f0a01fe;
        public static int j3 = 0x7f0a026e;
        public static int j4 = 0x7f0a0345;
        public static int j5 = 0x7f0a03ec;
        public static int j6 = 0x7f0a0452;
        public static int j7 = 0x7f0a0486;
        public static int k = 0x7f0a0084;
        public static int k0 = 0x7f0a00c4;
        public static int k1 = 0x7f0a01c4;
        public static int k2 = 0x7f0a01ff;
        public static int k3 = 0x7f0a026f;
        public static int k4 = 0x7f0a0346;
        public static int k5 = 0x7f0a03f3;
        public static int k6 = 0x7f0a0453;
        public static int k7 = 0x7f0a0487;
        public static int l = 0x7f0a0085;
        public static int l0 = 0x7f0a00c5;
        public static int l1 = 0x7f0a01c5;
        public static int l2 = 0x7f0a0200;
        public static int l3 = 0x7f0a0273;
        public static int l4 = 0x7f0a0347;
        public static int l5 = 0x7f0a03f4;
        public static int l6 = 0x7f0a0454;
        public static int l7 = 0x7f0a0488;
        public static int m = 0x7f0a0086;
        public static int m0 = 0x7f0a00c6;
        public static int m1 = 0x7f0a01c6;
        public static int m2 = 0x7f0a0201;
        public static int m3 = 0x7f0a02d0;
        public static int m4 = 0x7f0a0348;
        public static int m5 = 0x7f0a03f5;
        public static int m6 = 0x7f0a0455;
        public static int m7 = 0x7f0a0489;
        public static int n = 0x7f0a0087;
        public static int n0 = 0x7f0a00c7;
        public static int n1 = 0x7f0a01c7;
        public static int n2 = 0x7f0a0202;
        public static int n3 = 0x7f0a02d1;
        public static int n4 = 0x7f0a0349;
        public static int n5 = 0x7f0a03f6;
        public static int n6 = 0x7f0a0456;
        public static int n7 = 0x7f0a048a;
        public static int o = 0x7f0a0088;
        public static int o0 = 0x7f0a00c8;
        public static int o1 = 0x7f0a01c8;
        public static int o2 = 0x7f0a0203;
        public static int o3 = 0x7f0a02d2;
        public static int o4 = 0x7f0a034a;
        public static int o5 = 0x7f0a03f7;
        public static int o6 = 0x7f0a0457;
        public static int o7 = 0x7f0a048b;
        public static int p = 0x7f0a0089;
        public static int p0 = 0x7f0a00c9;
        public static int p1 = 0x7f0a01c9;
        public static int p2 = 0x7f0a0204;
        public static int p3 = 0x7f0a02d3;
        public static int p4 = 0x7f0a034b;
        public static int p5 = 0x7f0a03f8;
        public static int p6 = 0x7f0a0458;
        public static int p7 = 0x7f0a048c;
        public static int q = 0x7f0a008a;
        public static int q0 = 0x7f0a00ca;
        public static int q1 = 0x7f0a01ca;
        public static int q2 = 0x7f0a0205;
        public static int q3 = 0x7f0a02d4;
        public static int q4 = 0x7f0a034c;
        public static int q5 = 0x7f0a03f9;
        public static int q6 = 0x7f0a0459;
        public static int q7 = 0x7f0a048d;
        public static int r = 0x7f0a008b;
        public static int r0 = 0x7f0a00cb;
        public static int r1 = 0x7f0a01cb;
        public static int r2 = 0x7f0a0206;
        public static int r3 = 0x7f0a02d5;
        public static int r4 = 0x7f0a034d;
        public static int r5 = 0x7f0a0407;
        public static int r6 = 0x7f0a045a;
        public static int r7 = 0x7f0a048e;
        public static int s = 0x7f0a008c;
        public static int s0 = 0x7f0a00cc;
        public static int s1 = 0x7f0a01cc;
        public static int s2 = 0x7f0a0207;
        public static int s3 = 0x7f0a02d6;
        public static int s4 = 0x7f0a034e;
        public static int s5 = 0x7f0a0408;
        public static int s6 = 0x7f0a045b;
        public static int s7 = 0x7f0a048f;
        public static int t = 0x7f0a008d;
        public static int t0 = 0x7f0a00cd;
        public static int t1 = 0x7f0a01cd;
        public static int t2 = 0x7f0a0208;
        public static int t3 = 0x7f0a02d7;
        public static int t4 = 0x7f0a034f;
        public static int t5 = 0x7f0a0409;
        public static int t6 = 0x7f0a045c;
        public static int t7 = 0x7f0a0490;
        public static int u = 0x7f0a008e;
        public static int u0 = 0x7f0a00ce;
        public static int u1 = 0x7f0a01ce;
        public static int u2 = 0x7f0a020a;
        public static int u3 = 0x7f0a02df;
        public static int u4 = 0x7f0a0350;
        public static int u5 = 0x7f0a040b;
        public static int u6 = 0x7f0a045d;
        public static int u7 = 0x7f0a0491;
        public static int v = 0x7f0a008f;
        public static int v0 = 0x7f0a00cf;
        public static int v1 = 0x7f0a01cf;
        public static int v2 = 0x7f0a020d;
        public static int v3 = 0x7f0a02e5;
        public static int v4 = 0x7f0a0352;
        public static int v5 = 0x7f0a040c;
        public static int v6 = 0x7f0a045e;
        public static int v7 = 0x7f0a0492;
        public static int w = 0x7f0a0090;
        public static int w0 = 0x7f0a00d0;
        public static int w1 = 0x7f0a01d0;
        public static int w2 = 0x7f0a020e;
        public static int w3 = 0x7f0a02ec;
        public static int w4 = 0x7f0a0354;
        public static int w5 = 0x7f0a040d;
        public static int w6 = 0x7f0a045f;
        public static int w7 = 0x7f0a0493;
        public static int x = 0x7f0a0091;
        public static int x0 = 0x7f0a00d1;
        public static int x1 = 0x7f0a01d1;
        public static int x2 = 0x7f0a0210;
        public static int x3 = 0x7f0a02ed;
        public static int x4 = 0x7f0a0355;
        public static int x5 = 0x7f0a040e;
        public static int x6 = 0x7f0a0460;
        public static int x7 = 0x7f0a0494;
        public static int y = 0x7f0a0092;
        public static int y0 = 0x7f0a00d3;
        public static int y1 = 0x7f0a01d2;
        public static int y2 = 0x7f0a0215;
        public static int y3 = 0x7f0a02ee;
        public static int y4 = 0x7f0a0361;
        public static int y5 = 0x7f0a040f;
        public static int y6 = 0x7f0a0461;
        public static int y7 = 0x7f0a0495;
        public static int z = 0x7f0a0093;
        public static int z0 = 0x7f0a00ea;
        public static int z1 = 0x7f0a01d3;
        public static int z2 = 0x7f0a0216;
        public static int z3 = 0x7f0a02ef;
        public static int z4 = 0x7f0a0364;
        public static int z5 = 0x7f0a0410;
        public static int z6 = 0x7f0a0462;
        public static int z7 = 0x7f0a0496;
    }

    /**
     * Every value shares type byte 0x0d. Sorted by value, the names run a to z, A to Z, a0 to z0,
     * then A0 to W0, ending at 0x7f0d0110. Within each letter pair, the suffix-0 name is always
     * the larger value. For example, c = 0x7f0d001e and c0 = 0x7f0d0074.
     */
    public static final class Layout2 {
        public static int A = 0x7f0d0036;
        public static int A0 = 0x7f0d008f;
        public static int B = 0x7f0d0037;
        public static int B0 = 0x7f0d0090;
        public static int C = 0x7f0d0038;
        public static int C0 = 0x7f0d0091;
        public static int D = 0x7f0d004f;
        public static int D0 = 0x7f0d0092;
        public static int E = 0x7f0d0050;
        public static int E0 = 0x7f0d0093;
        public static int F = 0x7f0d0051;
        public static int F0 = 0x7f0d0094;
        public static int G = 0x7f0d0052;
        public static int G0 = 0x7f0d0095;
        public static int H = 0x7f0d0053;
        public static int H0 = 0x7f0d0096;
        public static int I = 0x7f0d0054;
        public static int I0 = 0x7f0d0097;
        public static int J = 0x7f0d0055;
        public static int J0 = 0x7f0d0098;
        public static int K = 0x7f0d0056;
        public static int K0 = 0x7f0d0099;
        public static int L = 0x7f0d0057;
        public static int L0 = 0x7f0d009a;
        public static int M = 0x7f0d0058;
        public static int M0 = 0x7f0d009b;
        public static int N = 0x7f0d0059;
        public static int N0 = 0x7f0d009c;
        public static int O = 0x7f0d005a;
        public static int O0 = 0x7f0d009d;
        public static int P = 0x7f0d005b;
        /**
         * P0 = 0x7f0d00ef follows O0 = 0x7f0d009d, a gap of 0x52 entries. From here to W0 the
         * steps are irregular.
         */
        public static int P0 = 0x7f0d00ef;
        public static int Q = 0x7f0d005c;
        public static int Q0 = 0x7f0d0101;
        public static int R = 0x7f0d005d;
        public static int R0 = 0x7f0d0106;
        public static int S = 0x7f0d005e;
        public static int S0 = 0x7f0d010c;
        public static int T = 0x7f0d005f;
        public static int T0 = 0x7f0d010d;
        /**
         * U = 0x7f0d006c follows T = 0x7f0d005f, 13 entries higher, although the neighbouring
         * upper-case names elsewhere step by one.
         */
        public static int U = 0x7f0d006c;
        public static int U0 = 0x7f0d010e;
        public static int V = 0x7f0d006d;
        public static int V0 = 0x7f0d010f;
        public static int W = 0x7f0d006e;
        public static int W0 = 0x7f0d0110;
        public static int X = 0x7f0d006f;
        public static int Y = 0x7f0d0070;
        public static int Z = 0x7f0d0071;
        /**
         * 0x7f0d001c, entry 28, is the lowest value in this class.
         */
        public static int a = 0x7f0d001c;
        public static int a0 = 0x7f0d0072;
        public static int b = 0x7f0d001d;
        public static int b0 = 0x7f0d0073;
        public static int c = 0x7f0d001e;
        public static int c0 = 0x7f0d0074;
        public static int d = 0x7f0d001f;
        public static int d0 = 0x7f0d0075;
        public static int e = 0x7f0d0020;
        public static int e0 = 0x7f0d0076;
        public static int f = 0x7f0d0021;
        public static int f0 = 0x7f0d0077;
        public static int g = 0x7f0d0022;
        public static int g0 = 0x7f0d0078;
        public static int h = 0x7f0d0023;
        public static int h0 = 0x7f0d0079;
        public static int i = 0x7f0d0024;
        public static int i0 = 0x7f0d007a;
        public static int j = 0x7f0d0025;
        public static int j0 = 0x7f0d007b;
        public static int k = 0x7f0d0026;
        public static int k0 = 0x7f0d007f;
        public static int l = 0x7f0d0027;
        public static int l0 = 0x7f0d0080;
        public static int m = 0x7f0d0028;
        public static int m0 = 0x7f0d0081;
        public static int n = 0x7f0d0029;
        public static int n0 = 0x7f0d0082;
        public static int o = 0x7f0d002a;
        public static int o0 = 0x7f0d0083;
        public static int p = 0x7f0d002b;
        public static int p0 = 0x7f0d0084;
        public static int q = 0x7f0d002c;
        public static int q0 = 0x7f0d0085;
        public static int r = 0x7f0d002d;
        public static int r0 = 0x7f0d0086;
        public static int s = 0x7f0d002e;
        public static int s0 = 0x7f0d0087;
        public static int t = 0x7f0d002f;
        public static int t0 = 0x7f0d0088;
        public static int u = 0x7f0d0030;
        public static int u0 = 0x7f0d0089;
        public static int v = 0x7f0d0031;
        public static int v0 = 0x7f0d008a;
        public static int w = 0x7f0d0032;
        public static int w0 = 0x7f0d008b;
        public static int x = 0x7f0d0033;
        public static int x0 = 0x7f0d008c;
        public static int y = 0x7f0d0034;
        public static int y0 = 0x7f0d008d;
        public static int z = 0x7f0d0035;
        public static int z0 = 0x7f0d008e;
    }

    /**
     * The three values share type byte 0x0f and are contiguous entries 0, 1 and 2. Here, unlike
     * most classes, a + 1 equals b.
     */
    public static final class Menu {
        public static int a = 0x7f0f0000;
        public static int b = 0x7f0f0001;
        public static int c = 0x7f0f0002;
    }

    /**
     * The three values share type byte 0x10 and are contiguous entries 0, 1 and 2. They are laid
     * out the same way as Menu, but the middle byte differs, so the integers do not collide.
     */
    public static final class Mipmap {
        public static int a = 0x7f100000;
        public static int b = 0x7f100001;
        public static int c = 0x7f100002;
    }

    /**
     * The values share type byte 0x12. The entries are 0, 3, 7, 8, 9, 10 and 11. Only c through g
     * are contiguous, so the step from a to b is 3, not 1.
     */
    public static final class Plurals {
        public static int a = 0x7f120000;
        public static int b = 0x7f120003;
        public static int c = 0x7f120007;
        public static int d = 0x7f120008;
        public static int e = 0x7f120009;
        public static int f = 0x7f12000a;
        public static int g = 0x7f12000b;
    }

    /**
     * Inside ResourceIds the simple name String means this nested class, not java.lang.String. Any
     * method or field added in this file that handles text must write java.lang.String in full.
     * Every value shares type byte 0x13. Sorted by value, the names run a to z, A to Z, a0 to z0,
     * and so on through a4 to d4, ending at 0x7f130267.
     */
    public static final class String {
        /**
         * A = 0x7f130049 comes after z = 0x7f130043, 6 entries higher. The step from the last
         * lower-case name to the first upper-case one is not always one.
         */
        public static int A = 0x7f130049;
        public static int A0 = 0x7f1300c5;
        public static int A1 = 0x7f1301c2;
        public static int A2 = 0x7f130208;
        public static int A3 = 0x7f130248;
        public static int B = 0x7f13004c;
        public static int B0 = 0x7f1300c6;
        public static int B1 = 0x7f1301c4;
        public static int B2 = 0x7f13020a;
        public static int B3 = 0x7f130249;
        public static int C = 0x7f13004d;
        public static int C0 = 0x7f1300c7;
        public static int C1 = 0x7f1301c5;
        public static int C2 = 0x7f13020e;
        public static int C3 = 0x7f13024a;
        public static int D = 0x7f13005d;
        public static int D0 = 0x7f1300c8;
        public static int D1 = 0x7f1301c6;
        public static int D2 = 0x7f130210;
        public static int D3 = 0x7f13024b;
        public static int E = 0x7f130068;
        public static int E0 = 0x7f1300c9;
        public static int E1 = 0x7f1301c7;
        public static int E2 = 0x7f130211;
        public static int E3 = 0x7f13024c;
        public static int F = 0x7f130076;
        public static int F0 = 0x7f1300ca;
        public static int F1 = 0x7f1301c8;
        public static int F2 = 0x7f130212;
        public static int F3 = 0x7f13024d;
        public static int G = 0x7f130077;
        public static int G0 = 0x7f1300cc;
        public static int G1 = 0x7f1301c9;
        public static int G2 = 0x7f130213;
        public static int G3 = 0x7f13024e;
        public static int H = 0x7f130078;
        public static int H0 = 0x7f1300cd;
        public static int H1 = 0x7f1301ca;
        public static int H2 = 0x7f130216;
        public static int H3 = 0x7f13024f;
        public static int I = 0x7f130079;
        public static int I0 = 0x7f1300ce;
        public static int I1 = 0x7f1301d3;
        public static int I2 = 0x7f130217;
        public static int I3 = 0x7f130250;
        public static int J = 0x7f13007a;
        public static int J0 = 0x7f1300cf;
        public static int J1 = 0x7f1301d5;
        public static int J2 = 0x7f130218;
        public static int J3 = 0x7f130253;
        public static int K = 0x7f13007e;
        public static int K0 = 0x7f1300d0;
        public static int K1 = 0x7f1301d6;
        public static int K2 = 0x7f130219;
        public static int K3 = 0x7f130254;
        public static int L = 0x7f13007f;
        public static int L0 = 0x7f1300d1;
        public static int L1 = 0x7f1301d7;
        public static int L2 = 0x7f13021a;
        public static int L3 = 0x7f130255;
        public static int M = 0x7f130081;
        public static int M0 = 0x7f1300d4;
        public static int M1 = 0x7f1301d8;
        public static int M2 = 0x7f13021b;
        public static int M3 = 0x7f130256;
        public static int N = 0x7f130082;
        public static int N0 = 0x7f13010e;
        public static int N1 = 0x7f1301d9;
        public static int N2 = 0x7f13021c;
        public static int N3 = 0x7f130257;
        public static int O = 0x7f130085;
        public static int O0 = 0x7f13010f;
        public static int O1 = 0x7f1301da;
        public static int O2 = 0x7f13021d;
        public static int O3 = 0x7f130258;
        public static int P = 0x7f130098;
        public static int P0 = 0x7f130110;
        public static int P1 = 0x7f1301e0;
        public static int P2 = 0x7f13021f;
        public static int P3 = 0x7f130259;
        public static int Q = 0x7f130099;
        public static int Q0 = 0x7f130111;
        public static int Q1 = 0x7f1301e1;
        public static int Q2 = 0x7f130220;
        public static int Q3 = 0x7f13025a;
        public static int R = 0x7f13009a;
        public static int R0 = 0x7f130112;
        public static int R1 = 0x7f1301e2;
        public static int R2 = 0x7f130222;
        public static int R3 = 0x7f13025b;
        public static int S = 0x7f1300a0;
        public static int S0 = 0x7f130113;
        public static int S1 = 0x7f1301e3;
        public static int S2 = 0x7f130223;
        public static int S3 = 0x7f13025c;
        public static int T = 0x7f1300a1;
        public static int T0 = 0x7f130114;
        public static int T1 = 0x7f1301e4;
        public static int T2 = 0x7f130226;
        public static int T3 = 0x7f13025d;
        public static int U = 0x7f1300a2;
        public static int U0 = 0x7f130115;
        public static int U1 = 0x7f1301e5;
        public static int U2 = 0x7f130227;
        public static int U3 = 0x7f13025e;
        public static int V = 0x7f1300a3;
        public static int V0 = 0x7f130116;
        public static int V1 = 0x7f1301e6;
        public static int V2 = 0x7f130228;
        public static int V3 = 0x7f13025f;
        public static int W = 0x7f1300a4;
        public static int W0 = 0x7f130117;
        public static int W1 = 0x7f1301e7;
        public static int W2 = 0x7f130229;
        public static int W3 = 0x7f130260;
        public static int X = 0x7f1300a5;
        public static int X0 = 0x7f130118;
        public static int X1 = 0x7f1301e8;
        public static int X2 = 0x7f13022b;
        public static int X3 = 0x7f130261;
        public static int Y = 0x7f1300a6;
        public static int Y0 = 0x7f130119;
        public static int Y1 = 0x7f1301e9;
        public static int Y2 = 0x7f13022c;
        public static int Y3 = 0x7f130262;
        public static int Z = 0x7f1300a8;
        public static int Z0 = 0x7f13011a;
        public static int Z1 = 0x7f1301ea;
        public static int Z2 = 0x7f13022d;
        public static int Z3 = 0x7f130263;
        /**
         * 0x7f130000 is entry 0, the lowest possible value for type 0x13 in package 0x7f.
         */
        public static int a = 0x7f130000;
        public static int a0 = 0x7f1300ab;
        public static int a1 = 0x7f13011b;
        public static int a2 = 0x7f1301ec;
        public static int a3 = 0x7f13022e;
        public static int a4 = 0x7f130264;
        public static int b = 0x7f130001;
        public static int b0 = 0x7f1300ac;
        public static int b1 = 0x7f13011c;
        public static int b2 = 0x7f1301ed;
        public static int b3 = 0x7f13022f;
        public static int b4 = 0x7f130265;
        public static int c = 0x7f130002;
        public static int c0 = 0x7f1300ad;
        public static int c1 = 0x7f13011e;
        public static int c2 = 0x7f1301ee;
        public static int c3 = 0x7f130230;
        public static int c4 = 0x7f130266;
        public static int d = 0x7f13001e;
        public static int d0 = 0x7f1300ae;
        public static int d1 = 0x7f130121;
        public static int d2 = 0x7f1301ef;
        public static int d3 = 0x7f130231;
        /**
         * d4 = 0x7f130267 is the highest value. No e4 is declared: the e4 row is empty, while e0
         * through e3 exist.
         */
        public static int d4 = 0x7f130267;
        public static int e = 0x7f13001f;
        public static int e0 = 0x7f1300af;
        public static int e1 = 0x7f130122;
        public static int e2 = 0x7f1301f0;
        public static int e3 = 0x7f130232;
        public static int f = 0x7f130020;
        public static int f0 = 0x7f1300b0;
        public static int f1 = 0x7f130125;
        public static int f2 = 0x7f1301f1;
        public static int f3 = 0x7f130233;
        public static int g = 0x7f130021;
        public static int g0 = 0x7f1300b1;
        public static int g1 = 0x7f130126;
        public static int g2 = 0x7f1301f2;
        public static int g3 = 0x7f130234;
        public static int h = 0x7f130022;
        public static int h0 = 0x7f1300b2;
        public static int h1 = 0x7f130127;
        public static int h2 = 0x7f1301f3;
        public static int h3 = 0x7f130235;
        public static int i = 0x7f130023;
        public static int i0 = 0x7f1300b3;
        public static int i1 = 0x7f130128;
        public static int i2 = 0x7f1301f4;
        public static int i3 = 0x7f130236;
        public static int j = 0x7f130025;
        public static int j0 = 0x7f1300b4;
        public static int j1 = 0x7f130129;
        public static int j2 = 0x7f1301f5;
        public static int j3 = 0x7f130237;
        public static int k = 0x7f130026;
        public static int k0 = 0x7f1300b5;
        public static int k1 = 0x7f13012a;
        public static int k2 = 0x7f1301f6;
        public static int k3 = 0x7f130238;
        public static int l = 0x7f130027;
        public static int l0 = 0x7f1300b6;
        public static int l1 = 0x7f13012b;
        public static int l2 = 0x7f1301f9;
        public static int l3 = 0x7f130239;
        public static int m = 0x7f130029;
        public static int m0 = 0x7f1300b7;
        public static int m1 = 0x7f13012d;
        public static int m2 = 0x7f1301fa;
        public static int m3 = 0x7f13023a;
        public static int n = 0x7f13002a;
        public static int n0 = 0x7f1300b8;
        public static int n1 = 0x7f13012e;
        public static int n2 = 0x7f1301fb;
        public static int n3 = 0x7f13023b;
        public static int o = 0x7f13002b;
        public static int o0 = 0x7f1300b9;
        public static int o1 = 0x7f13012f;
        public static int o2 = 0x7f1301fc;
        public static int o3 = 0x7f13023c;
        public static int p = 0x7f13002c;
        public static int p0 = 0x7f1300ba;
        public static int p1 = 0x7f130130;
        public static int p2 = 0x7f1301fd;
        public static int p3 = 0x7f13023d;
        public static int q = 0x7f13002d;
        public static int q0 = 0x7f1300bb;
        public static int q1 = 0x7f130131;
        public static int q2 = 0x7f1301fe;
        public static int q3 = 0x7f13023e;
        public static int r = 0x7f13002e;
        public static int r0 = 0x7f1300bc;
        public static int r1 = 0x7f130132;
        public static int r2 = 0x7f1301ff;
        public static int r3 = 0x7f13023f;
        public static int s = 0x7f13002f;
        public static int s0 = 0x7f1300bd;
        public static int s1 = 0x7f130133;
        public static int s2 = 0x7f130200;
        public static int s3 = 0x7f130240;
        public static int t = 0x7f130030;
        public static int t0 = 0x7f1300be;
        public static int t1 = 0x7f130134;
        public static int t2 = 0x7f130201;
        public static int t3 = 0x7f130241;
        public static int u = 0x7f130037;
        public static int u0 = 0x7f1300bf;
        public static int u1 = 0x7f130135;
        public static int u2 = 0x7f130202;
        public static int u3 = 0x7f130242;
        public static int v = 0x7f130038;
        public static int v0 = 0x7f1300c0;
        public static int v1 = 0x7f130136;
        public static int v2 = 0x7f130203;
        public static int v3 = 0x7f130243;
        public static int w = 0x7f130040;
        public static int w0 = 0x7f1300c1;
        public static int w1 = 0x7f130147;
        public static int w2 = 0x7f130204;
        public static int w3 = 0x7f130244;
        public static int x = 0x7f130041;
        public static int x0 = 0x7f1300c2;
        public static int x1 = 0x7f13015e;
        public static int x2 = 0x7f130205;
        public static int x3 = 0x7f130245;
        public static int y = 0x7f130042;
        public static int y0 = 0x7f1300c3;
        public static int y1 = 0x7f130160;
        public static int y2 = 0x7f130206;
        public static int y3 = 0x7f130246;
        public static int z = 0x7f130043;
        public static int z0 = 0x7f1300c4;
        public static int z1 = 0x7f130161;
        public static int z2 = 0x7f130207;
        public static int z3 = 0x7f130247;
    }

    /**
     * Every value shares type byte 0x14. Sorted by value, the names run a to z and then A to G.
     * Example: z = 0x7f14031c is followed by A = 0x7f140397, and G = 0x7f140527 is the highest.
     * The spacing is irregular, from adjacent entries such as a, b and c up to gaps of over 0x180.
     */
    public static final class Style {
        /**
         * A = 0x7f140397 follows z = 0x7f14031c, 0x7b entries higher, so the names here do not
         * mark equal steps.
         */
        public static int A = 0x7f140397;
        public static int B = 0x7f140522;
        public static int C = 0x7f140523;
        public static int D = 0x7f140524;
        public static int E = 0x7f140525;
        public static int F = 0x7f140526;
        public static int G = 0x7f140527;
        /**
         * 0x7f140083 is the lowest value in this class and starts the contiguous run a, b, c at
         * entries 0x0083 to 0x0085.
         */
        public static int a = 0x7f140083;
        public static int b = 0x7f140084;
        public static int c = 0x7f140085;
        public static int d = 0x7f140132;
        public static int e = 0x7f140133;
        public static int f = 0x7f140135;
        public static int g = 0x7f140136;
        public static int h = 0x7f140137;
        public static int i = 0x7f14013e;
        public static int j = 0x7f14013f;
        public static int k = 0x7f140140;
        public static int l = 0x7f140165;
        public static int m = 0x7f140166;
        public static int n = 0x7f14017b;
        public static int o = 0x7f14017c;
        public static int p = 0x7f14017d;
        public static int q = 0x7f14017e;
        public static int r = 0x7f1401f3;
        public static int s = 0x7f140207;
        public static int t = 0x7f140208;
        public static int u = 0x7f140249;
        public static int v = 0x7f14024a;
        public static int w = 0x7f1402ad;
        public static int x = 0x7f1402ae;
        public static int y = 0x7f14031b;
        public static int z = 0x7f14031c;
    }

    /**
     * Holds ID arrays together with int indices into them, which fits the TypedArray access
     * pattern of Android's obtainStyledAttributes. There, index i of the returned values
     * corresponds to element i of the array passed in. The index constants b to j belong to array
     * a, and l belongs to array k. Reordering an array without renumbering its indices sends each
     * lookup to the wrong ID.
     */
    public static final class Styleable {
        /**
         * There are nine IDs in ascending order, indexed 0 to 8 by b through j. Each equals a
         * Dimen field (b through g, j, l, m). Dimen.h and Dimen.i are left out, so index 6 holds
         * Dimen.j's value. Inserting or removing an element shifts every later index.
         */
        public static int[] a = new int[] {
            0x7f0401d3,
            0x7f0401d4,
            0x7f0401d5,
            0x7f0401d6,
            0x7f0401d7,
            0x7f0401d8,
            0x7f0401db,
            0x7f04046e,
            0x7f0404a2
        };

        /**
         * Index 0 into a selects 0x7f0401d3, the same integer as Dimen.b.
         */
        public static int b = 0; // 0x00000000

        /**
         * Index 1 into a selects 0x7f0401d4, which equals Dimen.c.
         */
        public static int c = 1; // 0x00000001

        /**
         * Index 2 into a selects 0x7f0401d5, which equals Dimen.d.
         */
        public static int d = 2; // 0x00000002

        /**
         * Index 3 into a selects 0x7f0401d6, which equals Dimen.e.
         */
        public static int e = 3; // 0x00000003

        /**
         * Index 4 into a selects 0x7f0401d7, which equals Dimen.f.
         */
        public static int f = 4; // 0x00000004

        /**
         * Index 5 into a selects 0x7f0401d8, which equals Dimen.g. This is the last position where
         * the letters of this class and of Dimen still line up.
         */
        public static int g = 5; // 0x00000005

        /**
         * Index 6 into a selects 0x7f0401db. That value equals Dimen.j, not Dimen.h, because the
         * array skips 0x7f0401d9 and 0x7f0401da.
         */
        public static int h = 6; // 0x00000006

        /**
         * Index 7 into a selects 0x7f04046e, which equals Dimen.l. Dimen.k's value is kept
         * separately in array k.
         */
        public static int i = 7; // 0x00000007

        /**
         * Index 8 is the last valid position in the nine-element array a and selects 0x7f0404a2,
         * which equals Dimen.m. Using 9 on the raw array would throw
         * ArrayIndexOutOfBoundsException.
         */
        public static int j = 8; // 0x00000008

        /**
         * A one-element array whose sole ID, 0x7f040400, equals Dimen.k. Only index 0 is valid for
         * it.
         */
        public static int[] k = new int[] {
            0x7f040400
        };

        /**
         * This index belongs to array k, not a. Its 0 selects 0x7f040400. Using it on array a
         * would instead pick 0x7f0401d3, a different ID.
         */
        public static int l = 0; // 0x00000000
    }

    /**
     * The values share type byte 0x16 and are entries 0 and 2. Entry 1 is not named here, so b is
     * a + 2, not a + 1.
     */
    public static final class Xml {
        public static int a = 0x7f160000;

        /**
         * 0x7f160002 splits into package 0x7f, type 0x16 and entry 2. It is the highest value in
         * the class.
         */
        public static int b = 0x7f160002;
    }
}

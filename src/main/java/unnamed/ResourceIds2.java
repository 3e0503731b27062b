/*
 * Supplies named int ids, grouped into three static nested classes so callers write a qualified
 * name such as ResourceIds2.ColorIds.firstId instead of a raw number. There are no methods:
 * callers read the fields directly, and touching one nested class initializes only that class, not
 * its siblings or the outer class. Within each nested class the values share one upper 16-bit half
 * (0x7f0d, 0x7f0a and 0x7f07 in turn), so an id from one class can never equal an id from another.
 * The fields are public and static but not final, so callers read them at run time instead of
 * copying them in as compile-time constants, and any code can reassign them.
 */
package unnamed;

/** Resource id constants. */
public final class ResourceIds2 {
    /**
     * Two ids whose low halves, 0x0060 and 0x0102, are 162 apart, so the pair is not a contiguous
     * range and neither can be worked out from the other by a fixed offset. As a static nested
     * class it needs no ResourceIds2 instance, and because it is final it cannot be subclassed to
     * add ids, so a new id must be declared here directly.
     */
    public static final class StyleIds {
        /**
         * In decimal this is 2131558496: 0x7f000000 = 2130706432, plus 0x0d0000 = 851968, plus
         * 0x60 = 96. That is the form that Integer.toString or string concatenation prints.
         * Because the field is not final it is not a constant expression, so it cannot be a switch
         * case label, and comparisons must use == or if/else.
         */
        public static int firstId = 0x7f0d0060;

        /**
         * Decimal 2131558658, which is 162 above firstId. Every value in this file starts with
         * 0x7f, below 0x80000000, so each is a positive int, and signed comparison sorts them in
         * the same order as their hex spelling.
         */
        public static int secondId = 0x7f0d0102;
    }


    /**
     * Four ids running from 0x7f0a01aa to 0x7f0a01ad, each one more than the last. This is the
     * only group here where a stride of one holds for every member, so a loop from firstId to
     * fourthId inclusive visits exactly these four values, but only while none of the fields has
     * been reassigned.
     */
    public static final class ColorIds {
        /**
         * Decimal 2131362218: 2130706432 for 0x7f000000, plus 655360 for 0x0a0000, plus 426 for
         * 0x1aa.
         */
        public static int firstId = 0x7f0a01aa;

        /**
         * Exactly firstId plus one (0x01ab against 0x01aa). Nothing links the four fields at run
         * time, so reassigning one without the others breaks this spacing.
         */
        public static int secondId = 0x7f0a01ab;

        /**
         * Two above firstId, decimal 2131362220. The fields are neither final nor volatile, so a
         * value written by one thread is guaranteed visible to another only through a
         * happens-before edge such as a shared lock, a thread start or a join. Without any writes,
         * every reader sees the initializer values shown here once the class is initialized.
         */
        public static int thirdId = 0x7f0a01ac;

        /**
         * Highest of the four, decimal 2131362221. The run from firstId to this field covers four
         * values with no gap.
         */
        public static int fourthId = 0x7f0a01ad;
    }


    /**
     * Fields are named idLower or idUpper followed by a letter and, optionally, one of 0 to 9, a
     * or b. Values are laid out in blocks by that optional suffix. The bare-letter fields sit at
     * 0x7f070000 to 0x7f070038, suffix 0 starts at 0x7f070039, and so on up to suffix b, which
     * ends at 0x7f0702f7. Inside each block the idLower fields come before the idUpper ones.
     * Strides between neighbours vary between one and two, so an id must be looked up by name and
     * never computed from another.
     */
    public static final class MainIds {
        /**
         * Lowest value in this class, decimal 2131165184. The next higher value held by any field
         * here is 0x7f070002 (idLowerB), so 0x7f070001 belongs to no field.
         */
        public static int idLowerA = 0x7f070000;

        /**
         * This value is 0x39 = 57 above idLowerA. The 52 bare-letter fields before it spread over
         * 57 slots, from 0x7f070000 to 0x7f070038. They leave the low halves 0x01, 0x0c, 0x18,
         * 0x24 and 0x30 unused, and this suffix-0 block starts right after idUpperZ at 0x7f070038.
         */
        public static int idLowerA0 = 0x7f070039;

        /**
         * Suffix blocks are not all the same size. This one starts at 0x72, which is 57 after
         * 0x39. The next starts at 0xac, 58 after 0x72, and the one after that at 0xe4, 56 after
         * 0xac. So the start of a block cannot be derived by multiplying a fixed size.
         */
        public static int idLowerA1 = 0x7f070072;

        public static int idLowerA2 = 0x7f0700ac;

        public static int idLowerA3 = 0x7f0700e4;

        public static int idLowerA4 = 0x7f07011e;

        public static int idLowerA5 = 0x7f070157;

        public static int idLowerA6 = 0x7f070190;

        public static int idLowerA7 = 0x7f0701c9;

        public static int idLowerA8 = 0x7f070203;

        public static int idLowerA9 = 0x7f07023b;

        /**
         * Start of the suffix-a block, one past 0x7f070283, which no field holds. Among the
         * idLower names this block steps by exactly two per letter: idLowerBa is 0x286, idLowerCa
         * 0x288, and so on to idLowerZa at 0x284 + 25 × 2 = 0x2b6.
         */
        public static int idLowerAa = 0x7f070284;

        /**
         * Directly follows idUpperZa at 0x7f0702d3, the last suffix-a value, so the a and b blocks
         * meet with no gap between them.
         */
        public static int idLowerAb = 0x7f0702d4;

        /**
         * Equals 0x7f070002, not 0x7f070001. The bare-letter series skips a value between idLowerA
         * and idLowerB, which is the first place where adjacent names do not map to adjacent ids.
         */
        public static int idLowerB = 0x7f070002;

        public static int idLowerB0 = 0x7f07003a;

        public static int idLowerB1 = 0x7f070073;

        public static int idLowerB2 = 0x7f0700ad;

        public static int idLowerB3 = 0x7f0700e5;

        public static int idLowerB4 = 0x7f07011f;

        public static int idLowerB5 = 0x7f070158;

        public static int idLowerB6 = 0x7f070191;

        public static int idLowerB7 = 0x7f0701ca;

        public static int idLowerB8 = 0x7f070204;

        /**
         * Two above idLowerA9 (0x23b), and 0x7f07023c is held by no field. From here the idLower
         * suffix-9 values go up by one per letter until the next skip.
         */
        public static int idLowerB9 = 0x7f07023d;

        public static int idLowerBa = 0x7f070286;

        public static int idLowerBb = 0x7f0702d5;

        public static int idLowerC = 0x7f070003;

        public static int idLowerC0 = 0x7f07003b;

        public static int idLowerC1 = 0x7f070074;

        public static int idLowerC2 = 0x7f0700ae;

        public static int idLowerC3 = 0x7f0700e7;

        public static int idLowerC4 = 0x7f070120;

        public static int idLowerC5 = 0x7f070159;

        public static int idLowerC6 = 0x7f070193;

        public static int idLowerC7 = 0x7f0701cb;

        public static int idLowerC8 = 0x7f070205;

        public static int idLowerC9 = 0x7f07023e;

        public static int idLowerCa = 0x7f070288;

        public static int idLowerCb = 0x7f0702d6;

        public static int idLowerD = 0x7f070004;

        public static int idLowerD0 = 0x7f07003d;

        public static int idLowerD1 = 0x7f070075;

        public static int idLowerD2 = 0x7f0700af;

        public static int idLowerD3 = 0x7f0700e8;

        public static int idLowerD4 = 0x7f070121;

        public static int idLowerD5 = 0x7f07015a;

        public static int idLowerD6 = 0x7f070194;

        public static int idLowerD7 = 0x7f0701cc;

        public static int idLowerD8 = 0x7f070206;

        public static int idLowerD9 = 0x7f07023f;

        public static int idLowerDa = 0x7f07028a;

        public static int idLowerDb = 0x7f0702d7;

        public static int idLowerE = 0x7f070005;

        public static int idLowerE0 = 0x7f07003e;

        public static int idLowerE1 = 0x7f070076;

        public static int idLowerE2 = 0x7f0700b0;

        public static int idLowerE3 = 0x7f0700e9;

        public static int idLowerE4 = 0x7f070122;

        public static int idLowerE5 = 0x7f07015b;

        public static int idLowerE6 = 0x7f070195;

        public static int idLowerE7 = 0x7f0701cd;

        public static int idLowerE8 = 0x7f070207;

        public static int idLowerE9 = 0x7f070240;

        public static int idLowerEa = 0x7f07028c;

        public static int idLowerEb = 0x7f0702d8;

        public static int idLowerF = 0x7f070006;

        public static int idLowerF0 = 0x7f07003f;

        public static int idLowerF1 = 0x7f070077;

        public static int idLowerF2 = 0x7f0700b1;

        public static int idLowerF3 = 0x7f0700ea;

        public static int idLowerF4 = 0x7f070123;

        public static int idLowerF5 = 0x7f07015c;

        public static int idLowerF6 = 0x7f070196;

        public static int idLowerF7 = 0x7f0701cf;

        public static int idLowerF8 = 0x7f070208;

        public static int idLowerF9 = 0x7f070241;

        public static int idLowerFa = 0x7f07028e;

        public static int idLowerFb = 0x7f0702d9;

        public static int idLowerG = 0x7f070007;

        public static int idLowerG0 = 0x7f070040;

        public static int idLowerG1 = 0x7f070079;

        public static int idLowerG2 = 0x7f0700b2;

        public static int idLowerG3 = 0x7f0700eb;

        public static int idLowerG4 = 0x7f070125;

        public static int idLowerG5 = 0x7f07015d;

        public static int idLowerG6 = 0x7f070197;

        public static int idLowerG7 = 0x7f0701d0;

        public static int idLowerG8 = 0x7f070209;

        public static int idLowerG9 = 0x7f070242;

        public static int idLowerGa = 0x7f070290;

        public static int idLowerGb = 0x7f0702da;

        public static int idLowerH = 0x7f070008;

        public static int idLowerH0 = 0x7f070041;

        public static int idLowerH1 = 0x7f07007b;

        public static int idLowerH2 = 0x7f0700b3;

        public static int idLowerH3 = 0x7f0700ec;

        public static int idLowerH4 = 0x7f070126;

        public static int idLowerH5 = 0x7f07015e;

        public static int idLowerH6 = 0x7f070198;

        public static int idLowerH7 = 0x7f0701d1;

        public static int idLowerH8 = 0x7f07020a;

        public static int idLowerH9 = 0x7f070243;

        public static int idLowerHa = 0x7f070292;

        public static int idLowerHb = 0x7f0702db;

        public static int idLowerI = 0x7f070009;

        public static int idLowerI0 = 0x7f070042;

        public static int idLowerI1 = 0x7f07007c;

        public static int idLowerI2 = 0x7f0700b4;

        public static int idLowerI3 = 0x7f0700ed;

        public static int idLowerI4 = 0x7f070127;

        public static int idLowerI5 = 0x7f07015f;

        public static int idLowerI6 = 0x7f070199;

        public static int idLowerI7 = 0x7f0701d2;

        public static int idLowerI8 = 0x7f07020b;

        public static int idLowerI9 = 0x7f070244;

        public static int idLowerIa = 0x7f070294;

        public static int idLowerIb = 0x7f0702dc;

        public static int idLowerJ = 0x7f07000a;

        public static int idLowerJ0 = 0x7f070043;

        public static int idLowerJ1 = 0x7f07007d;

        public static int idLowerJ2 = 0x7f0700b5;

        public static int idLowerJ3 = 0x7f0700ee;

        public static int idLowerJ4 = 0x7f070128;

        public static int idLowerJ5 = 0x7f070161;

        public static int idLowerJ6 = 0x7f07019a;

        public static int idLowerJ7 = 0x7f0701d3;

        public static int idLowerJ8 = 0x7f07020d;

        public static int idLowerJ9 = 0x7f070245;

        public static int idLowerJa = 0x7f070296;

        public static int idLowerJb = 0x7f0702dd;

        public static int idLowerK = 0x7f07000b;

        public static int idLowerK0 = 0x7f070044;

        public static int idLowerK1 = 0x7f07007e;

        public static int idLowerK2 = 0x7f0700b7;

        public static int idLowerK3 = 0x7f0700ef;

        public static int idLowerK4 = 0x7f070129;

        public static int idLowerK5 = 0x7f070162;

        public static int idLowerK6 = 0x7f07019b;

        public static int idLowerK7 = 0x7f0701d4;

        public static int idLowerK8 = 0x7f07020e;

        public static int idLowerK9 = 0x7f070246;

        public static int idLowerKa = 0x7f070298;

        public static int idLowerKb = 0x7f0702de;

        /**
         * idLowerK is 0x7f07000b and this field is 0x7f07000d, so 0x7f07000c is skipped. It is
         * another unused slot inside the bare-letter block.
         */
        public static int idLowerL = 0x7f07000d;

        public static int idLowerL0 = 0x7f070045;

        public static int idLowerL1 = 0x7f07007f;

        public static int idLowerL2 = 0x7f0700b8;

        public static int idLowerL3 = 0x7f0700f0;

        public static int idLowerL4 = 0x7f07012a;

        public static int idLowerL5 = 0x7f070163;

        public static int idLowerL6 = 0x7f07019c;

        public static int idLowerL7 = 0x7f0701d5;

        public static int idLowerL8 = 0x7f07020f;

        public static int idLowerL9 = 0x7f070247;

        public static int idLowerLa = 0x7f07029a;

        public static int idLowerLb = 0x7f0702df;

        public static int idLowerM = 0x7f07000e;

        public static int idLowerM0 = 0x7f070046;

        public static int idLowerM1 = 0x7f070080;

        public static int idLowerM2 = 0x7f0700b9;

        public static int idLowerM3 = 0x7f0700f1;

        public static int idLowerM4 = 0x7f07012b;

        public static int idLowerM5 = 0x7f070164;

        public static int idLowerM6 = 0x7f07019d;

        public static int idLowerM7 = 0x7f0701d6;

        public static int idLowerM8 = 0x7f070210;

        public static int idLowerM9 = 0x7f070249;

        public static int idLowerMa = 0x7f07029c;

        public static int idLowerMb = 0x7f0702e0;

        public static int idLowerN = 0x7f07000f;

        public static int idLowerN0 = 0x7f070047;

        public static int idLowerN1 = 0x7f070081;

        public static int idLowerN2 = 0x7f0700ba;

        public static int idLowerN3 = 0x7f0700f3;

        public static int idLowerN4 = 0x7f07012c;

        public static int idLowerN5 = 0x7f070165;

        public static int idLowerN6 = 0x7f07019f;

        public static int idLowerN7 = 0x7f0701d7;

        public static int idLowerN8 = 0x7f070211;

        public static int idLowerN9 = 0x7f07024a;

        public static int idLowerNa = 0x7f07029e;

        public static int idLowerNb = 0x7f0702e1;

        public static int idLowerO = 0x7f070010;

        public static int idLowerO0 = 0x7f070049;

        public static int idLowerO1 = 0x7f070082;

        public static int idLowerO2 = 0x7f0700bb;

        public static int idLowerO3 = 0x7f0700f5;

        public static int idLowerO4 = 0x7f07012d;

        public static int idLowerO5 = 0x7f070166;

        public static int idLowerO6 = 0x7f0701a0;

        public static int idLowerO7 = 0x7f0701d8;

        public static int idLowerO8 = 0x7f070212;

        public static int idLowerO9 = 0x7f07024b;

        public static int idLowerOa = 0x7f0702a0;

        public static int idLowerOb = 0x7f0702e2;

        public static int idLowerP = 0x7f070011;

        public static int idLowerP0 = 0x7f07004a;

        public static int idLowerP1 = 0x7f070083;

        public static int idLowerP2 = 0x7f0700bc;

        public static int idLowerP3 = 0x7f0700f6;

        public static int idLowerP4 = 0x7f07012e;

        public static int idLowerP5 = 0x7f070167;

        public static int idLowerP6 = 0x7f0701a1;

        public static int idLowerP7 = 0x7f0701d9;

        public static int idLowerP8 = 0x7f070213;

        public static int idLowerP9 = 0x7f07024c;

        public static int idLowerPa = 0x7f0702a2;

        public static int idLowerPb = 0x7f0702e3;

        public static int idLowerQ = 0x7f070012;

        public static int idLowerQ0 = 0x7f07004b;

        public static int idLowerQ1 = 0x7f070084;

        public static int idLowerQ2 = 0x7f0700bd;

        public static int idLowerQ3 = 0x7f0700f7;

        public static int idLowerQ4 = 0x7f07012f;

        public static int idLowerQ5 = 0x7f070168;

        public static int idLowerQ6 = 0x7f0701a2;

        public static int idLowerQ7 = 0x7f0701db;

        public static int idLowerQ8 = 0x7f070214;

        public static int idLowerQ9 = 0x7f07024d;

        public static int idLowerQa = 0x7f0702a4;

        public static int idLowerQb = 0x7f0702e4;

        public static int idLowerR = 0x7f070013;

        public static int idLowerR0 = 0x7f07004c;

        public static int idLowerR1 = 0x7f070085;

        public static int idLowerR2 = 0x7f0700be;

        public static int idLowerR3 = 0x7f0700f8;

        /**
         * idLowerQ4 is 0x12f and this field is 0x131, so 0x7f070130 is held by no field. Gaps like
         * this one show up in nearly every suffix block, at places that differ from block to
         * block.
         */
        public static int idLowerR4 = 0x7f070131;

        public static int idLowerR5 = 0x7f070169;

        public static int idLowerR6 = 0x7f0701a3;

        public static int idLowerR7 = 0x7f0701dc;

        public static int idLowerR8 = 0x7f070215;

        public static int idLowerR9 = 0x7f07024e;

        public static int idLowerRa = 0x7f0702a6;

        public static int idLowerRb = 0x7f0702e5;

        public static int idLowerS = 0x7f070014;

        public static int idLowerS0 = 0x7f07004d;

        public static int idLowerS1 = 0x7f070087;

        public static int idLowerS2 = 0x7f0700bf;

        public static int idLowerS3 = 0x7f0700f9;

        public static int idLowerS4 = 0x7f070132;

        public static int idLowerS5 = 0x7f07016a;

        public static int idLowerS6 = 0x7f0701a4;

        public static int idLowerS7 = 0x7f0701dd;

        public static int idLowerS8 = 0x7f070216;

        public static int idLowerS9 = 0x7f07024f;

        public static int idLowerSa = 0x7f0702a8;

        public static int idLowerSb = 0x7f0702e6;

        public static int idLowerT = 0x7f070015;

        public static int idLowerT0 = 0x7f07004e;

        public static int idLowerT1 = 0x7f070088;

        public static int idLowerT2 = 0x7f0700c0;

        public static int idLowerT3 = 0x7f0700fa;

        public static int idLowerT4 = 0x7f070133;

        public static int idLowerT5 = 0x7f07016b;

        public static int idLowerT6 = 0x7f0701a5;

        public static int idLowerT7 = 0x7f0701de;

        public static int idLowerT8 = 0x7f070217;

        public static int idLowerT9 = 0x7f070250;

        public static int idLowerTa = 0x7f0702aa;

        public static int idLowerTb = 0x7f0702e7;

        public static int idLowerU = 0x7f070016;

        public static int idLowerU0 = 0x7f07004f;

        public static int idLowerU1 = 0x7f070089;

        public static int idLowerU2 = 0x7f0700c1;

        public static int idLowerU3 = 0x7f0700fb;

        public static int idLowerU4 = 0x7f070134;

        public static int idLowerU5 = 0x7f07016d;

        public static int idLowerU6 = 0x7f0701a6;

        public static int idLowerU7 = 0x7f0701df;

        public static int idLowerU8 = 0x7f070219;

        public static int idLowerU9 = 0x7f070251;

        public static int idLowerUa = 0x7f0702ac;

        public static int idLowerUb = 0x7f0702e8;

        public static int idLowerV = 0x7f070017;

        public static int idLowerV0 = 0x7f070050;

        public static int idLowerV1 = 0x7f07008a;

        public static int idLowerV2 = 0x7f0700c3;

        public static int idLowerV3 = 0x7f0700fc;

        public static int idLowerV4 = 0x7f070135;

        public static int idLowerV5 = 0x7f07016f;

        public static int idLowerV6 = 0x7f0701a7;

        public static int idLowerV7 = 0x7f0701e0;

        public static int idLowerV8 = 0x7f07021a;

        public static int idLowerV9 = 0x7f070252;

        public static int idLowerVa = 0x7f0702ae;

        public static int idLowerVb = 0x7f0702e9;

        /**
         * idLowerV is 0x017 and this field is 0x019, so 0x7f070018 is left unused. It is the third
         * gap among the 26 idLower bare-letter fields.
         */
        public static int idLowerW = 0x7f070019;

        public static int idLowerW0 = 0x7f070051;

        public static int idLowerW1 = 0x7f07008b;

        public static int idLowerW2 = 0x7f0700c4;

        public static int idLowerW3 = 0x7f0700fd;

        public static int idLowerW4 = 0x7f070136;

        public static int idLowerW5 = 0x7f070170;

        public static int idLowerW6 = 0x7f0701a8;

        public static int idLowerW7 = 0x7f0701e1;

        public static int idLowerW8 = 0x7f07021b;

        public static int idLowerW9 = 0x7f070253;

        public static int idLowerWa = 0x7f0702b0;

        public static int idLowerWb = 0x7f0702ea;

        public static int idLowerX = 0x7f07001a;

        public static int idLowerX0 = 0x7f070052;

        public static int idLowerX1 = 0x7f07008c;

        public static int idLowerX2 = 0x7f0700c5;

        public static int idLowerX3 = 0x7f0700fe;

        public static int idLowerX4 = 0x7f070137;

        public static int idLowerX5 = 0x7f070171;

        public static int idLowerX6 = 0x7f0701a9;

        public static int idLowerX7 = 0x7f0701e2;

        public static int idLowerX8 = 0x7f07021c;

        public static int idLowerX9 = 0x7f070255;

        public static int idLowerXa = 0x7f0702b2;

        public static int idLowerXb = 0x7f0702eb;

        public static int idLowerY = 0x7f07001b;

        public static int idLowerY0 = 0x7f070053;

        public static int idLowerY1 = 0x7f07008d;

        public static int idLowerY2 = 0x7f0700c6;

        public static int idLowerY3 = 0x7f0700ff;

        public static int idLowerY4 = 0x7f070138;

        public static int idLowerY5 = 0x7f070172;

        public static int idLowerY6 = 0x7f0701ab;

        public static int idLowerY7 = 0x7f0701e3;

        public static int idLowerY8 = 0x7f07021d;

        public static int idLowerY9 = 0x7f070256;

        public static int idLowerYa = 0x7f0702b4;

        public static int idLowerYb = 0x7f0702ec;

        public static int idLowerZ = 0x7f07001c;

        public static int idLowerZ0 = 0x7f070055;

        public static int idLowerZ1 = 0x7f07008e;

        public static int idLowerZ2 = 0x7f0700c7;

        public static int idLowerZ3 = 0x7f070101;

        public static int idLowerZ4 = 0x7f070139;

        public static int idLowerZ5 = 0x7f070173;

        public static int idLowerZ6 = 0x7f0701ac;

        public static int idLowerZ7 = 0x7f0701e4;

        public static int idLowerZ8 = 0x7f07021e;

        public static int idLowerZ9 = 0x7f070257;

        public static int idLowerZa = 0x7f0702b6;

        /**
         * Ends the idLower suffix-b run, which climbs by one from idLowerAb at 0x2d4 to 0x2d4 + 25
         * = 0x2ed with no gap.
         */
        public static int idLowerZb = 0x7f0702ed;

        /**
         * One above idLowerZ (0x1c), so inside the bare-letter block the idLower and idUpper
         * series meet without a gap.
         */
        public static int idUpperA = 0x7f07001d;

        public static int idUpperA0 = 0x7f070056;

        public static int idUpperA1 = 0x7f07008f;

        public static int idUpperA2 = 0x7f0700c8;

        public static int idUpperA3 = 0x7f070102;

        public static int idUpperA4 = 0x7f07013a;

        public static int idUpperA5 = 0x7f070174;

        public static int idUpperA6 = 0x7f0701ad;

        public static int idUpperA7 = 0x7f0701e5;

        public static int idUpperA8 = 0x7f07021f;

        public static int idUpperA9 = 0x7f070258;

        /**
         * Two above idLowerZa (0x2b6), which keeps the idLower stride of two. idUpperBa (0x2ba)
         * and idUpperCa (0x2bc) keep that stride as well.
         */
        public static int idUpperAa = 0x7f0702b8;

        /**
         * Follows idLowerZb (0x2ed) directly. The suffix-b values form one unbroken run of 36,
         * from 0x7f0702d4 to 0x7f0702f7, across 26 idLower and 10 idUpper fields.
         */
        public static int idUpperAb = 0x7f0702ee;

        public static int idUpperB = 0x7f07001e;

        public static int idUpperB0 = 0x7f070057;

        public static int idUpperB1 = 0x7f070090;

        public static int idUpperB2 = 0x7f0700c9;

        public static int idUpperB3 = 0x7f070103;

        public static int idUpperB4 = 0x7f07013b;

        public static int idUpperB5 = 0x7f070175;

        public static int idUpperB6 = 0x7f0701ae;

        public static int idUpperB7 = 0x7f0701e7;

        public static int idUpperB8 = 0x7f070220;

        public static int idUpperB9 = 0x7f070259;

        public static int idUpperBa = 0x7f0702ba;

        public static int idUpperBb = 0x7f0702ef;

        public static int idUpperC = 0x7f07001f;

        public static int idUpperC0 = 0x7f070058;

        public static int idUpperC1 = 0x7f070091;

        public static int idUpperC2 = 0x7f0700ca;

        public static int idUpperC3 = 0x7f070104;

        public static int idUpperC4 = 0x7f07013d;

        public static int idUpperC5 = 0x7f070176;

        public static int idUpperC6 = 0x7f0701af;

        public static int idUpperC7 = 0x7f0701e9;

        public static int idUpperC8 = 0x7f070221;

        public static int idUpperC9 = 0x7f07025a;

        public static int idUpperCa = 0x7f0702bc;

        public static int idUpperCb = 0x7f0702f0;

        public static int idUpperD = 0x7f070020;

        public static int idUpperD0 = 0x7f070059;

        public static int idUpperD1 = 0x7f070093;

        public static int idUpperD2 = 0x7f0700cb;

        public static int idUpperD3 = 0x7f070105;

        public static int idUpperD4 = 0x7f07013e;

        public static int idUpperD5 = 0x7f070177;

        public static int idUpperD6 = 0x7f0701b0;

        public static int idUpperD7 = 0x7f0701ea;

        public static int idUpperD8 = 0x7f070222;

        public static int idUpperD9 = 0x7f07025b;

        /**
         * Only one above idUpperCa (0x2bc). From here through idUpperZa (0x2d3), each idUpper
         * suffix-a value is one above the letter before it, not two.
         */
        public static int idUpperDa = 0x7f0702bd;

        public static int idUpperDb = 0x7f0702f1;

        public static int idUpperE = 0x7f070021;

        public static int idUpperE0 = 0x7f07005a;

        public static int idUpperE1 = 0x7f070094;

        public static int idUpperE2 = 0x7f0700cc;

        public static int idUpperE3 = 0x7f070106;

        public static int idUpperE4 = 0x7f07013f;

        public static int idUpperE5 = 0x7f070178;

        public static int idUpperE6 = 0x7f0701b1;

        public static int idUpperE7 = 0x7f0701eb;

        public static int idUpperE8 = 0x7f070223;

        public static int idUpperE9 = 0x7f07025c;

        public static int idUpperEa = 0x7f0702be;

        public static int idUpperEb = 0x7f0702f2;

        public static int idUpperF = 0x7f070022;

        public static int idUpperF0 = 0x7f07005b;

        public static int idUpperF1 = 0x7f070095;

        public static int idUpperF2 = 0x7f0700cd;

        public static int idUpperF3 = 0x7f070107;

        public static int idUpperF4 = 0x7f070140;

        public static int idUpperF5 = 0x7f070179;

        public static int idUpperF6 = 0x7f0701b2;

        public static int idUpperF7 = 0x7f0701ec;

        public static int idUpperF8 = 0x7f070225;

        public static int idUpperF9 = 0x7f07025d;

        public static int idUpperFa = 0x7f0702bf;

        public static int idUpperFb = 0x7f0702f3;

        public static int idUpperG = 0x7f070023;

        public static int idUpperG0 = 0x7f07005c;

        public static int idUpperG1 = 0x7f070096;

        public static int idUpperG2 = 0x7f0700cf;

        public static int idUpperG3 = 0x7f070108;

        public static int idUpperG4 = 0x7f070141;

        public static int idUpperG5 = 0x7f07017b;

        public static int idUpperG6 = 0x7f0701b3;

        public static int idUpperG7 = 0x7f0701ed;

        public static int idUpperG8 = 0x7f070226;

        public static int idUpperG9 = 0x7f07025e;

        public static int idUpperGa = 0x7f0702c0;

        public static int idUpperGb = 0x7f0702f4;

        /**
         * idUpperG is 0x23 and this field is 0x25, so 0x7f070024 is skipped. idUpperR (0x2f) and
         * idUpperS (0x31) leave a similar gap at 0x7f070030.
         */
        public static int idUpperH = 0x7f070025;

        public static int idUpperH0 = 0x7f07005d;

        public static int idUpperH1 = 0x7f070097;

        public static int idUpperH2 = 0x7f0700d0;

        public static int idUpperH3 = 0x7f070109;

        public static int idUpperH4 = 0x7f070142;

        public static int idUpperH5 = 0x7f07017c;

        public static int idUpperH6 = 0x7f0701b4;

        public static int idUpperH7 = 0x7f0701ee;

        public static int idUpperH8 = 0x7f070227;

        public static int idUpperH9 = 0x7f07025f;

        public static int idUpperHa = 0x7f0702c1;

        public static int idUpperHb = 0x7f0702f5;

        public static int idUpperI = 0x7f070026;

        public static int idUpperI0 = 0x7f07005e;

        public static int idUpperI1 = 0x7f070098;

        public static int idUpperI2 = 0x7f0700d1;

        public static int idUpperI3 = 0x7f07010a;

        public static int idUpperI4 = 0x7f070143;

        public static int idUpperI5 = 0x7f07017d;

        public static int idUpperI6 = 0x7f0701b5;

        public static int idUpperI7 = 0x7f0701ef;

        public static int idUpperI8 = 0x7f070228;

        /**
         * idUpperH9 is 0x25f and this field is 0x261, so 0x7f070260 is skipped. After idUpperK9
         * (0x264), the idUpper suffix-9 values climb by two per letter: 0x264 + 15 × 2 = 0x282 for
         * idUpperZ9.
         */
        public static int idUpperI9 = 0x7f070261;

        public static int idUpperIa = 0x7f0702c2;

        public static int idUpperIb = 0x7f0702f6;

        public static int idUpperJ = 0x7f070027;

        public static int idUpperJ0 = 0x7f07005f;

        public static int idUpperJ1 = 0x7f070099;

        public static int idUpperJ2 = 0x7f0700d2;

        public static int idUpperJ3 = 0x7f07010b;

        public static int idUpperJ4 = 0x7f070144;

        public static int idUpperJ5 = 0x7f07017e;

        public static int idUpperJ6 = 0x7f0701b7;

        public static int idUpperJ7 = 0x7f0701f0;

        public static int idUpperJ8 = 0x7f070229;

        public static int idUpperJ9 = 0x7f070263;

        public static int idUpperJa = 0x7f0702c3;

        /**
         * Highest value in this class, 0x7f0702f7, decimal 2131165184 + 759 = 2131165943. The b
         * suffix stops at this letter: every idUpper letter from K to Z ends at its a field, so a
         * name such as idUpperKb does not compile.
         */
        public static int idUpperJb = 0x7f0702f7;

        public static int idUpperK = 0x7f070028;

        public static int idUpperK0 = 0x7f070061;

        public static int idUpperK1 = 0x7f07009a;

        public static int idUpperK2 = 0x7f0700d3;

        public static int idUpperK3 = 0x7f07010d;

        public static int idUpperK4 = 0x7f070145;

        public static int idUpperK5 = 0x7f07017f;

        public static int idUpperK6 = 0x7f0701b8;

        public static int idUpperK7 = 0x7f0701f1;

        public static int idUpperK8 = 0x7f07022a;

        public static int idUpperK9 = 0x7f070264;

        /**
         * Last field under idUpperK; the member after it is idUpperL. Code that loops over letters
         * and expects a b member for each one must stop at J in the idUpper family.
         */
        public static int idUpperKa = 0x7f0702c4;

        public static int idUpperL = 0x7f070029;

        public static int idUpperL0 = 0x7f070062;

        public static int idUpperL1 = 0x7f07009b;

        public static int idUpperL2 = 0x7f0700d4;

        public static int idUpperL3 = 0x7f07010e;

        public static int idUpperL4 = 0x7f070146;

        public static int idUpperL5 = 0x7f070180;

        public static int idUpperL6 = 0x7f0701b9;

        public static int idUpperL7 = 0x7f0701f2;

        public static int idUpperL8 = 0x7f07022b;

        public static int idUpperL9 = 0x7f070266;

        public static int idUpperLa = 0x7f0702c5;

        public static int idUpperM = 0x7f07002a;

        public static int idUpperM0 = 0x7f070063;

        public static int idUpperM1 = 0x7f07009c;

        public static int idUpperM2 = 0x7f0700d5;

        public static int idUpperM3 = 0x7f07010f;

        public static int idUpperM4 = 0x7f070147;

        public static int idUpperM5 = 0x7f070181;

        public static int idUpperM6 = 0x7f0701ba;

        public static int idUpperM7 = 0x7f0701f3;

        public static int idUpperM8 = 0x7f07022c;

        public static int idUpperM9 = 0x7f070268;

        public static int idUpperMa = 0x7f0702c6;

        public static int idUpperN = 0x7f07002b;

        public static int idUpperN0 = 0x7f070064;

        public static int idUpperN1 = 0x7f07009d;

        public static int idUpperN2 = 0x7f0700d6;

        public static int idUpperN3 = 0x7f070110;

        public static int idUpperN4 = 0x7f070149;

        public static int idUpperN5 = 0x7f070182;

        public static int idUpperN6 = 0x7f0701bb;

        public static int idUpperN7 = 0x7f0701f5;

        public static int idUpperN8 = 0x7f07022d;

        public static int idUpperN9 = 0x7f07026a;

        public static int idUpperNa = 0x7f0702c7;

        public static int idUpperO = 0x7f07002c;

        public static int idUpperO0 = 0x7f070065;

        public static int idUpperO1 = 0x7f07009f;

        public static int idUpperO2 = 0x7f0700d7;

        public static int idUpperO3 = 0x7f070111;

        public static int idUpperO4 = 0x7f07014a;

        public static int idUpperO5 = 0x7f070183;

        public static int idUpperO6 = 0x7f0701bc;

        public static int idUpperO7 = 0x7f0701f6;

        public static int idUpperO8 = 0x7f07022e;

        public static int idUpperO9 = 0x7f07026c;

        public static int idUpperOa = 0x7f0702c8;

        public static int idUpperP = 0x7f07002d;

        public static int idUpperP0 = 0x7f070066;

        public static int idUpperP1 = 0x7f0700a0;

        public static int idUpperP2 = 0x7f0700d8;

        public static int idUpperP3 = 0x7f070112;

        public static int idUpperP4 = 0x7f07014b;

        public static int idUpperP5 = 0x7f070184;

        public static int idUpperP6 = 0x7f0701bd;

        public static int idUpperP7 = 0x7f0701f7;

        public static int idUpperP8 = 0x7f07022f;

        public static int idUpperP9 = 0x7f07026e;

        public static int idUpperPa = 0x7f0702c9;

        public static int idUpperQ = 0x7f07002e;

        public static int idUpperQ0 = 0x7f070067;

        public static int idUpperQ1 = 0x7f0700a1;

        public static int idUpperQ2 = 0x7f0700d9;

        public static int idUpperQ3 = 0x7f070113;

        public static int idUpperQ4 = 0x7f07014c;

        public static int idUpperQ5 = 0x7f070185;

        public static int idUpperQ6 = 0x7f0701be;

        public static int idUpperQ7 = 0x7f0701f8;

        public static int idUpperQ8 = 0x7f070231;

        public static int idUpperQ9 = 0x7f070270;

        public static int idUpperQa = 0x7f0702ca;

        public static int idUpperR = 0x7f07002f;

        public static int idUpperR0 = 0x7f070068;

        public static int idUpperR1 = 0x7f0700a2;

        public static int idUpperR2 = 0x7f0700db;

        public static int idUpperR3 = 0x7f070114;

        public static int idUpperR4 = 0x7f07014d;

        public static int idUpperR5 = 0x7f070187;

        public static int idUpperR6 = 0x7f0701bf;

        public static int idUpperR7 = 0x7f0701f9;

        public static int idUpperR8 = 0x7f070232;

        public static int idUpperR9 = 0x7f070272;

        public static int idUpperRa = 0x7f0702cb;

        public static int idUpperS = 0x7f070031;

        public static int idUpperS0 = 0x7f070069;

        public static int idUpperS1 = 0x7f0700a3;

        public static int idUpperS2 = 0x7f0700dc;

        public static int idUpperS3 = 0x7f070115;

        public static int idUpperS4 = 0x7f07014e;

        public static int idUpperS5 = 0x7f070188;

        public static int idUpperS6 = 0x7f0701c0;

        public static int idUpperS7 = 0x7f0701fa;

        public static int idUpperS8 = 0x7f070233;

        public static int idUpperS9 = 0x7f070274;

        public static int idUpperSa = 0x7f0702cc;

        public static int idUpperT = 0x7f070032;

        public static int idUpperT0 = 0x7f07006a;

        public static int idUpperT1 = 0x7f0700a4;

        public static int idUpperT2 = 0x7f0700dd;

        public static int idUpperT3 = 0x7f070116;

        public static int idUpperT4 = 0x7f07014f;

        public static int idUpperT5 = 0x7f070189;

        public static int idUpperT6 = 0x7f0701c1;

        public static int idUpperT7 = 0x7f0701fb;

        public static int idUpperT8 = 0x7f070234;

        public static int idUpperT9 = 0x7f070276;

        public static int idUpperTa = 0x7f0702cd;

        public static int idUpperU = 0x7f070033;

        public static int idUpperU0 = 0x7f07006b;

        public static int idUpperU1 = 0x7f0700a5;

        public static int idUpperU2 = 0x7f0700de;

        public static int idUpperU3 = 0x7f070117;

        public static int idUpperU4 = 0x7f070150;

        public static int idUpperU5 = 0x7f07018a;

        public static int idUpperU6 = 0x7f0701c3;

        public static int idUpperU7 = 0x7f0701fc;

        public static int idUpperU8 = 0x7f070235;

        public static int idUpperU9 = 0x7f070278;

        public static int idUpperUa = 0x7f0702ce;

        public static int idUpperV = 0x7f070034;

        public static int idUpperV0 = 0x7f07006d;

        public static int idUpperV1 = 0x7f0700a6;

        public static int idUpperV2 = 0x7f0700df;

        public static int idUpperV3 = 0x7f070119;

        public static int idUpperV4 = 0x7f070151;

        public static int idUpperV5 = 0x7f07018b;

        public static int idUpperV6 = 0x7f0701c4;

        public static int idUpperV7 = 0x7f0701fd;

        public static int idUpperV8 = 0x7f070236;

        public static int idUpperV9 = 0x7f07027a;

        public static int idUpperVa = 0x7f0702cf;

        public static int idUpperW = 0x7f070035;

        public static int idUpperW0 = 0x7f07006e;

        public static int idUpperW1 = 0x7f0700a7;

        public static int idUpperW2 = 0x7f0700e0;

        public static int idUpperW3 = 0x7f07011a;

        public static int idUpperW4 = 0x7f070152;

        public static int idUpperW5 = 0x7f07018c;

        public static int idUpperW6 = 0x7f0701c5;

        public static int idUpperW7 = 0x7f0701fe;

        public static int idUpperW8 = 0x7f070237;

        public static int idUpperW9 = 0x7f07027c;

        public static int idUpperWa = 0x7f0702d0;

        public static int idUpperX = 0x7f070036;

        public static int idUpperX0 = 0x7f07006f;

        public static int idUpperX1 = 0x7f0700a8;

        public static int idUpperX2 = 0x7f0700e1;

        public static int idUpperX3 = 0x7f07011b;

        public static int idUpperX4 = 0x7f070153;

        public static int idUpperX5 = 0x7f07018d;

        public static int idUpperX6 = 0x7f0701c6;

        public static int idUpperX7 = 0x7f0701ff;

        public static int idUpperX8 = 0x7f070238;

        public static int idUpperX9 = 0x7f07027e;

        public static int idUpperXa = 0x7f0702d1;

        public static int idUpperY = 0x7f070037;

        public static int idUpperY0 = 0x7f070070;

        public static int idUpperY1 = 0x7f0700a9;

        public static int idUpperY2 = 0x7f0700e2;

        public static int idUpperY3 = 0x7f07011c;

        public static int idUpperY4 = 0x7f070155;

        public static int idUpperY5 = 0x7f07018e;

        public static int idUpperY6 = 0x7f0701c7;

        public static int idUpperY7 = 0x7f070201;

        public static int idUpperY8 = 0x7f070239;

        public static int idUpperY9 = 0x7f070280;

        public static int idUpperYa = 0x7f0702d2;

        /**
         * Last bare-letter value. The next higher value held by any field is idLowerA0 at
         * 0x7f070039, so the bare-letter block ends here with no gap.
         */
        public static int idUpperZ = 0x7f070038;

        public static int idUpperZ0 = 0x7f070071;

        public static int idUpperZ1 = 0x7f0700ab;

        public static int idUpperZ2 = 0x7f0700e3;

        public static int idUpperZ3 = 0x7f07011d;

        public static int idUpperZ4 = 0x7f070156;

        public static int idUpperZ5 = 0x7f07018f;

        public static int idUpperZ6 = 0x7f0701c8;

        public static int idUpperZ7 = 0x7f070202;

        public static int idUpperZ8 = 0x7f07023a;

        /**
         * Ends the suffix-9 block at 0x282. 0x7f070283 is held by no field, and the suffix-a block
         * begins at idLowerAa, 0x7f070284.
         */
        public static int idUpperZ9 = 0x7f070282;

        /**
         * Last field declared, but not the largest value. The suffix-b fields declared earlier
         * reach 0x7f0702f7, so declaration order does not follow numeric order, and the final
         * field does not bound the range.
         */
        public static int idUpperZa = 0x7f0702d3;
    }
}

/*
 * Holds the fixed values other code reads: a logging level, integer codes, boolean flags, string
 * slots, boxed integers and many byte arrays. Scalars get their values where they are declared.
 * The remaining fields are assigned exactly once in the static initializer, which runs when the
 * class is first initialized. That block calls NativeReporter.initialize first, then assigns the
 * fields in source order, two of them through NativeReporter.getString. Nothing in the class
 * reassigns a field after the block ends.
 */
package com.dortevik.revelocksdklib;

import strings.NativeReporter;

/**
 * The class is final and declares no constructor, so Java gives it a public no-argument one. Every
 * member is static, so callers reach the values through the class name and never need an instance.
 */
public final class DortevikConstants {
    /** How much the SDK logs: 0 nothing; 3 info; 4 also stack traces; 5 verbose. */
    public static final int LOG_LEVEL = 0;
    /**
     * An int or boolean field set to a literal is a constant variable. Java copies its value into
     * each class that reads it when that class is compiled. After changing one here, including
     * LOG_LEVEL above, recompile its readers or they keep the old value.
     */
    public static final int defaultCodeT = 0;
    public static final int defaultCodeU = 0;
    /**
     * All nine boolean constants (flagA and flagQ through flagX) are false. A branch that tests
     * only one of them therefore always takes its false path.
     */
    public static final boolean flagA = false;
    /**
     * A null initializer is not a constant expression. Unlike the int and boolean fields, these
     * four Strings are ordinary static fields read at run time. A reader that calls a method on
     * one of them gets a NullPointerException.
     */
    public static final String stringKeyB = null;
    public static final String stringKeyC = null;
    public static final String stringKeyD = null;
    public static final String stringKeyK = null;
    public static final int defaultCodeN = 0;
    public static final boolean flagQ = false;
    public static final boolean flagR = false;
    public static final boolean flagS = false;
    public static final boolean flagT = false;
    public static final boolean flagU = false;
    public static final boolean flagV = false;
    public static final boolean flagW = false;
    public static final boolean flagX = false;
    /**
     * From here on the fields are blank finals. Java requires the static block to assign each one
     * exactly once. A field added below without an assignment there, or with two, stops the class
     * from compiling.
     */
    public static final byte[] byteTableE;
    /**
     * The final modifier fixes only which array each field refers to; the elements stay writable.
     * Each field holds one array shared by all its readers, so a write through any reference is
     * seen by every other reader.
     */
    public static final byte[] byteTableF;
    public static final byte[] byteTableG;
    public static final byte[] byteTableH;
    public static final byte[] byteTableI;
    public static final byte[] byteTableJ;
    /**
     * This is a boxed Integer rather than an int. It is filled by autoboxing in the static block,
     * so it is read at run time and is not copied into readers at compile time.
     */
    public static final Integer integerConstL;
    public static final byte[] byteTableM;
    /**
     * Each two-dimensional table is an array of rows of differing lengths. In every one, row 0 has
     * exactly 16 entries and the later rows vary. Code that walks a table must use each row's own
     * length, not a fixed width.
     */
    public static final byte[][] tableO;
    public static final byte[] byteTableP;
    public static final byte[] byteTableY;
    public static final byte[] byteTableZ;
    public static final byte[] byteTableA;
    public static final byte[][] tableB;
    public static final byte[][] tableC;
    public static final byte[][] tableD;
    public static final byte[][] tableE;
    public static final byte[][] tableF;
    public static final byte[][] tableG;
    public static final byte[][] tableH;
    public static final byte[][] tableI;
    public static final Integer integerConstJ;
    public static final Integer integerConstK;
    public static final byte[] byteTableL;
    public static final byte[] byteTableMTwo;
    public static final byte[] byteTableN;
    public static final byte[][] tableOTwo;
    public static final byte[][] tableP;
    public static final byte[][] tableQ;
    /**
     * Both elements are fetched once, during class initialization. They keep whatever getString
     * returned at that moment for as long as the class stays loaded.
     */
    public static final String[] stringPair;
    public static final byte[] byteTableS;
    public static final byte[][] tableV;
    public static final byte[] byteTableW;
    public static final byte[] byteTableX;

    static {
        // This call comes first in the static block, ahead of the two getString lookups that fill
        // stringPair, so whatever set-up it performs for this class happens before them. If it
        // throws, initialization of this class fails and every later use of the class fails with
        // it.
        NativeReporter.initialize(DortevikConstants.class, 163);
        // Encoded tables are produced through anonymous holder objects
        byteTableE = new Object() {
            // Each call of get() would build a fresh array. It runs only once per holder, here, so
            // the field keeps a single array for the lifetime of the class.
            public byte[] get() {
                // Like every one-dimensional table in the class, this one begins with the element
                // 16. It has 50 elements, so valid indices run from 0 to 49.
                return new byte[]{16, -47, 26, -51, 59, 52, -104, 124, 40, 61, -30, -36, 42, -10, -84, -59, 46, -71,
                        110, -71, 75, 71, -94, 83, 7, 91, -122, -14, 72, -124, -61, -78, 93, -76, 104, -84, 85, 85, -12,
                        5, 92, 84, -127, -14, 73, -103, -63, -22, 79, -75};
            }
        }.get();
        // Table lengths vary: byteTableF has 48 elements against 50 in byteTableE. Code must not
        // assume one size for all tables.
        byteTableF = new Object() {
            public byte[] get() {
                return new byte[]{16, -31, -26, -81, 23, -10, 113, 69, -40, -35, 22, 53, 48, 37, 91, -13, -49, -119,
                        -110, -37, 103, -123, 75, 106, -9, -69, 114, 27, 82, 87, 52, -124, -68, -124, -108, -50, 121,
                        -105, 29, 60, -84, -76, 117, 27, 83, 74, 54, -36};
            }
        }.get();
        byteTableG = new Object() {
            public byte[] get() {
                return new byte[]{16, -8, -115, 121, -24, 80, -82, 86, 1, 73, -3, -100, -7, -83, -106, 82, -22, -105,
                        -1, 30, -58, 51, -58, 36, 110, 36, -108, -23, -108, -125, -9, 32, -119, -42, -23, 28, -98, 57,
                        -51, 51, 94, 36, -100, -14, -104, -54, -13, 63, -113, -106, -7};
            }
        }.get();
        // byteTableH has 33 elements, the same length as byteTableN further down.
        byteTableH = new Object() {
            public byte[] get() {
                return new byte[]{16, -52, -26, -39, 53, 57, -13, 80, 35, -25, -27, -7, 51, -12, -81, -127, -63, -93,
                        -108, -66, 27, 90, -101, 34, 76, -118, -116, -116, 94, -38, -50, -13, -94};
            }
        }.get();
        byteTableI = new Object() {
            public byte[] get() {
                return new byte[]{16, -22, -63, -48, 94, 48, 70, 24, -41, 85, -10, -22, 121, 50, 63, 36, -50, -59, -84,
                        -66, 42, 31, 49, 113, -71, 49, -103, -99, 10};
            }
        }.get();
        byteTableJ = new Object() {
            public byte[] get() {
                return new byte[]{16, 51, 116, 63, -107, 87, 25, 109, -10, 37, 16, -54, -113, -114, 71, 95, -107, 75,
                        50, 120, -61, 100, 113, 84, -72, 105, 72, -117, -9, -5, 52, 15, -32, 7, 7, 93, -48, 56, 33, 11,
                        -98, 104, 88, -72, -19, -33, 127};
            }
        }.get();
        // Autoboxing turns this into Integer.valueOf(1749028085). That number is outside the -128
        // to 127 range the Integer cache must cover, so another Integer holding the same value may
        // be a different object. Comparing them with == can then be false, while equals or
        // intValue compares the numbers.
        integerConstL = 1749028085;
        byteTableM = new Object() {
            public byte[] get() {
                return new byte[]{16, -125, -55, 8, 69, -120, -37, -38, 37, 120, 66, 48, -71, 114, -59, -7, -26, -21,
                        -67, 124, 53, -5, -31, -11, 10, 27, 108, 82, -53, 29, -78, -118, -125, -15, -88, 102, 36, -28,
                        -94, -82, 76, 27, 108, 83, -42, 31, -22, -102, -55};
            }
        }.get();
        // tableO has five rows, indices 0 to 4. Rows 2, 3 and 4 share their first 23 bytes, and
        // rows 3 and 4 differ only in their last two. Their opening bytes alone cannot tell these
        // rows apart.
        tableO = new Object() {
            public byte[][] get() {
                return new byte[][]{{-19, -42, 1, 83, 1, -104, -23, 76, 38, 37, 4, 46, 85, -21, 7, 114},
                        {-97, -71, 47, 35, 115, -9, -115, 57, 69, 81, 42, 77, 37, -98, 41, 19, -113, -65},
                        {-51, -92, 110, 125, 113, -22, -122, 40, 83, 70, 112, 0, 54, -101, 114, 92, -116, -76, 104, 63,
                        104, -21, -99},
                        {-51, -92, 110, 125, 113, -22, -122, 40, 83, 70, 112, 0, 54, -101, 114, 92, -116, -76, 104, 63,
                        104, -21, -99, 127, 20},
                        {-51, -92, 110, 125, 113, -22, -122, 40, 83, 70, 112, 0, 54, -101, 114, 92, -116, -76, 104, 63,
                        104, -21, -99, 122, 18}};
            }
        }.get();
        byteTableP = new Object() {
            public byte[] get() {
                return new byte[]{16, -51, -72, 73, 40, -20, 120, 86, 99, 60, 112, -91, 94, 44, -18, -14, 69, -30, -56,
                        59, 71, -113, 87, 53, 19, 73, 25, -53, 56, 67, -63};
            }
        }.get();
        // byteTableY and the following byteTableZ both have 20 elements and both begin with 16,
        // but they differ from index 1 onward.
        byteTableY = new Object() {
            public byte[] get() {
                return new byte[]{16, 78, 5, -40, -48, 121, -102, 93, -65, 24, -92, 83, -101, -16, 67, -120, 26, 35,
                        104, -96};
            }
        }.get();
        byteTableZ = new Object() {
            public byte[] get() {
                return new byte[]{16, 0, 9, -89, 112, -33, -43, -11, 29, 81, 65, 117, -1, -120, 11, -106, -68, 115, 122,
                        -62};
            }
        }.get();
        // byteTableA has 21 elements, indices 0 to 20.
        byteTableA = new Object() {
            public byte[] get() {
                return new byte[]{16, -39, 45, 116, 121, 121, 84, 93, -111, 124, 49, -67, 68, -57, -122, -89, 59, -86,
                        94, 17, 75};
            }
        }.get();
        // tableB has nine rows, indices 0 to 8. After row 0, every row opens with the same four
        // bytes: -28, -46, 124, -80. Row 2 repeats all 27 bytes of row 1 and adds eight more.
        tableB = new Object() {
            public byte[][] get() {
                return new byte[][]{{-121, -67, 17, -98, -113, 25, -118, -65, 61, -88, -97, 69, 2, 37, -64, 96},
                        {-28, -46, 124, -80, -28, 118, -1, -52, 85, -63, -12, 33, 119, 81, -76, 1, -87, -49, 126, -13,
                        -30, 120, -28, -34, 90, -51, -19},
                        {-28, -46, 124, -80, -28, 118, -1, -52, 85, -63, -12, 33, 119, 81, -76, 1, -87, -49, 126, -13,
                        -30, 120, -28, -34, 90, -51, -19, 107, 110, 76, -93, 5, -23, -50, 116},
                        {-28, -46, 124, -80, -21, 112, -25, -48, 83, -34, -10, 33, 103, 74, -18, 12, -14, -34, 122, -25,
                        -1, 120, -2, -36, 85, -51, -19},
                        {-28, -46, 124, -80, -20, 113, -17, -45, 77, -35, -20, 107, 110, 68, -93, 11, -2, -51, 112, -22,
                        -20, 113},
                        {-28, -46, 124, -80, -3, 120, -25, -37, 79, -57, -10, 33, 44, 68, -80, 16, -10, -56, 112, -20,
                        -18, 119, -2, -42, 83, -51},
                        {-28, -46, 124, -80, -3, 120, -25, -37, 79, -57, -10, 33, 44, 68, -80, 16, -10, -56, 112, -20,
                        -18, 119, -2, -42, 83, -51, -17, 55, 109},
                        {-28, -46, 124, -80, -18, 119, -18, -51, 82, -63, -5, 107, 116, 64, -82, 4, -18, -45, 118, -80,
                        -19, 112, -26, -45, 84, -58, -8, 107, 75, 75, -127, 16, -9, -1, 120, -14, -29, 112, -28, -40,
                        110, -51, -19, 51, 107, 70, -91, 78, -60, -14, 88, -48},
                        {-28, -46, 124, -80, -20, 113, -17, -45, 77, -35, -20, 107, 110, 80, -93, 11, -2, -51, 112, -22,
                        -20, 113, -17, -51}};
            }
        }.get();
        // tableC has three rows, holding 16, 9 and 43 entries. Index 3 is already past its end and
        // throws ArrayIndexOutOfBoundsException.
        tableC = new Object() {
            public byte[][] get() {
                return new byte[][]{{104, -57, 58, -62, 87, -81, 61, -48, 43, -49, -71, -20, -104, -99, -63, -105},
                        {27, -92, 72, -89, 50, -63, 94, -79, 91},
                        {11, -88, 87, -20, 35, -54, 92, -67, 93, -90, -36, -101, -3, -17, -17, -26, 29, -82, 89, -87,
                        36, -38, 77, -96, 68, -67, -51, -62, -18, -12, -77, -29, 29, -90, 86, -99, 51, -58, 78, -96, 71,
                        -82, -64}};
            }
        }.get();
        // tableD has eight rows. Its shortest is row 2, with 8 entries. Rows 6 and 7 are equal
        // except for their last element (3 against 9).
        tableD = new Object() {
            public byte[][] get() {
                return new byte[][]{{-101, 98, 10, -115, -45, -73, 103, 22, 41, -85, 51, 15, -89, -25, 69, -39},
                        {-41, 39, 68, -62, -123, -8, 71, 79, 107, -102}, {-38, 49, 95, -34, -13, -25, 87, 39},
                        {-38, 49, 95, -34, -13, -25, 87, 36, 27}, {-38, 49, 95, -34, -116, -19, 87, 38, 104, -17},
                        {-38, 49, 95, -34, -116, -19, 87, 38, 113, -8},
                        {-41, 39, 68, -62, -123, -8, 71, 79, 125, -104, 30, 87, -98, -41, 3},
                        {-41, 39, 68, -62, -123, -8, 71, 79, 125, -104, 30, 87, -98, -41, 9}};
            }
        }.get();
        // tableE has eight rows, indices 0 to 7. Row 2 repeats all 23 bytes of row 1 and adds six
        // more.
        tableE = new Object() {
            public byte[][] get() {
                return new byte[][]{{-34, 0, 15, 111, 11, 91, 51, -79, 61, -27, 7, -99, 56, -24, -125, -100},
                        {-67, 111, 98, 65, 101, 52, 64, -39, 72, -125, 104, -24, 22, -119, -19, -8, -84, 111, 102, 11,
                        37, 40, 70},
                        {-67, 111, 98, 65, 101, 52, 64, -39, 72, -125, 104, -24, 22, -119, -19, -8, -84, 111, 102, 11,
                        37, 40, 70, -97, 88, -119, 110, -23, 93},
                        {-69, 117, 33, 12, 99, 58, 90, -33, 91, -116, 117, -8, 22, -101, -10, -20, -69, 114, 124, 26},
                        {-67, 111, 98, 65, 96, 52, 70, -62, 85, -116, 108, -7, 77, -100, -9, -3, -16, 115, 122, 31, 110,
                        41, 70, -62, 88, -105},
                        {-67, 111, 98, 65, 127, 51, 90, -61, 89, -107, 102, -17, 76, -111, -83, -17, -85, 112, 106, 29,
                        126, 40, 86, -61}, {-67, 111, 98, 65, 114, 62, 95, -35, 82, -110, 98, -18, 22, -101, -10},
                        {-67, 111, 98, 65, 127, 52, 67, -37, 82, -115, 105, -22, 77, -58, -18, -3, -71, 105, 124, 4}};
            }
        }.get();
        // tableF has ten rows, indices 0 to 9. Row 6 (23 entries) is a prefix of row 7, and row 9
        // (20 entries) is a prefix of row 8. A match on leading bytes alone can therefore land on
        // the wrong row.
        tableF = new Object() {
            public byte[][] get() {
                return new byte[][]{{55, -50, -109, 44, -104, 87, 99, -33, -28, 29, -100, -42, 121, -12, -9, -13},
                        {84, -95, -2, 2, -4, 50, 21, -66, -128, 107, -3, -72, 26, -111, -39, -127, 88, -95, -25, 79,
                        -12, 56, 2, -76},
                        {84, -95, -2, 2, -4, 50, 21, -66, -128, 107, -3, -72, 26, -111, -39, -127, 88, -95, -25, 79,
                        -12, 56, 2, -76, -108, 113, -23, -91},
                        {83, -85, -67, 94, -9, 53, 21, -15, -123, 115, -8, -92, 22, -99, -109, -35, 79, -66, -4, 95, -3,
                        51, 77, -74, -118, 110, -24, -73, 21, -104, -110, -127},
                        {84, -95, -2, 2, -21, 54, 22, -83, -115, 118, -78, -91, 12, -106, -124, -121, 69, -81, -25, 73},
                        {84, -95, -2, 2, -30, 54, 0, -73, -105, 109, -13, -72, 30, -38, -125, -106, 90, -66, -31, 67,
                        -9, 35, 17, -70, -119, 114, -22, -77, 19, -106},
                        {84, -95, -2, 2, -7, 58, 19, -73, -117, 111, -3, -91, 87, -100, -98, -105, 82, -93, -22, 94, -9,
                        56, 23},
                        {84, -95, -2, 2, -7, 58, 19, -73, -117, 111, -3, -91, 87, -100, -98, -105, 82, -93, -22, 94, -9,
                        56, 23, -66, -128, 123, -18, -77, 28},
                        {84, -95, -2, 2, -2, 56, 17, -78, -99, 117, -15, -8, 17, -99, -109, -106, 69, -95, -4, 88, -56,
                        37, 6, -78, -115, 104, -15},
                        {84, -95, -2, 2, -2, 56, 17, -78, -99, 117, -15, -8, 17, -99, -109, -106, 69, -95, -4, 88}};
            }
        }.get();
        // tableG has four rows, indices 0 to 3, holding 16, 20, 21 and 13 entries.
        tableG = new Object() {
            public byte[][] get() {
                return new byte[][]{{23, 40, -79, -10, 50, 124, -2, -121, 68, -64, 83, 91, -80, 117, 125, -95},
                        {64, 77, -45, -92, 102, 63, -95, -44, 39, -78, 54, 62, -34, 54, 28, -47, 99, 93, -61, -109},
                        {95, 73, -33, -111, 93, 9, -118, -12, 23, -93, 33, 62, -43, 27, 62, -64, 103, 92, -60, -124, 87},
                        {68, 75, -61, -109, 87, 18, -83, -17, 37, -78, 58, 53, -41}};
            }
        }.get();
        // tableH is the smallest two-dimensional table. It has only row 0 and a 34-entry row 1.
        tableH = new Object() {
            public byte[][] get() {
                return new byte[][]{{-56, 24, -40, -54, 17, 6, -41, -114, -117, -66, 39, 92, -74, 120, -80, -75},
                        {-25, 107, -95, -71, 101, 99, -70, -95, -19, -52, 70, 49, -45, 15, -33, -57, -93, 55, -128, -70,
                        126, 117, -78, -22, -55, -52, 78, 56, -47, 29, -98, -33, -87, 106}};
            }
        }.get();
        // tableI is the largest, with sixteen rows, indices 0 to 15. Rows 1 to 7 are each 17
        // entries long and agree on their first 14 bytes, differing only in the last three.
        tableI = new Object() {
            public byte[][] get() {
                return new byte[][]{{75, -122, 125, 108, -2, 69, -1, -41, -40, 29, 78, -26, -92, -37, -2, 52},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -97, 87, 40},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -100, 85, 63},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -99, 85, 38},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -102, 93, 47},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -103, 68, 56},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -116, 89, 63},
                        {57, -23, 83, 24, -118, 51, -110, -77, -10, 126, 47, -106, -41, -11, -115, 87, 57},
                        {63, -14, 11, 1, -102, 107, -104, -89, -85, 51, 34, -121, -48, -78, -118, 65, 47, -29},
                        {63, -14, 11, 1, -102, 107, -104, -89, -85, 51, 34, -119, -54, -68, -105, 64, 62, -30, 24},
                        {63, -14, 11, 1, -102, 107, -104, -89, -85, 51, 61, -110, -59, -81, -117, 71},
                        {63, -14, 11, 1, -102, 107, -104, -92, -75, 51, 45, -113, -64},
                        {63, -14, 11, 1, -102, 107, -104, -92, -75, 51, 34, -121, -57},
                        {63, -14, 11, 1, -102, 107, -104, -92, -75, 51, 35, -120, -57},
                        {63, -14, 11, 1, -102, 107, -105, -72, -85, 105, 96, -112, -63, -87, -115, 93, 36, -24},
                        {63, -14, 11, 1, -102, 107, -116, -94, -86, 123, 47, -123, -63, -67, -110, 93, 37, -31, 24, 30,
                        -95, 44, -111, -66, -84, 120, 42}};
            }
        }.get();
        // These box 0 and 1, which lie in the -128 to 127 range that Integer.valueOf always
        // caches. Each is therefore the same object as any other Integer boxed from the same
        // number. Both are set here, so unboxing them never meets null.
        integerConstJ = 0;
        integerConstK = 1;
        // byteTableL has 20 elements, the same length as byteTableY and byteTableZ.
        byteTableL = new Object() {
            public byte[] get() {
                return new byte[]{16, 21, -115, -22, -88, -18, -78, -69, 38, -39, -60, 61, -90, 123, 82, 35, 17, 84,
                        -64, -82};
            }
        }.get();
        // byteTableMTwo has 22 elements, indices 0 to 21.
        byteTableMTwo = new Object() {
            public byte[] get() {
                return new byte[]{16, 85, 124, 55, 74, -63, -128, 69, -37, 57, 77, 10, -43, 114, 123, 99, -111, 28, 18,
                        67, 47, -83};
            }
        }.get();
        // byteTableN has 33 elements, as byteTableH does.
        byteTableN = new Object() {
            public byte[] get() {
                return new byte[]{16, 3, -52, 81, 63, -78, -17, -113, -98, 97, -25, -2, -47, 7, 29, -118, -113, 113,
                        -93, 127, 79, -64, -128, -21, -21, 2, -109, -48, -68, 104, 121, -17, -29};
            }
        }.get();
        // tableOTwo has nine rows. After row 0, each row opens with the same six bytes. Rows 6 and
        // 7 differ only in their last element, and row 3 is the longest at 38 entries.
        tableOTwo = new Object() {
            public byte[][] get() {
                return new byte[][]{{-16, -116, -32, 123, -75, -64, -12, 26, -75, 13, 24, 116, 61, 1, 109, -99},
                        {-98, -23, -115, 14, -47, -18, -112, 127, -61, 100, 123, 17, 19, 104, 9},
                        {-98, -23, -115, 14, -47, -18, -110, 106, -58, 35, 117, 27, 89, 100},
                        {-98, -23, -115, 14, -47, -18, -110, 104, -38, 99, 108, 17, 83, 101, 67, -19, -97, -2, -108, 85,
                        -37, -91, -103, 111, -47, 35, 127, 4, 78, 47, 1, -4, -124, -27, -108, 14, -47, -91},
                        {-98, -23, -115, 14, -47, -18, -109, 106, -58, 35, 116, 27, 83, 102, 4, -23, -123, -24, -123},
                        {-98, -23, -115, 14, -47, -18, -109, 106, -58, 35, 107, 0, 92, 117, 24, -18},
                        {-98, -23, -115, 14, -47, -18, -122, 127, -58, 98, 116, 1, 73, 104, 2, -13, -81, -12},
                        {-98, -23, -115, 14, -47, -18, -122, 127, -58, 98, 116, 1, 73, 104, 2, -13, -81, -11},
                        {-98, -23, -115, 14, -47, -18, -126, 110, -101, 126, 108, 21, 73, 116, 30}};
            }
        }.get();
        // tableP has three rows. Rows 1 and 2 share their first 12 bytes, then run to 20 and 17
        // entries.
        tableP = new Object() {
            public byte[][] get() {
                return new byte[][]{{-1, -26, -42, 47, -83, -93, -120, 4, 105, 8, -46, 100, 53, -74, -92, -46},
                        {-113, -125, -92, 92, -60, -48, -4, 42, 7, 103, -86, 74, 93, -41, -42, -74, -120, -121, -92, 74},
                        {-113, -125, -92, 92, -60, -48, -4, 42, 7, 103, -86, 74, 87, -39, -59, -96, -101}};
            }
        }.get();
        // tableQ has eight rows, indices 0 to 7. Row 1 (7 entries) is a prefix of rows 2, 3 and 4,
        // and rows 3 and 4 differ only at index 8. Row 7 is the shortest, with 4 entries.
        tableQ = new Object() {
            public byte[][] get() {
                return new byte[][]{{11, 118, 73, -63, -66, 91, 4, 85, 20, -53, -97, 84, 65, 20, 45, 39},
                        {36, 5, 48, -78, -54, 62, 105}, {36, 5, 48, -78, -54, 62, 105, 122, 118, -94, -15},
                        {36, 5, 48, -78, -54, 62, 105, 122, 103, -87, -10, 58},
                        {36, 5, 48, -78, -54, 62, 105, 122, 108, -87, -10, 58},
                        {36, 0, 44, -81, -38, 52, 118, 122, 118, -94, -15}, {36, 5, 43, -88, -48}, {36, 19, 61, -94}};
            }
        }.get();
        // The array literal always has length 2. getString(44438) is evaluated first and lands at
        // index 0, then getString(44439) lands at index 1.
        stringPair = new String[]{NativeReporter.getString(44438), NativeReporter.getString(44439)};
        // byteTableS has 25 elements, indices 0 to 24.
        byteTableS = new Object() {
            public byte[] get() {
                return new byte[]{16, 78, 60, 4, -31, -61, 83, 49, -84, -30, 116, -76, 13, 8, -71, 66, 35, 61, 88, 111,
                        -66, -92, 35, 82, -13};
            }
        }.get();
        // tableV has fifteen rows, indices 0 to 14. Row 13 is a prefix of rows 1, 2 and 3, and row
        // 1 (12 entries) is in turn a prefix of rows 2 and 3.
        tableV = new Object() {
            public byte[][] get() {
                return new byte[][]{{-73, 121, 94, 64, -118, -76, -1, -32, -50, -104, 60, 107, 20, 7, 98, -67},
                        {-104, 29, 63, 52, -21, -101, -109, -113, -83, -7, 80, 68},
                        {-104, 29, 63, 52, -21, -101, -109, -113, -83, -7, 80, 68, 118, 110, 12, -110},
                        {-104, 29, 63, 52, -21, -101, -109, -113, -83, -7, 80, 68, 108, 101, 11, -45, -104},
                        {-104, 10, 60, 41, -28, -101}, {-104, 10, 43, 111, -24, -35, -111, -49},
                        {-104, 10, 39, 51, -2, -47, -110, -49, -84, -15, 82, 68},
                        {-104, 10, 39, 51, -2, -47, -110, -49, -84, -15, 82, 68, 58, 98, 26, -55, -104},
                        {-104, 10, 39, 51, -2, -47, -110, -49, -84, -15, 82, 68, 114, 102, 11, -47, -60, 24, 56, 37,
                        -91}, {-104, 10, 39, 51, -2, -47, -110, -49, -67, -4, 19, 19, 118, 110, 12, -110},
                        {-104, 10, 39, 51, -2, -47, -110, -49, -69, -21, 78, 68, 99, 98, 79, -45, -46, 28, 58, 109, -8,
                        -37, -112, -108, -31}, {-104, 10, 39, 51, -2, -47, -110, -49, -74, -6, 85, 5, 59},
                        {-104, 26, 63, 35, -30, -47, -48}, {-104, 29, 63, 52, -21, -101}, {-104, 29, 59, 54, -91}};
            }
        }.get();
        // byteTableW has 29 elements, indices 0 to 28.
        byteTableW = new Object() {
            public byte[] get() {
                return new byte[]{16, -79, 44, -88, -102, -4, 93, -22, 39, 30, 110, 98, -81, -128, 57, 10, 34, -16, 89,
                        -36, -14, -103, 51, -98, 78, 125, 47, 47, -21};
            }
        }.get();
        // This is the last assignment in the static block and, like byteTableW, holds 29 elements.
        // The block and the field list above must stay in step, since every blank final needs
        // exactly one assignment here.
        byteTableX = new Object() {
            public byte[] get() {
                return new byte[]{16, 88, 61, -15, 35, 3, 28, 93, -115, -56, 26, -111, 123, -68, -46, 78, 121, 31, 88,
                        -97, 86, 106, 114, 56, -60, -90, 110, -12, 23};
            }
        }.get();
    }
}

/*
 * Builds 32 ElvisLanguage constants in a static initializer, each from a pair of strings, and
 * collects them into ALL_LANGUAGES in construction order rather than the alphabetical order of the
 * field declarations. It also offers package-level helpers: one fills a template string with two
 * strings and an integer, and three return fixed capture groups of a regex Matcher. Java runs the
 * static block on first use of the class, so the constants and the array are set before any static
 * member is read.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.regex.Matcher;

import strings.NativeReporter;

public class ElvisLanguages {
    /**
     * Each of these final fields is assigned once in the static block below; adding a language
     * means adding a field, a constructor call and an array slot, and growing the array size.
     */
    public static final ElvisLanguage AUSTRALIAN_ENGLISH;
    public static final ElvisLanguage BRAZILIAN_PORTUGUESE;
    public static final ElvisLanguage BRITISH_ENGLISH;
    public static final ElvisLanguage CANADIAN_FRENCH;
    public static final ElvisLanguage CANTONESE_ENGLISH_SIMPLIFIED;
    public static final ElvisLanguage CANTONESE_ENGLISH_TRADITIONAL;
    public static final ElvisLanguage CANTONESE_SIMPLIFIED;
    public static final ElvisLanguage CANTONESE_TRADITIONAL;
    public static final ElvisLanguage DANISH;
    public static final ElvisLanguage DUTCH;
    public static final ElvisLanguage EUROPEAN_FRENCH;
    public static final ElvisLanguage EUROPEAN_PORTUGUESE;
    public static final ElvisLanguage EUROPEAN_SPANISH;
    public static final ElvisLanguage FINNISH;
    public static final ElvisLanguage GERMAN;
    public static final ElvisLanguage GREEK;
    public static final ElvisLanguage ITALIAN;
    public static final ElvisLanguage JAPANESE;
    public static final ElvisLanguage KOREAN;
    public static final ElvisLanguage LATIN_AMERICAN_SPANISH;
    public static final ElvisLanguage MANDARIN_ENGLISH_SIMPLIFIED;
    public static final ElvisLanguage MANDARIN_ENGLISH_TRADITIONAL;
    public static final ElvisLanguage MANDARIN_TRADITIONAL;
    public static final ElvisLanguage NORWEGIAN;
    public static final ElvisLanguage POLISH;
    public static final ElvisLanguage RUSSIAN;
    public static final ElvisLanguage SWEDISH;
    public static final ElvisLanguage TURKISH;
    public static final ElvisLanguage UKRAINIAN;
    public static final ElvisLanguage UNITED_STATES_ENGLISH;
    public static final ElvisLanguage UNSPECIFIED;
    public static final ElvisLanguage US_SPANISH;
    /**
     * Holds all 32 constants, one per index from 0 to 31, in construction order, e.g. index 0 is
     * CANTONESE_TRADITIONAL and index 31 is KOREAN.
     */
    public static final ElvisLanguage[] ALL_LANGUAGES;
    static {
        // Sized to exactly the 32 constants, so each slot from 0 to 31 is filled and none stays
        // null; a miscount would leave a null entry or throw ArrayIndexOutOfBoundsException.
        ElvisLanguage[] elvisLanguageArray = new ElvisLanguage[32];
        String string = NativeReporter.a(64888);
        String string2 = NativeReporter.a(64889);
        CANTONESE_TRADITIONAL = new ElvisLanguage(string, string2);
        EUROPEAN_FRENCH = new ElvisLanguage(NativeReporter.a(64890), NativeReporter.a(64891));
        MANDARIN_TRADITIONAL = new ElvisLanguage(NativeReporter.a(64892), NativeReporter.a(64893));
        FINNISH = new ElvisLanguage(NativeReporter.a(64894), NativeReporter.a(64895));
        TURKISH = new ElvisLanguage(NativeReporter.a(64896), NativeReporter.a(64897));
        BRITISH_ENGLISH = new ElvisLanguage(NativeReporter.a(64898), NativeReporter.a(64899));
        // Both Spanish variants share the same first argument
        String latinAmericanSpanishSecond = NativeReporter.a(64900);
        String spanishFirst = NativeReporter.a(64901);
        LATIN_AMERICAN_SPANISH = new ElvisLanguage(spanishFirst, latinAmericanSpanishSecond);
        CANADIAN_FRENCH = new ElvisLanguage(NativeReporter.a(64902), NativeReporter.a(64903));
        JAPANESE = new ElvisLanguage(NativeReporter.a(64904), NativeReporter.a(64905));
        // Reuses the spanishFirst local, so both Spanish constants get the same String instance as
        // first argument, while the second comes from its own number.
        US_SPANISH = new ElvisLanguage(spanishFirst, NativeReporter.a(64906));
        UNITED_STATES_ENGLISH = new ElvisLanguage(NativeReporter.a(64907), NativeReporter.a(64908));
        MANDARIN_ENGLISH_TRADITIONAL = new ElvisLanguage(NativeReporter.a(64909), NativeReporter.a(64910));
        AUSTRALIAN_ENGLISH = new ElvisLanguage(NativeReporter.a(64911), NativeReporter.a(64912));
        POLISH = new ElvisLanguage(NativeReporter.a(64913), NativeReporter.a(64914));
        SWEDISH = new ElvisLanguage(NativeReporter.a(64915), NativeReporter.a(64916));
        GERMAN = new ElvisLanguage(NativeReporter.a(64917), NativeReporter.a(64918));
        UKRAINIAN = new ElvisLanguage(NativeReporter.a(64919), NativeReporter.a(64920));
        UNSPECIFIED = new ElvisLanguage(NativeReporter.a(64921), NativeReporter.a(64922));
        RUSSIAN = new ElvisLanguage(NativeReporter.a(64923), NativeReporter.a(64924));
        CANTONESE_SIMPLIFIED = new ElvisLanguage(NativeReporter.a(64925), NativeReporter.a(64926));
        EUROPEAN_SPANISH = new ElvisLanguage(NativeReporter.a(64927), NativeReporter.a(64928));
        DANISH = new ElvisLanguage(NativeReporter.a(64929), NativeReporter.a(64930));
        DUTCH = new ElvisLanguage(NativeReporter.a(64931), NativeReporter.a(64932));
        NORWEGIAN = new ElvisLanguage(NativeReporter.a(64933), NativeReporter.a(64934));
        ITALIAN = new ElvisLanguage(NativeReporter.a(64935), NativeReporter.a(64936));
        MANDARIN_ENGLISH_SIMPLIFIED = new ElvisLanguage(NativeReporter.a(64937), NativeReporter.a(64938));
        CANTONESE_ENGLISH_TRADITIONAL = new ElvisLanguage(NativeReporter.a(64939), NativeReporter.a(64940));
        CANTONESE_ENGLISH_SIMPLIFIED = new ElvisLanguage(NativeReporter.a(64941), NativeReporter.a(64942));
        EUROPEAN_PORTUGUESE = new ElvisLanguage(NativeReporter.a(64943), NativeReporter.a(64944));
        BRAZILIAN_PORTUGUESE = new ElvisLanguage(NativeReporter.a(64945), NativeReporter.a(64946));
        GREEK = new ElvisLanguage(NativeReporter.a(64947), NativeReporter.a(64948));
        KOREAN = new ElvisLanguage(NativeReporter.a(64949), NativeReporter.a(64950));
        // Slots follow the order of the constructor calls above, which is the order callers see
        // when iterating ALL_LANGUAGES.
        elvisLanguageArray[0] = CANTONESE_TRADITIONAL;
        elvisLanguageArray[1] = EUROPEAN_FRENCH;
        elvisLanguageArray[2] = MANDARIN_TRADITIONAL;
        elvisLanguageArray[3] = FINNISH;
        elvisLanguageArray[4] = TURKISH;
        elvisLanguageArray[5] = BRITISH_ENGLISH;
        elvisLanguageArray[6] = LATIN_AMERICAN_SPANISH;
        elvisLanguageArray[7] = CANADIAN_FRENCH;
        elvisLanguageArray[8] = JAPANESE;
        elvisLanguageArray[9] = US_SPANISH;
        elvisLanguageArray[10] = UNITED_STATES_ENGLISH;
        elvisLanguageArray[11] = MANDARIN_ENGLISH_TRADITIONAL;
        elvisLanguageArray[12] = AUSTRALIAN_ENGLISH;
        elvisLanguageArray[13] = POLISH;
        elvisLanguageArray[14] = SWEDISH;
        elvisLanguageArray[15] = GERMAN;
        elvisLanguageArray[16] = UKRAINIAN;
        elvisLanguageArray[17] = UNSPECIFIED;
        elvisLanguageArray[18] = RUSSIAN;
        elvisLanguageArray[19] = CANTONESE_SIMPLIFIED;
        elvisLanguageArray[20] = EUROPEAN_SPANISH;
        elvisLanguageArray[21] = DANISH;
        elvisLanguageArray[22] = DUTCH;
        elvisLanguageArray[23] = NORWEGIAN;
        elvisLanguageArray[24] = ITALIAN;
        elvisLanguageArray[25] = MANDARIN_ENGLISH_SIMPLIFIED;
        elvisLanguageArray[26] = CANTONESE_ENGLISH_TRADITIONAL;
        elvisLanguageArray[27] = CANTONESE_ENGLISH_SIMPLIFIED;
        elvisLanguageArray[28] = EUROPEAN_PORTUGUESE;
        elvisLanguageArray[29] = BRAZILIAN_PORTUGUESE;
        elvisLanguageArray[30] = GREEK;
        elvisLanguageArray[31] = KOREAN;
        // The array is published only after all 32 slots are set.
        ALL_LANGUAGES = elvisLanguageArray;
    }

    /**
     * Fetches a template string and first swaps one fixed piece of it for another, then
     * substitutes string, string2 and the decimal text of n, e.g. n = 16000 becomes "16000".
     * String.replace changes every occurrence, and string is inserted before the later
     * replacements run, so any placeholder text inside string would be rewritten too. A null
     * string or string2 makes replace throw NullPointerException.
     */
    static String buildRequestUrl(String string, String string2, int n) {
        return NativeReporter.a(64953).replace(NativeReporter.a(64951), NativeReporter.a(64952)).replace(NativeReporter.a(64954), string).replace(NativeReporter.a(64955), string2).replace(NativeReporter.a(64956), String.valueOf(n));
    }

    /**
     * Matcher.group throws IllegalStateException if no match succeeded, IndexOutOfBoundsException
     * if the pattern has fewer than 2 groups, and returns null when the group took no part in the
     * match.
     */
    static String getGroup2(Matcher matcher) {
        return matcher.group(2);
    }

    /**
     * Same rules as getGroup2, but the pattern must define at least three groups.
     */
    static String getGroup3(Matcher matcher) {
        return matcher.group(3);
    }

    /**
     * Same rules again, needing at least four groups in the pattern.
     */
    static String getGroup4(Matcher matcher) {
        return matcher.group(4);
    }
}

/*
 * Describes one language by a code, a display name and associated language, model and settings
 * objects, and maps a Locale to a language code. toCode builds the code in three steps: a shared
 * prefix, a piece chosen by the language, then a separator and a piece chosen by the country. It
 * returns null when either part falls outside its fixed list. Equality and hashing use the code
 * and the three associated objects, with the associated objects compared null-safely. The display
 * name serves only as the text form.
 */
package com.ixnotec.dragon.toolkit.language;

import com.ixnotec.dragon.toolkit.elvis.ElvisLanguage;
import com.ixnotec.dragon.toolkit.nativearch.TaggedValue;
import com.ixnotec.dragon.toolkit.nativeloader.KeyValueItem;
import com.ixnotec.dragon.toolkit.util.internal.ObjectUtils;

import java.util.Locale;

import strings.NativeReporter;

public class LanguageInfo {
    private String code;
    private String displayName;
    private ElvisLanguage language;
    private KeyValueItem model;
    private TaggedValue settings;

    public ElvisLanguage getLanguage() {
        return this.language;
    }

    /** Builds a language code from a two-letter language and two-letter country, or null if unsupported. */
    public static String toCode(Locale locale) {
        // A null locale yields null rather than an exception.
        if (locale == null) {
            return null;
        }
        String language = locale.getLanguage();
        String country = locale.getCountry();
        // Locale returns empty strings for missing parts, so a locale built from a language alone
        // fails this test and yields null. Three-letter language codes fail as well.
        if (language != null && language.length() == 2 && country != null && country.length() == 2) {
            // These constants are read once because they are used again later. The three country
            // values decide one language's piece and are also the last country cases, and
            // variantLanguage decides one country's piece.
            boolean firstLanguage = language.equals(NativeReporter.decode(71116));
            String sharedSuffixCountry = NativeReporter.decode(71117);
            String pairedCountry2 = NativeReporter.decode(71118);
            String pairedCountry1 = NativeReporter.decode(71119);
            String variantLanguage = NativeReporter.decode(71120);
            String prefix = NativeReporter.decode(71121);
            String prefix2;
            // Each language in the fixed chain appends its own piece to the shared prefix. A
            // language outside the chain returns null before any country is looked at.
            if (firstLanguage) {
                prefix2 = prefix + NativeReporter.decode(71122);
            } else if (language.equals(NativeReporter.decode(71123))) {
                prefix2 = prefix + NativeReporter.decode(71124);
            } else if (language.equals(variantLanguage)) {
                prefix2 = prefix + NativeReporter.decode(71125);
            } else if (language.equals(NativeReporter.decode(71126))) {
                prefix2 = prefix + NativeReporter.decode(71127);
            } else if (language.equals(NativeReporter.decode(71128))) {
                prefix2 = prefix + NativeReporter.decode(71129);
            } else if (language.equals(NativeReporter.decode(71130))) {
                prefix2 = prefix + NativeReporter.decode(71131);
            } else if (language.equals(NativeReporter.decode(71132))) {
                prefix2 = prefix + NativeReporter.decode(71133);
            } else if (language.equals(NativeReporter.decode(71134))) {
                // For this language the piece depends on the country: pairedCountry1,
                // pairedCountry2 and sharedSuffixCountry get one piece, and every other country
                // gets another.
                prefix2 = !country.equals(pairedCountry1) && !country.equals(pairedCountry2) && !country.equals(sharedSuffixCountry)
                        ? prefix + NativeReporter.decode(71135)
                        : prefix + NativeReporter.decode(71136);
            } else if (language.equals(NativeReporter.decode(71137))) {
                prefix2 = prefix + NativeReporter.decode(71138);
            } else if (language.equals(NativeReporter.decode(71139))) {
                prefix2 = prefix + NativeReporter.decode(71140);
            } else if (language.equals(NativeReporter.decode(71141))) {
                prefix2 = prefix + NativeReporter.decode(71142);
            } else if (language.equals(NativeReporter.decode(71143))) {
                prefix2 = prefix + NativeReporter.decode(71144);
            } else if (language.equals(NativeReporter.decode(71145))) {
                prefix2 = prefix + NativeReporter.decode(71146);
            } else if (language.equals(NativeReporter.decode(71147))) {
                prefix2 = prefix + NativeReporter.decode(71148);
            } else if (language.equals(NativeReporter.decode(71149))) {
                prefix2 = prefix + NativeReporter.decode(71150);
            } else if (language.equals(NativeReporter.decode(71151))) {
                prefix2 = prefix + NativeReporter.decode(71152);
            } else if (language.equals(NativeReporter.decode(71153))) {
                prefix2 = prefix + NativeReporter.decode(71154);
            } else if (language.equals(NativeReporter.decode(71155))) {
                prefix2 = prefix + NativeReporter.decode(71156);
            } else {
                // This is the last language in the chain; any other language ends here with null.
                if (!language.equals(NativeReporter.decode(71157))) {
                    return null;
                }
                prefix2 = prefix + NativeReporter.decode(71158);
            }
            // A separator always sits between the language part and the country part.
            String prefix3 = prefix2 + NativeReporter.decode(71159);
            String result;
            // The country chain works like the language chain: each matching country appends its
            // piece to prefix3.
            if (country.equals(NativeReporter.decode(71160))) {
                result = prefix3 + NativeReporter.decode(71161);
            } else {
                // This country and sharedSuffixCountry both map to sharedSuffix, so for a given
                // language the two countries produce identical codes.
                boolean sharedSuffixMatch = country.equals(NativeReporter.decode(71162));
                String sharedSuffix = NativeReporter.decode(71163);
                if (sharedSuffixMatch) {
                    result = prefix3 + sharedSuffix;
                } else if (country.equals(NativeReporter.decode(71164))) {
                    result = prefix3 + NativeReporter.decode(71165);
                } else if (country.equals(NativeReporter.decode(71166))) {
                    result = prefix3 + NativeReporter.decode(71167);
                } else if (country.equals(NativeReporter.decode(71168))) {
                    result = prefix3 + NativeReporter.decode(71169);
                } else if (country.equals(NativeReporter.decode(71170))) {
                    result = prefix3 + NativeReporter.decode(71171);
                } else if (country.equals(NativeReporter.decode(71172))) {
                    result = prefix3 + NativeReporter.decode(71173);
                } else if (country.equals(NativeReporter.decode(71174))) {
                    result = prefix3 + NativeReporter.decode(71175);
                } else if (country.equals(NativeReporter.decode(71176))) {
                    result = prefix3 + NativeReporter.decode(71177);
                } else if (country.equals(NativeReporter.decode(71178))) {
                    result = prefix3 + NativeReporter.decode(71179);
                } else if (country.equals(NativeReporter.decode(71180))) {
                    // This country's piece depends on the language: one piece for variantLanguage
                    // and another for every other language that reached this point.
                    result = new StringBuilder().append(prefix3)
                            .append(language.equals(variantLanguage) ? NativeReporter.decode(71181) : NativeReporter.decode(71182))
                            .toString();
                } else if (country.equals(NativeReporter.decode(71183))) {
                    result = prefix3 + NativeReporter.decode(71184);
                } else if (country.equals(NativeReporter.decode(71185))) {
                    result = prefix3 + NativeReporter.decode(71186);
                } else if (country.equals(NativeReporter.decode(71187))) {
                    result = prefix3 + NativeReporter.decode(71188);
                } else if (country.equals(NativeReporter.decode(71189))) {
                    result = prefix3 + NativeReporter.decode(71190);
                } else if (country.equals(NativeReporter.decode(71191))) {
                    result = prefix3 + NativeReporter.decode(71192);
                } else if (country.equals(NativeReporter.decode(71193))) {
                    result = prefix3 + NativeReporter.decode(71194);
                } else if (country.equals(NativeReporter.decode(71195))) {
                    result = prefix3 + NativeReporter.decode(71196);
                } else if (country.equals(NativeReporter.decode(71197))) {
                    result = prefix3 + NativeReporter.decode(71198);
                } else if (country.equals(NativeReporter.decode(71199))) {
                    result = prefix3 + NativeReporter.decode(71200);
                } else if (country.equals(NativeReporter.decode(71201))) {
                    result = prefix3 + NativeReporter.decode(71202);
                } else if (country.equals(NativeReporter.decode(71203))) {
                    result = prefix3 + NativeReporter.decode(71204);
                } else if (country.equals(NativeReporter.decode(71205))) {
                    result = prefix3 + NativeReporter.decode(71206);
                } else if (country.equals(NativeReporter.decode(71207))) {
                    result = prefix3 + NativeReporter.decode(71208);
                } else if (!country.equals(pairedCountry1) && !country.equals(pairedCountry2)) {
                    if (!country.equals(sharedSuffixCountry)) {
                        return null;
                    }
                    result = prefix3 + sharedSuffix;
                } else {
                    result = prefix3 + NativeReporter.decode(71209);
                }
            }
            return result;
        }
        return null;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (other == null) {
            return false;
        }
        if (!(other instanceof LanguageInfo)) {
            return false;
        }
        LanguageInfo otherInfo = (LanguageInfo) other;
        // The code is compared directly, while language, model and settings go through null-safe
        // comparison, so two nulls count as equal.
        if (this.code.equals(otherInfo.code) && ObjectUtils.equalsNullSafe(this.language, otherInfo.language) && ObjectUtils.equalsNullSafe(this.model, otherInfo.model) && ObjectUtils.equalsNullSafe(this.settings, otherInfo.settings)) {
            return true;
        }
        return false;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        int languageHash;
        int hashCode = this.code.hashCode();
        ElvisLanguage elvisLanguage = this.language;
        int modelHash = 0;
        if (elvisLanguage == null) {
            languageHash = 0;
        } else {
            languageHash = elvisLanguage.hashCode();
        }
        int hashCode2 = hashCode + languageHash;
        KeyValueItem keyValueItem = this.model;
        if (keyValueItem == null) {
            modelHash = 0;
        } else {
            modelHash = keyValueItem.hashCode();
        }
        int hashCode3 = hashCode2 + modelHash;
        TaggedValue taggedValue = this.settings;
        return hashCode3 + (taggedValue != null ? taggedValue.hashCode() : 0);
    }

    public final String toString() {
        // Returns the display name as stored, so the text can be null.
        return this.displayName;
    }
}

/*
 * Decides whether a license JSON object applies to the current device by matching the license's
 * codes against identifiers computed for this device. The constructor pairs a DeviceIdProvider
 * with a fresh HashEncoder and decodes the check's name, which name() returns. applies reads a
 * string array from a nested object in the license and routes each code by its first character to
 * an IdSource. It asks the provider for one device id per distinct source and succeeds when any
 * code equals one of those ids. Native seed lookups must return numeric strings, or class loading
 * or the call fails.
 */
package com.bribetra.dot.config;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class LicenseValidator implements Check {
    /**
     * Produces an identifier for a given Context and IdSource. applies calls it once for each
     * distinct source found in the license.
     */
    public final DeviceIdProvider hashWrapper;
    /**
     * Fixed at construction and returned unchanged by name().
     */
    public final String productName;

    static {
        // Parsed once when the class is initialized; a non-numeric value stops the class from
        // loading.
        int seed = Integer.parseInt(NativeReporter.get(35240));
        int sectionSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte plus145 = (byte) (sectionSeed + 145);
        byte plus162 = (byte) (sectionSeed + 162);
        StringsKt.decodeToString(new byte[]{plus145, (byte) (sectionSeed + 157), (byte) (sectionSeed + 156), plus162,
                (byte) (sectionSeed + 160), (byte) (sectionSeed + 143), plus145, plus162});
        int arraySeed = Integer.parseInt(NativeReporter.get(35241));
        int arrayKeySeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
    }

    public LicenseValidator() {
        DeviceIdProvider provider = new DeviceIdProvider(new HashEncoder());
        int nameSeed = Integer.parseInt(NativeReporter.get(35242));
        byte minus19 = (byte) (nameSeed - 19);
        byte plus10 = (byte) (nameSeed + 10);
        byte plus4 = (byte) (nameSeed + 4);
        byte plus6 = (byte) (nameSeed + 6);
        byte plus15 = (byte) (nameSeed + 15);
        byte plus20 = (byte) (nameSeed + 20);
        byte minus63 = (byte) (nameSeed - 63);
        byte plus5 = (byte) (nameSeed + 5);
        byte plus7 = (byte) (nameSeed + 7);
        byte plus16 = (byte) (nameSeed + 16);
        byte plus19 = (byte) (nameSeed + 19);
        byte plus21 = (byte) (nameSeed + 21);
        byte plus2 = (byte) (nameSeed + 2);
        byte plus17 = (byte) (nameSeed + 17);
        // Each byte is the seed plus a fixed offset, cast to byte so that only the low 8 bits
        // remain. The resulting string is stored as productName.
        String name = StringsKt.decodeToString(new byte[]{minus19, plus10, plus4, plus6, plus15, plus20, plus6, minus63,
                plus10, plus20, minus63, plus10, plus20, plus20, (byte) (nameSeed + 22), plus6, plus5, minus63, plus7,
                plus16, plus19, minus63, plus5, plus10, plus7, plus7, plus6, plus19, plus6, plus15, plus21, minus63,
                plus2, plus17, plus17, (byte) (nameSeed + 13), plus10, plus4, plus2, plus21, plus10, plus16, plus15,
                (byte) (nameSeed - 22), plus5, (byte) (nameSeed - 49)});
        int secondSeed = Integer.parseInt(NativeReporter.get(35243));
        byte plus79 = (byte) (secondSeed + 79);
        byte plus96 = (byte) (secondSeed + 96);
        byte plus82 = (byte) (secondSeed + 82);
        StringsKt.decodeToString(new byte[]{(byte) (secondSeed + 86), plus79, plus96, plus82, (byte) (secondSeed + 101),
                plus79, plus96, (byte) (secondSeed + 83), (byte) (secondSeed + 55), plus82, (byte) (secondSeed + 52),
                plus79, (byte) (secondSeed + 81), (byte) (secondSeed + 98), (byte) (secondSeed + 93), plus96,
                (byte) (secondSeed + 103)});
        int thirdSeed = Integer.parseInt(NativeReporter.get(35244));
        byte plus88 = (byte) (thirdSeed + 88);
        byte plus101 = (byte) (thirdSeed + 101);
        byte plus102 = (byte) (thirdSeed + 102);
        StringsKt.decodeToString(new byte[]{plus88, plus101, plus101, (byte) (thirdSeed + 98), plus101,
                (byte) (thirdSeed + 64), plus88, plus102, plus102, (byte) (thirdSeed + 84), (byte) (thirdSeed + 90),
                plus88});
        // Both fields are assigned only after every decoding step has succeeded, so a failing seed
        // lookup throws before the object is usable.
        hashWrapper = provider;
        this.productName = name;
    }

    @Override
    public final String name() {
        return this.productName;
    }

    @Override
    public final boolean applies(Context context, JsonObject license) {
        int seed = Integer.parseInt(NativeReporter.get(35245));
        byte plus29 = (byte) (seed + 29);
        StringsKt.decodeToString(new byte[]{(byte) (seed + 12), (byte) (seed + 24), (byte) (seed + 23), plus29,
                (byte) (seed + 14), (byte) (seed + 33), plus29});
        int emptySeed = Integer.parseInt(NativeReporter.get(35246));
        byte unusedByte = (byte) (emptySeed + 131);
        StringsKt.decodeToString(new byte[]{});
        int sectionSeed = Integer.parseInt(NativeReporter.get(35247));
        byte plus177 = (byte) (sectionSeed + 177);
        byte plus194 = (byte) (sectionSeed + 194);
        // The license must contain this member as an object. getAsJsonObject yields null when the
        // member is missing, and the following getAsJsonArray call would then throw
        // NullPointerException.
        JsonObject section = license.getAsJsonObject(StringsKt.decodeToString(new byte[]{plus177,
                (byte) (sectionSeed + 189), (byte) (sectionSeed + 188), plus194, (byte) (sectionSeed + 192),
                (byte) (sectionSeed + 175), plus177, plus194}));
        int arraySeed = Integer.parseInt(NativeReporter.get(35248));
        // Each element of this array is later read with getAsString, so elements must be
        // convertible to a string or that call throws.
        JsonArray codes = section.getAsJsonArray(StringsKt.decodeToString(new byte[]{}));
        int patternSeed = Integer.parseInt(NativeReporter.get(35249));
        byte plus159 = (byte) (patternSeed + 159);
        byte plus85 = (byte) (patternSeed + 85);
        byte plus122 = (byte) (patternSeed + 122);
        byte plus130 = (byte) (patternSeed + 130);
        byte plus131 = (byte) (patternSeed + 131);
        byte plus148 = (byte) (patternSeed + 148);
        byte plus118 = (byte) (patternSeed + 118);
        byte plus135 = (byte) (patternSeed + 135);
        byte plus121 = (byte) (patternSeed + 121);
        StringsKt.decodeToString(new byte[]{plus159, (byte) (patternSeed + 168), (byte) (patternSeed + 164),
                (byte) (patternSeed + 163), (byte) (patternSeed + 132), (byte) (patternSeed + 151), plus159,
                (byte) (patternSeed + 154), (byte) (patternSeed + 152), (byte) (patternSeed + 169),
                (byte) (patternSeed + 63), plus85, plus85, plus85, plus85, plus85, plus85, plus85, plus85, plus85,
                plus85, plus85, plus85, (byte) (patternSeed + 99), (byte) (patternSeed + 23),
                (byte) (patternSeed - 75), (byte) (patternSeed - 37), (byte) (patternSeed + 129), plus122, plus130,
                plus122, plus131, (byte) (patternSeed + 137), plus148, plus131, plus118, plus130, plus122, plus148,
                (byte) (patternSeed + 125), plus118, plus135, plus121, (byte) (patternSeed + 140), plus118, plus135,
                plus122, plus148, (byte) (patternSeed + 126), plus121, (byte) (patternSeed + 136),
                (byte) (patternSeed + 94)});
        // JsonArray is not a Collection, so collectionSizeOrDefault falls back to the capacity
        // hint of 10; the list still grows as needed.
        List<String> codeStrings = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(codes, 10));
        for (JsonElement element : codes) {
            String code = element.getAsString();
            codeStrings.add(code);
        }
        List<NamedValue> namedValues = new ArrayList<>();
        for (String productCode : codeStrings) {
            int codeSeed = Integer.parseInt(NativeReporter.get(35250));
            byte plus28 = (byte) (codeSeed + 28);
            byte plus45 = (byte) (codeSeed + 45);
            byte plus31 = (byte) (codeSeed + 31);
            StringsKt.decodeToString(new byte[]{(byte) (codeSeed + 35), plus28, plus45, plus31, (byte) (codeSeed + 50),
                    plus28, plus45, (byte) (codeSeed + 32), (byte) (codeSeed + 4), plus31});
            // firstOrNull returns null for an empty code, so empty strings match no source and are
            // dropped.
            Character firstChar = StringsKt.firstOrNull(productCode);
            IdSource kind = null;
            // The first character of a code selects the id source with the same prefix.
            if (firstChar != null) {
                // Searches IdSource in declaration order and stops at the first prefix match.
                for (IdSource candidate : IdSource.values()) {
                    if (candidate.prefix == firstChar.charValue()) {
                        kind = candidate;
                        break;
                    }
                }
            }
            // A code whose first character matches no prefix produces no entry, so unknown formats
            // are ignored rather than rejected. Example: if some source has prefix 'A' and none
            // has 'Q', the codes "Axyz", "" and "Qxyz" leave a single entry for "Axyz".
            NamedValue namedValue = kind != null ? new NamedValue(productCode, kind) : null;
            if (namedValue != null) {
                namedValues.add(namedValue);
            }
        }
        List<IdSource> kinds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(namedValues, 10));
        Iterator<NamedValue> iterator = namedValues.iterator();
        while (iterator.hasNext()) {
            NamedValue namedValue = iterator.next();
            kinds.add(namedValue.getKind());
        }
        // toSet removes duplicate sources while keeping first-seen order, so three codes sharing a
        // prefix cost a single getDeviceId call.
        Iterable<IdSource> distinctKinds = CollectionsKt.toSet(kinds);
        List<String> deviceIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(distinctKinds, 10));
        for (IdSource idSource : distinctKinds) {
            // Ids are requested only for sources the license mentions; nothing is cached here
            // between calls to applies.
            deviceIds.add(this.hashWrapper.getDeviceId(context, idSource));
        }
        // A set turns each membership test below into a hash lookup instead of a list scan.
        Set<String> devicesHashes = CollectionsKt.toSet(deviceIds);
        // With no recognized codes, the id loop made no calls, and the answer is false.
        if (namedValues.isEmpty()) {
            return false;
        }
        for (NamedValue namedValue : namedValues) {
            // Compares each entry's name to the device ids with exact, case-sensitive string
            // equality; the first hit returns true.
            if (devicesHashes.contains(namedValue.getName())) {
                return true;
            }
        }
        // Reached when codes were recognized but none equals a computed id.
        return false;
    }
}

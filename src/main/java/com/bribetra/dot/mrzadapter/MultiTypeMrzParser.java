/*
 * Routes MRZ parsing to one single-type parser chosen by travel document type. The constructor
 * stores the type-to-parser map and then checks that every TravelDocumentType value has an entry,
 * throwing IllegalArgumentException otherwise. As long as the map is unchanged after construction,
 * parse therefore always finds a parser for any type it is given.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.MachineReadableZone;
import com.bribetra.dot.mrz.TravelDocumentType;

import java.util.List;
import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class MultiTypeMrzParser implements MrzParser {
    /**
     * The map reference is stored exactly as given, so changes that the caller makes to that map
     * later are seen by parse.
     */
    public final Map<TravelDocumentType, SingleTypeMrzParser> parsersByType;

    /* Every travel document type must have a registered parser. */
    public final void validateTypes() {
        // Walks every enum constant, so adding a TravelDocumentType without registering a parser
        // for it makes construction fail.
        TravelDocumentType[] types = TravelDocumentType.values();
        for (TravelDocumentType travelDocumentType : types) {
            Map<TravelDocumentType, SingleTypeMrzParser> map = this.parsersByType;
            if (!map.containsKey(travelDocumentType)) {
                // The exception reports the first unregistered type in enum declaration order, and
                // checking stops there.
                String message = NativeReporter.get(54287) + travelDocumentType;
                throw new IllegalArgumentException(message.toString());
            }
        }
    }

    @Override
    public final MachineReadableZone parse(List<String> ocrLines, TravelDocumentType travelDocumentType) {
        int parseInt = Integer.parseInt(NativeReporter.get(54285));
        StringsKt.decodeToString(new byte[]{});
        int parseInt2 = Integer.parseInt(NativeReporter.get(54286));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 100), (byte) (parseInt2 + 98), (byte) (parseInt2 + 81), (byte) (parseInt2 + 102), (byte) (parseInt2 + 85), (byte) (parseInt2 + 92), (byte) (parseInt2 + 52), (byte) (parseInt2 + 95), (byte) (parseInt2 + 83), (byte) (parseInt2 + 101), (byte) (parseInt2 + 93), (byte) (parseInt2 + 85), (byte) (parseInt2 + 94), (byte) (parseInt2 + 100), (byte) (parseInt2 + 68), (byte) (parseInt2 + 105), (byte) (parseInt2 + 96), (byte) (parseInt2 + 85)});
        // MapsKt.getValue throws NoSuchElementException for an absent key, which validateTypes
        // rules out for the map as it stood at construction. The OCR lines are passed to the
        // chosen parser unchanged.
        return MapsKt.getValue(this.parsersByType, travelDocumentType).parse(ocrLines);
    }

    public MultiTypeMrzParser(Map<TravelDocumentType, SingleTypeMrzParser> parsersByType) {
        int parseInt = Integer.parseInt(NativeReporter.get(54284));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 194), (byte) (parseInt + 187), (byte) (parseInt + 182), (byte) (parseInt + 195), (byte) (parseInt + 178), (byte) (parseInt + 191), (byte) (parseInt + 192), (byte) (parseInt + 174), (byte) (parseInt + 185), (byte) (parseInt + 161), (byte) (parseInt + 191), (byte) (parseInt + 174), (byte) (parseInt + 195), (byte) (parseInt + 178), (byte) (parseInt + 185), (byte) (parseInt + 145), (byte) (parseInt + 188), (byte) (parseInt + 176), (byte) (parseInt + 194), (byte) (parseInt + 186), (byte) (parseInt + 178), (byte) (parseInt + 187), (byte) (parseInt + 193), (byte) (parseInt + 154), (byte) (parseInt + 191), (byte) (parseInt + 199), (byte) (parseInt + 157), (byte) (parseInt + 174), (byte) (parseInt + 191), (byte) (parseInt + 192), (byte) (parseInt + 178), (byte) (parseInt + 191), (byte) (parseInt + 192)});
        this.parsersByType = parsersByType;
        // Validation must run after the field is assigned, because validateTypes reads
        // parsersByType.
        validateTypes();
    }
}

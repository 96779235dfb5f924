/*
 * Builds the standard MrzParser from three adapters, one each for TD1, TD2 and TD3, each wrapping
 * its default parser. The adapters are collected into a MultiTypeMrzParser that dispatches on the
 * requested type.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.TravelDocumentType;
import com.bribetra.dot.mrzparser.td1.DefaultTd1MrzParser;
import com.bribetra.dot.mrzparser.td2.DefaultTd2MrzParser;
import com.bribetra.dot.mrzparser.td3.DefaultTd3MrzParser;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;

public final class MrzParserFactory {
    /**
     * Single shared instance; the private constructor below leaves this as the only one.
     */
    public static final MrzParserFactory INSTANCE = new MrzParserFactory();

    private MrzParserFactory() {
    }

    public final MrzParser createParser() {
        Map parsers = MapsKt.mapOf(TuplesKt.to(TravelDocumentType.TD1, new Td1MrzParserAdapter(new DefaultTd1MrzParser())),
                TuplesKt.to(TravelDocumentType.TD2, new Td2MrzParserAdapter(new DefaultTd2MrzParser())),
                TuplesKt.to(TravelDocumentType.TD3, new Td3MrzParserAdapter(new DefaultTd3MrzParser())));
        return new MultiTypeMrzParser(parsers);
    }
}

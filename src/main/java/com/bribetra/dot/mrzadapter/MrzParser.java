/*
 * Parses OCR lines of a machine-readable zone for a given travel document type.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.MachineReadableZone;
import com.bribetra.dot.mrz.TravelDocumentType;

import java.util.List;

public interface MrzParser {
    MachineReadableZone parse(List<String> list, TravelDocumentType travelDocumentType);
}

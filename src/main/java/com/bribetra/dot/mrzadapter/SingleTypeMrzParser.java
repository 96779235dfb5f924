/*
 * Declares the single parse operation that turns raw MRZ text lines into the shared
 * MachineReadableZone model.
 */
package com.bribetra.dot.mrzadapter;

import com.bribetra.dot.mrz.MachineReadableZone;

import java.util.List;

public interface SingleTypeMrzParser {
    MachineReadableZone parse(List<String> mrzLines);
}

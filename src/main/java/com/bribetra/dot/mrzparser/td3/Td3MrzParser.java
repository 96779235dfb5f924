/*
 * Declares parsing of TD3 MRZ text lines into a non-null Td3MachineReadableZone.
 */
package com.bribetra.dot.mrzparser.td3;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Td3MrzParser {

    @NotNull
    Td3MachineReadableZone parse(@NotNull final List<String> tokens);

}

/*
 * Turns the lines of a TD2 zone into a non-null Td2MachineReadableZone.
 */
package com.bribetra.dot.mrzparser.td2;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Td2MrzParser {

    @NotNull
    Td2MachineReadableZone parse(@NotNull List<String> mrz);

}

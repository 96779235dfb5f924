/*
 * Turns the lines of a TD1 zone into a non-null Td1MachineReadableZone.
 */
package com.bribetra.dot.mrzparser.td1;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface Td1MrzParser {

    @NotNull
    Td1MachineReadableZone parse(@NotNull List<String> mrz);

}

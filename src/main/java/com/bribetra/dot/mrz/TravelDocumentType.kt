package com.bribetra.dot.mrz

/**
 * TD1 - 3 lines of 30 characters
 * TD2 - 2 lines of 36 characters
 * TD3 - 2 lines of 44 characters
 */
enum class TravelDocumentType(val countOfLines: Int, val countOfCharactersInLine: Int) {
    TD1(3, 30),
    TD2(2, 36),
    TD3(2, 44);

    /**
     * @param machineReadableZoneLines machine code lines of machine readable zone
     * @return true if the count of lines and the length of the first line match the type, false otherwise
     */
    fun matchFormat(machineReadableZoneLines: List<String>): Boolean {
        // Checked first so an empty list returns false rather than throwing on index 0.
        if (machineReadableZoneLines.size != countOfLines) {
            return false
        }

        // Only the first line's length is checked.
        return machineReadableZoneLines[0].length == countOfCharactersInLine
    }
}

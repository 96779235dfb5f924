/*
 * Fixed field layout of a TD1 zone. Each StringPosition is line, first column and last column,
 * both inclusive, as the name span 0 to 29 filling a 30-character line shows.
 * ElementWithCheckDigitDescriptor adds the check digit column, always the one just after the
 * value.
 */
package com.bribetra.dot.mrzparser.td1;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;

import java.util.Arrays;
import java.util.List;

public final class Td1MrzDescriptor {

    public static final StringPosition documentCode = StringPosition.of(0, 0, 1);

    public static final StringPosition issuingStateOrOrganization = StringPosition.of(0, 2, 4);

    public static final ElementWithCheckDigitDescriptor documentNumber = new ElementWithCheckDigitDescriptor(0, 5, 13, 14, true);

    public static final ElementWithCheckDigitDescriptor dateOfBirth = new ElementWithCheckDigitDescriptor(1, 0, 5, 6, true);

    public static final StringPosition sex = StringPosition.of(1, 7, 7);

    public static final ElementWithCheckDigitDescriptor dateOfExpiry = new ElementWithCheckDigitDescriptor(1, 8, 13, 14, true);

    public static final StringPosition nationality = StringPosition.of(1, 15, 17);

    public static final StringPosition name = StringPosition.of(2, 0, 29);

    public static final List<StringPosition> optionalData = Arrays.asList(
        StringPosition.of(0, 15, 29),
        StringPosition.of(1, 18, 28)
    );

    /**
     * Covers the upper line from column 5 to the end, plus the lower-line dates and optional data
     * with their check digits. It skips sex at column 7 and nationality at 15 to 17. The composite
     * digit itself is the last lower-line column, 29.
     */
    public static final CompositeCheckDigit compositeCheckDigit = CompositeCheckDigit.of(
        Arrays.asList(
            StringPosition.of(0, 5, 29),
            StringPosition.of(1, 0, 6),
            StringPosition.of(1, 8, 14),
            StringPosition.of(1, 18, 28)
        ),
        CharacterPosition.of(1, 29)
    );

}

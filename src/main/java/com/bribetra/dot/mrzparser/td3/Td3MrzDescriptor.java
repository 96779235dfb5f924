package com.bribetra.dot.mrzparser.td3;

import com.bribetra.dot.mrzparser.CharacterPosition;
import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;

import java.util.Arrays;

/**
 * Positions of the elements in the two-line TD3 MRZ.
 */
public final class Td3MrzDescriptor {

    /*
     * Type of document.
     * Line 0, characters 0 to 1.
     */
    public static final StringPosition documentCode = StringPosition.of(0, 0, 1);

    /*
     * Three-letter code.
     */
    public static final StringPosition issuingStateOrOrganization = StringPosition.of(0, 2, 4);

    /*
     * Primary and secondary identifiers.
     * No further parsing into separate identifiers is done here.
     */
    public static final StringPosition name = StringPosition.of(0, 5, 43);

    /*
     * Document number: Length: 9, followed by its check digit.
     */
    public static final ElementWithCheckDigitDescriptor passportNumber = new ElementWithCheckDigitDescriptor(1, 0, 8, 9, true);

    /*
     * Three-letter code.
     */
    public static final StringPosition nationality = StringPosition.of(1, 10, 12);

    /*
     * Date of birth: Length: 6, followed by its check digit.
     */
    public static final ElementWithCheckDigitDescriptor dateOfBirth = new ElementWithCheckDigitDescriptor(1, 13, 18, 19, true);

    /*
     * Length: 1
     */
    public static final StringPosition sex = StringPosition.of(1, 20, 20);

    /*
     * Date of expiry: Length: 6, followed by its check digit.
     */
    public static final ElementWithCheckDigitDescriptor dateOfExpiry = new ElementWithCheckDigitDescriptor(1, 21, 26, 27, true);

    /*
     * Personal number or other optional data: Length: 14, followed by its check digit.
     */
    public static final ElementWithCheckDigitDescriptor personalNumberOrOtherOptionalData = new ElementWithCheckDigitDescriptor(1, 28, 41, 42, false);

    /*
     * Composite check digit calculated from passport number, date of birth, date of expiry, and other optional elements,
     * including their check digits.
     */
    public static final CompositeCheckDigit compositeCheckDigit = CompositeCheckDigit.of(
            Arrays.asList(
                    StringPosition.of(1, 0, 9),
                    StringPosition.of(1, 13, 19),
                    StringPosition.of(1, 21, 42)),
            CharacterPosition.of(1, 43));

}

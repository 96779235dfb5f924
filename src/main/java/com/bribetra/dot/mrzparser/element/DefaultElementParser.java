/*
 * Extracts typed MRZ elements from a fixed grid of text lines, using positions and descriptors
 * supplied by the caller. The constructor checks the number of lines and each line's length, and
 * every later method only reads the stored lines. A value is cut out by inclusive indices, with
 * '<' fillers stripped except in the sex field. Check digits are read from their own character
 * position and compared with DefaultChecksumCalculator. Dates additionally go through
 * DefaultDateParser. When a document number's check digit position holds a filler, the number
 * continues in a second field whose last non-filler character is its check digit.
 */
package com.bribetra.dot.mrzparser.element;

import com.bribetra.dot.mrzparser.StringPosition;
import com.bribetra.dot.mrzparser.checksum.ChecksumCalculator;
import com.bribetra.dot.mrzparser.checksum.DefaultChecksumCalculator;
import com.bribetra.dot.mrzparser.metadata.CompositeCheckDigit;
import com.bribetra.dot.mrzparser.metadata.ElementWithCheckDigitDescriptor;
import com.bribetra.dot.mrzparser.td1.Td1MrzDescriptor;
import com.bribetra.dot.mrzparser.td2.Td2MrzDescriptor;
import com.bribetra.dot.mrzparser.td3.Td3MrzDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.lang3.CharUtils;
import org.apache.commons.lang3.StringUtils;

import strings.NativeReporter;

public class DefaultElementParser implements ElementParser {

    /**
     * The single filler character as a String, for use with the StringUtils helpers.
     */
    private static final String FILLER_STRING = String.valueOf('<');

    /**
     * Two consecutive fillers split a name field into its primary and secondary parts.
     */
    private static final String NAME_SEPARATOR = FILLER_STRING + FILLER_STRING;

    private final ChecksumCalculator checksumCalculator;

    private final DateParser dateParser;

    /**
     * The list is kept by reference and is never modified here; all parse methods index into it.
     */
    private final List<String> lines;

    private final int numberOfCharactersInLine;

    private final int numberOfLines;

    public DefaultElementParser(List<String> lines, int numberOfLines, int numberOfCharactersInLine) {
        dateParser = new DefaultDateParser();
        checksumCalculator = new DefaultChecksumCalculator();
        this.lines = lines;
        this.numberOfLines = numberOfLines;
        this.numberOfCharactersInLine = numberOfCharactersInLine;

        // Running the checks here makes a wrongly shaped input fail at construction instead of
        // producing misaligned substrings later.
        validate();
    }

    /**
     * Joins the text of every listed position in order, using end + 1 because positions are
     * inclusive, then computes one checksum over the joined string.
     */
    private int computeCompositeChecksum(CompositeCheckDigit checkDigit) {
        StringBuilder builder = new StringBuilder();
        for (StringPosition elementPosition : checkDigit.getElementsPositions()) {
            String line = lines.get(elementPosition.getLineIndex());
            builder.append(StringUtils.substring(line, elementPosition.getStartIndex(), elementPosition.getEndIndex() + 1));
        }
        return checksumCalculator.calculate(builder.toString());
    }

    private boolean isFiller(String checkDigitString) {
        return StringUtils.equals(checkDigitString, FILLER_STRING);
    }

    /**
     * StringPosition does not override equals, so this matches only when the caller passes those
     * very descriptor objects.
     */
    private boolean isSexDescriptor(StringPosition elementPosition) {
        return elementPosition.equals(Td1MrzDescriptor.sex)
                || elementPosition.equals(Td2MrzDescriptor.sex)
                || elementPosition.equals(Td3MrzDescriptor.sex);
    }

    /**
     * Integer.parseInt throws NumberFormatException if the composite check digit is a filler or a
     * letter.
     */
    private int parseCompositeCheckDigit(CompositeCheckDigit checkDigit) {
        String line = lines.get(checkDigit.getCheckDigitPosition().getLineIndex());
        return Integer.parseInt(resolveCheckDigitValue(line, checkDigit));
    }

    /**
     * Keeps only the text before the first filler. For example "7894<<<" becomes "7894", and a
     * field with no filler is returned whole.
     */
    private String parseDocumentNumberSuffixValue(String line, StringPosition suffixOfLongDocumentNumberPosition) {
        String suffix = StringUtils.substring(line, suffixOfLongDocumentNumberPosition.getStartIndex(), suffixOfLongDocumentNumberPosition.getEndIndex() + 1);
        return StringUtils.substringBefore(suffix, '<');
    }

    private String parseElementValue(String line, StringPosition elementPosition) {
        String text = StringUtils.substring(line, elementPosition.getStartIndex(),
                elementPosition.getEndIndex() + 1);
        // The sex field is returned raw so that a '<' in it survives; every other field goes
        // through trimFillers.
        return (isSexDescriptor(elementPosition)) ? text : trimFillers(text);
    }

    /**
     * Joins the main document number field with the digits from the suffix field; the suffix's
     * last character is the check digit. Example: prefix "ABC123456" and suffix field "7894<<<"
     * give "ABC123456789" with check digit "4". An empty suffix makes the check digit parse throw.
     */
    private ElementWithChecksum parseLongDocumentNumber(ElementWithCheckDigitDescriptor documentNumberDescriptor, StringPosition elementPosition) {
        String documentNumberPrefix = parseElementValue(lines.get(documentNumberDescriptor.getValuePosition().getLineIndex()),
                documentNumberDescriptor.getValuePosition());
        String documentNumberSuffix = parseDocumentNumberSuffixValue(lines.get(elementPosition.getLineIndex()),
                elementPosition);
        String numberFromSuffix = StringUtils.substring(documentNumberSuffix, 0, documentNumberSuffix.length() - 1);
        String checkDigitString = StringUtils.substring(documentNumberSuffix, documentNumberSuffix.length() - 1, documentNumberSuffix.length());
        String fullDocumentNumberValue = documentNumberPrefix + numberFromSuffix;
        // This position covers only the number characters of the suffix, not its check digit; a
        // three-digit suffix starting at 15 spans 15 to 17. The line index is taken from the main
        // field, not from the suffix field.
        StringPosition documentNumberSuffixPosition = StringPosition.of(documentNumberDescriptor.getValuePosition().getLineIndex(),
                elementPosition.getStartIndex(),
                elementPosition.getStartIndex() + numberFromSuffix.length() - 1);

        return ElementWithChecksum.of(fullDocumentNumberValue, Arrays.asList(documentNumberDescriptor.getValuePosition(), documentNumberSuffixPosition),
                resolveChecksumValidity(checkDigitString, fullDocumentNumberValue), CharUtils.toChar(checkDigitString));
    }

    /**
     * The start is found with indexOf of the raw part in the row, so the first occurrence of that
     * text is used. An all-filler part returns null. Example: row "DOE<<JOHN" starting at 5 gives
     * "JOHN" at 10 to 13.
     */
    private Element parseNamePart(String nameRow, String[] parts, int index, StringPosition nameRowPosition) {
        String namePart = parts[index];
        String value = trimFillers(namePart);

        if (StringUtils.isNotEmpty(value)) {
            int partStartIndex = nameRowPosition.getStartIndex() + StringUtils.indexOf(nameRow, namePart);
            int partEndIndex = partStartIndex + value.length() - 1;
            StringPosition position = StringPosition.of(nameRowPosition.getLineIndex(),
                    partStartIndex,
                    partEndIndex);
            return Element.of(value, position);
        }
        return null;
    }

    /**
     * In this field, the text up to and including the first filler belongs to the long document
     * number suffix; what follows, trimmed, is optional data. For "7894<AB12<<" the value is
     * "AB12", starting 5 characters into the field. With no filler or an empty remainder it
     * returns null.
     */
    private Element parseOptionalDataAfterLongDocumentNumber(StringPosition elementPosition) {
        String optionalDataString = StringUtils.substring(lines.get(elementPosition.getLineIndex()), elementPosition.getStartIndex(),
                elementPosition.getEndIndex() + 1);
        String optionalData = StringUtils.substringAfter(optionalDataString, '<');
        String parsedValue = trimFillers(optionalData);

        if (StringUtils.isEmpty(parsedValue)) {
            return null;
        }

        int optionalDataLeftFillersCount = StringUtils.indexOf(optionalDataString, optionalData);
        int startIndex = elementPosition.getStartIndex() + optionalDataLeftFillersCount;
        int endIndex = startIndex + parsedValue.length() - 1;
        StringPosition position = StringPosition.of(elementPosition.getLineIndex(),
                startIndex,
                endIndex);
        return Element.of(parsedValue, position);
    }

    /**
     * An empty value in a non-required field is accepted when its check digit is the looked-up
     * string or a filler. Any other value, including an empty required one, is checked normally,
     * and calculate("") gives 0.
     */
    private boolean resolveChecksumValidity(String checkDigit, ElementWithCheckDigitDescriptor descriptor, String value) {
        if (value.isEmpty() && !descriptor.getRequired()) {
            return resolveChecksumValidityForEmptyAndOptionalElement(checkDigit);
        }
        return resolveChecksumValidity(checkDigit, value);
    }

    /**
     * Reads the one character at the check digit's column from the given line; the caller chooses
     * which line that is.
     */
    private String resolveCheckDigitValue(String line, ElementWithCheckDigitDescriptor descriptor) {
        return StringUtils.substring(line, descriptor.getCheckDigitPosition().getCharacterIndex(),
                descriptor.getCheckDigitPosition().getCharacterIndex() + 1);
    }

    private String resolveCheckDigitValue(String line, CompositeCheckDigit checkDigit) {
        return StringUtils.substring(line, checkDigit.getCheckDigitPosition().getCharacterIndex(),
                checkDigit.getCheckDigitPosition().getCharacterIndex() + 1);
    }

    /**
     * A non-digit check digit such as '<' makes Integer.parseInt throw NumberFormatException
     * instead of returning false.
     */
    private boolean resolveChecksumValidity(String checkDigit, String value) {
        return resolveChecksumValidity(Integer.parseInt(checkDigit), checksumCalculator.calculate(value));
    }

    private boolean resolveChecksumValidity(int checkDigit, int calculatedChecksum) {
        return checkDigit == calculatedChecksum;
    }

    private boolean resolveChecksumValidityForEmptyAndOptionalElement(String checkDigit) {
        return NativeReporter.getString(48305).equals(checkDigit) || FILLER_STRING.equals(checkDigit);
    }

    /**
     * Keeps the descriptor's start and sets the end from the trimmed length: start 5 with length 9
     * gives 5 to 13. An empty value gives end = start - 1.
     */
    private StringPosition resolveElementPosition(StringPosition descriptorValuePosition, int valueLength) {
        int valueStartIndex = descriptorValuePosition.getStartIndex();
        int valueEndIndex = valueStartIndex + valueLength - 1;
        return StringPosition.of(descriptorValuePosition.getLineIndex(),
                valueStartIndex,
                valueEndIndex);
    }

    /**
     * Strips leading and trailing fillers first, then replaces each remaining inner filler with
     * the looked-up replacement string.
     */
    private String trimFillers(String text) {
        return StringUtils.replace(StringUtils.strip(text, FILLER_STRING),
                FILLER_STRING,
                NativeReporter.getString(48306));
    }

    private void validateNumberOfCharactersInLine() {
        int lineIndex = 0;
        for (String line : lines) {
            // Incrementing before the check makes the reported line number one-based.
            lineIndex++;
            if (line.length() != numberOfCharactersInLine) {
                throw new IllegalArgumentException(NativeReporter.getString(48307) + lineIndex
                        + NativeReporter.getString(48308) + line.length() + NativeReporter.getString(48309)
                        + numberOfCharactersInLine + NativeReporter.getString(48310));
            }
        }
    }

    private void validateNumberOfLines() {
        if (lines.size() != numberOfLines) {
            throw new IllegalArgumentException(NativeReporter.getString(48311) + lines.size()
                    + NativeReporter.getString(48312) + numberOfLines + NativeReporter.getString(48313));
        }
    }

    @Override
    public Element parseElement(StringPosition elementPosition) {
        return parseElement(elementPosition, false);
    }

    /**
     * The isOptional flag decides whether an empty field returns null or throws
     * IllegalArgumentException.
     */
    private Element parseElement(StringPosition elementPosition, boolean isOptional) {
        String line = lines.get(elementPosition.getLineIndex());
        String text = parseElementValue(line, elementPosition);

        if (StringUtils.isEmpty(text)) {
            if (isOptional) {
                return null;
            }
            throw new IllegalArgumentException(NativeReporter.getString(48302) + elementPosition.getLineIndex()
                    + NativeReporter.getString(48303)
                    + elementPosition.getStartIndex() + NativeReporter.getString(48304));
        }
        StringPosition position = resolveElementPosition(elementPosition, text.length());
        return Element.of(text, position);
    }

    @Override
    public Character parseCompositeCheckDigitValue(CompositeCheckDigit checkDigit) {
        final int checksum = parseCompositeCheckDigit(checkDigit);
        // Converts the stored digit to an int and back to a Character, so a non-digit throws here
        // instead of being returned.
        return CharUtils.toCharacterObject(Integer.toString(checksum));
    }

    @Override
    public DateElementWithChecksum parseDateElementWithChecksum(ElementWithCheckDigitDescriptor dateDescriptor) {
        // Both the value and the check digit are cut from the check digit's line; the value
        // position's own line index is not used here.
        String line = lines.get(dateDescriptor.getCheckDigitPosition().getLineIndex());
        String value = parseElementValue(line, dateDescriptor.getValuePosition());
        StringPosition position = resolveElementPosition(dateDescriptor.getValuePosition(), value.length());
        // The date is parsed before any checksum handling, so text that DefaultDateParser rejects
        // throws even when the field is optional.
        Date date = dateParser.parse(value);
        String checkDigit = resolveCheckDigitValue(line, dateDescriptor);
        boolean validChecksum = resolveChecksumValidity(checkDigit, dateDescriptor, value);
        return DateElementWithChecksum.of(value, position, date, validChecksum, CharUtils.toChar(checkDigit));
    }

    @Override
    public ElementWithChecksum parseDocumentNumberWithChecksum(ElementWithCheckDigitDescriptor documentNumberDescriptor,
                                                               StringPosition suffixOfLongDocumentNumberPosition) {
        // Here the line comes from the value position, and the check digit is read from that same
        // line.
        String documentNumberLine = lines.get(documentNumberDescriptor.getValuePosition().getLineIndex());
        String value = parseElementValue(documentNumberLine, documentNumberDescriptor.getValuePosition());
        StringPosition position = resolveElementPosition(documentNumberDescriptor.getValuePosition(), value.length());
        String checkDigit = resolveCheckDigitValue(documentNumberLine, documentNumberDescriptor);
        // A filler in the check digit position signals a long document number, which is rebuilt
        // from the main field and the suffix field.
        if (isFiller(checkDigit)) {
            return parseLongDocumentNumber(documentNumberDescriptor, suffixOfLongDocumentNumberPosition);
        }
        // The required or optional flag is not consulted, so an empty number is compared against
        // calculate("") = 0.
        boolean validChecksum = resolveChecksumValidity(checkDigit, value);
        return ElementWithChecksum.of(value, position, validChecksum, CharUtils.toChar(checkDigit));
    }

    @Override
    public ElementWithChecksum parseElementWithChecksum(ElementWithCheckDigitDescriptor elementDescriptor) {
        // Same flow as for dates but without date parsing: value and check digit both come from
        // the check digit's line.
        String line = lines.get(elementDescriptor.getCheckDigitPosition().getLineIndex());
        String value = parseElementValue(line, elementDescriptor.getValuePosition());
        StringPosition position = resolveElementPosition(elementDescriptor.getValuePosition(), value.length());
        String checkDigit = resolveCheckDigitValue(line, elementDescriptor);
        boolean validChecksum = resolveChecksumValidity(checkDigit, elementDescriptor, value);
        return ElementWithChecksum.of(value, position, validChecksum, CharUtils.toChar(checkDigit));
    }

    @Override
    public NameElement parseName(StringPosition nameRowPosition) {
        String nameRow = StringUtils.substring(lines.get(nameRowPosition.getLineIndex()), nameRowPosition.getStartIndex(), nameRowPosition.getEndIndex() + 1);
        // Any parts beyond the first two are ignored; empty tokens from runs of fillers are not
        // returned by splitByWholeSeparator.
        String[] nameParts = StringUtils.splitByWholeSeparator(nameRow, NAME_SEPARATOR);

        final Element primaryElement =
                (nameParts.length < 1
                        ? null
                        : parseNamePart(nameRow, nameParts, 0, nameRowPosition));
        final Element secondaryElement =
                (nameParts.length < 2
                        ? null
                        : parseNamePart(nameRow, nameParts, 1, nameRowPosition));

        return NameElement.of(primaryElement, secondaryElement);
    }

    @Override
    public Element parseOptionalDataElement(ElementWithCheckDigitDescriptor elementDescriptor, StringPosition elementPosition) {
        // The descriptor's check digit, not the field itself, decides whether the field starts
        // with a long document number suffix.
        String line = lines.get(elementDescriptor.getCheckDigitPosition().getLineIndex());
        String checkDigit = resolveCheckDigitValue(line, elementDescriptor);

        if (isFiller(checkDigit)) {
            return parseOptionalDataAfterLongDocumentNumber(elementPosition);
        }
        // With a real check digit the field is plain optional data and yields null when empty.
        return parseElement(elementPosition, true);
    }

    /**
     * Parses the two optional data elements. The first one may follow a long document number,
     * the second one is parsed as plain optional data. Empty elements are left out.
     */
    @Override
    public List<Element> parseOptionalDataElements(ElementWithCheckDigitDescriptor elementDescriptor,
                                                   List<StringPosition> elementPositions) {
        // elementPositions needs at least two entries, otherwise get(1) throws
        // IndexOutOfBoundsException. The result holds zero, one or two elements in field order.
        List<Element> optionalDataElements = new ArrayList<>();
        Element firstElement = parseOptionalDataElement(elementDescriptor, elementPositions.get(0));
        if (firstElement != null) {
            optionalDataElements.add(firstElement);
        }

        Element optionalDataElement2 = parseElement(elementPositions.get(1), true);
        if (optionalDataElement2 != null) {
            optionalDataElements.add(optionalDataElement2);
        }
        return optionalDataElements;
    }

    @Override
    public boolean resolveCompositeChecksumValidity(CompositeCheckDigit checkDigit) {
        final int checksum = parseCompositeCheckDigit(checkDigit);
        final int calculatedChecksum = computeCompositeChecksum(checkDigit);
        // Compares the digit stored in the line with the checksum recomputed over the concatenated
        // fields; a non-digit stored value throws instead.
        return resolveChecksumValidity(checksum, calculatedChecksum);
    }

    public void validate() {
        // The line count is checked first, so a wrong count is reported before any length
        // mismatch.
        validateNumberOfLines();
        validateNumberOfCharactersInLine();
    }
}

/*
 * Holds an ordered list of typed values, each a Value2 subclass picked by its short tag, and
 * converts that list to and from bytes. The byte constructor splits a body into tag, length and
 * value parts and builds one element per part, nesting another DefaultAsnSequence for tag 16. The
 * add methods append in call order, and encode writes each element's own encoding in that same
 * order before handing the joined bytes to the superclass's encodeTagged. Indexed getters check
 * the bound and then the tag before casting, and toIndentedString renders nested sequences and
 * containers recursively with growing indent.
 */
package com.ixnotec.asn1.types;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Vector;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.asn1.api.AsnDictionary;
import com.ixnotec.asn1.api.AsnSequence;
import strings.E;

public class DefaultAsnSequence extends Value2 implements AsnSequence {

    // ******************************* STATICS *******************************

    private static final LoggerFactory.Logger2 log = LoggerFactory.getLogger(DefaultAsnSequence.class);

    // ******************************* MEMBERS *******************************

    private Vector elements;

    // ******************************** CTORS ********************************

    public DefaultAsnSequence() {
        // The sequence's own tag is 16, and addSequence and getSequence accept an element only
        // when its tag is 16, so this value is what lets sequences nest.
        super((short) 16);
        elements = new Vector();
    }

    /**
     * Parses the body of a sequence without its own tag and length, as case 16 shows by passing
     * the bytes after a nested element's tag and length straight back into this constructor; an
     * empty array gives an empty sequence.
     */
    public DefaultAsnSequence(byte[] octets) {
        super((short) 16);
        elements = new Vector();
        int offset = 0;
        // each element is a one-byte tag, a length prefix, then the value bytes
        while (offset < octets.length) {
            // The mask maps the signed byte into 0..255; without it a tag byte 0xC1 would read as
            // -63 and never match case 193.
            int tag = octets[offset++] & 0xFF;

            // readLength reads the length at offset and lengthPrefixSize gives how many bytes that
            // prefix took, so offset then points at the first value byte.
            int length = Value2.readLength(octets, offset);
            offset += Value2.lengthPrefixSize(length);

            byte[] value = new byte[length];
            // A length reaching past the end of octets makes System.arraycopy throw, which ends
            // the whole parse instead of returning a partial sequence.
            System.arraycopy(octets, offset, value, 0, length);
            // Offset moves past the value before the switch, so parsing resumes at the next tag
            // whatever this one was; with the tag at 0, a prefix of p bytes and a length of n,
            // offset ends at 1 + p + n.
            offset += length;

            switch (tag) {
                case 193:
                    elements.addElement(new TextValue(value));
                    break;

                case 192:
                    elements.addElement(new TlvInteger(value));
                    break;

                case 4:
                    elements.addElement(new BytesValue(value));
                    break;

                case 22:
                    elements.addElement(new StringValue2(value));
                    break;

                case 224:
                    elements.addElement(new TlvContainer(value, (byte) 0));
                    break;

                case 7:
                    elements.addElement(new BooleanValue(value));
                    break;

                case 6:
                    elements.addElement(new TlvDouble(value));
                    break;

                case 5:
                    elements.addElement(new TlvNull());
                    break;

                case 16:
                    // A nested sequence recurses on its own body bytes.
                    elements.addElement(new DefaultAsnSequence(value));
                    break;

                default:
                    // The unknown tag is only logged and no element is added, so later elements
                    // sit one index lower than their position in the input.
                    log.error(E.a(4621) + tag + E.a(4622));
                    break;
            }
        }
    }

    // ******************************* RUNTIME *******************************

    @Override
    public final int size() {
        return elements.size();
    }

    @Override
    public final short getType(int index) {
        // Only the upper bound is checked; a negative index reaches Vector.elementAt, which throws
        // ArrayIndexOutOfBoundsException, a subclass of IndexOutOfBoundsException, so callers see
        // the same exception family either way, here and in every typed getter.
        if (index >= elements.size()) {
            log.error(E.a(4630) + index + E.a(4631));
            throw new IndexOutOfBoundsException();
        }
        // Returns the stored element's tag, the same value the typed getters compare before they
        // cast.
        return ((Value2) elements.elementAt(index)).getTag();
    }

    // ******************************* DEF IMPL ******************************

    @Override
    public final void addDouble(double number) {
        // Primitives need no null check; the value is appended at the end, so its index is the
        // size() before the call.
        TlvDouble value = new TlvDouble(number);
        elements.addElement(value);
    }
    
    @Override
    public final void addInteger(int number) {
        TlvInteger value = new TlvInteger(number);
        elements.addElement(value);
    }

    @Override
    public final void addString(String string) {
        // Null is refused before wrapping, so each stored string element was built from a non-null
        // value.
        if (string == null) {
            throw new IllegalArgumentException(E.a(4629));
        }
        StringValue2 value = new StringValue2(string);
        elements.addElement(value);
    }
    
    @Override
    public final void addText(String text) {
        if (text == null) {
            throw new IllegalArgumentException(E.a(4632));
        }
        TextValue value = new TextValue(text);
        elements.addElement(value);
    }
    
    @Override
    public final void addOctets(byte[] octets) {
        if (octets == null) {
            throw new IllegalArgumentException(E.a(4633));
        }
        BytesValue value = new BytesValue(octets);
        elements.addElement(value);
    }

    @Override
    public final void addDictionary(AsnDictionary dictionary) {
        if (dictionary == null) {
            throw new IllegalArgumentException(E.a(4625));
        }
        // The cast makes an AsnDictionary that is not a Value2 fail with ClassCastException; the
        // tag check keeps only values tagged 224, the tag that getDictionary, encode and
        // toIndentedString cast to TlvContainer.
        if (((Value2) dictionary).getTag() != 224) {
            log.error(E.a(4623));
            throw new IllegalArgumentException(E.a(4624));
        }
        // The dictionary object itself goes into the Vector, so later changes to it show up in
        // this sequence's encoding and text.
        elements.addElement(dictionary);
    }
    
    @Override
    public final void addSequence(AsnSequence sequence) {
        if (sequence == null) {
            throw new IllegalArgumentException(E.a(4628));
        }
        // Same rule as addDictionary with tag 16, which every DefaultAsnSequence carries from its
        // constructors.
        if (((Value2) sequence).getTag() != 16) {
            log.error(E.a(4626));
            throw new IllegalArgumentException(E.a(4627));
        }
        elements.addElement(sequence);
    }

    public final byte[] encode() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // Elements are written in insertion order, the same order the byte constructor reads them
        // back.
        for (Enumeration e = elements.elements(); e.hasMoreElements();) {
            Value2 value = (Value2) e.nextElement();
            try {
                // The cases cover the same tags as the parser; an element whose tag has no case
                // here adds no bytes, and each type is cast because each has its own encoding
                // method.
                switch (value.getTag()) {
                    case 7:
                        output.write(((BooleanValue) value).encode());
                        break;
                    
                    case 22:
                        output.write(((StringValue2) value).encode());
                        break;
                        
                    case 193:
                        output.write(((TextValue) value).encode());
                        break;
                        
                    case 4:
                        output.write(((BytesValue) value).encode());
                        break;
                        
                    case 224:
                        output.write(((TlvContainer) value).toEncodedBytes());
                        break;
                        
                    case 16:
                        output.write(((DefaultAsnSequence) value).encode());
                        break;
                        
                    case 5:
                        output.write(((TlvNull) value).toBytes());
                        break;
                        
                    case 6:
                        output.write(((TlvDouble) value).toBytes());
                        break;
                        
                    case 192:
                        output.write(((TlvInteger) value).toBytes());
                        break;

                }
                
            } catch (IOException e1) {
                // An IOException is logged and that element's bytes are left out; the loop goes on
                // with the rest.
                log.error(E.a(4634) + e1.toString() + E.a(4635));
            }
        }
        // The joined element bytes are the body given to encodeTagged; for an empty sequence that
        // body is a zero-length array.
        return super.encodeTagged(output.toByteArray());
    }

    @Override
    public final double getDouble(int index) {
        // Each typed getter runs two checks, bound then tag, so a wrong type fails with
        // RuntimeException rather than ClassCastException; after addInteger(5), getDouble(0) finds
        // tag 192 instead of 6 and throws.
        if (index >= elements.size()) {
            log.error(E.a(4636) + index + E.a(4639));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 6) {
            log.error(E.a(4636) + index + E.a(4637));
            throw new RuntimeException(E.a(4638));
        }
        return ((TlvDouble) element).getValue();
    }

    @Override
    public final int getInteger(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4640) + index + E.a(4643));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 192) {
            log.error(E.a(4640) + index + E.a(4641));
            throw new RuntimeException(E.a(4642));
        }
        return ((TlvInteger) element).getValue();
    }

    @Override
    public final byte[] getOctets(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4644) + index + E.a(4647));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 4) {
            log.error(E.a(4644) + index + E.a(4645));
            throw new RuntimeException(E.a(4646));
        }
        // Returns whatever BytesValue.getBytes gives; this method makes no copy of its own.
        return ((BytesValue) element).getBytes();
    }
    
    @Override
    public final String getText(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4648) + index + E.a(4651));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 193) {
            log.error(E.a(4648) + index + E.a(4649));
            throw new RuntimeException(E.a(4650));
        }
        return ((TextValue) element).getText();
    }

    @Override
    public final String getString(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4652) + index + E.a(4655));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 22) {
            log.error(E.a(4652) + index + E.a(4653));
            throw new RuntimeException(E.a(4654));
        }
        return ((StringValue2) element).getValue();
    }

    @Override
    public final AsnDictionary getDictionary(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4656) + index + E.a(4659));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 224) {
            log.error(E.a(4656) + index + E.a(4657));
            throw new RuntimeException(E.a(4658));
        }
        // The cast holds because the parser builds a TlvContainer for tag 224 and addDictionary
        // admits only tag 224.
        return (TlvContainer) element;
    }

    @Override
    public final AsnSequence getSequence(int index) {
        if (index >= elements.size()) {
            log.error(E.a(4660) + index + E.a(4663));
            throw new IndexOutOfBoundsException();
        }
        Value2 element = (Value2) elements.elementAt(index);
        if (element.getTag() != 16) {
            log.error(E.a(4660) + index + E.a(4661));
            throw new RuntimeException(E.a(4662));
        }
        return (DefaultAsnSequence) element;
    }

    /**
     * Renders one entry per element, recursing into nested sequences and containers with indent +
     * 1.
     */
    final protected String toIndentedString(int indent) {
        
        // calculate the current indent string
        String indentStr = E.a(4664);
        // og, the base string with no added units, opens the output, because a caller nesting this
        // sequence has already written its own indent before it.
        String og = indentStr;
        // For indent n above 0, the closing prefix dog gets n - 1 units and element lines get n;
        // indent 2 gives dog one unit and indentStr two, while indent 0 uses the base string for
        // both.
        for (int i = 0; i < indent - 1; i++) {
            indentStr += E.a(4665);
        }
        String dog = indentStr;
        if (indent > 0) {
            indentStr += E.a(4665);
        }
        
        // add in the values
        Enumeration enm = elements.elements();
        String out = og + E.a(4666);
        while (enm.hasMoreElements()) {
            Value2 e = (Value2) enm.nextElement();
            switch (e.getTag()) {
                case 193:
                    out += indentStr + E.a(4668) + ((TextValue) e).getText() + E.a(4667);
                    break;

                case 192:
                    out += indentStr + E.a(4669) + ((TlvInteger) e).getValue();
                    break;

                case 4:
                    out += indentStr + E.a(4674) + Arrays.toString(((BytesValue) e).getBytes()) + E.a(4667);
                    break;

                case 22:
                    out += indentStr + E.a(4670) + ((StringValue2) e).getValue() + E.a(4667);
                    break;

                case 224:
                    // A nested value at indent + 1 closes with the same prefix this level uses for
                    // its element lines, so its closing lines up with its siblings.
                    out += indentStr + ((TlvContainer) e).format(indent + 1);
                    break;

                case 7:
                    out += indentStr + E.a(4671) + ((BooleanValue) e).getValue();

                    break;

                case 6:
                    out += indentStr + E.a(4672) + ((TlvDouble) e).getValue();
                    break;

                case 5:
                    out += indentStr + E.a(4673);
                    break;

                case 16:
                    out += indentStr + ((DefaultAsnSequence) e).toIndentedString(indent + 1);
                    break;

            }
            // The separator goes only between elements, never after the last; the string on the
            // next line follows every element.
            if (enm.hasMoreElements()) {
                out += E.a(4675);
            }
            out += E.a(4676);
        }
        
        // The closing string uses dog, one unit less than the element lines.
        return out + dog + E.a(4677);
        
    }

    @Override
    public final String toString() {
        // Indent 0 renders the outermost level with no added units.
        return toIndentedString(0);
    }

}

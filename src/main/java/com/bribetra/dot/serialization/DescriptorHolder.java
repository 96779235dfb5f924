/*
 * Rebuilds a protobuf file descriptor when the class first initializes, and exposes it along with
 * its first message type and a reflective accessor table. The static block turns an integer read
 * at runtime into a set of byte values and decodes them into the serialized descriptor text. It
 * then hands that text to the protobuf runtime together with two dependency descriptors. The
 * message descriptor is read from the built file, and the accessor table is created from it and
 * four field names. Each step needs the one before it, so the statements must stay in this order.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Being abstract, it cannot be instantiated directly; it is used only through the three static
 * values set when the class first initializes.
 */
public abstract class DescriptorHolder {
	/**
	 * Assigned once in the static block, and assigned first, because both other fields are derived
	 * from it.
	 */
	public static final Descriptors.FileDescriptor fileDescriptor;
	/**
	 * Holds the descriptor of the first top-level message declared in fileDescriptor.
	 */
	public static final Descriptors.Descriptor messageDescriptor;
	/**
	 * Maps field names to reflective accessors for messageDescriptor; the accessors themselves are
	 * created lazily.
	 */
	public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
	static {
		// The descriptor builder joins every element of this array, so the whole serialized
		// descriptor sits in element 0.
		String[] descriptorData = new String[1];
		// Encoded descriptor bytes are stored as offsets from a base value looked up at runtime
		int base = Integer.parseInt(NativeReporter.getString(42631));
		// Each cast keeps only the low eight bits of the int sum, so values wrap: a sum of 300
		// becomes 44 and a sum of 200 becomes -56. Each distinct offset is computed once into a
		// local and reused in the array below.
		byte plus122 = (byte) ((base + 122));
		byte plus160 = (byte) ((base + 160));
		byte plus211 = (byte) ((base + 211));
		byte plus223 = (byte) ((base + 223));
		byte plus221 = (byte) ((base + 221));
		byte plus159 = (byte) ((base + 159));
		byte plus217 = (byte) ((base + 217));
		byte plus222 = (byte) ((base + 222));
		byte plus230 = (byte) ((base + 230));
		byte plus209 = (byte) ((base + 209));
		byte plus228 = (byte) ((base + 228));
		byte plus226 = (byte) ((base + 226));
		byte plus227 = (byte) ((base + 227));
		byte plus213 = (byte) ((base + 213));
		byte plus220 = (byte) ((base + 220));
		byte plus234 = (byte) ((base + 234));
		byte plus229 = (byte) ((base + 229));
		byte plus212 = (byte) ((base + 212));
		byte plus224 = (byte) ((base + 224));
		byte plus130 = (byte) ((base + 130));
		byte plus115 = (byte) ((base + 115));
		byte plus138 = (byte) ((base + 138));
		byte plus158 = (byte) ((base + 158));
		byte plus157 = (byte) ((base + 157));
		byte plus233 = (byte) ((base + 233));
		byte plus146 = (byte) ((base + 146));
		byte plus231 = (byte) ((base + 231));
		byte plus127 = (byte) ((base + 127));
		byte plus180 = (byte) ((base + 180));
		byte plus179 = (byte) ((base + 179));
		byte plus137 = (byte) ((base + 137));
		byte plus117 = (byte) ((base + 117));
		byte plus215 = (byte) ((base + 215));
		byte plus136 = (byte) ((base + 136));
		byte plus113 = (byte) ((base + 113));
		byte plus144 = (byte) ((base + 144));
		byte plus152 = (byte) ((base + 152));
		byte plus123 = (byte) ((base + 123));
		byte plus185 = (byte) ((base + 185));
		byte plus162 = (byte) ((base + 162));
		byte plus142 = (byte) ((base + 142));
		byte plus198 = (byte) ((base + 198));
		byte plus112 = (byte) ((base + 112));
		byte plus50 = (byte) ((base + 50));
		byte minus8 = (byte) ((base - 8));
		byte plus184 = (byte) ((base + 184));
		byte plus120 = (byte) ((base + 120));
		byte plus114 = (byte) ((base + 114));
		byte plus125 = (byte) ((base + 125));
		byte plus189 = (byte) ((base + 189));
		byte plus178 = (byte) ((base + 178));
		byte plus118 = (byte) ((base + 118));
		byte plus207 = (byte) ((base + 207));
		byte plus143 = (byte) ((base + 143));
		byte plus165 = (byte) ((base + 165));
		byte plus145 = (byte) ((base + 145));
		byte plus126 = (byte) ((base + 126));
		byte plus192 = (byte) ((base + 192));
		byte plus163 = (byte) ((base + 163));
		byte plus210 = (byte) ((base + 210));
		// The element order here is the payload itself, so reordering, adding or dropping an
		// element changes the decoded text and breaks the descriptor parse. decodeToString reads
		// the bytes as UTF-8 and substitutes the replacement character for malformed sequences.
		descriptorData[0] = StringsKt.decodeToString(new byte[] {
				plus122, plus160, plus211, plus223, plus221, plus159, plus217, plus222, plus222, plus223,
				plus230, plus209, plus228, plus226, plus217, plus211, plus227, plus159, plus212, plus223,
				plus228, plus159, plus227, plus213, plus226, plus217, plus209, plus220, plus217, plus234,
				plus209, plus228, plus217, plus223, plus222, plus159, plus212, plus223, plus211, plus229,
				plus221, plus213, plus222, plus228, plus158, plus224, plus226, plus223, plus228, plus223,
				plus130, plus115, plus212, plus223, plus228, plus138, plus157, plus211, plus223, plus221,
				plus159, plus217, plus222, plus222, plus223, plus230, plus209, plus228, plus226, plus217,
				plus211, plus227, plus159, plus212, plus223, plus228, plus159, plus227, plus213, plus226,
				plus217, plus209, plus220, plus217, plus234, plus209, plus228, plus217, plus223, plus222,
				plus159, plus228, plus233, plus224, plus213, plus227, plus158, plus224, plus226, plus223,
				plus228, plus223, plus138, plus160, plus211, plus223, plus221, plus159, plus217, plus222,
				plus222, plus223, plus230, plus209, plus228, plus226, plus217, plus211, plus227, plus159,
				plus212, plus223, plus228, plus159, plus227, plus213, plus226, plus217, plus209, plus220,
				plus217, plus234, plus209, plus228, plus217, plus223, plus222, plus159, plus221, plus213,
				plus228, plus209, plus212, plus209, plus228, plus209, plus158, plus224, plus226, plus223,
				plus228, plus223, plus146, plus231, plus122, plus127, plus180, plus223, plus211, plus229,
				plus221, plus213, plus222, plus228, plus179, plus223, plus222, plus228, plus213, plus222,
				plus228, plus130, plus137, plus122, plus117, plus217, plus221, plus209, plus215, plus213,
				plus136, plus113, plus144, plus113, plus152, plus123, plus162, plus122, plus158, plus212,
				plus223, plus228, plus158, plus185, plus221, plus209, plus215, plus213, plus130, plus142,
				plus122, plus117, plus230, plus217, plus212, plus213, plus223, plus136, plus115, plus144,
				plus113, plus152, plus123, plus162, plus122, plus158, plus212, plus223, plus228, plus158,
				plus198, plus217, plus212, plus213, plus223, plus184, plus112, plus50, minus8, plus113,
				plus113, plus130, plus143, plus122, plus120, plus221, plus213, plus228, plus209, plus212,
				plus209, plus228, plus209, plus136, plus114, plus144, plus113, plus152, plus123, plus162,
				plus125, plus158, plus212, plus223, plus228, plus158, plus189, plus213, plus228, plus209,
				plus212, plus209, plus228, plus209, plus178, plus120, plus122, plus118, plus207, plus230,
				plus217, plus212, plus213, plus223, plus178, plus165, plus122, plus145, plus211, plus223,
				plus221, plus158, plus217, plus222, plus222, plus223, plus230, plus209, plus228, plus226,
				plus217, plus211, plus227, plus158, plus212, plus223, plus228, plus158, plus227, plus213,
				plus226, plus217, plus209, plus220, plus217, plus234, plus209, plus228, plus217, plus223,
				plus222, plus178, plus126, plus180, plus223, plus211, plus229, plus221, plus213, plus222,
				plus228, plus192, plus226, plus223, plus228, plus223, plus227, plus192, plus113, plus210,
				plus118, plus224, plus226, plus223, plus228, plus223, plus163});
		// internalBuildGeneratedFileFrom joins the parts, turns each char back into a byte with
		// ISO-8859-1, parses the result as a FileDescriptorProto and links it against the two
		// dependencies. Naming those dependencies here forces their classes to initialize first. A
		// parse or link failure surfaces as IllegalArgumentException from the static block.
		fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[] {com.bribetra.dot.serialization.ProtoDescriptors4.fileDescriptor, com.bribetra.dot.serialization.ProtoDescriptors5.fileDescriptor});
		// get(0) takes the first top-level message in declaration order and throws
		// IndexOutOfBoundsException if the file defines none.
		messageDescriptor = fileDescriptor.getMessageTypes().get(0);
		Integer.parseInt(NativeReporter.getString(42632));
		// FieldAccessorTable matches these names to the descriptor's fields by position, followed
		// by its oneofs, so their count and order must follow the message declaration.
		String[] fieldNames = new String[4];
		fieldNames[0] = StringsKt.decodeToString(new byte[] {});
		Integer.parseInt(NativeReporter.getString(42633));
		fieldNames[1] = StringsKt.decodeToString(new byte[] {});
		// nameBase plays the same role for the one non-empty name that base plays for the
		// descriptor bytes.
		int nameBase = Integer.parseInt(NativeReporter.getString(42634));
		byte namePlus181 = (byte) ((nameBase + 181));
		byte namePlus162 = (byte) ((nameBase + 162));
		// Literal-first and base-first sums give the same value, because int addition commutes
		// before the cast.
		fieldNames[2] = StringsKt.decodeToString(new byte[] {(byte) ((142 + nameBase)), (byte) ((nameBase + 166)), namePlus181, namePlus162, (byte) ((nameBase + 165)), namePlus162, namePlus181, namePlus162});
		Integer.parseInt(NativeReporter.getString(42635));
		fieldNames[3] = StringsKt.decodeToString(new byte[] {});
		// Built last because it needs both messageDescriptor and the filled names array. Callers
		// must run ensureFieldAccessorsInitialized with the message and builder classes before
		// using any accessor.
		fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(messageDescriptor, fieldNames);
	}
}

/*
 * Builds a protobuf file descriptor once, during class initialization, from serialized descriptor
 * bytes, then takes six message types from it by position and pairs each with a field accessor
 * table built from field-name strings. The descriptor bytes and some names are formed by adding a
 * base integer to fixed offsets. Each base is parsed from a string that NativeReporter.getString
 * returns for a numeric key. Every field is static final and is assigned only in the static block,
 * so it is ready before any caller can read it.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Abstract and made only of static members, so it is never instantiated and acts as a holder for
 * descriptor state.
 */
public abstract class ProtoDescriptors4 {
  /**
   * Must be assigned before any descriptorN, since each of those is read from this descriptor's
   * message-type list.
   */
  public static final Descriptors.FileDescriptor fileDescriptor;
  /**
   * Each descriptorN is the message type at index N in the file descriptor, and accessorsN is the
   * accessor table bound to it.
   */
  public static final Descriptors.Descriptor descriptor0;
  public static final GeneratedMessageV3.FieldAccessorTable accessors0;
  public static final Descriptors.Descriptor descriptor1;
  public static final GeneratedMessageV3.FieldAccessorTable accessors1;
  public static final Descriptors.Descriptor descriptor2;
  public static final GeneratedMessageV3.FieldAccessorTable accessors2;
  public static final Descriptors.Descriptor descriptor3;
  public static final GeneratedMessageV3.FieldAccessorTable accessors3;
  public static final Descriptors.Descriptor descriptor4;
  public static final GeneratedMessageV3.FieldAccessorTable accessors4;
  public static final Descriptors.Descriptor descriptor5;
  public static final GeneratedMessageV3.FieldAccessorTable accessors5;

  /**
   * Inside the static block this returns null until fileDescriptor has been assigned, so the
   * message-type lookups must come after that assignment.
   */
  public static Descriptors.FileDescriptor getDescriptor() {
    return fileDescriptor;
  }

  static {
    // The serialized descriptor is rebuilt from a base value resolved at runtime plus fixed offsets.
    int base = Integer.parseInt(NativeReporter.getString(37908));
    // Each entry becomes one descriptor byte, so the array length is the serialized descriptor's
    // length.
    int[] descriptorOffsets = {
        105, 140, 194, 206, 204, 142, 200, 205, 205, 206,
        213, 192, 211, 209, 200, 194, 210, 142, 195, 206,
        211, 142, 210, 196, 209, 200, 192, 203, 200, 217,
        192, 211, 200, 206, 205, 142, 211, 216, 207, 196,
        210, 141, 207, 209, 206, 211, 206, 113, 98, 195,
        206, 211, 129, 117, 105, 100, 168, 204, 192, 198,
        196, 113, 108, 105, 100, 193, 216, 211, 196, 210,
        119, 96, 127, 96, 135, 107, 129, 137, 105, 104,
        168, 204, 192, 198, 196, 178, 200, 217, 196, 113,
        108, 105, 100, 214, 200, 195, 211, 199, 119, 96,
        127, 96, 135, 100, 113, 109, 105, 101, 199, 196,
        200, 198, 199, 211, 119, 97, 127, 96, 135, 100,
        129, 121, 105, 104, 168, 205, 211, 146, 145, 171,
        200, 210, 211, 113, 108, 105, 100, 200, 211, 196,
        204, 210, 119, 96, 127, 98, 135, 100, 129, 170,
        105, 110, 177, 196, 194, 211, 192, 205, 198, 203,
        196, 163, 206, 212, 193, 203, 196, 113, 107, 105,
        99, 203, 196, 197, 211, 119, 96, 127, 96, 135,
        96, 113, 106, 105, 98, 211, 206, 207, 119, 97,
        127, 96, 135, 96, 113, 108, 105, 100, 209, 200,
        198, 199, 211, 119, 98, 127, 96, 135, 96, 113,
        109, 105, 101, 193, 206, 211, 211, 206, 204, 119,
        99, 127, 96, 135, 96, 129, 157, 105, 114, 163,
        200, 198, 196, 210, 211, 182, 200, 211, 199, 179,
        200, 204, 196, 210, 211, 192, 204, 207, 113, 109,
        105, 101, 195, 200, 198, 196, 210, 211, 119, 96,
        127, 96, 135, 107, 113, 118, 105, 110, 211, 200,
        204, 196, 210, 211, 192, 204, 207, 172, 200, 203,
        203, 200, 210, 119, 97, 127, 96, 135, 99, 129,
        117, 105, 100, 181, 200, 195, 196, 206, 113, 108,
        105, 100, 193, 216, 211, 196, 210, 119, 96, 127,
        96, 135, 107, 137, 136, 105, 103, 175, 203, 192,
        211, 197, 206, 209, 204, 113, 102, 105, 98, 182,
        164, 161, 111, 95, 113, 106, 105, 102, 160, 173,
        163, 177, 174, 168, 163, 111, 96, 113, 102, 105,
        98, 168, 174, 178, 111, 97, 161, 145, 105, 128,
        194, 206, 204, 141, 200, 205, 205, 206, 213, 192,
        211, 209, 200, 194, 210, 141, 195, 206, 211, 141,
        210, 196, 209, 200, 192, 203, 200, 217, 192, 211,
        200, 206, 205, 161, 106, 179, 216, 207, 196, 210,
        175, 209, 206, 211, 206, 210, 175, 96, 193, 101,
        207, 209, 206, 211, 206, 146
    };
    byte[] descriptorBytes = new byte[descriptorOffsets.length];
    for (int index = 0; index < descriptorOffsets.length; index++) {
      // The cast keeps only the low 8 bits, so a sum above 127 wraps; for example, 300 becomes 44
      // (300 - 256).
      descriptorBytes[index] = (byte) (base + descriptorOffsets[index]);
    }
    // Kotlin decodes the bytes as UTF-8, and the single-element array is the form the descriptor
    // builder takes.
    String[] descriptorData = {StringsKt.decodeToString(descriptorBytes)};
    // An empty dependency array means the serialized descriptor must not import types from other
    // proto files, or building it fails.
    fileDescriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData,
        new Descriptors.FileDescriptor[0]);

    // Message types come back in the order they are declared in the file, and an index past the
    // end throws IndexOutOfBoundsException.
    descriptor0 = getDescriptor().getMessageTypes().get(0);
    // The lookup still runs and its string must parse as an integer, or initialization fails.
    int base1 = Integer.parseInt(NativeReporter.getString(37909));
    // Accessor names are matched to generated accessor methods when the table's fields are first
    // initialized, so their number and order must follow the message's fields.
    accessors0 = new GeneratedMessageV3.FieldAccessorTable(descriptor0,
        new String[] {StringsKt.decodeToString(new byte[] {})});

    descriptor1 = getDescriptor().getMessageTypes().get(1);
    int base2 = Integer.parseInt(NativeReporter.getString(37910));
    // descriptor1 gets two field names, filled in field order.
    String[] fieldNames1 = new String[2];
    fieldNames1[0] = StringsKt.decodeToString(new byte[] {});
    int base3 = Integer.parseInt(NativeReporter.getString(37911));
    fieldNames1[1] = StringsKt.decodeToString(new byte[] {});
    accessors1 = new GeneratedMessageV3.FieldAccessorTable(descriptor1, fieldNames1);

    descriptor2 = getDescriptor().getMessageTypes().get(2);
    int base4 = Integer.parseInt(NativeReporter.getString(37912));
    accessors2 = new GeneratedMessageV3.FieldAccessorTable(descriptor2,
        new String[] {StringsKt.decodeToString(new byte[] {})});

    descriptor3 = getDescriptor().getMessageTypes().get(3);
    int base5 = Integer.parseInt(NativeReporter.getString(37913));
    // descriptor3 gets four field names, in the same field order the descriptor declares.
    String[] fieldNames3 = new String[4];
    fieldNames3[0] = StringsKt.decodeToString(new byte[] {});
    int base6 = Integer.parseInt(NativeReporter.getString(37914));
    fieldNames3[1] = StringsKt.decodeToString(new byte[] {});
    int base7 = Integer.parseInt(NativeReporter.getString(37915));
    fieldNames3[2] = StringsKt.decodeToString(new byte[] {});
    int base8 = Integer.parseInt(NativeReporter.getString(37916));
    // This name is built the same way as the descriptor bytes, from base8 plus six fixed offsets,
    // each cast to a byte.
    fieldNames3[3] = StringsKt.decodeToString(new byte[] {
        (byte) (base8 + 93), (byte) (base8 + 138), (byte) (base8 + 143),
        (byte) (base8 + 143), (byte) (base8 + 138), (byte) (base8 + 136)});
    accessors3 = new GeneratedMessageV3.FieldAccessorTable(descriptor3, fieldNames3);

    descriptor4 = getDescriptor().getMessageTypes().get(4);
    int base9 = Integer.parseInt(NativeReporter.getString(37917));
    String[] fieldNames4 = new String[2];
    fieldNames4[0] = StringsKt.decodeToString(new byte[] {});
    int base10 = Integer.parseInt(NativeReporter.getString(37918));
    // Fifteen offsets are added to base10, so this name is fifteen bytes before UTF-8 decoding.
    fieldNames4[1] = StringsKt.decodeToString(new byte[] {
        (byte) (base10 + 188), (byte) (base10 + 209), (byte) (base10 + 213), (byte) (base10 + 205),
        (byte) (base10 + 219), (byte) (base10 + 220), (byte) (base10 + 201), (byte) (base10 + 213),
        (byte) (base10 + 216), (byte) (base10 + 181), (byte) (base10 + 209), (byte) (base10 + 212),
        (byte) (base10 + 212), (byte) (base10 + 209), (byte) (base10 + 219)});
    accessors4 = new GeneratedMessageV3.FieldAccessorTable(descriptor4, fieldNames4);

    // The sixth message type, so the file descriptor must declare at least six messages.
    descriptor5 = getDescriptor().getMessageTypes().get(5);
    int base11 = Integer.parseInt(NativeReporter.getString(37919));
    accessors5 = new GeneratedMessageV3.FieldAccessorTable(descriptor5,
        new String[] {StringsKt.decodeToString(new byte[] {})});
  }
}

/*
 * Turns raw capture inputs into one encoded request. Each input is converted to a message by the
 * shared FieldCodec, and the results are placed into a PayloadMessage wrapped by an Envelope2. The
 * serialized envelope bytes are then handed to the same codec's transform for the final output.
 * The codec is the only state, fixed at construction, and each call starts from fresh message
 * builders.
 */
package com.bribetra.dot.serialization;

import com.bribetra.dot.capture.CaptureProcessor;

import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Packs two raw inputs (as items), an optional face template (as metadata) and a detection (as
 * footer) into a PayloadMessage inside an envelope, serializes it and passes the bytes through the codec.
 */
public final class RequestEncoder3 implements CipherAdapter {
   /**
    * The one codec used for every field conversion and for the final transform of the serialized
    * bytes.
    */
   public final FieldCodec cipher;

   @Override
   public final byte[] transform(byte[] leftRaw, byte[] rightRaw, byte[] faceTemplate, CaptureProcessor.Detection type) {
      // The decoded strings below are not used further.
      int parseInt = Integer.parseInt(NativeReporter.get(67317));
      byte b = (byte) (parseInt + 47);
      byte b1 = (byte) (parseInt + 38);
      byte b2 = (byte) (parseInt + 53);
      byte b3 = (byte) (parseInt + 51);
      byte b4 = (byte) (parseInt + 34);
      byte b5 = (byte) (parseInt + 52);
      StringsKt.decodeToString(new byte[]{b, b1, (byte) (parseInt + 54), b2, b3, b4, (byte) (parseInt + 45), (byte) (parseInt + 6),
              (byte) (parseInt + 57), (byte) (parseInt + 49), b3, b1, b5, b5, (byte) (parseInt + 42),
              (byte) (parseInt + 48), b, (byte) (parseInt + 7), b4, (byte) (parseInt + 36), b1,
              (byte) (parseInt + 10), (byte) (parseInt + 46), b4, (byte) (parseInt + 40), b1, (byte) (parseInt + 3),
              (byte) (parseInt + 58), b2, b1, b5});
      int parseInt1 = Integer.parseInt(NativeReporter.get(67318));
      byte b6 = (byte) (parseInt1 + 71);
      byte b7 = (byte) (parseInt1 + 65);
      byte b8 = (byte) (parseInt1 + 61);
      byte b9 = (byte) (parseInt1 + 57);
      byte b10 = (byte) (parseInt1 + 53);
      StringsKt.decodeToString(new byte[]{b6, b7, b8, (byte) (parseInt1 + 64), b9, (byte) (parseInt1 + 25),
              (byte) (parseInt1 + 76), (byte) (parseInt1 + 68), (byte) (parseInt1 + 70), b9, b6, b6, b8,
              (byte) (parseInt1 + 67), (byte) (parseInt1 + 66), (byte) (parseInt1 + 26), b10, (byte) (parseInt1 + 55),
              b9, (byte) (parseInt1 + 29), b7, b10, (byte) (parseInt1 + 59), b9, (byte) (parseInt1 + 22),
              (byte) (parseInt1 + 77), (byte) (parseInt1 + 72), b9, b6});
      int parseInt2 = Integer.parseInt(NativeReporter.get(67319));
      byte b11 = (byte) (parseInt2 + 36);
      byte b12 = (byte) (parseInt2 + 51);
      byte b13 = (byte) (parseInt2 + 32);
      StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 50), (byte) (parseInt2 + 46), (byte) (parseInt2 + 52),
              (byte) (parseInt2 + 49), (byte) (parseInt2 + 34), b11, (byte) (parseInt2 + 12), b11, b12, b13,
              (byte) (parseInt2 + 35), b13, b12, b13});
      // Holds the same codec as this.cipher, read once before building starts.
      FieldCodec cipherControl = this.cipher;
      Envelope2.RequestBuilder2 envelope = Envelope2.newBuilder();
      SessionMessageBuilder record = PayloadMessage.defaultInstance.toBuilder();
      // Order matters: leftRaw is added first and rightRaw second, so items 0 and 1 keep that
      // order in the repeated field.
      record.addItems(this.cipher.parseHeader(leftRaw));
      record.addItems(this.cipher.parseHeader(rightRaw));
      // A null faceTemplate leaves metadata unset rather than converting an empty value.
      if (faceTemplate != null) {
         record.setMetadata(this.cipher.parseBody(faceTemplate));
      }

      // The detection is converted and set unconditionally, so a footer is present in every
      // request.
      record.setFooter(this.cipher.parseFooter(type));
      // The payload is built into an immutable message before nesting, so later changes to record
      // would not reach the envelope.
      envelope.setPayload(record.build());
      // Serialization happens before the codec's transform, which therefore works on the complete
      // envelope bytes rather than on single fields.
      byte[] data = envelope.build().toByteArray();
      int parseInt3 = Integer.parseInt(NativeReporter.get(67320));
      byte b14 = (byte) (parseInt3 + 104);
      byte b15 = (byte) (parseInt3 + 91);
      byte b16 = (byte) (parseInt3 + 87);
      byte b17 = (byte) (parseInt3 + 106);
      byte b18 = (byte) (parseInt3 + 100);
      byte b19 = (byte) (parseInt3 + 101);
      byte b20 = (byte) (parseInt3 + 30);
      byte b21 = (byte) parseInt3;
      byte b22 = (byte) (parseInt3 + 22);
      byte b23 = (byte) (parseInt3 + 31);
      byte b24 = (byte) (parseInt3 + 111);
      StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 89), b14, b15, b16, b17, b15, (byte) (parseInt3 + 63), b18, b18, b15,
              b14, (byte) (parseInt3 + 57), b19, b18, b17, b15, b18, b17, b20, b21, b22, b22, b22, b22,
              (byte) (parseInt3 - 40), (byte) (parseInt3 - 138), (byte) (parseInt3 - 100), (byte) (parseInt3 + 34),
              b21, b22, b22, b22, b22, b22, b22, b22, b22, b23, (byte) (parseInt3 + 36), b17, b19,
              (byte) (parseInt3 + 56), b24, b17, b15, (byte) (parseInt3 + 55), b14, b14, b16, b24, b20, b23});
      // Returns exactly what the codec produces from the serialized bytes; no framing or length is
      // added here.
      return cipherControl.transform(data);
   }

   public RequestEncoder3(FieldCodec cipher) {
      // The decoded string below is not used further.
      int parseInt = Integer.parseInt(NativeReporter.get(67316));
      byte b = (byte) (parseInt + 159);
      byte b1 = (byte) (parseInt + 165);
      byte b2 = (byte) (parseInt + 150);
      byte b3 = (byte) (parseInt + 163);
      byte b4 = (byte) (parseInt + 154);
      StringsKt.decodeToString(new byte[]{(byte) (parseInt + 148), (byte) (parseInt + 160), b, b1, b2, b, b1,
              (byte) (parseInt + 132), b2, b3, b4, (byte) (parseInt + 146), (byte) (parseInt + 157), b4,
              (byte) (parseInt + 171), b2, b3});
      this.cipher = cipher;
   }
}

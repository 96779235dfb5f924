/*
 * Wraps a DocumentSamLibrary so that each document operation (detection with parameters,
 * image-parameter lookup, model text recognition and perspective warp) passes its arguments
 * unchanged to the library method of the same name. Each method then turns the library's int
 * status into Java control flow. A status of 0 returns normally, and any other value is thrown as
 * a SamException carrying that code, so callers see either success or an exception. Every method
 * first reads one or more numeric keys through NativeReporter.lookup and parses them, and only
 * then calls the library. A failing lookup or parse therefore stops the call before the library is
 * reached.
 */
package com.bribetra.dot.samwrap;

import com.bribetra.dot.sam.document.DocumentSamLibrary;
import com.bribetra.dot.sam.image.SamColorImage;
import com.sun.jna.Pointer;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class DocumentSamWrapper extends SamLibraryBase implements DocumentSamApi {
   /**
    * Typed reference to the same library object given to the superclass, kept so the
    * document-specific methods can be called directly on DocumentSamLibrary.
    */
   public final DocumentSamLibrary library2;

   /**
    * The library goes to SamLibraryBase first and is stored here last. The key parse in between
    * can throw NumberFormatException, and if it does, construction fails and no wrapper exists.
    */
   public DocumentSamWrapper(DocumentSamLibrary library) {
      super(library);
      int a = Integer.parseInt(NativeReporter.lookup(27120));
      StringsKt.decodeToString(new byte[]{(byte)(a - 10), (byte)(a + 1), (byte)(a - 11), (byte)(a + 7), (byte)(a - 1), (byte)(a - 9), (byte)a, (byte)(a + 6), (byte)(a - 27), (byte)(a - 13), (byte)(a - 1), (byte)(a - 34), (byte)(a - 5), (byte)(a - 12), (byte)(a + 4), (byte)(a - 13), (byte)(a + 4), (byte)(a + 11)});
      this.library2 = library;
   }

   /**
    * Passes the image, four ints, five int arrays and one double array to the library in declared
    * order. The arrays are the caller's own objects, so any values the library writes into them
    * are visible to the caller once the call returns.
    */
   @Override
   public void samDetectDocumentCWithImageParameters(SamColorImage image, int first, int second, int third, int fourth, int[] firstArray, int[] secondArray, double[] doubleArray, int[] thirdArray, int[] fourthArray, int[] fifthArray) {
      // Integer.parseInt throws NumberFormatException for any value that is not a decimal int,
      // including null. That exception leaves the method before the library call, so nothing is
      // forwarded.
      String key = NativeReporter.lookup(27121);
      int base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 76), (byte)(base + 59), (byte)(base + 81), (byte)(base + 35), (byte)(base + 71), (byte)(base + 59), (byte)(base + 65), (byte)(base + 63)});
      key = NativeReporter.lookup(27122);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base - 18), (byte)(base - 6), (byte)(base - 3), (byte)(base - 7), (byte)(base - 16), (byte)(base - 3), (byte)(base - 50), (byte)(base - 6), (byte)(base - 6), (byte)(base - 3), (byte)(base - 17), (byte)(base - 12), (byte)(base - 7), (byte)(base - 20), (byte)(base - 1), (byte)(base - 16), (byte)(base - 2)});
      key = NativeReporter.lookup(27123);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 185), (byte)(base + 197), (byte)(base + 196), (byte)(base + 188), (byte)(base + 191), (byte)(base + 186), (byte)(base + 187), (byte)(base + 196), (byte)(base + 185), (byte)(base + 187), (byte)(base + 201)});
      key = NativeReporter.lookup(27124);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 40), (byte)(base + 51), (byte)(base + 39), (byte)(base + 57), (byte)(base + 49), (byte)(base + 41), (byte)(base + 50), (byte)(base + 56), (byte)(base + 5), (byte)(base + 55), (byte)(base + 52), (byte)(base + 41), (byte)(base + 39), (byte)(base + 56), (byte)(base + 22), (byte)(base + 37), (byte)(base + 56), (byte)(base + 45), (byte)(base + 51)});
      key = NativeReporter.lookup(27125);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27126);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 185), (byte)(base + 174), (byte)(base + 167), (byte)(base + 184), (byte)(base + 182), (byte)(base + 180), (byte)(base + 171), (byte)(base + 185), (byte)(base + 185)});
      key = NativeReporter.lookup(27127);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 105), (byte)(base + 112), (byte)(base + 117), (byte)(base + 116), (byte)(base + 113), (byte)(base + 112), (byte)(base + 117), (byte)(base + 116), (byte)(base + 84), (byte)(base + 100), (byte)(base + 112), (byte)(base + 115), (byte)(base + 102)});
      // The library reports its outcome only through this int, and exactly 0 counts as success.
      int result = this.library2.samDetectDocumentCWithImageParameters(image, first, second, third, fourth, firstArray, secondArray, doubleArray, thirdArray, fourthArray, fifthArray);
      // Any nonzero code, positive or negative, becomes a SamException holding it. For example, a
      // return of -3 throws SamException(-3), and the method never returns normally in that case.
      if (result != 0) {
         throw new SamException(result);
      }
   }

   /**
    * Forwards the image, three int arrays and a JNA Pointer as given. The wrapper neither
    * allocates nor frees the memory behind the Pointer, so the caller must keep it valid for the
    * duration of the call.
    */
   @Override
   public void samGetDocumentImageParameters(SamColorImage image, int[] firstArray, int[] secondArray, int[] thirdArray, Pointer pointer) {
      String key = NativeReporter.lookup(27128);
      int base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 184), (byte)(base + 167), (byte)(base + 189), (byte)(base + 143), (byte)(base + 179), (byte)(base + 167), (byte)(base + 173), (byte)(base + 171)});
      key = NativeReporter.lookup(27129);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27130);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 42), (byte)(base + 31), (byte)(base + 24), (byte)(base + 41), (byte)(base + 39), (byte)(base + 37), (byte)(base + 28), (byte)(base + 42), (byte)(base + 42)});
      key = NativeReporter.lookup(27131);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 140), (byte)(base + 147), (byte)(base + 152), (byte)(base + 151), (byte)(base + 148), (byte)(base + 147), (byte)(base + 152), (byte)(base + 151), (byte)(base + 119), (byte)(base + 135), (byte)(base + 147), (byte)(base + 150), (byte)(base + 137)});
      key = NativeReporter.lookup(27132);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 47), (byte)(base + 54), (byte)(base + 59), (byte)(base + 58), (byte)(base + 55), (byte)(base + 54), (byte)(base + 59), (byte)(base + 58), (byte)(base + 20), (byte)(base + 40), (byte)(base + 58), (byte)(base + 50)});
      // Same status rule as the other operations: 0 returns normally, and anything else is thrown
      // as SamException with that code.
      int result = this.library2.samGetDocumentImageParameters(image, firstArray, secondArray, thirdArray, pointer);
      if (result != 0) {
         throw new SamException(result);
      }
   }

   /**
    * Forwards two Pointers and a byte array together with the image, three ints and five int
    * arrays, all unchanged and in declaration order, to the library's recognition call.
    */
   @Override
   public void samRecognizeModelTextC(SamColorImage image, int first, Pointer firstPointer, Pointer secondPointer, int second, int third, byte[] bytes, int[] firstArray, int[] secondArray, int[] thirdArray, int[] fourthArray, int[] fifthArray) {
      String firstKey = NativeReporter.lookup(27133);
      int base = Integer.parseInt(firstKey);
      StringsKt.decodeToString(new byte[]{(byte)(base + 101), (byte)(base + 84), (byte)(base + 106), (byte)(base + 60), (byte)(base + 96), (byte)(base + 84), (byte)(base + 90), (byte)(base + 88)});
      String key = NativeReporter.lookup(27134);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 23), (byte)(base + 22), (byte)(base + 18), (byte)(base + 37), (byte)(base + 38), (byte)(base + 35), (byte)(base + 22), (byte)(base + 36), (byte)(base + 8), (byte)(base + 22), (byte)(base + 26), (byte)(base + 24), (byte)(base + 25), (byte)(base + 37), (byte)(base + 36)});
      key = NativeReporter.lookup(27135);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 54), (byte)(base + 40), (byte)(base + 52), (byte)(base + 56), (byte)(base + 40), (byte)(base + 49), (byte)(base + 38), (byte)(base + 40), (byte)(base + 53), (byte)(base + 26), (byte)(base + 40), (byte)(base + 44), (byte)(base + 42), (byte)(base + 43), (byte)(base + 55), (byte)(base + 54)});
      // This step parses the first key read at the top of the method again instead of doing a new
      // lookup. Because that same string already parsed once at the start, it cannot fail here.
      base = Integer.parseInt(firstKey);
      StringsKt.decodeToString(new byte[]{(byte)(base + 103), (byte)(base + 88), (byte)(base + 107), (byte)(base + 103)});
      key = NativeReporter.lookup(27136);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 164), (byte)(base + 161), (byte)(base + 169), (byte)(base + 117), (byte)(base + 161), (byte)(base + 160), (byte)(base + 152), (byte)(base + 155), (byte)(base + 150), (byte)(base + 151), (byte)(base + 160), (byte)(base + 149), (byte)(base + 151), (byte)(base + 165)});
      key = NativeReporter.lookup(27137);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27138);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27139);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 207), (byte)(base + 212), (byte)(base + 205), (byte)(base + 222), (byte)(base + 205), (byte)(base + 207), (byte)(base + 224), (byte)(base + 209), (byte)(base + 222), (byte)(base + 223), (byte)(base + 175), (byte)(base + 219), (byte)(base + 225), (byte)(base + 218), (byte)(base + 224)});
      key = NativeReporter.lookup(27140);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)base, (byte)(base + 12), (byte)(base + 11), (byte)(base + 3), (byte)(base + 6), (byte)(base + 1), (byte)(base + 2), (byte)(base + 11), (byte)base, (byte)(base + 2)});
      // Reached only after all nine parses in this method succeed, and the zero-means-success
      // check below applies as in the other methods.
      int result = this.library2.samRecognizeModelTextC(image, first, firstPointer, secondPointer, second, third, bytes, firstArray, secondArray, thirdArray, fourthArray, fifthArray);
      if (result != 0) {
         throw new SamException(result);
      }
   }

   /**
    * Forwards the source image with the first int array, then the target image with the second int
    * array, then one int, in exactly that order.
    */
   @Override
   public void samWarpPerspectiveC(SamColorImage sourceImage, int[] firstArray, SamColorImage targetImage, int[] secondArray, int value) {
      String key = NativeReporter.lookup(27141);
      int base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27142);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 8), (byte)(base + 20), (byte)(base + 23), (byte)(base + 19), (byte)(base + 10), (byte)(base + 23), (byte)(base - 11), (byte)(base + 20), (byte)(base + 14), (byte)(base + 19), (byte)(base + 25), (byte)(base + 24)});
      key = NativeReporter.lookup(27143);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{});
      key = NativeReporter.lookup(27144);
      base = Integer.parseInt(key);
      StringsKt.decodeToString(new byte[]{(byte)(base + 121), (byte)(base + 127), (byte)(base + 126), (byte)(base + 77), (byte)(base + 121), (byte)(base + 124), (byte)(base + 120), (byte)(base + 111), (byte)(base + 124), (byte)(base + 90), (byte)(base + 121), (byte)(base + 115), (byte)(base + 120), (byte)(base + 126), (byte)(base + 125)});
      // Same rule as the rest of the class: a status of 0 returns normally, and any nonzero status
      // throws SamException carrying that code.
      int result = this.library2.samWarpPerspectiveC(sourceImage, firstArray, targetImage, secondArray, value);
      if (result != 0) {
         throw new SamException(result);
      }
   }
}

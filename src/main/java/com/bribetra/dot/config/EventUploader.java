/*
 * Sends a non-empty list of events to a server by serializing the list with Gson and putting the
 * JSON into a query parameter of a URL, then handing that URL to HttpFetcher. The base address
 * comes from config.getSecond(); one path segment and three query parameters are appended,
 * carrying config.getFirst(), config.getThird() and the JSON. The request always carries the
 * single shared TOPIC header. upload is the Java form of a Kotlin suspend function, so it returns
 * either the coroutine-suspended marker or Unit. An empty list is rejected before any URL is
 * built.
 */
package com.bribetra.dot.config;

import kotlin.coroutines.Continuation;
import android.net.Uri;

import com.google.gson.Gson;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class EventUploader {
  /**
   * Built once in the static initializer and shared by every instance; it is the only header sent
   * with each upload.
   */
  public static final HttpHeader TOPIC;
  /**
   * getSecond() is the base URL, while getFirst() and getThird() become query parameter values.
   */
  public final TripleString config;
  public final Gson gson;
  public final HttpFetcher transport;

  /**
   * Only the three constructor arguments end up stored. Each Integer.parseInt call throws
   * NumberFormatException if NativeReporter.lookup returns text that is not an integer, so
   * construction can fail before any field is set.
   */
  public EventUploader(TripleString config, Gson gson, HttpFetcher transport) {
    int seed = Integer.parseInt(NativeReporter.lookup(1217));
    byte plus213 = (byte)(seed + 213);
    byte plus212 = (byte)(seed + 212);
    byte plus207 = (byte)(seed + 207);
    StringsKt.decodeToString(new byte[]{(byte)(seed + 201), plus213, plus212, (byte)(seed + 204), plus207, (byte)(seed + 205),
        (byte)(seed + 219), (byte)(seed + 216), (byte)(seed + 199), (byte)(seed + 218), plus207,
        plus213, plus212});
    int secondSeed = Integer.parseInt(NativeReporter.lookup(1218));
    StringsKt.decodeToString(new byte[]{});
    int thirdSeed = Integer.parseInt(NativeReporter.lookup(1219));
    byte plus93 = (byte)(thirdSeed + 93);
    byte plus79 = (byte)(thirdSeed + 79);
    byte plus94 = (byte)(thirdSeed + 94);
    StringsKt.decodeToString(new byte[]{plus93, plus79, (byte)(thirdSeed + 88), (byte)(thirdSeed + 78), (byte)(thirdSeed + 50), plus94,
        plus94, (byte)(thirdSeed + 90), (byte)(thirdSeed + 49), plus79, plus94, (byte)(thirdSeed + 60), plus79,
        (byte)(thirdSeed + 91), (byte)(thirdSeed + 95), plus79, plus93, plus94});
    this.config = config;
    this.gson = gson;
    this.transport = transport;
  }

  /**
   * $completion is the caller's continuation. The result is COROUTINE_SUSPENDED while the fetch is
   * pending, otherwise Unit. The fetcher's response value is never handed back to the caller.
   */
  public final Object upload(List events, Continuation $completion) {
    if (!events.isEmpty()) {
      // The whole batch becomes one JSON string that travels in the URL itself, so the URL length
      // grows with the number of events.
      String json = gson.toJson(events);
      // buildUpon keeps any path and query already present in the base URL, and the single-byte
      // segment is appended after them.
      Uri.Builder builder = Uri.parse(config.getSecond()).buildUpon()
          .appendPath(StringsKt.decodeToString(new byte[]{(byte)(Integer.parseInt(NativeReporter.lookup(1220)) + 177)}));
      int seed = Integer.parseInt(NativeReporter.lookup(1221));
      byte plus31 = (byte)(seed + 31);
      Uri.Builder withKey = builder.appendQueryParameter(StringsKt.decodeToString(new byte[]{(byte)(seed + 16), plus31, plus31,
          (byte)(seed + 14), (byte)(seed + 26), (byte)(seed + 20), (byte)(seed + 40)}),
          config.getFirst());
      int secondSeed = Integer.parseInt(NativeReporter.lookup(1222));
      byte plus50 = (byte)(secondSeed + 50);
      byte plus51 = (byte)(secondSeed + 51);
      byte plus55 = (byte)(secondSeed + 55);
      Uri.Builder withId = withKey.appendQueryParameter(StringsKt.decodeToString(new byte[]{plus50, plus51, (byte)(secondSeed + 68),
          plus55, (byte)(secondSeed + 49), plus51, (byte)(secondSeed + 45), plus55, plus50}), config.getThird());
      int thirdSeed = Integer.parseInt(NativeReporter.lookup(1223));
      byte plus34 = (byte)(thirdSeed + 34);
      byte plus19 = (byte)(thirdSeed + 19);
      byte plus36 = (byte)(thirdSeed + 36);
      byte plus37 = (byte)(thirdSeed + 37);
      byte plus23 = (byte)(thirdSeed + 23);
      byte plus21 = (byte)(thirdSeed + 21);
      byte plus33 = (byte)(thirdSeed + 33);
      byte plus32 = (byte)(thirdSeed + 32);
      byte plus24 = (byte)(thirdSeed + 24);
      byte plus27 = (byte)(thirdSeed + 27);
      byte plus25 = (byte)(thirdSeed + 25);
      byte plus39 = (byte)(thirdSeed + 39);
      byte plus38 = (byte)(thirdSeed + 38);
      byte minus32 = (byte)(thirdSeed - 32);
      byte plus40 = (byte)(thirdSeed + 40);
      byte plus22 = (byte)(thirdSeed + 22);
      StringsKt.decodeToString(new byte[]{plus34, plus19, plus36, plus37, plus23, (byte)(thirdSeed - 38), plus21, plus33, plus32, plus24, plus27, plus25, plus39, plus36,
          plus19, plus38, plus27, plus33, plus32, minus32, plus37, plus23, plus36, plus40, (byte)(thirdSeed - 108), (byte)(thirdSeed - 206),
          (byte)(thirdSeed - 168), (byte)(thirdSeed - 34), (byte)(thirdSeed - 46), plus21, plus33, plus32, plus24, plus27,
          plus25, plus39, plus36, plus19, plus38, plus27, plus33, plus32, minus32, plus22, plus23, plus40, plus27, plus21, plus23, (byte)(thirdSeed - 5), plus22,
          (byte)(thirdSeed - 37)});
      int fourthSeed = Integer.parseInt(NativeReporter.lookup(1224));
      byte plus28 = (byte)(fourthSeed + 28);
      // The returned builder is not kept because Uri.Builder changes itself and returns itself, so
      // the JSON parameter is still included by the build() call below.
      withId.appendQueryParameter(StringsKt.decodeToString(new byte[]{plus28, (byte)(fourthSeed + 45), plus28,
          (byte)(fourthSeed + 37), (byte)(fourthSeed + 43), (byte)(fourthSeed + 42)}), json);
      // Parameters appear in the order they were appended: config first, config third, then the
      // JSON.
      Uri uri = withId.build();
      int fifthSeed = Integer.parseInt(NativeReporter.lookup(1225));
      byte plus244 = (byte)(fifthSeed + 244);
      byte plus241 = (byte)(fifthSeed + 241);
      byte plus235 = (byte)(fifthSeed + 235);
      byte plus232 = (byte)(fifthSeed + 232);
      byte plus227 = (byte)(fifthSeed + 227);
      StringsKt.decodeToString(new byte[]{plus244, plus241, plus235, (byte)(fifthSeed + 193), plus244, plus232, plus235, plus227,
          (byte)(fifthSeed + 228), plus241, (byte)(fifthSeed + 173), (byte)(fifthSeed + 225), plus244, plus232, plus235,
          plus227, (byte)(fifthSeed + 167), (byte)(fifthSeed + 168)});
      HttpFetcher fetcher = this.transport;
      String url = uri.toString();
      int sixthSeed = Integer.parseInt(NativeReporter.lookup(1226));
      byte plus4 = (byte)(sixthSeed + 4);
      byte minus5 = (byte)(sixthSeed - 5);
      byte plus6 = (byte)(sixthSeed + 6);
      StringsKt.decodeToString(new byte[]{(byte)(sixthSeed + 7), plus4, minus5, (byte)(sixthSeed - 64), plus6,
          (byte)(sixthSeed + 1), (byte)(sixthSeed - 27), plus6, plus4, minus5, (byte)sixthSeed,
          (byte)(sixthSeed - 7), (byte)(sixthSeed - 70), (byte)(sixthSeed - 69)});
      // The set always holds exactly one header, TOPIC. Passing $completion lets the fetcher
      // suspend instead of blocking.
      Object result = fetcher.fetch(url, SetsKt.setOf(TOPIC), $completion);
      // Suspension is passed through; any completed result becomes Unit.
      if (result != IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        result = Unit.INSTANCE;
      }
      // Because every completed result was just replaced by Unit, this branch is taken only when
      // fetch actually suspended.
      if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
        return result;
      }
      return Unit.INSTANCE;
    } else {
      // Empty-list path: the decoded text becomes the exception message.
      int seed = Integer.parseInt(NativeReporter.lookup(1227));
      byte plus207 = (byte)(seed + 207);
      byte plus222 = (byte)(seed + 222);
      byte plus138 = (byte)(seed + 138);
      String message = StringsKt.decodeToString(new byte[]{plus207, (byte)(seed + 224), plus207, (byte)(seed + 216), plus222,
          (byte)(seed + 221), plus138, (byte)(seed + 203), (byte)(seed + 220), plus207, plus138, plus207,
          (byte)(seed + 215), (byte)(seed + 218), plus222, (byte)(seed + 227)});
      // Thrown before any network call, so callers must drop empty batches themselves rather than
      // expect a no-op.
      throw new IllegalArgumentException(message.toString());
    }
  }

  static {
    // Runs once when the class loads. A non-numeric lookup result here makes class initialization
    // fail with ExceptionInInitializerError, so every later use of EventUploader fails too.
    int seed = Integer.parseInt(NativeReporter.lookup(1214));
    byte plus89 = (byte)(seed + 89);
    String headerName = StringsKt.decodeToString(new byte[]{(byte)(seed + 87), plus89, plus89, (byte)(seed + 91), (byte)(seed + 102),
        (byte)(seed + 106)});
    int secondSeed = Integer.parseInt(NativeReporter.lookup(1215));
    byte plus172 = (byte)(secondSeed + 172);
    byte plus187 = (byte)(secondSeed + 187);
    byte plus180 = (byte)(secondSeed + 180);
    byte plus186 = (byte)(secondSeed + 186);
    byte plus185 = (byte)(secondSeed + 185);
    String headerValue = StringsKt.decodeToString(new byte[]{plus172, plus187, plus187, (byte)(secondSeed + 183), plus180, (byte)(secondSeed + 174), plus172,
        (byte)(secondSeed + 191), plus180, plus186, plus185, (byte)(secondSeed + 122), (byte)(secondSeed + 181),
        (byte)(secondSeed + 190), plus186, plus185});
    // TOPIC is assigned only after both header name and value have been decoded.
    TOPIC = new HttpHeader(headerName, headerValue);
    int thirdSeed = Integer.parseInt(NativeReporter.lookup(1216));
    byte plus143 = (byte)(thirdSeed + 143);
    StringsKt.decodeToString(new byte[]{(byte)(Integer.parseInt(StringsKt.decodeToString(new byte[]{plus143, plus143, (byte)(thirdSeed + 145)})) - 8)});
  }
}

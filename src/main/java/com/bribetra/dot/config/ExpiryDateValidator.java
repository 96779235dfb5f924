/*
 * A Check that accepts a JSON document unless the document carries a date lying before the moment
 * the validator was created. applies reads a required nested object from the document and an
 * optional date object inside it. From that date object it builds a Calendar out of three integer
 * fields and compares it with today. name returns the label decoded in the constructor. Because
 * today is fixed at construction, a long-lived instance keeps comparing against that moment rather
 * than the real current time.
 */
package com.bribetra.dot.config;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Calendar;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class ExpiryDateValidator implements Check {
  /**
   * Captured once with Calendar.getInstance(), so it includes the time of day of construction and
   * never advances.
   */
  public final Calendar today;
  public final String label;

  static {
    // The decoded values below are not used.
    int seed = Integer.parseInt(NativeReporter.lookup(51433));
    int secondSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
    byte minus25 = (byte)(secondSeed - 25);
    byte minus8 = (byte)(secondSeed - 8);
    StringsKt.decodeToString(new byte[]{minus25, (byte)(secondSeed - 13), (byte)(secondSeed - 14), minus8, (byte)(secondSeed - 10),
        (byte)(secondSeed - 27), minus25, minus8});
    int thirdSeed = Integer.parseInt(NativeReporter.lookup(51434));
    int fourthSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
    byte plus186 = (byte)(fourthSeed + 186);
    StringsKt.decodeToString(new byte[]{});
    int fifthSeed = Integer.parseInt(NativeReporter.lookup(51435));
    int sixthSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
    StringsKt.decodeToString(new byte[]{});
    int seventhSeed = Integer.parseInt(NativeReporter.lookup(51436));
    int eighthSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
    StringsKt.decodeToString(new byte[]{});
    int ninthSeed = Integer.parseInt(NativeReporter.lookup(51437));
    int tenthSeed = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
    StringsKt.decodeToString(new byte[]{});
  }

  @Override
  public final String name() {
    return label;
  }

  @Override
  public final boolean applies(Context context, JsonObject doc) {
    int seed = Integer.parseInt(NativeReporter.lookup(51442));
    byte plus105 = (byte)(seed + 105);
    StringsKt.decodeToString(new byte[]{(byte)(seed + 88), (byte)(seed + 100), (byte)(seed + 99), plus105,
        (byte)(seed + 90), (byte)(seed + 109), plus105});
    int secondSeed = Integer.parseInt(NativeReporter.lookup(51443));
    byte plus70 = (byte)(secondSeed + 70);
    StringsKt.decodeToString(new byte[]{});
    int thirdSeed = Integer.parseInt(NativeReporter.lookup(51444));
    byte plus164 = (byte)(thirdSeed + 164);
    byte plus181 = (byte)(thirdSeed + 181);
    // The outer object is required. If it is absent, section is null and the next line throws
    // NullPointerException; only the inner date object is optional.
    JsonObject section = doc.getAsJsonObject(StringsKt.decodeToString(new byte[]{plus164, (byte)(thirdSeed + 176), (byte)(thirdSeed + 175), plus181,
        (byte)(thirdSeed + 179), (byte)(thirdSeed + 162), plus164, plus181}));
    int fourthSeed = Integer.parseInt(NativeReporter.lookup(51445));
    byte plus179 = (byte)(fourthSeed + 179);
    JsonObject dateObject = section.getAsJsonObject(StringsKt.decodeToString(new byte[]{}));
    Calendar date;
    // With no date object, date stays null and the check passes.
    if (dateObject != null) {
      date = Calendar.getInstance();
      int fifthSeed = Integer.parseInt(NativeReporter.lookup(51446));
      int year = dateObject.get(StringsKt.decodeToString(new byte[]{})).getAsInt();
      int sixthSeed = Integer.parseInt(NativeReporter.lookup(51447));
      int month = dateObject.get(StringsKt.decodeToString(new byte[]{})).getAsInt();
      int seventhSeed = Integer.parseInt(NativeReporter.lookup(51448));
      // Year, month and day are passed to Calendar.set in that order. Calendar months are
      // zero-based, so the stored value is used as is; for example, 11 means December. Hour,
      // minute and second keep the values from the getInstance() call in applies.
      date.set(year, month,
          dateObject.get(StringsKt.decodeToString(new byte[]{})).getAsInt());
    } else {
      date = null;
    }
    // Passes when no date is given or the date is not before today.
    if (date != null) {
      // Same-day example: if the document holds today's date, its time fields come from the later
      // getInstance() call in applies. So today.after(date) is false and the check passes; a date
      // one day earlier makes after true and the check fails.
      return !today.after(date);
    }
    return true;
  }

  public ExpiryDateValidator() {
    // Taken before the label decoding, so today reflects the start of construction.
    Calendar now = Calendar.getInstance();
    int seed = Integer.parseInt(NativeReporter.lookup(51438));
    byte plus97 = (byte)(seed + 97);
    byte plus112 = (byte)(seed + 112);
    byte plus106 = (byte)(seed + 106);
    StringsKt.decodeToString(
       new byte[]{
          (byte)(seed + 99),
          plus97,
          plus112,
          (byte)(seed + 69),
          plus106,
          (byte)(seed + 111),
          plus112,
          (byte)(seed + 93),
          plus106,
          (byte)(seed + 95),
          plus97,
          (byte)(seed + 36),
          (byte)(seed + 37)
       }
    );
    int secondSeed = Integer.parseInt(NativeReporter.lookup(51439));
    byte plus47 = (byte)(secondSeed + 47);
    byte plus43 = (byte)(secondSeed + 43);
    byte plus57 = (byte)(secondSeed + 57);
    byte minus26 = (byte)(secondSeed - 26);
    String decodedLabel = StringsKt.decodeToString(
       new byte[]{
          (byte)(secondSeed + 18),
          plus47,
          (byte)(secondSeed + 41),
          plus43,
          (byte)(secondSeed + 52),
          plus57,
          plus43,
          minus26,
          plus47,
          plus57,
          minus26,
          plus43,
          (byte)(secondSeed + 62),
          (byte)(secondSeed + 54),
          plus47,
          (byte)(secondSeed + 56),
          plus43,
          (byte)(secondSeed + 42),
          (byte)(secondSeed - 12)
       }
    );
    int thirdSeed = Integer.parseInt(NativeReporter.lookup(51440));
    byte plus229 = (byte)(thirdSeed + 229);
    StringsKt.decodeToString(new byte[]{});
    int fourthSeed = Integer.parseInt(NativeReporter.lookup(51441));
    byte plus146 = (byte)(fourthSeed + 146);
    byte plus159 = (byte)(fourthSeed + 159);
    byte plus160 = (byte)(fourthSeed + 160);
    StringsKt.decodeToString(new byte[]{plus146, plus159, plus159, (byte)(fourthSeed + 156), plus159, (byte)(fourthSeed + 122), plus146, plus160, plus160, (byte)(fourthSeed + 142), (byte)(fourthSeed + 148), plus146});
    this.today = now;
    // This is the value that name() returns.
    this.label = decodedLabel;
  }
}

package com.dortevik.revelocksdklib.utils;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.dortevik.revelocksdklib.services.NetworkTime;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import strings.NativeReporter;

public class KeystrokeCollector {

    static{ NativeReporter.a(KeystrokeCollector.class, 414); }

    // key codes accepted for timing collection
    public static final int[] allowedKeyCodes = new int[]{
            65, 66, 67, 68, 69, 70, 71, 72, 73, 74, 75, 76, 77, 78, 79, 80, 81, 82, 83, 84, 85, 86, 87, 88,
            89, 90, 32, 39, 44, 59, 61, 48, 49, 50, 51, 53, 54, 55, 56, 57
    };
    public static final boolean debugFlag = false;
    public static final int limitValue = 0;
    public static final int modeFlag = 0;
    public static final int statusCodeOk = 0;
    public static final int statusCodeFail = 0;
    public int cachedMeanFlightTime;
    public int cachedMeanHoldTime;
    public final SparseIntArray allowedKeys = new SparseIntArray(allowedKeyCodes.length);
    public final SparseIntArray downKeys = new SparseIntArray(20);
    public final SparseArray downTimes = new SparseArray<>(20);
    public final SparseIntArray lastFlightTimes = new SparseIntArray(20);
    public final SparseIntArray pressedKeys = new SparseIntArray(20);
    public final SparseArray pressTimes = new SparseArray<>(20);
    public final SparseIntArray lastFlightTimesSecondary = new SparseIntArray(20);
    public final SparseIntArray keyChars = new SparseIntArray(20);
    public boolean collectingTiming = true;
    public boolean collectingChars = true;
    public boolean suppressed;
    // int[]{keycode, flighttime, holdtime, previous keycode}
    // flight time in this context is the time difference from the
    // last key up of any key to the current key up.
    public List flightRecords = new ArrayList<>();
    // int[]{keycode, flighttime, holdtime, character}
    public List charRecords = new ArrayList<>();
    public long lastEventTime = -1L;
    public int lastKey = 0;
    public int lastKeyPressed = 0;
    public int cachedRecordCount = -1;
    public KeystrokeCollector() {
        initialize();
    }

    /** Remove values more than 2 standard deviations away from the median **/
    public static Integer[] removeOutliers(Integer[] list) {
        int lLen = list.length;
        double upper;
        double lower;
        if (lLen > 1) {
            Arrays.sort(list);
            double sd = stdDeviation(list);
            // Sorted index lLen / 2 truncates, so 5 items use index 2 and 4 items use index 2, the
            // upper of the two middle values.
            double median = (double) list[(int) Math.ceil(lLen / 2)];
            upper = median + sd * 2;
            lower = median - sd * 2;
            // with fewer than 20 items keep the lower bound at zero
            if (lLen < 20) {
                lower = 0;
            }
            ArrayList<Integer> withinBounds = new ArrayList<Integer>();
            for (Integer value : list) {
                // Both bounds are strict, so a value exactly on a bound is removed.
                if (value < upper && value > lower) {
                    withinBounds.add(value);
                }
            }
            // Sorting happens in place, so the caller's array is reordered even when the result is
            // a new, shorter array.
            list = withinBounds.toArray(new Integer[0]);
        }
        return list;
    }

    /** Calculate the mean (average) **/
    public static double mean(Integer[] data) {
        double sum = 0.0;
        int dataCount = data.length;
        // An empty array gives 0 rather than dividing by zero.
        if (dataCount > 0) {
            for (Integer anInt : data) {
                sum += anInt;
            }
            return round(sum / dataCount, 4);
        }
        return 0;
    }

    /** Calculate the standard deviation **/
    public static double stdDeviation(Integer[] data) {
        // Population deviation (divides by n). Fewer than two values give 0, so removeOutliers
        // keeps everything but zero and negatives when lower is clamped.
        int dataCount = data.length;
        if (dataCount < 2) {
            return 0;
        }
        double avg = mean(data);
        double meanDiffsSquaredSum = 0.0;
        for (Integer anInt : data) {
            meanDiffsSquaredSum += (anInt - avg) * (anInt - avg);
        }
        double avgMeanDiffsSquared = meanDiffsSquaredSum / dataCount;
        // sqrt(variance)
        return Math.sqrt(avgMeanDiffsSquared);
    }

    public static String hashString(String str) {
        return hashBytes(str.toLowerCase().getBytes()).toString();
    }

    public static BigInteger hashBytes(byte[] bytes) {
        // xor each byte into the hash, then multiply and reduce
        BigInteger h = new BigInteger(NativeReporter.a(596), 16);
        BigInteger p = new BigInteger(NativeReporter.a(597), 16);
        BigInteger modulus = new BigInteger(NativeReporter.a(598)).pow(32);
        for (byte b : bytes) {
            // The & 0xff treats each byte as unsigned, so byte -1 contributes 255. Xor must come
            // before multiply; swapping them changes every result.
            h = h.xor(BigInteger.valueOf(b & 0xff));
            h = h.multiply(p);
            h = h.mod(modulus);
        }
        return h;
    }

    public static double round(double value, int places) {
        if (places < 0) {
            throw new IllegalArgumentException();
        }

        // The exact binary value of the double is rounded, so 1.005, stored slightly below, rounds
        // to 1.0 at two places, while 0.125 rounds to 0.13.
        BigDecimal bd = new BigDecimal(value);
        bd = bd.setScale(places, RoundingMode.HALF_UP);
        return bd.doubleValue();
    }

    public static double roundValue(double value) {
        return round(value, 4);
    }

    /** start collecting timing and string data **/
    public void startCollecting() {
        collectingTiming = true;
        collectingChars = true;
    }

    /** stop collecting timing and string data **/
    public void stopCollecting() {
        collectingTiming = false;
        collectingChars = false;
    }

    /**
     * @param numSamples how many samples to include in the profile
     * @param word       if a string is given we search for matches to this string to
     *                   use as the profile (anchored search).
     */
    public Profile buildProfileFor(int numSamples, String word) {
        return buildProfile(word, numSamples, false);
    }

    /**
     * Values hold a flight/hold pair per matched character, so a full match yields 2 *
     * word.length() entries. A null word throws at the first line.
     */
    public final Profile buildProfile(String word, int numSamples, boolean allowErrors) {

        Profile profile = new Profile();
        // length of the analyzed word
        profile.length = word.length();
        profile.suppressed = suppressed;

        int numPairs = charRecords.size();
        // the number of characters to look for
        int matchCount = word.length() > 0 ? word.length()
                : numSamples <= numPairs && numSamples != 0 ? numSamples : numPairs;
        // The hash and length are set even if the values are cleared later by the error limit or
        // suppression.
        profile.hash = hashBytes(word.toLowerCase().getBytes()).toString();

        if (word.length() > 0) {
            List<Integer> consecutives = new ArrayList<Integer>();
            String wl = word.toLowerCase();
            String wu = word.toUpperCase();
            int pos = 0;
            int errorCount = 0;
            for (int i = 0; i < word.length(); i++) {
                // current character under analysis
                char s = word.charAt(i);
                char s2;
                // With allowErrors false, either case matches. With it true, s2 equals s and only
                // the exact character matches.
                if (!allowErrors) {
                    // the other case of the character, for a case insensitive match
                    s2 = wu.charAt(i);
                    if (s2 == s) {
                        s2 = wl.charAt(i);
                    }
                } else {
                    s2 = s;
                }
                int ijLen = numPairs;
                int start = pos;
                // this will be set to true if the character is a match
                boolean found = false;
                while (!found) {
                    // The first pass scans from pos to the end. If that fails, the second pass
                    // scans 0 to pos before counting a miss.
                    int j = start;
                    while (j < ijLen) {
                        int[] charPair = (int[]) charRecords.get(j);
                        // check for the character
                        if (charPair[3] != s && (allowErrors || charPair[3] != s2)) {
                            j++;
                            continue;
                        }
                        // A match right at pos advances the anchor. A match elsewhere moves it
                        // only after two adjacent hits: pos 3, hits at 10 then 11, gives pos 12.
                        if (j == pos) {
                            pos++;
                            consecutives.clear();
                        } else {
                            consecutives.add(j);
                            int cLen = consecutives.size();
                            if (cLen > 1
                                    && consecutives.get(cLen - 1) == consecutives
                                    .get(cLen - 2) + 1) {
                                pos = j + 1;
                                consecutives.clear();
                            }
                        }

                        int flightTime = charPair[1];
                        int holdTime = charPair[2];
                        profile.values.add(flightTime);
                        profile.values.add(holdTime);
                        found = true;
                        break;
                    }
                    if (found) {
                        break;
                    }
                    if (start != 0) {
                        // search the records before the current position
                        ijLen = pos;
                        start = 0;
                        continue;
                    }
                    // no match, use the mean timings instead
                    errorCount += 1;
                    // The means are recomputed only when the char record count differs from the
                    // count at the last computation. -1 means never computed.
                    if (!(cachedRecordCount != -1 && cachedRecordCount == numPairs)) {
                        Integer[] flightTimes = removeOutliers(recentFlightTimes(200));
                        Integer[] holdTimes = removeOutliers(recentHoldTimes(200));
                        int meanFlightTime = (int) Math.round(mean(flightTimes));
                        int meanHoldTime = (int) Math.round(mean(holdTimes));
                        this.cachedMeanFlightTime = meanFlightTime;
                        this.cachedMeanHoldTime = meanHoldTime;
                        cachedRecordCount = numPairs;
                    }
                    // A miss still adds a pair so later pairs stay aligned with the word's
                    // characters.
                    profile.values.add(this.cachedMeanFlightTime);
                    profile.values.add(this.cachedMeanHoldTime);
                    break;
                }
                // The integer ratio permits one miss only for words of 13 or more characters:
                // 100/13 = 7 passes, while 100/12 = 8 clears the profile. matchCount is the word
                // length here, so it is never zero.
                if (errorCount * 100 / matchCount > 7) {
                    profile.values.clear();
                    return profile;
                }
            }
        } else {
            int i;
            // For example, 50 records with numSamples 20 take indices 30 to 49. Zero or negative
            // takes all records.
            if (numSamples > 0) {
                i = numPairs - numSamples;
            } else {
                i = 0;
            }
            if (i < 0) {
                i = 0;
            }
            while (i < numPairs) {
                int[] vals = (int[]) charRecords.get(i);
                int flightTime = vals[1];
                int holdTime = vals[2];
                profile.values.add(flightTime);
                profile.values.add(holdTime);

                i++;
            }
        }

        if (suppressed) {
            profile.values.clear();
        }
        return profile;
    }

    /** return an array of flight times between keys from the last m2 recorded keys **/
    public final Integer[] recentFlightTimes(int m2) {
        int flightLen = flightRecords.size();
        int m = m2;
        if (m2 > flightLen) {
            m = flightLen;
        }
        ArrayList<Integer> flightTimes = new ArrayList<Integer>();
        int flightTime;
        // Walks newest first. Flight times outside 1 to 1499 are skipped, which drops the 0 given
        // to the first key up.
        for (int i = 1; i <= m; i++) {
            flightTime = ((int[]) flightRecords.get(flightLen - i))[1];
            if (flightTime < 1500 && flightTime > 0) {
                flightTimes.add(flightTime);
            }
        }
        return flightTimes.toArray(new Integer[0]);
    }

    /** return an array of hold times from the last m2 recorded keys **/
    public final Integer[] recentHoldTimes(int m2) {
        int flightLen = flightRecords.size();
        int m = m2;
        if (m2 > flightLen) {
            m = flightLen;
        }
        int flightTime;
        ArrayList<Integer> flightTimes = new ArrayList<Integer>();
        // Walks newest first and keeps hold times from 1 to 299 only. The result may be shorter
        // than m2, or empty.
        for (int i = 1; i <= m; i++) {
            flightTime = ((int[]) flightRecords.get(flightLen - i))[2];
            if (flightTime < 300 && flightTime > 0) {
                flightTimes.add(flightTime);
            }
        }
        return flightTimes.toArray(new Integer[0]);
    }

    /** add a flight record to the collected timing data, clears old data that is not required **/
    public final void addFlightRecord(int[] r) {
        flightRecords.add(r);
        // do not allow the array to grow without limit, remove old values
        int maxFlightRecords = 500;
        // Records arrive one at a time, so removing the single oldest keeps the size at 500 at
        // most. Char records are kept until reset().
        if (flightRecords.size() > maxFlightRecords) {
            flightRecords.remove(0);
        }
    }

    /** add a character record for the set of timing records **/
    public final void addCharRecord(int[] r) {
        charRecords.add(r);
    }

    /** initialize the data collection arrays ***/
    public final void initialize() {
        // Absent keys read back as 0 from SparseIntArray, so only these codes pass the == 1
        // checks.
        for (int code : allowedKeyCodes) {
            allowedKeys.put(code, 1);
        }
        reset();
        startCollecting();
    }

    /** reset counters and empty collected data **/
    public void reset() {
        // The per-key maps and cached means are left as they are; only the lists and last-event
        // state restart.
        flightRecords = new ArrayList<>();
        charRecords = new ArrayList<>();
        lastEventTime = -1;
        lastKey = 0;
        lastKeyPressed = 0;
    }

    /** call this from a key down event **/
    public void onKeyDown(int keycode, char c, boolean repeat, long eventTime) {
        // Repeats are ignored for timing, so hold time runs from the first press. The char path
        // does not check repeat, so auto-repeat moves its press time forward.
        if (collectingTiming && !repeat && (allowedKeys.get(keycode) == 1)) {
            downKeys.put(keycode, 1);
            this.downTimes.put(keycode, eventTime);
        }
        // if character input allowed
        if (collectingChars && Character.isDefined(c)) {
            lastKeyPressed = keycode;
            pressedKeys.put(keycode, 1);
            this.pressTimes.put(keycode, eventTime);
            // remember the character
            keyChars.put(keycode, c);
        }
    }

    /** call this from a key up event **/
    public void onKeyUp(int keycode, boolean repeat, long eventTime) {

        if (!collectingTiming && !collectingChars) {
            return;
        }

        // for timing profiling
        if (collectingTiming && !repeat && (allowedKeys.get(keycode) == 1) && downKeys.get(keycode) == 1) {

            int holdTime = (int) (eventTime - (long) this.downTimes.get(keycode));
            int flightTime;
            if (lastEventTime == -1) {
                flightTime = 0;
            } else {
                // Flight runs from the previous key up of any key, so the first up after reset()
                // gets 0.
                flightTime = (int) (eventTime - lastEventTime);
            }
            int[] r = {
                    keycode,
                    flightTime,
                    holdTime,
                    lastKey
            };
            lastFlightTimes.put(keycode, flightTime);
            addFlightRecord(r);
            lastKey = keycode;

            downKeys.put(keycode, 0);
        }

        // for typing profiling
        if (collectingChars) {

            // use the character recorded during the down event
            if (keyChars.get(keycode) != 0 && pressedKeys.get(keycode) == 1) {

                int holdTime = (int) (eventTime - (long) this.pressTimes.get(keycode));
                int flightTime;
                if (lastEventTime == -1) {
                    flightTime = 0;
                } else {
                    flightTime = (int) (eventTime - lastEventTime);
                }
                int[] r = {
                        keycode,
                        flightTime,
                        holdTime,
                        keyChars.get(keycode)
                };
                lastFlightTimesSecondary.put(keycode, flightTime);

                addCharRecord(r);

            }
            // The pressed flag is cleared even when no record was added, so a later up cannot
            // reuse this press.
            pressedKeys.put(keycode, 0);
        }

        // shared between the two collections
        lastEventTime = eventTime;
    }

    /** call this from a character input event **/
    public void onCharInput(char achar) {
        // if character input allowed
        if (collectingChars && Character.isDefined(achar)) {
            // use the input character as a more reliable way to get
            // the output character, but use the keycode as reference
            keyChars.put(lastKeyPressed, achar);
        }

    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    public static class Profile {

        public final List values;
        /** length of the analyzed word **/
        public int length;
        /** is the data suppressed? **/
        public boolean suppressed;
        public String hash;
        public final long timestamp;

        public Profile() {
            values = new ArrayList();
            // Integer division truncates the corrected time to whole units of 1000.
            this.timestamp = NetworkTime.getCorrectedTime() / 1000L;
        }
    }

}

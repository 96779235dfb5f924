/*
 * Collects per-frame statistics for one camera and packages them, with device details, into a
 * detection result. For each finished frame, accept records a partial hash with its timestamp. For
 * each capture-result key whose name starts with a fixed prefix, it also records an integer index
 * of that key's value. Both kinds of entry go into FrameBuffer windows that keep the first entries
 * plus a rolling window of the latest ones, and accept also fills the cache's byte data once.
 * process reads these buffers and the cache without changing them and adds the request payload, so
 * its result reflects every frame accepted so far.
 */
package com.bribetra.dot.capture;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Build;

import com.bribetra.dot.config.ValueIndexer;
import com.bribetra.dot.core.geometry.RectangleDouble;

import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class FrameStatsCollector implements CaptureProcessor {
    public final String cameraId;
    public final FrameSpec config;
    public final RectangleDouble region;
    public final FrameClock factory;
    public final FrameBuffer2 cache;
    /**
     * Hash history: items holds the first maxSize entries and queue holds up to maxSize of the
     * latest ones.
     */
    public final FrameBuffer frameHistory;
    /**
     * Maps capture-result key names to FrameBuffers of value indexes, each created the first time
     * its name is seen; insertion order carries over into process's map.
     */
    public final LinkedHashMap valuesByKey;

    @Override
    public final void accept(final CaptureProcessor.CaptureFrame captureFrame) {
        try {
            int seed = Integer.parseInt(NativeReporter.a(41918));
            StringsKt.decodeToString(new byte[]{});
            // Only finished frames are hashed; the result metadata below is recorded for every
            // frame.
            if (captureFrame.isFinished()) {
                final byte[] bytes = captureFrame.getBytes();
                long createdAt = captureFrame.getCreatedAt();
                int digestSeed = Integer.parseInt(NativeReporter.a(41919));
                MessageDigest digest = MessageDigest.getInstance(StringsKt.decodeToString(new byte[]{}));
                // Each slice is one thirty-second of the buffer; for example, 6400 bytes gives a
                // blockSize of 200, so bytes 0–199 and 3200–3399 are hashed, and a buffer shorter
                // than 32 bytes gives 0, so no data is hashed.
                int blockSize = bytes.length / 32;
                // Hash one slice from the start and one from the middle of the frame.
                digest.update(bytes, 0, blockSize);
                digest.update(bytes, bytes.length / 2, blockSize);
                final byte[] hash = digest.digest();
                int seed2 = Integer.parseInt(NativeReporter.a(41920));
                byte ch1 = (byte) (seed2 + 103);
                byte ch2 = (byte) (seed2 + 117);
                byte ch3 = (byte) (seed2 + 105);
                byte ch4 = (byte) (seed2 + 107);
                byte ch5 = (byte) (seed2 + 118);
                StringsKt.decodeToString(new byte[]{(byte) (seed2 + 111), ch1, ch2, ch2, (byte) (seed2 + 99), ch3, ch1,
                        (byte) (seed2 + 70), ch4, ch3, ch1, ch2, ch5, (byte) (seed2 + 48), (byte) (seed2 + 102),
                        ch4, ch3, ch1, ch2, ch5, (byte) (seed2 + 42), (byte) (seed2 + 43)});
                FrameBuffer history = this.frameHistory;
                TimestampedBytes entry = new TimestampedBytes(hash, createdAt);
                // Fill the first window, then keep a rolling window of the latest entries.
                if (history.items.size() < history.maxSize) {
                    history.items.add(entry);
                } else if (history.queue.size() < history.maxSize) {
                    history.queue.add(entry);
                } else {
                    history.queue.removeFirst();
                    history.queue.add(entry);
                }
            }
            final TotalCaptureResult result = captureFrame.getResult();
            // When the result is null, only the hash history and the cache are updated.
            if (result != null) {
                List<CaptureResult.Key<?>> keys = result.getKeys();
                int seed3 = Integer.parseInt(NativeReporter.a(41921));
                byte ch6 = (byte) (seed3 + 141);
                byte ch7 = (byte) (seed3 + 155);
                StringsKt.decodeToString(new byte[]{(byte) (seed3 + 154), ch6, ch7, (byte) (seed3 + 157),
                        (byte) (seed3 + 148), (byte) (seed3 + 156), (byte) (seed3 + 86),
                        (byte) (seed3 + 147), ch6, (byte) (seed3 + 161), ch7});
                for (final CaptureResult.Key key : keys) {
                    Object value = result.get(key);
                    int seed4 = Integer.parseInt(NativeReporter.a(41922));
                    StringsKt.decodeToString(new byte[]{});
                    // Keys with null values are skipped and never create a buffer.
                    if (value != null) {
                        String keyName = key.getName();
                        int seed5 = Integer.parseInt(NativeReporter.a(41923));
                        byte ch8 = (byte) (seed5 + 18);
                        StringsKt.decodeToString(new byte[]{(byte) (seed5 + 24), ch8, (byte) (seed5 + 38),
                                (byte) (seed5 - 37), (byte) (seed5 + 27), (byte) (seed5 + 14),
                                (byte) (seed5 + 26), ch8});
                        int seed6 = Integer.parseInt(NativeReporter.a(41924));
                        byte ch9 = (byte) (seed6 + 137);
                        // The prefix match is case-sensitive (ignoreCase false), and keys that
                        // don't match are ignored.
                        if (StringsKt.startsWith(keyName,
                                StringsKt.decodeToString(new byte[]{(byte) (seed6 + 134), (byte) (seed6 + 147), ch9,
                                        (byte) (seed6 + 151), (byte) (seed6 + 148), (byte) (seed6 + 142), ch9,
                                        (byte) (seed6 + 83)}), false)) {
                            // ValueIndexer turns the value into the stored int, and each matching
                            // key name collects one entry per frame.
                            int index = ValueIndexer.toIndex(value);
                            LinkedHashMap map = this.valuesByKey;
                            String name = key.getName();
                            int seed7 = Integer.parseInt(NativeReporter.a(41925));
                            byte ch10 = (byte) (seed7 + 46);
                            StringsKt.decodeToString(new byte[]{(byte) (seed7 + 52), ch10, (byte) (seed7 + 66),
                                    (byte) (seed7 - 9), (byte) (seed7 + 55), (byte) (seed7 + 42),
                                    (byte) (seed7 + 54), ch10});
                            Object existing = map.get(name);
                            // Created lazily on the first matching value for this name.
                            if (existing == null) {
                                FrameBuffer created = new FrameBuffer();
                                map.put(name, created);
                                existing = created;
                            }
                            FrameBuffer buffer = (FrameBuffer) existing;
                            Integer boxed = index;
                            if (buffer.items.size() < buffer.maxSize) {
                                buffer.items.add(boxed);
                                // continue skips the eviction steps once the entry is stored; the
                                // window policy is the same as for the hash history.
                                continue;
                            }
                            if (buffer.queue.size() < buffer.maxSize) {
                                buffer.queue.add(boxed);
                                continue;
                            }
                            buffer.queue.removeFirst();
                            buffer.queue.add(boxed);
                        }
                    }
                }
            }
            FrameBuffer2 cache = this.cache;
            // Filled from its source on the first accepted frame and reused afterwards.
            if (cache.data == null) {
                cache.data = cache.source.bytes();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Builds a Detection snapshot without changing the collector; each call copies the buffer
     * contents into new lists.
     */
    @Override
    public final CaptureProcessor.Detection process(CaptureProcessor.DetectionRequest detectionRequest) {
        int seed = Integer.parseInt(NativeReporter.a(41916));
        byte ch1 = (byte) (seed + 37);
        byte ch2 = (byte) (seed + 36);
        byte ch3 = (byte) (seed + 27);
        byte ch4 = (byte) (seed + 42);
        byte ch5 = (byte) (seed + 23);
        StringsKt.decodeToString(new byte[]{(byte) (seed + 25), ch1, (byte) (seed + 35), (byte) (seed + 38), ch1, ch2, ch3, ch2,
                ch4, (byte) (seed + 8), ch3, (byte) (seed + 41), (byte) (seed + 43), (byte) (seed + 34),
                ch4, (byte) (seed + 3), ch3, ch4, ch5, (byte) (seed + 26), ch5, ch4, ch5});
        String[] abis = Build.SUPPORTED_ABIS;
        int seed1 = Integer.parseInt(NativeReporter.a(41917));
        byte ch6 = (byte) (seed1 + 23);
        byte ch7 = (byte) (seed1 + 20);
        StringsKt.decodeToString(new byte[]{ch6, (byte) (seed1 + 25), ch7, ch7, (byte) (seed1 + 19), (byte) (seed1 + 22),
                (byte) (seed1 + 24), (byte) (seed1 + 9), (byte) (seed1 + 8), (byte) (seed1 + 35),
                (byte) (seed1 + 5), (byte) (seed1 + 6), (byte) (seed1 + 13), ch6});
        // Keeps Build.SUPPORTED_ABIS in its preference order.
        List abiList = ArraysKt.toList(abis);
        String device = Build.DEVICE;
        FrameBuffer history = this.frameHistory;
        // The oldest window comes first, then the newest; in the 1-to-8 example above this gives
        // [1,2,3,6,7,8].
        List historyItems = CollectionsKt.plus(history.items, history.queue);
        // Sized for the current number of keys, and iteration follows the insertion order of
        // valuesByKey.
        Map map = new LinkedHashMap<>(MapsKt.mapCapacity(this.valuesByKey.size()));
        for (Map.Entry entry : (Set<Map.Entry>) this.valuesByKey.entrySet()) {
            Object key = entry.getKey();
            FrameBuffer value = (FrameBuffer) entry.getValue();
            map.put(key, CollectionsKt.plus(value.items, value.queue));
        }
        FrameBuffer2 cache = this.cache;
        byte[] cached = cache.data;
        // If accept has never run, the source is read here without storing the result, so each
        // such call reads it again.
        byte[] bytes = cached == null ? cache.source.bytes() : cached;
        return new CaptureProcessor.Detection(
            this.cameraId,
            abiList,
            device,
            this.config,
            this.region,
            historyItems,
            map,
            bytes,
            detectionRequest.getPayload()
        );
    }


    static {
        int seed = Integer.parseInt(NativeReporter.a(41912));
        int seed1 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        StringsKt.decodeToString(new byte[]{});
        int seed2 = Integer.parseInt(NativeReporter.a(41913));
        int seed3 = Integer.parseInt(StringsKt.decodeToString(new byte[]{}));
        byte ch = (byte) (seed3 + 15);
        StringsKt.decodeToString(new byte[]{(byte) (seed3 + 12), (byte) (seed3 + 25), ch, (byte) (seed3 + 29),
                (byte) (seed3 + 26), (byte) (seed3 + 20), ch, (byte) (seed3 - 39)});
    }

    /**
     * Each collector starts with an empty hash history and value map; the cache object passed in
     * is kept by reference, so accept's fill is visible to its other holders.
     */
    public FrameStatsCollector(String cameraId, FrameSpec config, RectangleDouble region, FrameClock factory, FrameBuffer2 cache) {
        int seed = Integer.parseInt(NativeReporter.a(41914));
        byte ch1 = (byte) (seed + 118);
        byte ch2 = (byte) (seed + 101);
        byte ch3 = (byte) (seed + 105);
        byte ch4 = (byte) (seed + 120);
        byte ch5 = (byte) (seed + 115);
        byte ch6 = (byte) (seed + 112);
        byte ch7 = (byte) (seed + 103);
        byte[] encoded = {
                    (byte) (seed + 106),
                    ch1,ch2,
                    (byte) (seed + 113),
                    ch3,
                    (byte) (seed + 72),
                    ch2,ch4,ch2,
                    (byte) (seed + 71),
                    ch5,ch6,ch6,ch3,ch7,
                    ch4,ch5,ch1,
                    (byte) (seed + 74),ch2,ch7,ch4,ch5,ch1,
                    (byte) (seed + 125)};
        StringsKt.decodeToString(encoded);

        int seed4 = Integer.parseInt(NativeReporter.a(41915));
        byte ch8 = (byte)(seed4 + 138);
        byte ch9 = (byte)(seed4 + 119);
        byte ch10 = (byte)(seed4 + 123);
        byte ch11 = (byte)(seed4 + 136);
        byte ch12 = (byte)(seed4 + 127);
        byte ch13 = (byte)(seed4 + 132);
        byte ch14 = (byte)(seed4 + 121);
        byte ch15 = (byte)(seed4 + 133);
        byte ch16 = (byte)(seed4 + 130);
        byte[] encoded2 = {ch8,ch9,
                    (byte)(seed4 + 131),
                    (byte)(seed4 + 134),
                    ch10,ch11,ch12,ch13,
                    (byte)(seed4 + 125),
                    (byte)(seed4 + 95),
                    ch13,
                    (byte)(seed4 + 122),
                    ch12,ch14,ch9,ch8,ch15,ch11,
                    (byte)(seed4 + 137),
                    (byte)(seed4 + 89),
                    ch15,ch16,ch16,ch10,ch14,ch8,ch15,ch11};
        StringsKt.decodeToString(encoded2);
        this.cameraId = cameraId;
        this.config = config;
        this.region = region;
        this.factory = factory;
        this.cache = cache;
        this.frameHistory = new FrameBuffer();
        this.valuesByKey = new LinkedHashMap<>();
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the original throwable propagates as is; the RuntimeException
        // return type only lets callers write throw sneakyThrow(...) to end a branch.
        throw (T) thrown;
    }
}

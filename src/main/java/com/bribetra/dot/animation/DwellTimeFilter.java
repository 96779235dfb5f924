package com.bribetra.dot.animation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

/**
 * Accumulates label samples over time and applies dwell-time qualification
 * before letting labels through.
 *
 * <p>A label must be observed for at least {@link SetResolver.ThresholdConfig#getThreshold()}
 * of {@link SetResolver.ThresholdConfig#getMaxHeight() maxHeight}
 * within the {@link SetResolver.ThresholdConfig#getMaxHeight() maxHeight} window
 * to qualify. Once accepted, the label persists for the filter's lifetime.
 */
public final class DwellTimeFilter implements SetResolver {

    public final SetResolver.ThresholdConfig config;
    public final ArrayList<LongStringPair> samples = new ArrayList<>();
    public final LinkedHashSet<String> accepted = new LinkedHashSet<>();

    public final double threshold;

    /**
     * Timestamp set on the first {@link #resolve} call.
     * Used for the initial-delay (maxWidth) gate.
     */
    public Long startTime;

    public DwellTimeFilter(ThresholdConfig config) {
        this.config = config;
        // Minimum accumulated duration for a label, for example maxHeight 1000 with thresholdAlias
        // 0.6 gives 600.0.
        this.threshold = config.getMaxHeight() * config.getThreshold();
    }


    @Override
    public Set<String> resolve(long timestamp, Set<String> labels) {
        // Fixed on the first call and never reset, so the maxWidth delay counts from the first
        // sample.
        if (startTime == null) {
            startTime = timestamp;
        }

        String label = CollectionsKt.firstOrNull(labels);

        // Prune expired samples outside the maxHeight window
        ArrayList<LongStringPair> expired = new ArrayList<>();
        for (LongStringPair sample : samples) {
            // Strictly greater than maxHeight, so a sample exactly maxHeight old is kept.
            if ((timestamp - sample.getKey()) > config.getMaxHeight()) {
                expired.add(sample);
            }
        }
        samples.removeAll(expired);

        // Added after pruning, so the newest sample always survives. Timestamps are expected to be
        // non-decreasing, or deltas turn negative.
        samples.add(new LongStringPair(timestamp, label));

        if (samples.isEmpty()) {
            int base = Integer.parseInt(NativeReporter.lookup(5237));
            String message = StringsKt.decodeToString(new byte[]{(byte) (base + 12), (byte) (base + 39),
                    (byte) (base + 47), (byte) (base + 50), (byte) (base + 43), (byte) (base + 42),
                    (byte) (base - 26), (byte) (base + 56), (byte) (base + 43), (byte) (base + 55),
                    (byte) (base + 59), (byte) (base + 47), (byte) (base + 56), (byte) (base + 43),
                    (byte) (base + 51), (byte) (base + 43), (byte) (base + 52), (byte) (base + 58),
                    (byte) (base - 12)});
            throw new IllegalArgumentException(message);
        }

        // Accumulate per-label durations: each interval is credited to the label of its earlier sample
        LinkedHashMap<String, Long> accumulated = new LinkedHashMap<>();
        LongStringPair prev = samples.get(0);
        // Each interval is credited to the earlier label. Samples at 0 "a", 300 "a", 700 "b" give
        // a=700 and nothing for b yet.
        for (LongStringPair cur : CollectionsKt.slice(samples, RangesKt.until(1, samples.size()))) {
            long delta = cur.getKey() - prev.getKey();
            String value = prev.getLabel();
            // A null label drops its interval instead of crediting it.
            if (value != null) {
                Long existing = accumulated.get(value);
                long sum = existing != null ? existing : 0L;
                sum += delta;
                accumulated.put(value, sum);
            }
            prev = cur;
        }

        // Keep labels whose accumulated duration reaches the threshold
        LinkedHashMap<String, Long> qualified = new LinkedHashMap<>();
        for (Map.Entry<String, Long> entry : accumulated.entrySet()) {
            long value = entry.getValue();
            // The threshold is inclusive: a label exactly at it qualifies.
            if ((double) value >= threshold) {
                qualified.put(entry.getKey(), entry.getValue());
            }
        }

        Set<String> qualifiedKeys = qualified.keySet();

        // Labels are only ever added, never removed.
        accepted.addAll(qualifiedKeys);

        // Return accepted labels on every call once the initial-delay (maxWidth) has elapsed
        if ((timestamp - startTime) >= config.getMaxWidth()) {
            // Returns the live set, so callers see later additions.
            return accepted;
        }

        // Accumulation continues during the delay; only the result is withheld.
        return SetsKt.emptySet();
    }
}

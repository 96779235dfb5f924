/*
 * Builds a tracking session for a detector. It obtains a face handler while holding a lock on
 * FaceHandlerHolder2 and wraps it in a TrackHandler and a Track. It merges the quality query of
 * every rule into one detection query, then packages these with the converter into a TrackSession.
 */
package com.bribetra.dot.capture2;

import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.quality.FaceQualityQuery;
import com.bribetra.iface.FaceHandler;
import com.bribetra.iface.Track;
import com.bribetra.iface.TrackHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import strings.NativeReporter;

public abstract class FaceTrackFactory {
    public static TrackSession startTracking(FaceDetectionConverter probe, List<? extends FaceQualityRule> checks) {
        String string = NativeReporter.lookup(65361);
        Integer number = Integer.parseInt(string);
        StringsKt.decodeToString(new byte[]{(byte)(number+162),(byte)(number+163),(byte)(number+178),(byte)(number+163),(byte)(number+161),(byte)(number+178),(byte)(number+173),(byte)(number+176),(byte)(number+132),(byte)(number+159),(byte)(number+161),(byte)(number+163),(byte)(number+132),(byte)(number+159),(byte)(number+161),(byte)(number+178),(byte)(number+173),(byte)(number+176),(byte)(number+183)});
        Integer.parseInt(NativeReporter.lookup(65362));
        StringsKt.decodeToString(new byte[]{});
        boolean landmarks = false;
        FaceHandler faceHandler;
        // Locking the holder class keeps callers from obtaining the handler concurrently. The
        // handler is requested with a null argument.
        synchronized (FaceHandlerHolder2.class) {
            faceHandler = FaceHandlerHolder2.obtainHandler(null);
        }
        TrackHandler handler = new TrackHandler(faceHandler);
        Track track = new Track(handler);
        // checks is a List and so always a Collection, which makes this its exact size; the list
        // of queries is therefore allocated once.
        int size = CollectionsKt.collectionSizeOrDefault(checks, 10);
        ArrayList<FaceQualityQuery> queries = new ArrayList<>(size);
        Iterator<? extends FaceQualityRule> iterator = checks.iterator();
        while (iterator.hasNext()) {
            queries.add(iterator.next().getQuery());
        }
        FaceQualityQuery query = QualityQueryBuilder.combine(queries);
        // landmarks is never changed from false, so all three boolean options of the detection
        // query are false.
        FaceDetectionQuery query1 = new FaceDetectionQuery(query, landmarks, landmarks, landmarks);
        return new TrackSession(handler, probe, query1, track);
    }
}

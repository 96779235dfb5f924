/*
 * Detects faces in one still image without tracking state. Each call converts the FaceImage to the
 * handler's raw BGR format and derives face size bounds from the image. It then passes the bounds
 * and expectedFaces to a shared FaceHandler and maps every face it gets back into the FaceDetector
 * result type. The handler is obtained from FaceHandlerHolder2 under a class-level lock, but
 * detection itself runs outside that lock.
 */
package com.bribetra.dot.capture2;

import com.bribetra.commons.img.RawBGRImage;
import com.bribetra.dot.core.validation.IntervalFloat;
import com.bribetra.dot.face.detection.FaceDetectionQuery;
import com.bribetra.dot.face.detection.FaceDetector;
import com.bribetra.dot.face.image.FaceImage;
import com.bribetra.dot.image.ImageSize;
import com.bribetra.iface.FaceHandler;

import java.util.ArrayList;
import java.util.List;

import kotlin.text.StringsKt;

import strings.NativeReporter;

public final class HandlerFaceDetector implements FaceDetector {

    /**
     * Created once per detector and reused for every face of every call.
     */
    public final FaceDetectionConverter mapper;

    public HandlerFaceDetector() {
        FaceDetectionConverter faceMapper = new FaceDetectionConverter();
        int parseInt = Integer.parseInt(NativeReporter.get(69807));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 221), (byte) (parseInt + 222), (byte) (parseInt + 237), (byte) (parseInt + 222), (byte) (parseInt + 220), (byte) (parseInt + 237), (byte) (parseInt + 232), (byte) (parseInt + 235), (byte) (parseInt + 191), (byte) (parseInt + 218), (byte) (parseInt + 220), (byte) (parseInt + 222), (byte) (parseInt + 191), (byte) (parseInt + 218), (byte) (parseInt + 220), (byte) (parseInt + 237), (byte) (parseInt + 232), (byte) (parseInt + 235), (byte) (parseInt + 242)});
        mapper = faceMapper;
    }

    /**
     * Returns one detection per face the handler reports, in the handler's order. When the handler
     * returns an empty array, the result is an empty list.
     */
    @Override
    public final List detect(FaceImage image,
                             FaceDetectionQuery query,
                             int expectedFaces) {
        int parseInt = Integer.parseInt(NativeReporter.get(69808));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt + 174), (byte) (parseInt + 169), (byte) (parseInt + 171), (byte) (parseInt + 173), (byte) (parseInt + 145), (byte) (parseInt + 181), (byte) (parseInt + 169), (byte) (parseInt + 175), (byte) (parseInt + 173)});
        int parseInt1 = Integer.parseInt(NativeReporter.get(69809));
        StringsKt.decodeToString(new byte[0]);

        // The module check happens before any image conversion or handler access.
        ModuleValidator.requireModules(ModuleGroup.BASE);

        RawBGRImage image2 = BgrToRawConverter.toRawBGRImage(image.getBgrRawImage());
        // Face size bounds come from the image itself, through the same FaceSizeIntervals call
        // FaceTrackingProcessor uses to configure its tracker.
        IntervalFloat v1 = FaceSizeIntervals.faceSizeInterval(image);
        int parseInt2 = Integer.parseInt(NativeReporter.get(69810));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt2 + 119), (byte) (parseInt2 + 102), (byte) (parseInt2 + 124), (byte) (parseInt2 + 71), (byte) (parseInt2 + 108), (byte) (parseInt2 + 119), (byte) (parseInt2 + 78), (byte) (parseInt2 + 114), (byte) (parseInt2 + 102), (byte) (parseInt2 + 108), (byte) (parseInt2 + 106)});
        // The size is read from the converted raw image, so faces are mapped against the
        // dimensions the handler actually saw.
        ImageSize size = new ImageSize(image2.width, image2.height);
        FaceHandler obtainHandler;
        // The lock covers only fetching the handler. The detect call below runs outside it, so
        // concurrent detections on the shared handler are not serialized here.
        synchronized (FaceHandlerHolder2.class) {
            obtainHandler = FaceHandlerHolder2.obtainHandler(null);
        }
        com.bribetra.iface.Face[] facePtrs = obtainHandler.detect(
                image2, v1.getMin(), v1.getMax(), expectedFaces);

        int parseInt3 = Integer.parseInt(NativeReporter.get(69811));
        StringsKt.decodeToString(new byte[]{(byte) (parseInt3 + 97), (byte) (parseInt3 + 95), (byte) (parseInt3 + 110), (byte) (parseInt3 + 67), (byte) (parseInt3 + 104), (byte) (parseInt3 + 109), (byte) (parseInt3 + 110), (byte) (parseInt3 + 91), (byte) (parseInt3 + 104), (byte) (parseInt3 + 93), (byte) (parseInt3 + 95), (byte) (parseInt3 + 34), (byte) (parseInt3 + 35), (byte) (parseInt3 + 4), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 + 26), (byte) (parseInt3 - 36), (byte) (parseInt3 - 134), (byte) (parseInt3 - 96), (byte) (parseInt3 + 99), (byte) (parseInt3 + 114), (byte) (parseInt3 + 95), (byte) (parseInt3 + 102), (byte) (parseInt3 + 109), (byte) (parseInt3 + 67), (byte) (parseInt3 + 104), (byte) (parseInt3 + 110), (byte) (parseInt3 + 95), (byte) (parseInt3 + 108), (byte) (parseInt3 + 112), (byte) (parseInt3 + 91), (byte) (parseInt3 + 102), (byte) (parseInt3 + 40), (byte) (parseInt3 + 103), (byte) (parseInt3 + 91), (byte) (parseInt3 + 114), (byte) (parseInt3 + 38), (byte) (parseInt3 + 26), (byte) (parseInt3 + 102), (byte) (parseInt3 + 99), (byte) (parseInt3 + 103), (byte) (parseInt3 + 99), (byte) (parseInt3 + 110), (byte) (parseInt3 + 35)});
        // Presized to the number of faces, so the loop never grows the list.
        List list = new ArrayList(facePtrs.length);
        for (com.bribetra.iface.Face face : facePtrs) {
            FaceDetectionConverter faceMapper = this.mapper;
            int parseInt4 = Integer.parseInt(NativeReporter.get(69812));
            StringsKt.decodeToString(new byte[0]);
            // Each native face is wrapped first because the converter works on FaceWrapper, the
            // same type used for tracked faces.
            list.add(faceMapper.detectFace(size, new FaceWrapper(face), query));
        }
        return list;
    }
}

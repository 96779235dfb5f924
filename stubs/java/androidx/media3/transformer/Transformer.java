// Stand-in for media3-transformer (androidx.media3:media3-transformer, not served here) Transformer.
// Re-encoding and clipping need the device's codecs, which are not here: an export copies the
// item's source file unchanged to the output path, then reports completion (or the read/write
// error) to the listeners.
package androidx.media3.transformer;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class Transformer {

    private final Context context;

    private final List<Listener> listeners;

    private Transformer(Context context, List<Listener> listeners) {
        this.context = context;
        this.listeners = listeners;
    }

    public void start(EditedMediaItem editedMediaItem, String path) {
        Composition composition = new Composition(editedMediaItem);
        Uri source = editedMediaItem.mediaItem.localConfiguration.uri;
        File output = new File(path);
        try (InputStream in = context.getContentResolver().openInputStream(source);
             OutputStream out = Files.newOutputStream(output.toPath())) {
            in.transferTo(out);
        } catch (IOException | RuntimeException e) {
            ExportException error = new ExportException(e.getMessage(), e);
            for (Listener listener : listeners) {
                listener.onError(composition, new ExportResult(0), error);
            }
            return;
        }
        for (Listener listener : listeners) {
            listener.onCompleted(composition, new ExportResult(output.length()));
        }
    }

    public interface Listener {
        default void onCompleted(Composition composition, ExportResult exportResult) {
        }

        default void onError(Composition composition, ExportResult exportResult, ExportException exportException) {
        }
    }

    public static final class Builder {

        private final Context context;

        private final List<Listener> listeners = new ArrayList<>();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setEncoderFactory(Codec.EncoderFactory encoderFactory) {
            return this;
        }

        public Builder setRemoveAudio(boolean removeAudio) {
            return this;
        }

        public Builder addListener(Listener listener) {
            listeners.add(listener);
            return this;
        }

        public Transformer build() {
            return new Transformer(context, listeners);
        }
    }
}

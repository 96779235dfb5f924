// Stand-in for media3-transformer DefaultEncoderFactory: holds the requested video encoder settings.
package androidx.media3.transformer;

import android.content.Context;

public final class DefaultEncoderFactory implements Codec.EncoderFactory {

    private final VideoEncoderSettings requestedVideoEncoderSettings;

    private DefaultEncoderFactory(VideoEncoderSettings requestedVideoEncoderSettings) {
        this.requestedVideoEncoderSettings = requestedVideoEncoderSettings;
    }

    public static final class Builder {

        private VideoEncoderSettings requestedVideoEncoderSettings;

        public Builder(Context context) {
        }

        public Builder setRequestedVideoEncoderSettings(VideoEncoderSettings settings) {
            this.requestedVideoEncoderSettings = settings;
            return this;
        }

        public DefaultEncoderFactory build() {
            return new DefaultEncoderFactory(requestedVideoEncoderSettings);
        }
    }
}

// Stand-in for media3-transformer (androidx.media3:media3-transformer, not served here)
// VideoEncoderSettings: the settings that a video encoder is asked for.
package androidx.media3.transformer;

public final class VideoEncoderSettings {

    public final int bitrate;

    private VideoEncoderSettings(int bitrate) {
        this.bitrate = bitrate;
    }

    public static final class Builder {

        private int bitrate = -1;

        public Builder setBitrate(int bitrate) {
            this.bitrate = bitrate;
            return this;
        }

        public VideoEncoderSettings build() {
            return new VideoEncoderSettings(bitrate);
        }
    }
}

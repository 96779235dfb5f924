// Stand-in for media3-transformer Codec: only its EncoderFactory type, which a Transformer is given.
package androidx.media3.transformer;

public interface Codec {

    interface EncoderFactory {
    }
}

package com.ixnotec.dragon.toolkit.recognition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ixnotec.dragon.toolkit.audio.AudioFormat;
import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A session opens with the codecs of its audio formats: PCM or Speex at 8 or 16 kHz; any other
 * format has none.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionConfigTest {

    private static SessionConfig config(AudioFormat in, AudioFormat out) {
        return new SessionConfig(RuntimeEnvironment.getApplication(), "app", "host", 443, "key", new byte[0],
                "fr_FR", in, out, null);
    }

    @Test
    public void codecsFollowTheAudioFormats() {
        SessionConfig config = config(AudioFormat.PCM_16K, AudioFormat.SPEEX_8K);

        assertEquals(KeyMaterial.PCM_16_16K, config.getInputCodec());
        assertEquals(KeyMaterial.SPEEX_8K, config.getOutputCodec());
        assertNull(config(new AudioFormat(AudioFormat.Encoding.PCM_16, 44100), AudioFormat.UNKNOWN).getInputCodec());
    }
}

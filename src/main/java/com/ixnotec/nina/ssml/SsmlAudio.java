package com.ixnotec.nina.ssml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;
import java.net.URI;

/** An SSML audio element: where the audio is, and the text said if it cannot be played. */
public final class SsmlAudio {
    private final URI uri;
    private final String altText;

    public SsmlAudio(URI uri, String altText) {
        this.uri = uri;
        this.altText = altText;
    }

    void serialize(XmlSerializer xml) throws IOException {
        xml.startTag(null, "audio");
        xml.attribute(null, "src", uri.toString());
        if (altText != null) {
            xml.text(altText);
        }
        xml.endTag(null, "audio");
    }
}

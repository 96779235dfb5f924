package com.ixnotec.nina.ssml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/** A voice by name; serialize opens its SSML voice element, which the builder closes. */
public final class SsmlVoice {
    private final String name;

    public SsmlVoice(String name) {
        this.name = name;
    }

    void serialize(XmlSerializer xml) throws IOException {
        xml.startTag(null, "voice");
        xml.attribute(null, "name", name);
    }
}

package com.ixnotec.translator.ssml;

import org.xmlpull.v1.XmlSerializer;

import java.io.IOException;

/** A voice by name; serialize opens its SSML voice element, which the builder closes. */
public final class SsmlVoice {
    private final String name;
    private String languages;

    public SsmlVoice(String name) {
        this.name = name;
    }

    /** The languages that the voice speaks (SSML's languages attribute); null leaves it out. */
    public void setLanguages(String languages) {
        this.languages = languages;
    }

    void serialize(XmlSerializer xml) throws IOException {
        xml.startTag(null, "voice");
        xml.attribute(null, "name", name);
        if (languages != null) {
            xml.attribute(null, "languages", languages);
        }
    }
}

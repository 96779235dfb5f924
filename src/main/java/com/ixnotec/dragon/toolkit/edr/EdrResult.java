package com.ixnotec.dragon.toolkit.edr;

/** What a dictation recognizer delivers to its ResultListener; errors too arrive as a result. */
public abstract class EdrResult {
}

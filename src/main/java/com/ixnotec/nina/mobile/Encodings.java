package com.ixnotec.nina.mobile;

import java.nio.charset.Charset;

import strings.E;

/**
 * Shared charset
 */
class Encodings {
	/** Charset for message data */
	final static Charset charset = Charset.forName(E.a(1549));
}

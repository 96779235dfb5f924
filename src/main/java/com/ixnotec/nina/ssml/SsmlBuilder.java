package com.ixnotec.nina.ssml;

import android.util.Xml;

import java.io.IOException;
import java.io.StringWriter;
import java.net.URI;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Locale;
import java.util.regex.Pattern;

import org.xmlpull.v1.XmlSerializer;

/**
 * The SsmlBuilder class represents a partial or full SSML document being constructed.
 * It produces an SsmlObject upon closing it with {@link #close()}.
 * SsmlAudio objects may be used within SsmlBuilder's methods.
 */
public final class SsmlBuilder {
	/**
	 * toString returns the attribute value addBreak writes, so changing a tag string changes the
	 * generated SSML.
	 */
	public enum Strength {
		NONE("none"), X_WEAK("x-weak"), WEAK("weak"), MEDIUM("medium"), STRONG("strong"), X_STRONG("x-strong");

		private final String tag;

		Strength(String tag) {
			this.tag = tag;
		}

		@Override
		public String toString() {
			return tag;
		}
	}


	/**
	 * toString returns the attribute value changeLanguage writes, so changing a tag string changes
	 * the generated SSML.
	 */
	public enum OnLangFailure {
		CHANGE_VOICE("changevoice"), IGNORE_TEXT("ignoretext"), IGNORE_LANG("ignorelang"), PROCESSOR_CHOICE("processorchoice");

		private final String tag;

		OnLangFailure(String tag) {
			this.tag = tag;
		}

		@Override
		public String toString() {
			return tag;
		}
	}


	// to ensure we produce well-formed XML, we need to track
	// the voice and language element depth
	private int voiceDepth = 0, languageDepth = 0;

	private final SsmlVoice voice;
	private static SsmlVoice defaultVoice;
	private static String defaultLanguage;
	/**
	 * Null once closed. Every mutating method checks it first.
	 */
	private XmlSerializer serializer;
	private StringWriter writer;
	/**
	 * Null until close(). Afterwards it holds the final document for toString.
	 */
	private String xml;
	// to warn about malformed XML
	private boolean wellFormed = true;


	/**
	 * Sets the default language culture code.
	 * The default language can be changed or reset any time.
	 * Underscores are replaced by dashes before the code is checked.
	 * @param lang A language code (for example, "en-US", "fr-CA" or "es").
	 */
	public static void setDefaultLanguage(String lang) {
		if (lang == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49841));
		}
		// The value is validated and stored with dashes, so "en_US" becomes "en-US".
		lang = lang.replace('_', '-');
		if (!isValidLanguage(lang)) {
			throw new IllegalArgumentException(strings.NativeReporter.decode(49840));
		}
		defaultLanguage = lang;
	}


	private static String getDefaultLanguage() {
		String curLocale = defaultLanguage;
		// Every overload without a language argument goes through here and fails with
		// IllegalStateException until setDefaultLanguage has been called.
		if (curLocale == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49837));
		}
		return curLocale;
	}
	/**
	 * Sets the default voice name.
	 * Specify null to use no default voice.
	 * The default voice can be changed or reset any time.
	 * @param voiceId Voice name
	 * @see #setDefaultLanguage
	 */
	public static void setDefaultVoice(String voiceId) {
		// Passing null clears the default, and later builders then open no voice element.
		if (voiceId != null) {
			defaultVoice = new SsmlVoice(voiceId);
		} else {
			defaultVoice = null;
		}
	}


	private static SsmlVoice getDefaultVoice() {
		return defaultVoice;
	}


	/**
	 * Starts an empty SSML document with the given language and voice.
	 * The root element is generated, with an additional element if {@code engineState} is true.
	 * A voice element is generated if {@code defaultVoice} is not null.
	 * @param lang Language code of the document
	 * @param engineState Whether to generate the additional element
	 * @param defaultVoice Optional voice {@link SsmlVoice} in the document
	 * @return SSML document
	 */
	private static SsmlBuilder createBuilder(String lang, boolean engineState, SsmlVoice defaultVoice) {
		final String tag = strings.NativeReporter.decode(49817);
		if (lang == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49836));
		}
		lang = lang.replace('_', '-');
		if (!isValidLanguage(lang)) {
			throw new IllegalArgumentException(strings.NativeReporter.decode(49834) + lang + strings.NativeReporter.decode(49835));
		}
		// This parameter shadows the static default voice. The builder keeps this value for
		// closeVoice.
		SsmlBuilder ssml = new SsmlBuilder(defaultVoice);
		try {
			// The root attributes must directly follow its startTag, because XmlSerializer accepts
			// attributes only before any child or text.
			ssml.serializer.startDocument(strings.NativeReporter.decode(49818), null);
			ssml.serializer.startTag(null, strings.NativeReporter.decode(49819));
			ssml.serializer.attribute(null, strings.NativeReporter.decode(49820), strings.NativeReporter.decode(49821));
			ssml.serializer.attribute(null, strings.NativeReporter.decode(49822), lang);
			ssml.serializer.attribute(null, strings.NativeReporter.decode(49823), strings.NativeReporter.decode(49824));
			ssml.serializer.attribute(null, strings.NativeReporter.decode(49825), strings.NativeReporter.decode(49826));
			ssml.serializer.attribute(null, strings.NativeReporter.decode(49827), strings.NativeReporter.decode(49828));
			// The extra element is opened and ended at once, so it stays empty and the root is
			// again the innermost open element.
			if (engineState) {
				ssml.serializer.startTag(null, tag);
				ssml.serializer.attribute(null, strings.NativeReporter.decode(49829), strings.NativeReporter.decode(49830));
				ssml.serializer.attribute(null, strings.NativeReporter.decode(49831), strings.NativeReporter.decode(49832));
				ssml.serializer.endTag(null, tag);
			}
			// The voice is opened last, so all content added later is nested inside it. The root
			// stays open until close().
			if (defaultVoice != null) {
				ssml.changeVoice(defaultVoice);
			}
			return ssml;
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49833), e);
		}
	}


	/**
	 * Starts an empty SSML document with the given language and the default voice.
	 * {@link #changeLanguage} and {@link #changeVoice} and their corresponding close methods {@link #closeLanguage} and {@link #closeVoice} may be used to update the document.
	 * @param language A language code (for example, "en-US", "fr-CA" or "es").
	 * @param engineState Whether to generate the additional element after the root element
	 * @return SSML document
	 */
	public static SsmlBuilder createSsmlBuilder(String language, boolean engineState) {
		// The default voice is read at this call, so a later change of the default does not affect
		// this builder.
		return createBuilder(language, engineState, getDefaultVoice());
	}


	/**
	 * Starts an empty SSML document with the default language and voice.
	 * {@link #changeLanguage} and {@link #changeVoice} and their corresponding close methods {@link #closeLanguage} and {@link #closeVoice} may be used to update the document.
	 * @param engineState Whether to generate the additional element after the root element
	 * @return SSML document
	 */
	public static SsmlBuilder createSsmlBuilder(boolean engineState) {
		return createSsmlBuilder(getDefaultLanguage(), engineState);
	}


	/**
	 * Creates and closes an SSML document around a format string,
	 * using the default language and voice.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param formatSpec Format string, see {@link #addFormatted(String, String...)}
	 * @param args Format string arguments
	 * @return SSML document
	 * @see #createFormattedDocument(String, boolean, String, String...)
	 * @see #createFormattedDocument(String, boolean, SsmlVoice, String, String...)
	 */
	public static SsmlObject createFormattedDocument(boolean engineState, String formatSpec, String ... args) {
		return createFormattedDocument(getDefaultLanguage(), engineState, formatSpec, args);
	}


	/**
	 * Creates and closes an SSML document with simple text and default language and voice.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param text Plain text
	 * @return SSML document
	 * @see #createSimpleSsmlDocument(String, boolean, String)
	 * @see #createSimpleSsmlDocument(String, boolean, SsmlVoice, String)
	 */
	public static SsmlObject createSimpleSsmlDocument(boolean engineState, String text) {
		return createSimpleSsmlDocument(getDefaultLanguage(), engineState, text);
	}


	/**
	 * Creates and closes an SSML document around a format string using the default language culture code as specified by setDefaultLanguage().
	 * @param engineState Whether to generate the additional element after the root element
	 * @param voiceName The voice to use.
	 * @param formatSpec Format string, see {@link #addFormatted(String, String...)}
	 * @param args Format string arguments
	 * @return An SSML object
	 * @see #createFormattedDocument(String,boolean,String,String...)
	 * @see #createFormattedDocument(String,boolean,SsmlVoice,String,String...)
	 */
	public static SsmlObject createFormattedDocument(boolean engineState, SsmlVoice voiceName, String formatSpec, String ... args) {
		return createFormattedDocument(getDefaultLanguage(), engineState, voiceName, formatSpec, args);
	}


	/**
	 * Creates and closes an SSML document with simple text using the default language culture code as set by setDefaultLanguage().
	 * @param engineState Whether to generate the additional element after the root element
	 * @param voiceName The voice to use.
	 * @param simpleText the text to write.
	 * @return An SSML object.
	 * @see #createSimpleSsmlDocument(String, boolean, String)
	 * @see #createSimpleSsmlDocument(String, boolean, SsmlVoice, String)
	 */
	public static SsmlObject createSimpleSsmlDocument(boolean engineState, SsmlVoice voiceName, String simpleText) {
		return createSimpleSsmlDocument(getDefaultLanguage(), engineState, voiceName, simpleText);
	}


	static boolean isValidLanguage(String lang) {
		// Lowercasing with a fixed Locale keeps the check independent of the device locale. The
		// input must not be null; every caller checks that first.
		lang = lang.toLowerCase(Locale.US);
		// Two literal values are accepted outright. Everything else must match the whole pattern.
		if(strings.NativeReporter.decode(49838).equals(lang) || strings.NativeReporter.decode(49839).equals(lang)) {
			return true;
		}

		return languagePattern.matcher(lang).matches();
	}


	/**
	 * The pattern is compiled once and shared. Pattern instances are safe to use from several
	 * threads.
	 */
	private static final Pattern languagePattern =
		Pattern.compile(strings.NativeReporter.decode(49805));


	/**
	 * Creates and closes an SSML document around a format string.
	 * The voice as set by setDefaultVoice() is used.
	 * @param langCode The language culture code to use.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param formatSpec Format string, see {@link #addFormatted(String, String...)}
	 * @param args Format string arguments
	 * @return An SSML object.
	 * @see #createFormattedDocument(boolean,String,String...)
	 * @see #createFormattedDocument(String,boolean,SsmlVoice,String,String...)
	 */
	public static SsmlObject createFormattedDocument(String langCode, boolean engineState, String formatSpec, String ... args) {
		return createFormattedDocument(langCode, engineState, getDefaultVoice(), formatSpec, args);
	}


	/**
	 * Creates and closes an SSML document with simple text.
	 * The voice as set by setDefaultVoice() is used.
	 * @param langCode The language culture code to use.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param simpleText the text to write.
	 * @return An SSML object.
	 * @see #createSimpleSsmlDocument(boolean, String)
	 * @see #createSimpleSsmlDocument(boolean, SsmlVoice, String)
	 * @see #createSimpleSsmlDocument(String, boolean, SsmlVoice, String)
	 */
	public static SsmlObject createSimpleSsmlDocument(String langCode, boolean engineState, String simpleText) {
		return createSimpleSsmlDocument(langCode, engineState, getDefaultVoice(), simpleText);
	}


	/**
	 * Creates and closes an SSML document around a format string.
	 * @param langCode The language culture code to use.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param voiceName The voice to use.
	 * @param formatSpec Format string, see {@link #addFormatted(String, String...)}
	 * @param args Format string arguments
	 * @return An SSML object.
	 * @see #createFormattedDocument(boolean,String,String...)
	 * @see #createFormattedDocument(String,boolean,String,String...)
	 */
	public static SsmlObject createFormattedDocument(String langCode, boolean engineState, SsmlVoice voiceName, String formatSpec, String ... args) {
		// The builder is closed before returning, so the result cannot be extended.
		SsmlBuilder ssml = createBuilder(langCode, engineState, voiceName);
		ssml.addFormatted(formatSpec, args);
		return ssml.close();
	}


	/**
	 * Creates and closes an SSML document with simple text.
	 * @param langCode The language culture code to use.
	 * @param engineState Whether to generate the additional element after the root element
	 * @param voiceName The voice to use.
	 * @param simpleText The text to write.
	 * @return An SSML object.
	 * @see #createSimpleSsmlDocument(boolean, String)
	 * @see #createSimpleSsmlDocument(boolean, SsmlVoice, String)
	 * @see #createSimpleSsmlDocument(String, boolean, String)
	 */
	public static SsmlObject createSimpleSsmlDocument(String langCode, boolean engineState, SsmlVoice voiceName, String simpleText) {
		SsmlBuilder ssml = createBuilder(langCode, engineState, voiceName);
		ssml.addText(simpleText);
		return ssml.close();
	}


	// ------------------------------
	// creator operations
	// ------------------------------
	private SsmlBuilder(SsmlVoice defVoice) {
		// The voice is captured at creation, so later setDefaultVoice calls do not affect existing
		// builders. A null value means closeVoice really closes.
		this.voice = defVoice;

		writer = new StringWriter();

		// Output goes only to the in-memory writer. An IOException here would come from the
		// serializer, not from real I/O.
		serializer = Xml.newSerializer();
		try {
			serializer.setOutput(writer);
		} catch (IOException e) {
			// should not happen
			throw new RuntimeException(strings.NativeReporter.decode(49806), e);
		}
	}


	// ------------------------------
	// serializaton operations for everything else
	// ------------------------------
	static boolean isValidName(String name) {
		// An empty string is not a valid name, so "" is rejected rather than written as an empty
		// attribute.
		if(name.isEmpty()) {
			return false;
		}

		int length = name.length();
		// Iterating by code point lets a supplementary character count as one character. A lone
		// surrogate is rejected because it falls outside every range.
		for (int offset = 0; offset < length; ) {
			// The same set is applied at every position, including the first. A null name fails
			// with NullPointerException from isEmpty.
			final int codePoint = Character.codePointAt(name, offset);

			// check that this code point is a valid XML name start or part
			if (!((codePoint >= 'a' && codePoint <= 'z') || (codePoint >= 'A' && codePoint <= 'Z') ||
					(codePoint >= '0' && codePoint <= '9') || (codePoint == ':') || (codePoint == '.') ||
					(codePoint == '_') || (codePoint == '-') || (codePoint == 0xB7) ||
					(codePoint >= 0xC0 && codePoint <= 0xD6) || (codePoint >= 0xD8 && codePoint <= 0xF6) ||
					(codePoint >= 0xF8 && codePoint <= 0x36F) || (codePoint >= 0x370 && codePoint <= 0x37D) ||
					(codePoint >= 0x37F && codePoint <= 0x1FFF) || (codePoint >= 0x200C && codePoint <= 0x200D) ||
					(codePoint >= 0x203F && codePoint <= 0x2040) || (codePoint >= 0x2070 && codePoint <= 0x218F) ||
					(codePoint >= 0x2C00 && codePoint <= 0x2FEF) || (codePoint >= 0x3001 && codePoint <= 0xD7FF) ||
					(codePoint >= 0xF900 && codePoint <= 0xFDCF) || (codePoint >= 0xFDF0 && codePoint <= 0xFFFD) ||
					(codePoint >= 0x10000 && codePoint <= 0xEFFFF))) {
				return false;
			}

			// surrogate pairs
			offset += Character.charCount(codePoint);
		}
		return true;
	}

	//@formatter:off
	private SsmlBuilder addElement(String xmlName, String value,
			String selectingAttrs, String socializingAttrs) {
		//@formatter:on

		final String tag = strings.NativeReporter.decode(49807);

		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49815) + xmlName + strings.NativeReporter.decode(49816));
		}
		if (value == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49814));
		}

		// the optional attribute values must be valid XML names
		if ((selectingAttrs != null) && (!isValidName(selectingAttrs))) {
			throw new IllegalArgumentException(strings.NativeReporter.decode(49808) + selectingAttrs);
		}
		if ((socializingAttrs != null) && (!isValidName(socializingAttrs))) {
			throw new IllegalArgumentException(strings.NativeReporter.decode(49809) + socializingAttrs);
		}
		// All checks run before startTag, so a rejected call writes nothing and leaves no
		// half-open element behind. An empty value is accepted and gives an element with empty
		// text.
		try {
			serializer.startTag(null, tag);
			serializer.attribute(null, strings.NativeReporter.decode(49810), xmlName);

			if (selectingAttrs != null) {
				serializer.attribute(null, strings.NativeReporter.decode(49811), selectingAttrs);
			}
			if (socializingAttrs != null) {
				serializer.attribute(null, strings.NativeReporter.decode(49812), socializingAttrs);
			}

			serializer.text(value);
			serializer.endTag(null, tag);

		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49813), e);
		}

		return this;
	}


	/**
	 * Returns the XML string corresponding to the current SSML document.
	 * The returned XML is not necessarily well-formed, in particular if {@link #addSsml(String)} was used.
	 * @return XML string
	 */
	@Override
	public String toString() {
		if (writer != null) {
			try {
				// The serializer may hold output that has not reached the writer yet. Before
				// close(), the result lacks the end tags of open elements.
				serializer.flush();
			} catch (IOException e) {
				throw new RuntimeException(strings.NativeReporter.decode(49920), e);
			}
			String str = writer.toString();
			return str;
		} else {
			return xml;
		}
	}


	/**
	 * Adds and closes an audio element.
	 * @param uri Location of the audio
	 * @param altText Optional text written inside the element
	 * @return This SSML document
	 */
	public SsmlBuilder addAudio(URI uri, String altText) {
		final String tag = strings.NativeReporter.decode(49846);
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49850));
		}
		if (uri == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49849));
		}
		try {
			serializer.startTag(null, tag);
			serializer.attribute(null, strings.NativeReporter.decode(49847), uri.toString());
			// A null altText gives an empty audio element. The uri is written through toString, so
			// the caller controls its form.
			if (altText != null) {
				serializer.text(altText);
			}
			serializer.endTag(null, tag);
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49848), e);
		}
		return this;
	}


	/**
	 * Adds the elements of an {@link SsmlAudio}.
	 * @param audio An {@link SsmlAudio}
	 * @return This SSML document
	 * @see #addAudio(URI, String)
	 */
	public SsmlBuilder addAudio(SsmlAudio audio) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49845));
		}
		if (audio == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49844));
		}
		try {
			audio.serialize(serializer);
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49843), e);
		}
		return this;
	}


	/**
	 * Adds and closes an address element.
	 * @param value An address string
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addAddress(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49842), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a boolean element.
	 * @param value A boolean value
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addBoolean(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49851), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a break element.
	 * The duration is only written if it is positive and finite,
	 * the strength only if it is not null.
	 *
	 * @param durationSecs 		The duration of the break in seconds.
	 * @param strength 			The strength of the break (see {@link Strength}).
	 * @return This SSML document
	 */
	public SsmlBuilder addBreak(double durationSecs, Strength strength) {
		final String tag = strings.NativeReporter.decode(49852);
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49858));
		}
		try {
			serializer.startTag(null, tag);

			// note comparison as to avoid NaN completely
			if ((durationSecs > 0.0) && !Double.isInfinite(durationSecs)) {
				// The check above skips zero, negative and infinite durations, and NaN fails the
				// comparison. Without a duration the element carries only a strength, or nothing
				// at all.
				NumberFormat duration = new DecimalFormat(strings.NativeReporter.decode(49853), new DecimalFormatSymbols(Locale.US));
				serializer.attribute(null, strings.NativeReporter.decode(49854), duration.format(durationSecs) + strings.NativeReporter.decode(49855));
			}
			if (strength != null) {
				serializer.attribute(null, strings.NativeReporter.decode(49856), strength.toString());
			}
			serializer.endTag(null, tag);
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49857), e);
		}
		return this;
	}


	/**
	 * Adds and closes a currency element.
	 * @param value A currency amount
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addCurrency(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49859), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a date element.
	 * @param value A date
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addDate(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49860), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds text built from a format string.
	 * Text outside of <code>^</code> items is added as plain text. The items are:
	 * <ul>
	 * <li><code>^^</code> adds an escaped <code>^</code>.</li>
	 * <li><code>^!</code> adds a break, optionally followed by <code>/</code>value<code>/</code> giving a strength or a duration in seconds.</li>
	 * <li><code>^</code>[N]X adds an argument, where N (starting at 1) optionally selects the argument, otherwise the next one is used.
	 * X is one of <code>a</code> address, <code>b</code> boolean, <code>c</code> currency, <code>d</code> date,
	 * <code>m</code> SMS, <code>n</code> name, <code>o</code> ordinal, <code>p</code> phone number, <code>q</code> spelled,
	 * <code>s</code> plain text, <code>t</code> time, <code>u</code> number, <code>A</code> state,
	 * <code>N</code> street name, <code>U</code> street number or <code>z</code> ZIP code.
	 * Except for <code>s</code>, it may be followed by <code>/</code>selecting<code>/</code>socializing<code>/</code> attribute values.</li>
	 * </ul>
	 *
	 * @param format The format string.
	 * @param args Replacement strings.
	 * @return This SSML document.
	 * @throws SsmlFormatException If format is invalid.
	 * @see #createFormattedDocument(boolean, String, String...)
	 */
	public SsmlBuilder addFormatted(String format, String ... args) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49880));
		}
		if (format == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49879));
		}
		// An empty format writes nothing and still returns the builder.
		if (format.isEmpty()) {
			return this;
		}

		// initial text can come before use of &#94;
		int offset = format.indexOf('^');
		// A format with no caret is added as a single text run.
		if (offset < 0) {
			// simple text
			addText(format);
			return this;
		}
		// Zero-based position of the next sequential argument. The format itself counts from 1.
		int argIndex = 0;
		if (offset > 0) {
			// leading simple text
			addText(format.substring(0, offset));
		}

		int next;
		// offset always points at a caret when an iteration starts.
		for ( ; (offset >= 0); offset = next) {
			int itemOffset = offset + 1; // past ^ and into next item
			// A lone '^' at the very end of the format has no item character after it, so it is
			// rejected here rather than read past the end.
			if (itemOffset == format.length()) {
				throw new SsmlFormatException(strings.NativeReporter.decode(49878));
			}

			char ch = format.charAt(itemOffset);
			// A doubled caret is the escape for a literal caret; both characters are consumed and
			// the argument counter is not touched.
			if ('^' == ch) {
				addText(strings.NativeReporter.decode(49861));
				// advance past both ^
				offset += 2;
			} else {
				String noneToken = strings.NativeReporter.decode(49862);
				if ('!' == ch) {	// ^! means a ssml break
					double delay = Double.NaN; // auto
					Strength strength = null;
					int i = offset + 2;

					// After "^!" a '/' opens a break value that must end with a second '/'. If
					// that slash is missing, the reported offset is the position of the opening
					// slash: for "x^!/2" the caret is at 1, so 3 is reported.
					if ((i < format.length()) && ('/' == format.charAt(i))) {	// strength or time
						int time_offset = offset + 3;
						int end = format.indexOf('/', time_offset);
						if (end < 0) {
							offset += 2;
							throw new SsmlFormatException(strings.NativeReporter.decode(49870) + offset);
						}

						// either a strength token or a number of seconds
						String time = format.substring(time_offset, end);
						if (strings.NativeReporter.decode(49863).equals(time)) {
							strength = Strength.NONE;
						} else if (strings.NativeReporter.decode(49864).equals(time)) {
							strength = Strength.X_WEAK;
						} else if (strings.NativeReporter.decode(49865).equals(time)) {
							strength = Strength.WEAK;
						} else if (strings.NativeReporter.decode(49866).equals(time)) {
							strength = Strength.MEDIUM;
						} else if (strings.NativeReporter.decode(49867).equals(time)) {
							strength = Strength.STRONG;
						} else if (strings.NativeReporter.decode(49868).equals(time)) {
							strength = Strength.X_STRONG;
						} else if (!noneToken.equals(time)) {
							// Any token other than the six strength words and the none token is
							// parsed as seconds. "^!/1.5/" becomes addBreak(1.5, null). The none
							// token leaves both values unset.
							try {
								delay = Double.parseDouble(time);
							} catch (NumberFormatException e) {
								throw new SsmlFormatException(strings.NativeReporter.decode(49869) + time_offset);
							}
						}

						// move past the /
						offset = end + 1;
					} else {
						offset = i;
					}
					// Without a value, delay stays NaN and strength stays null, so addBreak writes
					// a bare break element with no attributes.
					addBreak(delay, strength);
				} else {
					int nextArgIndex;
					if ((ch >= '1') && (ch <= '9')) {	// values 1 - 9 start an explicit argument index
						// here we need to consume the digits
						int end = itemOffset;
						// The first digit is known to be 1-9, so an index is never 0 and argIndex
						// never goes negative. The loop stops on the first non-digit, which
						// becomes the item character. In "^12u", end stops on 'u', the index is 12
						// and args[11] is used.
						while (((ch >= '0') && (ch <= '9')) && (end < format.length()-1)) {
							end++;
							ch = format.charAt(end);
						}

						try {
							// An explicit index uses the given argument only. The sequential
							// counter keeps its old value. With "^2s ^s" and args {"A","B"}, the
							// output is "B A", and the next plain item would use "B" again.
							int explicitIndex = Integer.parseInt(format.substring(itemOffset, end));
							itemOffset = end;
							// sequential counting goes on where it was
							nextArgIndex = argIndex;
							// the format counts from 1
							argIndex = explicitIndex - 1;
						} catch (NumberFormatException e) {
							throw new SsmlFormatException(strings.NativeReporter.decode(49871) + itemOffset);
						}
					} else {
						// this is a sequential index
						nextArgIndex = argIndex + 1;
					}

					// args is checked only when an argument item occurs, so a format made only of
					// text, "^^" and "^!" items accepts null args.
					if (args == null) {
						throw new NullPointerException(strings.NativeReporter.decode(49877));
					}

					// This is reached before the item character is validated, so a missing
					// argument is reported even when the item character is unknown.
					if (args.length <= argIndex) {
						throw new IndexOutOfBoundsException(strings.NativeReporter.decode(49876) + argIndex);
					}

					// build the string of attributes
					char only_modifier = format.charAt(itemOffset);
					// offset now points just past the item character. It moves further only if an
					// attribute section follows.
					offset = itemOffset + 1;// jump over modifier
					String n_selectingAttrs = null;
					String n_socializingAttrs = null;
					// Only non-'s' items take "/selecting/socializing/". After "^s", a '/' is
					// ordinary text. Once the first slash is present, all three slashes are
					// required. A slot equal to the none token becomes null, so one attribute can
					// be given without the other.
					if ((offset < format.length()) && (only_modifier != 's') && ('/' == format.charAt(offset))) {
						int attrs_offset = itemOffset + 2;
						int end = format.indexOf('/', attrs_offset);
						if (end < 0) {
							throw new SsmlFormatException(strings.NativeReporter.decode(49873));
						}
						n_selectingAttrs = format.substring(attrs_offset, end);
						if (noneToken.equals(n_selectingAttrs)) {
							n_selectingAttrs = null;
						}

						attrs_offset = end + 1;
						offset = format.indexOf('/', attrs_offset);
						if (offset < 0) {
							throw new SsmlFormatException(strings.NativeReporter.decode(49872));
						}
						n_socializingAttrs = format.substring(attrs_offset, offset);
						if (noneToken.equals(n_socializingAttrs)) {
							n_socializingAttrs = null;
						}
						offset++;
					}

					// check strings
					switch (only_modifier) {
						// Each case hands the attribute strings to the add method, which validates
						// them as XML names. A bad name therefore surfaces as
						// IllegalArgumentException, not SsmlFormatException.
						case 'm':
							addSms(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;
						case 'U':
							addStreetNumber(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;
						case 'N':
							addStreetName(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'A':
							addState(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'z':
							addZipCode(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'a':
							addAddress(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'd':
							addDate(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 't':
							addTime(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'u':
							addNumber(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'c':
							addCurrency(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'b':
							addBoolean(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'o':
							addOrdinal(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'n':
							addName(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 'q':
							addSpelled(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						case 's':
							addText(args[argIndex]);
							break;

						case 'p':
							addPhoneNumber(args[argIndex], n_selectingAttrs, n_socializingAttrs);
							break;

						default:
							throw new SsmlFormatException(strings.NativeReporter.decode(49874) + only_modifier + strings.NativeReporter.decode(49875));
					}
					// After an explicit index this restores the saved sequential position. After a
					// sequential item it advances by one.
					argIndex = nextArgIndex;
				}
			}

			// Text between two items, or after the last item, is added as plain text, so it is
			// escaped by the serializer. The loop ends when no caret remains.
			next = format.indexOf('^',offset);
			if(next < 0) {
				// final section
				if(offset < format.length()) {
					addText(format.substring(offset));
				}
			} else if((next - offset) > 0) {
				// text in the middle. Add it.
				addText(format.substring(offset, next));
			}
		}
		return this;
	}


	/**
	 * Adds and closes a name element.
	 * @param value A name
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addName(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49881), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a number element.
	 * @param value A number
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addNumber(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49882), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes an ordinal element.
	 * @param value A number
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addOrdinal(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49883), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a phone number element.
	 * @param value A phone number
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addPhoneNumber(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49884), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes an SMS element.
	 * @param value An SMS text
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addSms(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49885), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a spelled element.
	 * @param value A string to spell
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addSpelled(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49886), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Pastes partial SSML into this SSML document.
	 * After this, the document is no longer considered well-formed.
	 * @param ssml SSML string
	 * @return This SSML document
	 */
	public SsmlBuilder addSsml(String ssml) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49889));
		}
		if (ssml == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49888));
		}

		// if this section of the document is passed in, we have to assume
		// the document is no longer well-formed
		wellFormed = false;
		// The flush pushes the serializer's buffered output into the writer, so the raw text lands
		// after it and not before. The serializer's own element stack does not see the pasted
		// text.
		try {
			serializer.flush();
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49887), e);
		}
		// wellFormed is set false before this and is never reset for the builder.
		writer.append(ssml);

		return this;
	}


	/**
	 * Adds and closes a state element.
	 * @param value A state or province
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addState(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49890), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a street name element.
	 * @param value The street name
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addStreetName(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49891), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a street number element.
	 * @param value The street number
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addStreetNumber(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49892), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds plain text.
	 * @param value Plain text.
	 * @return This SSML document.
	 */
	public SsmlBuilder addText(String value) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49895));
		}
		if (value == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49894));
		}

		try {
			serializer.text(value);
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49893), e);
		}
		return this;
	}


	/**
	 * Adds and closes a time element.
	 * @param value A time
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addTime(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49896), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Adds and closes a ZIP code element.
	 * @param value A ZIP code
	 * @param selectingAttrs Optional attribute value, must be a valid XML name
	 * @param socializingAttrs Optional attribute value, must be a valid XML name
	 * @return This SSML document
	 */
	public SsmlBuilder addZipCode(String value, String selectingAttrs, String socializingAttrs) {
		return addElement(strings.NativeReporter.decode(49897), value, selectingAttrs, socializingAttrs);
	}


	/**
	 * Changes language culture code.
	 * @param lang A language code (for example, "en-US", "fr-CA" or "es")
	 * @return This SSML document
	 * @see #changeLanguage(String, OnLangFailure)
	 */
	public SsmlBuilder changeLanguage(String lang) {
		changeLanguage(lang, null);
		return this;
	}


	/**
	 * Changes language culture code.
	 * {@code lang} is set as the new language until the next use of {@link #closeLanguage} or {@link #changeLanguage}.
	 * A language opened before is closed first.
	 * @param lang A language code (for example, "en-US", "fr-CA" or "es")
	 * @param failur Optional {@link OnLangFailure} written with the language
	 * @return This SSML document
	 */
	public SsmlBuilder changeLanguage(String lang, OnLangFailure failur) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49905));
		}
		if (lang == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49904));
		}
		lang = lang.replace('_', '-');
		if (!isValidLanguage(lang)) {
			throw new IllegalArgumentException(strings.NativeReporter.decode(49903) + lang);
		}
		String tag = strings.NativeReporter.decode(49898);
		try {
			// close the open language first
			if(languageDepth > 0) {
				// Everything opened since the innermost language is ended first, including voices,
				// and voiceDepth is lowered for each. Example: with root > language > voice open,
				// the voice and the language are ended and the new language starts directly under
				// the root. The closed voice is not reopened.
				String current = serializer.getName();
				while((null != current) && (!tag.equals(current))) {
					serializer.endTag(null, current);
					if(strings.NativeReporter.decode(49899).equals(current)) {
						voiceDepth--;
					}
					current = serializer.getName();
				}
				serializer.endTag(null, tag);
				languageDepth--;
			}

			// Only the innermost language is replaced, so an outer language stays open around the
			// new one.
			serializer.startTag(null, tag);
			serializer.attribute(null, strings.NativeReporter.decode(49900), lang);
			if (failur != null) {
				serializer.attribute(null, strings.NativeReporter.decode(49901), failur.toString());
			}

			// languageDepth counts open language elements. It is never negative, because it is
			// lowered only for elements actually ended.
			languageDepth++;
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49902), e);
		}
		return this;
	}



	/**
	 * Changes voices.
	 * {@code voiceId} is set as the new voice until the next use of {@link #closeVoice} or {@link #changeVoice}.
	 * A voice opened before is closed first.
	 * @param voiceId A voice
	 * @return This SSML document
	 */
	public SsmlBuilder changeVoice(SsmlVoice voiceId) {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49910));
		}
		if (voiceId == null) {
			throw new NullPointerException(strings.NativeReporter.decode(49909));
		}
		try {
			// This mirrors changeLanguage: elements opened since the innermost voice are ended,
			// and languageDepth drops for each language among them.
			if(voiceDepth > 0) {
				String current = serializer.getName();
				String tag = strings.NativeReporter.decode(49906);
				while((null != current) && (!tag.equals(current))) {
					serializer.endTag(null, current);
					if(strings.NativeReporter.decode(49907).equals(current)) {
						languageDepth--;
					}
					current = serializer.getName();
				}
				serializer.endTag(null, tag);
				voiceDepth--;
			}
			// The depth count treats serialize as leaving one voice element open. Later close
			// methods end that element by name.
			voiceId.serialize(serializer);
			voiceDepth++;
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49908), e);
		}
		return this;
	}


	/**
	 * Flags the end of the document.
	 * Any open elements are closed.
	 * @return the finished SSML object
	 */
	public SsmlObject close() {
		// if we already did a final update on the string
		// that XML is already formatted for us
		if (serializer == null) {
			// A repeated close() is harmless. It returns a new SsmlObject built from the cached
			// text and the same wellFormed flag.
			return new SsmlObject(toString(), wellFormed);
		}

		try {
			// first close stacked elements
			String name = serializer.getName();
			// getName reports the innermost open element, so this ends everything still open,
			// including voices, languages and the root, from the inside out.
			while(name != null) {
				serializer.endTag(null, name);
				name = serializer.getName();
			}
			serializer.endDocument();
			serializer.flush();

			// The text is cached before writer is dropped, so toString and later close() calls
			// keep returning the finished document.
			xml = writer.toString();
			// A null serializer marks the builder as closed. Every add, change and close method
			// except close() then throws IllegalStateException.
			serializer = null;
			writer = null;
			return new SsmlObject(toString(), wellFormed);
		} catch (IOException e) {
			// should not happen
			throw new RuntimeException(strings.NativeReporter.decode(49911), e);
		}
	}


	/**
	 * Closes the language started with the most recent use of {@link #changeLanguage(String)}.
	 * If language depth is 0, has no effect.
	 * @return This SSML document
	 */
	public SsmlBuilder closeLanguage() {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49915));
		}

		// With no open language there is nothing to close, and the element stack is left
		// unchanged.
		if(languageDepth == 0) {
			return this;
		}
		// get rid of any entries we knew were on the stack
		try {
			String tag = strings.NativeReporter.decode(49912);
			String current = serializer.getName();
			while((null != current) && (!tag.equals(current))) {
				serializer.endTag(null, current);
				if(strings.NativeReporter.decode(49913).equals(current)) {
					voiceDepth--;
				}
				current = serializer.getName();
			}
			serializer.endTag(null, tag);
			languageDepth--;
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49914), e);
		}
		return this;
	}


	/**
	 * Closes the voice started with the most recent use of {@link #changeVoice(SsmlVoice)}.
	 * If voice depth is 0, has no effect.
	 * If the document was created with a voice, changes back to that voice instead.
	 * @return This SSML document
	 */
	public SsmlBuilder closeVoice() {
		if (serializer == null) {
			throw new IllegalStateException(strings.NativeReporter.decode(49919));
		}

		if(voiceDepth == 0) {
			return this;
		}

		// A builder created with a voice never drops to zero voices here. closeVoice closes the
		// current voice and reopens the creation voice. Example: created with V1 (depth 1),
		// changeVoice(V2) leaves depth 1, closeVoice reopens V1 and depth is still 1. Only close()
		// ends that voice.
		if(voice != null) {
			// revert to the  voice
			return changeVoice(voice);
		}

		// get rid of any entries we knew were on the stack
		try {
			String tag = strings.NativeReporter.decode(49916);
			String current = serializer.getName();
			// Elements opened after the voice are closed too. A language closed this way lowers
			// languageDepth so the counts match the serializer's element stack.
			while((null != current) && (!tag.equals(current))) {
				serializer.endTag(null, current);
				if(strings.NativeReporter.decode(49917).equals(current)) {
					languageDepth--;
				}
				current = serializer.getName();
			}
			serializer.endTag(null, tag);
			voiceDepth--;
		} catch (IOException e) {
			throw new RuntimeException(strings.NativeReporter.decode(49918), e);
		}
		return this;
	}
}

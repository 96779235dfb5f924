/*
 * Builds an XML document incrementally through an Android XmlSerializer that writes into an
 * in-memory StringWriter, and hands the result back as an SsmlObject. The static factories
 * normalise and validate a language tag, open the root element and an optional header, and apply a
 * voice. The instance methods then append escaped text, raw markup, audio, breaks, sayAs elements
 * and voice or language changes, each returning the builder for chaining. addFormatted parses a
 * caret-based mini-language and routes each directive to those same methods. voiceOpen and
 * langOpen count the open voice and language elements so that changes can unwind nested tags.
 * close() ends every open tag, freezes the output and drops the serializer, after which each
 * appending method throws IllegalStateException.
 */
package com.ixnotec.translator.ssml;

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

import strings.NativeReporter;

/**
 * Instances come only from the static factories, because the constructor is private.
 */
public final class SsmlBuilder {

    private static final String LANG_TAG = null;
    private static final String VOICE_TAG = null;
    static final String MODULE = null;
    
    private static final String IOEXCEPTION_CANT_HAPPEN = null;

    //
    //  BCP 47
    //
    
    static final String BCP_47_ALPHA = null;
    private static final String BCP_47_DIGIT = null;
    static final String BCP_47_ALPHA_NUM = null;
    private static final String BCP_47_LANG_TAG = null;
    
    private static final String BCP_47_LANGUAGE = null;
    private static final String BCP_47_EXT_LANG = null;
    private static final String BCP_47_SCRIPT = null;
    private static final String BCP_47_REGION = null;
    private static final String BCP_47_VARIANT = null;
    private static final String BCP_47_EXTENSION = null;
    private static final String BCP_47_SINGLETON = null;
    private static final String BCP_47_PRIVATE_USE = null;
    
    private static final String BCP_47_REGULAR = null;
    private static final String BCP_47_IRREGULAR = null;
    private static final String BCP_47_GRANDFATHERED = null;
    
    private static final String BCP_47_PATTERN = null;
    
    private static final Pattern BCP_47_COMPILED_PATTERN;
    
    static {
        // init must run before any getString call, the pattern compile below included; every
        // message, tag and attribute name in this class is fetched through getString at call time.
        NativeReporter.init(SsmlBuilder.class, 561);
        // Compiled once at class load; isValidLanguage falls back to it after its two exact-match
        // cases.
        BCP_47_COMPILED_PATTERN = Pattern.compile(NativeReporter.getString(37792));
    }
    
    
    /**
     * toString returns the value written verbatim into a break element's strength attribute;
     * addFormatted maps its own keywords onto these constants.
     */
    public static enum Strength
    {
    	NONE		("none"),
        X_WEAK		("x-weak"),
        WEAK		("weak"),
        MEDIUM		("medium"),
        STRONG		("strong"),
        X_STRONG	("x-strong");
        
        private final	String	name;
        
        private Strength (String name) {
        	this.name = name;
        }
        
        @Override
        public String toString () {
        	return name;
        }
    }
    
    /**
     * changeLanguage writes toString() of the chosen value as an attribute; passing null omits
     * that attribute.
     */
    public static enum OnLangFailure
    {
    	CHANGE_VOICE	("changevoice"),
    	IGNORE_TEXT		("ignoretext"),
    	IGNORE_LANG		("ignorelang"),
    	PROCESSOR_CHOICE("processorchoice");
    	
    	private final	String	name;
    	
    	private OnLangFailure (String name) {
    		this.name = name;
    	}
    	
    	@Override 
    	public String toString() {
    		return name;
    	}
    }
    
    /**
     * Shared by every builder. Overloads without a language read it through getDefaultLanguage,
     * which throws while it is still null, so setDefaultLanguage must be called before them.
     */
    private static String ttsDefaultLanguage;
    /**
     * Null is allowed: new builders then start without a voice element, and their closeVoice
     * really ends a voice instead of reverting.
     */
    private static SsmlVoice ttsDefaultVoice;
    
    static {
        ttsDefaultLanguage = null;
        ttsDefaultVoice = null; 
    }
    
    /**
     * The voice given at creation; closeVoice switches back to it instead of ending the voice
     * whenever it is non-null.
     */
    private final SsmlVoice defaultVoice;
    
    /**
     * close() sets writer and xml to null. A null xml is the closed marker that the appending
     * methods check, and a non-null writer tells toString to read live output.
     */
    private StringWriter writer;
    private XmlSerializer xml;
    /**
     * Set by close(); toString returns it afterwards.
     */
    private String finalSsml;
    /**
     * voiceOpen and langOpen stay between 0 and 1, since each change method closes an open element
     * before opening one. Unwinding one kind can also close the other kind, and the matching
     * counter is decremented when that happens.
     */
    private int voiceOpen = 0;
    private int langOpen = 0;
    /**
     * Cleared by addSsml once unescaped markup has been written; copied into every SsmlObject that
     * close() returns.
     */
    private boolean safe = true;

    /**
     * Common path for all factories. A null language throws rather than falling back to the
     * default, and '_' becomes '-' before validation, so "en_US" is checked as "en-US".
     */
    private static SsmlBuilder createSsmlBuilder(String language, boolean withHeader, SsmlVoice voice) {
        if (language == null) {
        	throw new NullPointerException(NativeReporter.getString(37813));
        }

        language = language.replace('_', '-');
        
        if (!isValidLanguage(language)) {
        	throw new IllegalArgumentException(NativeReporter.getString(37811) + 
        			language + NativeReporter.getString(37812));
        }
        
        SsmlBuilder r = new SsmlBuilder(voice);
        
        try {
            // The root element is left open; close() ends it together with whatever else is still
            // open.
            r.xml.startDocument(NativeReporter.getString(37795), null);
            r.xml.startTag(null, NativeReporter.getString(37796));
            r.xml.attribute(null, NativeReporter.getString(37797), NativeReporter.getString(37798));         
            // The normalised language is the only caller-supplied attribute on the root; the
            // others are fixed strings.
            r.xml.attribute(null, NativeReporter.getString(37799), language);
            r.xml.attribute(null, NativeReporter.getString(37800), NativeReporter.getString(37801));
            r.xml.attribute(null, NativeReporter.getString(37802), NativeReporter.getString(37803));
            r.xml.attribute(null, NativeReporter.getString(37804), NativeReporter.getString(37805));
            
            // The header element is opened and closed straight away, so it holds only its two
            // attributes.
            if (withHeader) {
                String headerTag = NativeReporter.getString(37794);
                r.xml.startTag(null, headerTag);
                r.xml.attribute(null, NativeReporter.getString(37806), NativeReporter.getString(37807));
                r.xml.attribute(null, NativeReporter.getString(37808), NativeReporter.getString(37809));
                r.xml.endTag(null, headerTag);
            }

            // With voiceOpen still 0, changeVoice skips unwinding, writes the voice and sets
            // voiceOpen to 1, so text added later lands inside it.
            if (voice != null) {
                r.changeVoice(voice);
            }
            return r;
        
        } catch (IOException e) {
        	// The serializer writes to a StringWriter, so an IOException is wrapped unchecked
        	// rather than declared by the factory.
        	throw new RuntimeException(NativeReporter.getString(37810), e);
        }
    }

    /**
     * Reads both static defaults; throws IllegalStateException if no default language has been
     * set.
     */
    public static SsmlBuilder createSsmlBuilder(boolean withHeader) {
    	return createSsmlBuilder(getDefaultLanguage(), withHeader);
    }
    
    /**
     * getDefaultVoice may return null, which gives a document with no voice element.
     */
    public static SsmlBuilder createSsmlBuilder(String language, boolean withHeader) {
    	return createSsmlBuilder(language, withHeader, getDefaultVoice());
    }
    
    public static SsmlObject createSimpleSsmlDocument(boolean withHeader, String text) {
    	return createSimpleSsmlDocument(getDefaultLanguage(), withHeader, text);
    }
    
    public static SsmlObject createSimpleSsmlDocument(String language, boolean withHeader, String text) {
        return createSimpleSsmlDocument(language, withHeader, getDefaultVoice(), text);
    }

    public static SsmlObject createSimpleSsmlDocument(boolean withHeader, SsmlVoice voice, String text) {
    	return createSimpleSsmlDocument(getDefaultLanguage(), withHeader, voice, text);
    }
    
    /**
     * One-shot build: create, add escaped text, close. The builder is not reachable afterwards.
     */
    public static SsmlObject createSimpleSsmlDocument(String language, boolean withHeader, SsmlVoice voice, String text) {
    	SsmlBuilder ssml = createSsmlBuilder(language, withHeader, voice);
    	ssml.addText(text);
    	return ssml.close();
    }

    public static SsmlObject createFormattedDocument(boolean withHeader, String formatString, String ... args) {
    	return createFormattedDocument(getDefaultLanguage(), withHeader, formatString, args);
    }
    
    public static SsmlObject createFormattedDocument(String language, boolean withHeader, String formatString, String ... args) {
    	return createFormattedDocument(language, withHeader, getDefaultVoice(), formatString, args);
    }

    public static SsmlObject createFormattedDocument(boolean withHeader, SsmlVoice voice, String formatString, String ... args) {
    	return createFormattedDocument(getDefaultLanguage(), withHeader, voice, formatString, args);
    }
    
    /**
     * A malformed format string or missing argument throws from addFormatted before close runs, so
     * no partial document is returned.
     */
    public static SsmlObject createFormattedDocument(String language, boolean withHeader, SsmlVoice voice, String formatString, String ... args) {
    	SsmlBuilder ssml = createSsmlBuilder(language, withHeader, voice);
    	ssml.addFormatted(formatString, args);
    	return ssml.close();
    }
    
    /**
     * The serializer writes straight into this writer, so flushing xml is enough to bring
     * writer.toString() up to date.
     */
    private SsmlBuilder(SsmlVoice voice) {
        defaultVoice = voice;
        writer = new StringWriter();
        xml = Xml.newSerializer();
        
        try {
			xml.setOutput(writer);
		} catch (IOException e) {
			throw new RuntimeException(NativeReporter.getString(37793), e);
		}
    }
    
    //
    //  Utilities
    //
    
    private static String getDefaultLanguage() {
    	String defaultLanguage = ttsDefaultLanguage;

    	// Fails fast so that no builder is started without a language attribute on its root.
    	if (defaultLanguage == null) {
    		throw new IllegalStateException(NativeReporter.getString(37814));
    	}

    	return defaultLanguage;
    }

    private static SsmlVoice getDefaultVoice() {
    	// May return null; callers treat null as "no voice".
    	return ttsDefaultVoice;
    }

    /**
     * Walks the string by code point and returns false for an empty string or at the first
     * character outside the accepted set: ASCII letters and digits, ':', '.', '_', '-', 183 and
     * the listed ranges. sayAs uses it to vet subtype and format values before they become
     * attributes.
     */
    static boolean isNameToken(String s) {
    	if (s.isEmpty()) {
    		return false;
    	}

    	int length = s.length();
    	int index = 0;
    	while (index < length) {
    		// index++ steps past one char; supplementary code points take a second step below. For
    		// "a" followed by a surrogate pair encoding 0x1F600 (128512, inside 65536..983039),
    		// index goes 1, then 2 and 3, and the result is true. An unpaired high surrogate comes
    		// back as its own value (55296..56319), which falls between 55295 and 63744 and is
    		// rejected.
    		int c = Character.codePointAt(s, index++);
    		if ((c < 'a' || c > 'z') && (c < 'A' || c > 'Z') && (c < '0' || c > '9')
    				&& c != ':' && c != '.' && c != '_' && c != '-' && c != 183
    				&& (c < 192 || c > 214) && (c < 216 || c > 246) && (c < 248 || c > 879)
    				&& (c < 880 || c > 893) && (c < 895 || c > 8191) && (c < 8204 || c > 8205)
    				&& (c < 8255 || c > 8256) && (c < 8304 || c > 8591) && (c < 11264 || c > 12271)
    				&& (c < 12289 || c > 55295) && (c < 63744 || c > 64975) && (c < 65008 || c > 65533)
    				&& (c < 65536 || c > 983039)) {
    			return false;
    		} else if (c >= 0x10000) {
    			++index;
    		}
    	}

    	return true;
    }
    
    static boolean isValidLanguage(String s) {
    	// Locale.US keeps the lowercasing independent of the device locale. This method does not
    	// turn '_' into '-', so callers normalise first.
    	s = s.toLowerCase(Locale.US);
    	if (NativeReporter.getString(37815).equals(s) || NativeReporter.getString(37816).equals(s)) {
    		return true;
    	}
    	// matches() requires the whole lowercased string to fit the pattern, not just a prefix.
    	return BCP_47_COMPILED_PATTERN.matcher(s).matches();
    }
    
    /**
     * Shared body of every typed add method: type is fixed by the caller, and subtype and format
     * are optional attributes left out when null. All checks run before any tag is started, so a
     * rejected call writes nothing.
     */
    private SsmlBuilder sayAs(String type, String text, String subtype, String format) {
    	String tag = NativeReporter.getString(37817);
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37825) +
        			type + NativeReporter.getString(37826));
        }
        if (text == null) {
        	throw new NullPointerException(NativeReporter.getString(37824));
        }
        if (subtype != null && !isNameToken(subtype)) {
        	throw new IllegalArgumentException(NativeReporter.getString(37818) + subtype);
        }
        if (format != null && !isNameToken(format)) {
        	throw new IllegalArgumentException(NativeReporter.getString(37819) + format);
        }

        try {
            // The element is opened and closed within this call, so it never affects the voice or
            // language counters; the serializer escapes the text.
            xml.startTag(null, tag);
            xml.attribute(null, NativeReporter.getString(37820), type);

            if (subtype != null) {
                xml.attribute(null, NativeReporter.getString(37821), subtype);
            }

            if (format != null) {
                xml.attribute(null, NativeReporter.getString(37822), format);
            }

            xml.text(text);

            xml.endTag(null, tag);
            
            return this;

        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37823), e);
        }
    }
    
    //
    //  Update defaults
    //
    
    public static void setDefaultLanguage(String language) {
    	// Applies the same normalisation and validation as the factories. On failure, the previous
    	// default is kept, because the assignment comes last.
    	if (language == null) {
    		throw new NullPointerException(NativeReporter.getString(37828));
    	}

    	language = language.replace('_', '-');
    	if (!isValidLanguage(language)) {
    		throw new IllegalArgumentException(NativeReporter.getString(37827));
    	}
    	ttsDefaultLanguage = language;
    }
    
    public static void setDefaultVoice(String voice) {
    	// The name is wrapped without further checks here; null clears the default. Builders that
    	// already exist keep the voice they captured when they were created.
    	if (voice != null) {
    		ttsDefaultVoice = new SsmlVoice(voice);
    	} else {
    		ttsDefaultVoice = null;
    	}
    }
    
    /**
     * Can be called again: once xml is null, it returns a fresh SsmlObject built from finalSsml
     * and the current safe flag.
     */
    public SsmlObject close() {
        if (xml == null) {
            return new SsmlObject(this.toString(), safe);
        }
        
        try {
            // getName gives the innermost open element, and null once the root is closed, so this
            // loop ends every open tag, innermost first. The counters are not reset, because the
            // builder can no longer be appended to.
            String open = xml.getName();
            while (open != null) {
                xml.endTag(null, open);
                open = xml.getName();
            }
            xml.endDocument();
            xml.flush();
            
            // Captured before writer is set to null; from here on, toString switches to finalSsml.
            finalSsml = writer.toString();
            xml = null;
            writer = null;
            
            return new SsmlObject(this.toString(), safe);
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37898), e);
        }
    }
    
    /**
     * The serializer escapes the text; an empty string is accepted and adds nothing visible.
     */
    public SsmlBuilder addText(String text) {
    	if (xml == null) {
    		throw new IllegalStateException(NativeReporter.getString(37882));
    	}

        if (text == null) {
        	throw new NullPointerException(NativeReporter.getString(37881));
        }
        
        try {    
            xml.text(text);            
            return this;
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37880), e);
        }
    }
    
    public SsmlBuilder addSsml(String ssml) {
    	if (xml == null) {
    		throw new IllegalStateException(NativeReporter.getString(37876));
    	}

        if (ssml == null) {
        	throw new NullPointerException(NativeReporter.getString(37875));
        }
        
        // Marked unsafe before writing; the flag never returns to true for this builder.
        safe = false;
        try {
			// The flush pushes buffered serializer output into the writer ahead of the raw text.
			// The raw markup bypasses the serializer, so any tags it opens are not seen by getName
			// and are not closed by close().
			xml.flush();
		} catch (IOException e) {
			throw new RuntimeException(NativeReporter.getString(37874), e);
		}
        writer.append(ssml);
        return this;
    }

    /**
     * The URI's string form becomes the attribute value. Non-null text becomes escaped element
     * content; null gives an empty element.
     */
    public SsmlBuilder addAudio(URI uri, String text) {
        String tag = NativeReporter.getString(37833);
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37837));
        }

        if (uri == null) {
            throw new NullPointerException(NativeReporter.getString(37836));
        }
        
        try {
            xml.startTag(null, tag);
            xml.attribute(null, NativeReporter.getString(37834), uri.toString());
            if (text != null) {
            	xml.text(text);
            }
            xml.endTag(null, tag);
            
            return this;
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37835), e);
        }
    }

    /**
     * SsmlAudio writes its own element on the same serializer; its IOException is wrapped like the
     * others.
     */
    public SsmlBuilder addAudio(SsmlAudio audio) {
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37832));
        }

        if (audio == null) {
            throw new NullPointerException(NativeReporter.getString(37831));
        }
        
        try {
            audio.serialize(xml);
            return this;
        } catch (IOException e) {
            throw new RuntimeException(NativeReporter.getString(37830), e);
        }
    }
    
    /**
     * Both attributes are optional. NaN, zero, negative or infinite seconds omit the duration
     * attribute, and null strength omits the strength attribute, so with neither an empty element
     * is written. addFormatted relies on NaN meaning "no duration".
     */
    public SsmlBuilder addBreak(double seconds, Strength strength) {
        String tag = NativeReporter.getString(37839);
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37845));
        }

        try {
            xml.startTag(null, tag);
            if (seconds > 0 && !Double.isInfinite(seconds)) {
                // US symbols keep '.' as the decimal separator whatever the default locale is; the
                // fetched pattern and suffix decide the rest of the attribute text.
                NumberFormat format = new DecimalFormat(NativeReporter.getString(37840),
                        DecimalFormatSymbols.getInstance(Locale.US));
                xml.attribute(null, NativeReporter.getString(37841), format.format(seconds) + 
                        NativeReporter.getString(37842));
            }
            
            if (strength != null) {
                xml.attribute(null, NativeReporter.getString(37843), strength.toString());
            }
            xml.endTag(null, tag);
            
            return this;
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37844), e);
        }
    }
    
    /**
     * Literal text between carets goes through addText. After a caret, '^' adds a fixed text, '!'
     * adds a break, and anything else is an optional 1-based argument number followed by a type
     * letter that consumes one argument. An error thrown partway through leaves the earlier pieces
     * already written to this builder.
     */
    public SsmlBuilder addFormatted(String formatString, String ... args) {
    	if (xml == null) {
    		throw new IllegalStateException(NativeReporter.getString(37867));
    	}

    	if (formatString == null) {
    		throw new NullPointerException(NativeReporter.getString(37866));
    	}

    	// An empty format is a no-op even when arguments are supplied.
    	if (formatString.isEmpty()) {
    		return this;
    	}

    	int beginCaret = formatString.indexOf('^');
    	if (beginCaret < 0) {
    		return addText(formatString);
    	}
    	
    	// argIndex is the running 0-based argument cursor; each unnumbered directive uses it and
    	// then moves it on by one.
    	int argIndex = 0;
    	int index = 0;
    	if (beginCaret > 0) {
    		addText(formatString.substring(index, beginCaret));
    	}
    	index = beginCaret;
    	// On entry to each pass, index points at a caret; it becomes -1 when no caret remains,
    	// which ends the loop.
    	while (index >= 0) {
    		// A caret as the last character is an error; for example, "abc^" throws after "abc"
    		// has already been added.
    		if (++index == formatString.length()) {
    			throw new SsmlFormatException(NativeReporter.getString(37865));
    		}

    		char yf = formatString.charAt(index);
    		// A doubled caret consumes both characters and no argument.
    		if ('^' == yf) {
    			addText(NativeReporter.getString(37848));
    			index++;
        	} else if ('!' == yf) {
        		// NaN and null mean "not given", so a bare "^!" writes an empty break element.
        		double seconds = Double.NaN;
        		Strength strength = null;
        		index++;
        		int length = formatString.length();
        		// An optional "/value/" follows '!'. The value is a strength keyword, the
        		// placeholder that leaves both unset, or a number of seconds; for example,
        		// "^!/1.5/" gives seconds 1.5 and no strength.
        		if (index < length && '/' == formatString.charAt(index)) {
        			int begin = index + 1;
        			int end = formatString.indexOf('/', begin);
        			// With no closing slash, the reported position is that of the opening slash.
        			if (end < 0) {
        				throw new SsmlFormatException(NativeReporter.getString(37857) + index);
        			}
        			
        			String b = formatString.substring(begin, end);
        			if (NativeReporter.getString(37850).equals(b)) {
        				strength = Strength.NONE;
        			} else if (NativeReporter.getString(37851).equals(b)) {
        				strength = Strength.X_WEAK;
        			} else if (NativeReporter.getString(37852).equals(b)) {
        				strength = Strength.WEAK;
        			} else if (NativeReporter.getString(37853).equals(b)) {
        				strength = Strength.MEDIUM;
        			} else if (NativeReporter.getString(37854).equals(b)) {
        				strength = Strength.STRONG;
        			} else if (NativeReporter.getString(37855).equals(b)) {
        				strength = Strength.X_STRONG;
        			} else if (!NativeReporter.getString(37849).equals(b)) {
        				try {
						seconds = Double.parseDouble(b);
        				} catch (NumberFormatException nfe) {
        					// A value that is not a keyword and will not parse as a double reports
        					// the offset of its first character.
        					throw new SsmlFormatException(NativeReporter.getString(37856) + begin);
        				}
        			}
        			index = end + 1;
        		}
        		addBreak(seconds, strength);
        		
        	} else {
        		//
        		//  Check for an argument number, 1, 2, 3, ...
        		//  An explicit number does not advance the running argument index.
        		//
        		int nextArgIndex;
        		// Only 1 to 9 starts a number, so the argument index is never negative. Tracing
        		// "^12d": index is 1, yi advances to 3 where 'd' stops the loop, "12" gives
        		// argIndex 11, then yf becomes 'd' and index 4.
        		if (yf >= '1' && yf <= '9') {
        			int yi = index;
        			// The yi bound stops at the last character, so charAt never reads past the
        			// end.
        			while (yf >= '0' && yf <= '9' && yi < formatString.length() - 1) {
        				yf = formatString.charAt(++yi);
        			}
        			try {
        				int argNumber = Integer.parseInt(formatString.substring(index, yi));
        				index = yi;
        				// The running cursor is saved and restored after dispatch. With args {a,
        				// b}, "^s^2s^s" uses a, then b, then b, because the explicit ^2 leaves the
        				// cursor at 1.
        				nextArgIndex = argIndex;
        				argIndex = argNumber - 1;
        			} catch (NumberFormatException nfe) {
        				// Every character in the substring is a digit, so parsing can fail only
        				// when the number overflows int, as in "^99999999999s".
        				throw new SsmlFormatException(NativeReporter.getString(37858) + index);
        			}
        			
        			yf = formatString.charAt(index++);
        		} else {
        			nextArgIndex = argIndex + 1;
        			yf = formatString.charAt(index++);
        		}
        		
        		// args is checked only when an argument directive appears, so formats using only
        		// "^^" and "^!" work with null args.
        		if (args == null) {
        			throw new NullPointerException(NativeReporter.getString(37864));
        		}
        		// The message carries the 0-based index that was out of range.
        		if (args.length <= argIndex) {
        			throw new IndexOutOfBoundsException(NativeReporter.getString(37863) + argIndex);
        		}
        		
        		String subtype = null;
        		String format = null;
        		// The optional "/subtype/format/" applies to every letter except 's'; in "^s/x",
        		// the "/x" stays literal text. "^d/a/b/" gives subtype "a" and format "b", and a
        		// part equal to the placeholder becomes null. Both parts are later checked by
        		// isNameToken in sayAs.
        		if (index < formatString.length() && 's' != yf && '/' == formatString.charAt(index)) {
        		    int begin = index + 1;
        		    int end = formatString.indexOf('/', begin);
        		    if (end < 0) {
        		        throw new SsmlFormatException(NativeReporter.getString(37860));
        		    }
        		    String subtypex = formatString.substring(begin, end);
        		    if (NativeReporter.getString(37849).equals(subtypex)) {
        		        subtypex = null;
        		    }
        		    
        		    begin = end + 1;
        		    end = formatString.indexOf('/', begin);
        		    if (end < 0) {
        		        throw new SsmlFormatException(NativeReporter.getString(37859));
        		    }
        		    String formatx = formatString.substring(begin, end);
        		    if (NativeReporter.getString(37849).equals(formatx)) {
        		    	formatx = null;
        		    }
        		    
        		    format = formatx;
        		    subtype = subtypex;
        		    
        		   index = end + 1;
        		}
        		// Each letter maps to one add method. Every letter except 's' goes through sayAs
        		// and so uses subtype and format; an unknown letter throws SsmlFormatException.
        		switch (yf) {
        		case 's':
        			addText(args[argIndex]);
        			break;

        		case 'U':
        			addStreetNumber(args[argIndex], subtype, format);
        			break;
        			
        		case 'N':
        			addStreetName(args[argIndex], subtype, format);
        			break;
        			
        		case 'A':
        			addState(args[argIndex], subtype, format);
        			break;
        			
        		case 'a':
        			addAddress(args[argIndex], subtype, format);
        			break;
        			
        		case 'b':
        			addBoolean(args[argIndex], subtype, format);
        			break;
        			
        		case 'c':
        			addCurrency(args[argIndex], subtype, format);
        			break;
        			
        		case 'd':
        			addDate(args[argIndex], subtype, format);
        			break;

        		case 'm':
        			addSms(args[argIndex], subtype, format);
        			break;
        			
        		case 'n':
        			addName(args[argIndex], subtype, format);
        			break;
        			
        		case 'o':
        			addOrdinal(args[argIndex], subtype, format);
        			break;
        			
        		case 'p':
        			addPhoneNumber(args[argIndex], subtype, format);
        			break;
        			
        		case 'q':
        			addSpelled(args[argIndex], subtype, format);
        			break;
        			
        		case 't':
        			addTime(args[argIndex], subtype, format);
        			break;
        			
        		case 'u':
        			addNumber(args[argIndex], subtype, format);
        			break;
        			
        		case 'z':
        			addZipCode(args[argIndex], subtype, format);
        			break;
        			
        		default:
        			throw new SsmlFormatException(NativeReporter.getString(37861) + yf + NativeReporter.getString(37862));
        		}
        		argIndex = nextArgIndex;
        	}
        	// Text between this directive and the next caret, or the end, is added as-is; gaps of
        	// zero length are skipped.
        	beginCaret = formatString.indexOf('^', index);
        	if (beginCaret < 0) {
        		if (index < formatString.length()) {
        			addText(formatString.substring(index));
        		}
        	} else {
        		int length = beginCaret - index;
        		if (length > 0) {
        			addText(formatString.substring(index, beginCaret));
        		}
        	}
        	// Moves to the next caret, or to -1, which ends the loop.
        	index = beginCaret;
    	}
    	
    	return this;
    }
    
    /**
     * This method and the typed methods after it differ only in the type string they pass to
     * sayAs; the same closed-builder, null and name-token checks apply to all of them.
     */
    public SsmlBuilder addSpelled(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37873), text, subtype, format);
    }
    
    public SsmlBuilder addSms(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37872), text, subtype, format);
    }
    
    public SsmlBuilder addOrdinal(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37870), text, subtype, format);
    }
    
    public SsmlBuilder addNumber(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37869), text, subtype, format);
    }
    
    public SsmlBuilder addName(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37868), text, subtype, format);
    }
    
    public SsmlBuilder addAddress(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37829), text, subtype, format);
    }
    
    public SsmlBuilder addBoolean(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37838), text, subtype, format);
    }
    
    public SsmlBuilder addCurrency(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37846), text, subtype, format);
    }
    
    public SsmlBuilder addDate(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37847), text, subtype, format);
    }
    
    public SsmlBuilder addPhoneNumber(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37871), text, subtype, format);
    }
    
    public SsmlBuilder addState(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37877), text, subtype, format);
    }
    
    public SsmlBuilder addStreetName(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37878), text, subtype, format);
    }
    
    public SsmlBuilder addStreetNumber(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37879), text, subtype, format);
    }
    
    public SsmlBuilder addTime(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37883), text, subtype, format);
    }
    
    public SsmlBuilder addZipCode(String text, String subtype, String format) {
        return sayAs(NativeReporter.getString(37884), text, subtype, format);
    }

    /**
     * An open voice is ended first, together with every tag opened inside it. A language element
     * closed this way decrements langOpen and is not reopened: after voice A, changeLanguage, then
     * changeVoice(B), the new text is in B without that language.
     */
    public SsmlBuilder changeVoice(SsmlVoice voice) {        
    	if (xml == null) {
    		throw new IllegalStateException(NativeReporter.getString(37897));
    	}
        if (voice == null) {
        	throw new NullPointerException(NativeReporter.getString(37896));
        }
        
        try {
            if (voiceOpen > 0) {
                String open = xml.getName();
                // Stops at the innermost element whose name matches the voice tag; null ends the
                // loop once nothing remains open.
                while (open != null && !NativeReporter.getString(37893).equals(open)) {
                    xml.endTag(null, open);
                    if (NativeReporter.getString(37894).equals(open)) {
                        langOpen--;
                    }
                    open = xml.getName();
                }
                xml.endTag(null, NativeReporter.getString(37893));
                voiceOpen--;
            }
            
            // The new voice is written on the same serializer, and voiceOpen counts it so that the
            // next change or close unwinds back to it.
            voice.serialize(xml);
            voiceOpen++;
            
            return this;

        } catch (IOException e) {
            throw new RuntimeException(NativeReporter.getString(37895), e);
        }
    }
    
    /**
     * A no-op when no voice is open. With a default voice, closing switches back to it and
     * voiceOpen stays 1; the element is really ended only for builders created without a voice.
     */
    public SsmlBuilder closeVoice() {
    	if (xml == null) {
    		throw new IllegalStateException(NativeReporter.getString(37906));
    	}

        if (voiceOpen == 0) {
            return this;
        }
        if (defaultVoice != null) {
            return changeVoice(defaultVoice);
        }
                
        try {
            String open = xml.getName();
            // Same unwinding as changeVoice, which also closes any language opened inside the
            // voice.
            while (open != null && !NativeReporter.getString(37903).equals(open)) {
                xml.endTag(null, open);
                if (NativeReporter.getString(37904).equals(open)) {
                    langOpen--;
                }
                open = xml.getName();
            }
            xml.endTag(null, NativeReporter.getString(37903));
            voiceOpen--;
            
            return this;
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37905), e);
        }
    }
    
    /**
     * Applies the same normalisation and validation as the factories, so "fr_CA" becomes "fr-CA".
     * An open language is ended first, along with anything nested in it; a voice closed this way
     * decrements voiceOpen and is not reopened. A null onFailure omits its attribute.
     */
    public SsmlBuilder changeLanguage(String language, OnLangFailure onFailure) {
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37892));
        }
        if (language == null) {
        	throw new NullPointerException(NativeReporter.getString(37891));
        }
        
        language = language.replace('_', '-');
        if (!isValidLanguage(language)) {
        	throw new IllegalArgumentException(NativeReporter.getString(37890) + language);
        }
        
        try {
            if (langOpen > 0) {
                String open = xml.getName();
                while (open != null && !NativeReporter.getString(37885).equals(open)) {
                    xml.endTag(null, open);
                    if (NativeReporter.getString(37886).equals(open)) {
                        voiceOpen--;
                    }
                    open = xml.getName();
                }
                xml.endTag(null, NativeReporter.getString(37885));
                langOpen--;
            }
            
            // The new language element is left open until closeLanguage, another changeLanguage, a
            // voice change unwinding past it, or close() ends it.
            xml.startTag(null, NativeReporter.getString(37885));
            xml.attribute(null, NativeReporter.getString(37887), language);
            if (onFailure != null) {
                xml.attribute(null, NativeReporter.getString(37888), onFailure.toString());
            }
                

            langOpen++;
            return this;
            
        } catch (IOException e) {
            throw new RuntimeException(NativeReporter.getString(37889), e);
        }
    }

    public SsmlBuilder changeLanguage(String language) {
    	// Same as the two-argument form without the failure attribute.
    	return changeLanguage(language, null);
    }
    
    /**
     * A no-op when no language is open; unlike closeVoice, there is no default to revert to.
     * Closing a language that was opened inside a voice leaves that voice open.
     */
    public SsmlBuilder closeLanguage() {
        if (xml == null) {
        	throw new IllegalStateException(NativeReporter.getString(37902));
        }

        if (langOpen == 0) {
            return this;
        }
        
        try {
            String open = xml.getName();
            // Ends nested elements up to the innermost language element, decrementing voiceOpen
            // for each voice it passes.
            while (open != null && !NativeReporter.getString(37899).equals(open)) {
                xml.endTag(null, open);
                if (NativeReporter.getString(37900).equals(open)) {
                    voiceOpen--;
                }
                open = xml.getName();
            }
            
            xml.endTag(null, NativeReporter.getString(37899));
            langOpen--;
            
            return this;
        } catch (IOException e) {
        	throw new RuntimeException(NativeReporter.getString(37901), e);
        }
    }
    
    /**
     * While building, flushes and returns the output so far, which lacks end tags for elements
     * still open. After close(), it returns finalSsml. close() builds its SsmlObject from this
     * method.
     */
    @Override
    public String toString() {
        if (writer != null) {
        	try {
        		xml.flush();
        	} catch (IOException e) {
        		throw new RuntimeException(NativeReporter.getString(37907), e);
        	}
            return writer.toString();
        }
        return finalSsml;
    }
    
}

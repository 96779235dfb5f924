/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

/** A domain name: its labels, absolute when written with a final dot. */
public final class be {
    private final String text;

    private be(String text) {
        this.text = text;
    }

    /** Parses a name; empty labels (two dots in a row) or a label over 63 characters are refused. */
    public static be c(String name) throws cp {
        String trimmed = name.endsWith(".") ? name.substring(0, name.length() - 1) : name;
        if (!trimmed.isEmpty()) {
            for (String label : trimmed.split("\\.", -1)) {
                if (label.isEmpty() || label.length() > 63) {
                    throw new cp(name);
                }
            }
        }
        return new be(trimmed + ".");
    }

    static be ofData(String text) {
        return new be(text);
    }

    String[] labels() {
        String trimmed = text.substring(0, text.length() - 1);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("\\.");
    }

    /** The text of the name, without its final dot if asked. */
    public String f(boolean omitFinalDot) {
        return omitFinalDot && text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }
}

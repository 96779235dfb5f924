/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

import java.io.IOException;

/** A name that cannot be parsed. */
public class cp extends IOException {
    public cp(String message) {
        super(message);
    }
}

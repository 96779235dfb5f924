/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A resolver over several servers: each is asked in turn until one answers. */
public final class v implements bt {
    private final boolean recurse;
    private final List<ce> resolvers = new ArrayList<>();

    public v(boolean recurse) {
        this.recurse = recurse;
    }

    public void f(ce resolver) {
        resolver.recurse = recurse;
        resolvers.add(resolver);
    }

    public ce[] g() {
        return resolvers.toArray(new ce[0]);
    }

    @Override
    public as a(as query) throws IOException {
        IOException last = new IOException("no DNS server");
        for (ce resolver : resolvers) {
            try {
                return resolver.a(query);
            } catch (IOException e) {
                last = e;
            }
        }
        throw last;
    }
}

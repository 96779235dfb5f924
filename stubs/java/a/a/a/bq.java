/*
 * Stand-in for the DNS library that com/ixnotec/nina/mobile/NinaMobileConnection.java uses under
 * shortened names (a.a.a.*); no artifact of it is served. This is a small working DNS client over
 * UDP (RFC 1035 queries and answers), with only the members that the caller uses.
 */
package a.a.a;

/** A record: a name, type and class, and for an answer its data. */
public final class bq {
    final be name;
    final int type;
    final int dclass;
    private final be data;

    private bq(be name, int type, int dclass, be data) {
        this.name = name;
        this.type = type;
        this.dclass = dclass;
        this.data = data;
    }

    /** A record to ask for: no data. */
    public static bq e(be name, int type, int dclass) {
        return new bq(name, type, dclass, null);
    }

    static bq answer(be name, int type, int dclass, be data) {
        return new bq(name, type, dclass, data);
    }

    public int D() {
        return type;
    }

    /** The record's data (for an address record, the address) in the form of a name. */
    public be C() {
        return data;
    }
}

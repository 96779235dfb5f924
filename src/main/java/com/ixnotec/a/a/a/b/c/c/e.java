package com.ixnotec.a.a.a.b.c.c;

/** What a session that d makes reports to; its callers name no member of it. */
public interface e {
}

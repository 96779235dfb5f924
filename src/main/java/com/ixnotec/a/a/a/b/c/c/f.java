package com.ixnotec.a.a.a.b.c.c;

/** What a transaction that c opens reports to; its callers name no member of it. */
public interface f {
}

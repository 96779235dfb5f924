package com.ixnotec.a.a.a.b.c.c;

/** A request that a transaction (b) sends and that c makes by name; its callers name no member of it. */
public interface g {
}

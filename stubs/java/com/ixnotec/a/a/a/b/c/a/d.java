/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: what a session (c) is besides its own calls.
 */
package com.ixnotec.a.a.a.b.c.a;

public interface d {
}

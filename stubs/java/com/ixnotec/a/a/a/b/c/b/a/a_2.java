/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: the library's own request handler, the one its sessions are made for.
 */
package com.ixnotec.a.a.a.b.c.b.a;

public interface a_2 extends com.ixnotec.a.a.a.b.c.a.a_2 {
}

/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: the request handler that a session is made for.
 */
package com.ixnotec.a.a.a.b.c.a;

public interface a_2 {
}

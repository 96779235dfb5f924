/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: the dictionary of a request's parameters.
 */
package com.ixnotec.a.a.a.b.a.c;

public interface a_2 {
}

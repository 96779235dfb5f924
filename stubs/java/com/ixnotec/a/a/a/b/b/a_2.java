/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: the options a request is made with.
 */
package com.ixnotec.a.a.a.b.b;

public interface a_2 {
}

/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: an error that a transaction's calls throw.
 */
package com.ixnotec.a.a.a.b.b;

public class e extends Exception {
}

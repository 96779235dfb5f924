/*
 * Stand-in for a type of the obfuscated speech-server client library (not in the tree), as
 * a/a/a/b/c/c/{b,c,d} name it: a session parameter and its type (d refuses the types listed in a_2).
 */
package com.ixnotec.a.a.a.b.b;

public interface c {
    a_2 d();

    /** The parameter types that d names; one instance each, compared by identity. */
    final class a_2 {
        public static final a_2 c = new a_2();
        public static final a_2 d = new a_2();
        public static final a_2 e = new a_2();
        public static final a_2 f = new a_2();
        public static final a_2 g = new a_2();
        public static final a_2 h = new a_2();
        public static final a_2 i = new a_2();
        public static final a_2 j = new a_2();

        private a_2() {
        }
    }
}

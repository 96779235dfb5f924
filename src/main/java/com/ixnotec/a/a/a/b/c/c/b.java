/*
 * Declares an interface with five shared a_2 constants that act as typed string tokens, and two
 * a() methods, one without arguments and one taking a g, both able to throw
 * com.ixnotec.a.a.a.b.b.f or e.
 */
package com.ixnotec.a.a.a.b.c.c;

import strings.E;

public interface b {
    public static final a_2 b_3 = new a_2(E.a(54993));
    public static final a_2 c = new a_2(E.a(54994));
    public static final a_2 d_2 = new a_2(E.a(54995));
    public static final a_2 e = new a_2(E.a(54996));
    public static final a_2 f_2 = new a_2(E.a(54997));

    public void a()throws com.ixnotec.a.a.a.b.b.f, com.ixnotec.a.a.a.b.b.e;

    public void a(g request)throws com.ixnotec.a.a.a.b.b.f, com.ixnotec.a.a.a.b.b.e;
    
    public static final class a_2 {
        private String a = null;

        /**
         * Only code in this file can call the private constructor, so the five constants above are
         * the only a_2 instances.
         */
        private a_2(String type) {
            this.a = type;
        }
        
        /* (non-Javadoc)
         * @see java.lang.Object#toString()
         */
        @Override
        public final String toString() {
            return a;
        }
    }

}

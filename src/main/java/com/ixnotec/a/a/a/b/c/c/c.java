/*
 * Extends d with one lookup and several factories: a name maps to a b.a_2 token, a command plus
 * credentials builds a b, and three overloads build a g.
 */
package com.ixnotec.a.a.a.b.c.c;

public interface c extends com.ixnotec.a.a.a.b.c.a.d {
  
    public b.a_2 a(String name);
    
    public b a(final f cmd,String id, 
            String app, String seqnum, String scrtid, 
            String scrtkey, com.ixnotec.a.a.a.b.a.c.a_2 ucsOptions, long keepalive);
    
    public g a(String name, com.ixnotec.a.a.a.b.a.c.a_2 reqparams);
    public g a(String name, com.ixnotec.a.a.a.b.a.c.a_2 reqparams, com.ixnotec.a.a.a.b.b.a_2 options);
    public g a(String name, String url);

    public com.ixnotec.a.a.a.b.a.c.a_2 j();
    public com.ixnotec.a.a.a.b.a.c.b k();
}

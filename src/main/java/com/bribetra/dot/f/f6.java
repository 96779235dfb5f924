/*
 * One shared instance is created at class initialization and kept in the static field a.
 */
package com.bribetra.dot.f;

public final class f6 {
    public static final f6 a = new f6();
}

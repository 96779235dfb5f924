/*
 * Equality check that allows nulls: two nulls are equal, null never equals non-null, otherwise
 * obj1.equals decides.
 */
package com.ixnotec.dragon.toolkit.util.internal;

public final class ObjectUtils {
    
    public static boolean equalsNullSafe(Object obj1, Object obj2) {
        if (obj1 == null) {
            return obj1 == obj2;
        }
        if (obj2 == null) {
            return false;
        } else {
            return obj1.equals(obj2);
        }
    }
}

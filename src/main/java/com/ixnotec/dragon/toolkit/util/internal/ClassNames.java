package com.ixnotec.dragon.toolkit.util.internal;

public final class ClassNames {

    private ClassNames() {
    }

    /**
     * The class's name without its package, as a log prefix; an anonymous or local class, whose
     * simple name is empty, gives its binary name without the package (Outer$1).
     */
    public static String getName(Class<?> cls) {
        String simple = cls.getSimpleName();
        if (simple.length() > 0) {
            return simple;
        }
        String name = cls.getName();
        return name.substring(name.lastIndexOf('.') + 1);
    }
}

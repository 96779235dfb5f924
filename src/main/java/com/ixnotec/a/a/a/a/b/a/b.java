package com.ixnotec.a.a.a.a.b.a;

/** Hands out the loggers of the SDK core: each writes to the platform log (com.ixnotec.a.a.a.c.d). */
public final class b {

    private b() {
    }

    public static a_2 a(Class owner) {
        return new com.ixnotec.a.a.a.c.d(owner);
    }

    /**
     * A logger: a() to e() tell whether verbose, debug, info, warning and error are logged; a(...)
     * writes a warning, b(...) an error; f() and g() mark the start and end of a traced call.
     */
    public abstract static class a_2 {
        public abstract boolean a();

        public abstract boolean b();

        public abstract boolean c();

        public abstract boolean d();

        public abstract boolean e();

        public abstract void f();

        public abstract void g();

        public abstract void a(Object message);

        public abstract void a(Object message, Throwable t);

        public abstract void b(Object message);
    }
}

/*
 * Logs through android.util.Log and puts the simple class name given to the constructor into each
 * message. Each level check calls Log.isLoggable with its own tag from E.a. a(Object) and
 * a(Object, Throwable) write at warn level, b(Object) writes at error level, and f() and g() do
 * nothing.
 */
package com.ixnotec.a.a.a.c;

import android.util.Log;

import com.ixnotec.a.a.a.a.b.a.b;

import strings.E;

public final class d extends b.a_2 {
	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#b()
	 */
	@Override
	public final boolean b() {
		return Log.isLoggable(E.a(39695), Log.DEBUG);
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#e()
	 */
	@Override
	public final boolean e() {
		return Log.isLoggable(E.a(39698), Log.ERROR);
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#c()
	 */
	@Override
	public final boolean c() {
		return Log.isLoggable(E.a(39696), Log.INFO);
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#a()
	 */
	@Override
	public final boolean a() {
		return Log.isLoggable(E.a(39691), Log.VERBOSE);
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#d()
	 */
	@Override
	public final boolean d() {
		return Log.isLoggable(E.a(39697), Log.WARN);
	}

	private String a;

	/**
	 * Ctor.
	 * @param clazz
	 */
	public d(final Class clazz) {
		// Only the simple name is kept, so two classes with the same simple name in different
		// packages log with the same prefix.
		a = clazz.getSimpleName();
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#f()
	 */
	@Override
	public final void f() {
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#g()
	 */
	@Override
	public final void g() {
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#a(java.lang.Object)
	 */
	@Override
	public final void a(final Object arg) {
		// Calling arg.toString() means a null argument throws NullPointerException instead of
		// being logged.
		final String msg = E.a(39685) + a + E.a(39686) + arg.toString();
		Log.w(E.a(39687), msg);
	}

	/**
	 * @see com.ixnotec.a.a.a.a.b.a.b.a_2#a(java.lang.Object, java.lang.Throwable)
	 */
	@Override
	public final void a(final Object message, final Throwable t) {
		// The stack trace goes to standard error as well as to Log.w below. A null t throws
		// NullPointerException here before anything is logged.
		t.printStackTrace();
		final String msg = E.a(39688) + a + E.a(39689) + message.toString();
		Log.w(E.a(39690), msg, t);
	}

	@Override
	public final void b(Object arg0) {
		final StringBuilder sb = new StringBuilder();
		// The message has the same layout as in a(Object), is built with a StringBuilder and is
		// written with Log.e.
		sb.append(E.a(39692)).append(a).append(E.a(39693)).append(arg0.toString());
		Log.e(E.a(39694), sb.toString());		
	}

}

package com.ixnotec.a.a.a.c;

import android.content.Context;
import android.content.pm.PackageManager;

import com.ixnotec.a.a.a.a.b.a.b;
import com.ixnotec.a.a.a.b.data.Parameter2;
import com.ixnotec.sdk.client.core.common.util.StringCodec;

import java.util.Objects;
import java.util.Vector;

import strings.E;

/**
 * Decides from the given parameters and the context's permissions whether access is allowed.
 */
public final class b_2 {
	private b.a_2 a = b.a(b_2.class);
	private Context b_3 = null;
	private boolean c_3 = false;

	/**
	 * Initializes a new instance of the b_2 class.
	 * @param params a {@link Vector} of parameters; may be null.
	 */
	public b_2(final Vector params) {
		if (params != null) {
			for (int i = 0; i < params.size(); i++) {
				final Parameter2 p = (Parameter2)params.get(i);
				final String name = p.getName();
				// Only parameters of type a_2.a are read; a Context and a disabling flag are
				// picked out by name.
				if (p.getType() == Parameter2.ParameterType.UNKNOWN) {
					if (name.equals(E.a(39772))) {
						b_3 = (Context)p.getValue();
						if (a.b()) Objects.toString(b_3);
					} else if (name.equals(E.a(39773))) {
						// The flag can only set c_3, never clear it, so one matching value
						// disables access whatever order the parameters come in.
						if (StringCodec.decode(p.getBytes()).equalsIgnoreCase(E.a(39774))) {
							a.b();
							c_3 = true;
						}
					}
				}
			}
		}

    	/* Disable when the context lacks the required permission. */
    	if (b_3 != null) {
	    	// Runs after the loop, so the check uses the last Context given; a missing permission
	    	// disables access.
	    	if (b_3.checkCallingOrSelfPermission(E.a(39775)) != PackageManager.PERMISSION_GRANTED) {
	    		c_3 = true;
	    	}
    	}
	}

	/**
	 * Determines whether access is allowed.
	 * @return a {@link Boolean} object.
	 */
	public final boolean a() {
		boolean result = false;
		if (c_3) { // Disabled by configuration or missing permission.
			result = false;
		} else if (b_3 == null) { // Context was not provided.
			if (a.e()) a.b(E.a(39776));
			result = false;
		} else { // Otherwise ask the checker built from the context.
			// A new checker is built from the context on every call, and its b() is called once
			// its answer is read.
			com.ixnotec.a.a.a.c.a.b router = com.ixnotec.a.a.a.c.a.b.a(b_3);
			result = router.a();
			router.b();
		}
		return result;
	}
}

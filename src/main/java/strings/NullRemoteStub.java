/*
 * RemoteInterface that does nothing: every int method returns zero, isActive returns false and
 * asBinder returns null.
 */
package strings;

import android.os.IBinder;

public class NullRemoteStub implements RemoteInterface {

	@Override
	public int getCode() {
		return 0;
	}

	@Override
	public IBinder asBinder() {
		return null;
	}

	@Override
	public boolean isActive() {
		return false;
	}

	@Override
	public int getPriority() {
		return 0;
	}

	@Override
	public int getStatus() {
		return 0;
	}
}

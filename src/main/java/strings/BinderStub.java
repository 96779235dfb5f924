package strings;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The binder side of RemoteInterface: a local binder is returned as it is, a remote one is wrapped
 * in a proxy that asks for each value by transaction.
 */
public abstract class BinderStub extends Binder implements RemoteInterface {

	private static final String DESCRIPTOR = "strings.RemoteInterface";
	private static final int TRANSACTION_GET_CODE = FIRST_CALL_TRANSACTION;
	private static final int TRANSACTION_IS_ACTIVE = FIRST_CALL_TRANSACTION + 1;
	private static final int TRANSACTION_GET_PRIORITY = FIRST_CALL_TRANSACTION + 2;
	private static final int TRANSACTION_GET_STATUS = FIRST_CALL_TRANSACTION + 3;

	public BinderStub() {
		attachInterface(this, DESCRIPTOR);
	}

	public static RemoteInterface asInterface(IBinder obj) {
		if (obj == null) {
			return null;
		}
		IInterface local = obj.queryLocalInterface(DESCRIPTOR);
		if (local instanceof RemoteInterface) {
			return (RemoteInterface) local;
		}
		return new Proxy(obj);
	}

	@Override
	public IBinder asBinder() {
		return this;
	}

	@Override
	protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
		if (code < TRANSACTION_GET_CODE || code > TRANSACTION_GET_STATUS) {
			return super.onTransact(code, data, reply, flags);
		}
		data.enforceInterface(DESCRIPTOR);
		reply.writeNoException();
		switch (code) {
			case TRANSACTION_GET_CODE: reply.writeInt(getCode()); break;
			case TRANSACTION_IS_ACTIVE: reply.writeInt(isActive() ? 1 : 0); break;
			case TRANSACTION_GET_PRIORITY: reply.writeInt(getPriority()); break;
			default: reply.writeInt(getStatus()); break;
		}
		return true;
	}

	private static final class Proxy implements RemoteInterface {
		private final IBinder remote;

		Proxy(IBinder remote) {
			this.remote = remote;
		}

		@Override
		public IBinder asBinder() {
			return remote;
		}

		private int call(int code) {
			Parcel data = Parcel.obtain();
			Parcel reply = Parcel.obtain();
			try {
				data.writeInterfaceToken(DESCRIPTOR);
				remote.transact(code, data, reply, 0);
				reply.readException();
				return reply.readInt();
			} catch (RemoteException e) {
				throw new IllegalStateException(e);
			} finally {
				reply.recycle();
				data.recycle();
			}
		}

		@Override
		public int getCode() { return call(TRANSACTION_GET_CODE); }

		@Override
		public boolean isActive() { return call(TRANSACTION_IS_ACTIVE) != 0; }

		@Override
		public int getPriority() { return call(TRANSACTION_GET_PRIORITY); }

		@Override
		public int getStatus() { return call(TRANSACTION_GET_STATUS); }
	}
}

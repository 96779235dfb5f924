/*
 * Service connection that turns the connected binder into a RemoteInterface through
 * BinderStub.asInterface and passes it to a native; disconnection does nothing.
 */
package strings;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public class ServiceConnector implements ServiceConnection {
    static {
        NativeBootstrap.ensureInitialized();
        NativeRegistry.a(ServiceConnector.class, 26311);
    }

    private native void a(RemoteInterface stub);

    public void onServiceConnected(ComponentName className, IBinder service) {
        // Whatever asInterface returns for this binder goes to native code without a check.
        RemoteInterface iface = BinderStub.asInterface(service);
        a(iface);
    }

    public void onServiceDisconnected(ComponentName className) {
    }
}

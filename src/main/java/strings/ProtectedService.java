/*
 * Service whose onBind returns the same binder, whatever the intent; the binder is created with
 * this service when the instance is built. The static block loads and registers the four
 * package-private natives.
 */
package strings;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ProtectedService extends Service {
    private final BinderStub binder = new BinderStubImpl(this);

    static {
        NativeBootstrap.ensureInitialized();
        NativeRegistry.a(ProtectedService.class, 27244);
    }

    native int a();

    native int b();

    native boolean c();

    native int d();

    public IBinder onBind(Intent intent) {
        return binder;
    }
}

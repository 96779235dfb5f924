/*
 * Loads the native library once and hands the application object to native code once, guarded by
 * synchronized static flags. Every other class in the package calls ensureInitialized from its
 * static block, which runs initialize with a null application and only until the first run.
 * attach, called by the application with itself, always runs initialize, so the one-time
 * registration happens as soon as a non-null application is known. The first run prepares
 * TokenSource before loading the library, in that order.
 */
package strings;

import java.io.IOException;
import java.util.Objects;

public class NativeBootstrap {

    /**
     * Library name, built on the first load and cached interned so that it is not rebuilt.
     */
    private static String nativeLibName;
    /**
     * Cleared the first time initialize sees a non-null application, so c runs at most once.
     */
    private static boolean needsRegistration = true;
    /**
     * Cleared before initMonitor runs, so if loading fails, later calls do not try again.
     */
    private static boolean firstRun = true;
    /**
     * Time in milliseconds of the first initialize call; set only while it is still zero.
     */
    private static long startTime;

    static {
        // The class runs its own ensureInitialized before registering itself, because registration
        // is a native call.
        ensureInitialized();
        NativeRegistry.a(NativeBootstrap.class, 26145);
    }

    public NativeBootstrap() {
    }

    private static void loadNativeLibrary() {
        if (nativeLibName == null) {
            // Fills 18 characters where each is XORed from one assigned earlier, so reordering
            // these steps would read unset zero characters.
            char[] tmpData = new char[18];
            tmpData[10] = (char)(0xfffff617L ^ 0xfffff676L);
            tmpData[12] = (char)(((char)tmpData[10]) ^ 0x000fL);
            tmpData[17] = (char)(((char)tmpData[12]) ^ 0x000aL);
            tmpData[16] = (char)(((char)tmpData[12]) ^ 0x0007L);
            tmpData[7] = (char)(((char)tmpData[17]) ^ 0x0005L);
            tmpData[8] = (char)(((char)tmpData[16]) ^ 0x001dL);
            tmpData[4] = (char)(((char)tmpData[16]) ^ 0x000bL);
            tmpData[15] = (char)(((char)tmpData[8]) ^ 0x001bL);
            tmpData[13] = (char)(((char)tmpData[8]) ^ 0x0010L);
            tmpData[5] = (char)(((char)tmpData[12]) ^ 0x0031L);
            tmpData[9] = (char)(((char)tmpData[17]) ^ 0x0016L);
            tmpData[11] = (char)(((char)tmpData[4]) ^ 0x0003L);
            tmpData[0] = (char)(((char)tmpData[4]) ^ 0x0016L);
            tmpData[3] = (char)(((char)tmpData[4]) ^ 0x000bL);
            tmpData[1] = (char)(((char)tmpData[4]) ^ 0x0000L);
            tmpData[2] = (char)(((char)tmpData[15]) ^ 0x0030L);
            tmpData[14] = (char)(((char)tmpData[9]) ^ 0x0000L);
            tmpData[6] = (char)(((char)tmpData[12]) ^ 0x001aL);
            nativeLibName = new String(tmpData);
            nativeLibName = nativeLibName.intern();
        }
        System.loadLibrary(nativeLibName);
    }

    private static synchronized void initialize(ProtectedApplication application)  {
        try {
            if (false) {
                throw (IOException) null;
            }
            if (startTime == 0) {
                startTime = System.currentTimeMillis();
            }
            if (firstRun) {
                firstRun = false;
                initMonitor();
            }
            // A null from ensureInitialized leaves this flag set, so the later attach call still
            // registers.
            if (needsRegistration && application != null) {
                needsRegistration = false;
                registerApp(application);
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public static void attach(ProtectedApplication application) {
        // Rejects null up front; otherwise a null here would act like an ensureInitialized call
        // and skip registration.
        Objects.requireNonNull(application);
        initialize(application);
    }

    public static synchronized void ensureInitialized() {
        // After the first run this returns without entering initialize, even while registration is
        // still pending.
        if (!firstRun) {
            return;
        }
        initialize(null);
    }

    public static native void c(ProtectedApplication application);

    public static native boolean b();

    /**
     * Prepares the token source, then loads the native library.
     */
    private static void initMonitor() {
        TokenSource.prepare();
        loadNativeLibrary();
    }

    private static void registerApp(ProtectedApplication application) {
        c(application);
    }
}

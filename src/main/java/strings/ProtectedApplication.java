/*
 * Application base class that connects the app to the native bootstrap as early as the platform
 * allows. attachBaseContext first lets the framework attach the context, then passes this instance
 * to NativeBootstrap.attach, which performs the one-time native registration; onCreate afterwards
 * calls initAppHooks, an empty package-private hook. The static helper logClassLoad builds a debug
 * line from a class name and the current time. It uses a prefix, a suffix and a tag, each built
 * from a character table on first use and cached in a static field.
 */
package strings;

import android.app.Application;
import android.content.Context;
import android.util.Log;

/**
 * Base class for applications.
 */
public class ProtectedApplication extends Application {

    /**
     * These three fields are built lazily by logClassLoad without synchronization, so two threads
     * may each build one, but the text they build is the same.
     */
    private static String messagePrefix;
    private static String messageSuffix;
    private static String logTag;

    static {
        NativeBootstrap.ensureInitialized();
        NativeBootstrap.ensureInitialized();
    }

    public ProtectedApplication() {
        super();
    }

    /**
     * Writes a debug log entry with the given class name and the current time.
     *
     * @param clazz the class
     */
    public static void logClassLoad(final Class clazz) {
        // Taken before the message is built, so the logged time is when the call started.
        long time = System.currentTimeMillis();
        StringBuilder sb = new StringBuilder();
        if (null == messagePrefix) {
            // Each character is XORed from one assigned on an earlier step, so the steps must stay
            // in this order.
            char[] tmpData = new char[14];
            tmpData[8] = (char)(0xffffd10bL ^ 0xffffd16aL);
            tmpData[11] = (char)(((char)tmpData[8]) ^ 0x0005L);
            tmpData[10] = (char)(((char)tmpData[11]) ^ 0x0001L);
            tmpData[1] = (char)(((char)tmpData[8]) ^ 0x000dL);
            tmpData[13] = (char)(((char)tmpData[8]) ^ 0x0041L);
            tmpData[9] = (char)(((char)tmpData[1]) ^ 0x0008L);
            tmpData[6] = (char)(((char)tmpData[9]) ^ 0x0008L);
            tmpData[3] = (char)(((char)tmpData[1]) ^ 0x001fL);
            tmpData[7] = (char)(((char)tmpData[9]) ^ 0x000bL);
            tmpData[2] = (char)(((char)tmpData[10]) ^ 0x0004L);
            tmpData[4] = (char)(((char)tmpData[11]) ^ 0x0017L);
            tmpData[12] = (char)(((char)tmpData[10]) ^ 0x005fL);
            tmpData[5] = (char)(((char)tmpData[2]) ^ 0x0041L);
            tmpData[0] = (char)(((char)tmpData[3]) ^ 0x0010L);
            messagePrefix = new String(tmpData);
            messagePrefix = messagePrefix.intern();
        }
        // A null clazz throws NullPointerException here, after the prefix may already be cached.
        sb.append(messagePrefix).append(clazz.getName());
        if (messageSuffix == null) {
            char[] tmpData = new char[5];
            tmpData[4] = (char)(0xffffbe34L ^ 0xffffbe14L);
            tmpData[1] = (char)(((char)tmpData[4]) ^ 0x0041L);
            tmpData[0] = (char)(((char)tmpData[1]) ^ 0x0041L);
            tmpData[3] = (char)(((char)tmpData[4]) ^ 0x001aL);
            tmpData[2] = (char)(((char)tmpData[0]) ^ 0x0054L);
            messageSuffix = new String(tmpData);
            messageSuffix = messageSuffix.intern();
        }
        // The time is appended as a raw millisecond count with no formatting.
        sb.append(messageSuffix).append(time);
        String message = sb.toString();
        if (logTag == null) {
            char[] tmpData = new char[18];
            tmpData[3] = (char)(0xffffd684L ^ 0xffffd6f7L);
            tmpData[13] = (char)(((char)tmpData[3]) ^ 0x0014L);
            tmpData[2] = (char)(((char)tmpData[13]) ^ 0x0006L);
            tmpData[12] = (char)(((char)tmpData[13]) ^ 0x0008L);
            tmpData[5] = (char)(((char)tmpData[12]) ^ 0x0023L);
            tmpData[10] = (char)(((char)tmpData[2]) ^ 0x0013L);
            tmpData[7] = (char)(((char)tmpData[10]) ^ 0x0013L);
            tmpData[6] = (char)(((char)tmpData[2]) ^ 0x000eL);
            tmpData[8] = (char)(((char)tmpData[2]) ^ 0x0005L);
            tmpData[16] = (char)(((char)tmpData[8]) ^ 0x000aL);
            tmpData[15] = (char)(((char)tmpData[12]) ^ 0x0006L);
            tmpData[0] = (char)(((char)tmpData[15]) ^ 0x002aL);
            tmpData[9] = (char)(((char)tmpData[16]) ^ 0x000bL);
            tmpData[1] = (char)(((char)tmpData[12]) ^ 0x0003L);
            tmpData[17] = (char)(((char)tmpData[10]) ^ 0x0015L);
            tmpData[4] = (char)(((char)tmpData[16]) ^ 0x001dL);
            tmpData[14] = (char)(((char)tmpData[13]) ^ 0x0000L);
            tmpData[11] = (char)(((char)tmpData[1]) ^ 0x0020L);
            logTag = new String(tmpData).intern();
        }
        // The message is fully built before this call, whatever the log filter later shows.
        Log.d(logTag, message);
    }

    /**
     * Empty hook, run from onCreate after super.onCreate; because it is package-private, only
     * classes in this package can override it.
     */
    void initAppHooks() {
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Runs first so that this instance already has its base context when native code receives
        // it.
        super.attachBaseContext(base);
        // Runs before onCreate, so native registration happens before initAppHooks.
        NativeBootstrap.attach(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initAppHooks();
    }
}

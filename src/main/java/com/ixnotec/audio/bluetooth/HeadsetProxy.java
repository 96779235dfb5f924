/*
 * Drives a headset class that is reached only by reflection. The static block loads that class and
 * its listener interface by name, then resolves the constructor, the methods, the action and extra
 * names and the state constants once. Each instance builds a dynamic proxy for the listener,
 * passes it with a Context to the reflected constructor, and forwards calls to the object that
 * results. Callbacks from that object come back through the proxy to the caller's HeadsetListener.
 * If any required member cannot be resolved, Reflector throws and class initialization fails, so
 * no null handle is left behind.
 */
package com.ixnotec.audio.bluetooth;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import strings.NativeReporter;

/**
 * Reflective wrapper around a headset class and its listener interface, both looked up at runtime.
 */
public final class HeadsetProxy {

    private static final Constructor<?> proxyConstructor;
    private static final Method connectMethod;
    private static final boolean usesDeviceArgument;
    private static final Method getDeviceMethod;
    private static final Method connectDeviceMethod;
    private static final Method disconnectMethod;
    private static final Method getStateMethod;
    private static final Method getAudioStateMethod;
    private static final Method closeMethod;
    private static final Method getPriorityMethod;
    private static final Method setPriorityMethod;
    private static final Class<?> listenerInterface;
    public static final String actionStateChanged;
    public static final String actionAudioStateChanged;
    public static final String extraState;
    public static final String extraDevice;
    public static final int stateDisconnected;
    public static final int stateConnecting;
    public static final int stateConnected;
    public static final int stateAudioConnected;
    public static final int stateAudioConnecting;
    public static final int stateAudioDisconnected;
    public static final int stateError;
    public static final int extraPriority;

    static {
        // Look up the headset class, its listener interface and their members by reflection

        new Reflector();

        Class<?> proxy = Reflector.loadClass(NativeReporter.decode(53005));
        Class<?> listener = Reflector.loadClass(NativeReporter.decode(53006));
        proxyConstructor = Reflector.getConstructor(proxy, Context.class, listener);
        // The no-argument connect is tried first with findMethod, which returns null instead of
        // throwing. Only when it is absent is the BluetoothDevice overload required, and
        // usesDeviceArgument records which form was found.
        Method connect = Reflector.findMethod(proxy, NativeReporter.decode(53007), new Class[0]);
        boolean argType = false;
        if (connect == null) {
            connect = Reflector.getMethod(proxy, NativeReporter.decode(53007), BluetoothDevice.class);
            argType = true;
        }
        connectMethod = connect;
        usesDeviceArgument = argType;
        getDeviceMethod = Reflector.getMethod(proxy, NativeReporter.decode(53008), new Class[0]);
        connectDeviceMethod = Reflector.getMethod(proxy, NativeReporter.decode(53009), BluetoothDevice.class);
        // Uses the same fallback as connect, but does not record which form was found.
        Method disconnect = Reflector.findMethod(proxy, NativeReporter.decode(53010), new Class[0]);
        if (disconnect == null) {
            disconnect = Reflector.getMethod(proxy, NativeReporter.decode(53010), BluetoothDevice.class);
        }
        disconnectMethod = disconnect;
        getStateMethod = Reflector.getMethod(proxy, NativeReporter.decode(53011), new Class[0]);
        getAudioStateMethod = Reflector.getMethod(proxy, NativeReporter.decode(53012), new Class[0]);
        closeMethod = Reflector.getMethod(proxy, NativeReporter.decode(53013), new Class[0]);
        getPriorityMethod = Reflector.getMethod(proxy, NativeReporter.decode(53014), BluetoothDevice.class);
        setPriorityMethod = Reflector.getMethod(proxy, NativeReporter
                .decode(53015), BluetoothDevice.class, int.class);

        listenerInterface = listener;

        // These lookups throw if a field is missing, so every one of them must exist on the loaded
        // class.
        actionStateChanged = (String) Reflector.getStaticField(proxy, NativeReporter.decode(53016));
        actionAudioStateChanged = (String) Reflector.getStaticField(proxy, NativeReporter.decode(53017));
        extraState = (String) Reflector.getStaticField(proxy, NativeReporter.decode(53018));
        extraDevice = (String) Reflector.getStaticField(proxy, NativeReporter.decode(53019));
        stateDisconnected = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53020));
        stateConnecting = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53021));
        stateConnected = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53022));
        stateAudioConnected = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53023));
        stateAudioConnecting = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53024));
        stateAudioDisconnected = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53025));
        stateError = (Integer) Reflector.getStaticField(proxy, NativeReporter.decode(53026));
        // This is the only optional constant: when the field is absent, extraPriority becomes -1.
        extraPriority = (Integer) Reflector.getStaticFieldOrDefault(proxy, NativeReporter.decode(53027), -1);
    }

    /**
     * Receives the callbacks of the headset listener interface.
     */
    public static interface HeadsetListener {
        void onConnected();

        void onDisconnected();
    }

    private Object proxy;
    private HeadsetListener listener;

    public HeadsetProxy(Context context, final HeadsetListener listener) {
        this.listener = listener;
        final HeadsetProxy self = this;

        // Dispatches on the method name alone. The two recognised names map to onConnected and
        // onDisconnected, every other method of the listener interface returns null, and a null
        // listener turns the callbacks into no-ops.
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public final Object invoke(Object proxy, Method method, Object[] args) {
                if (method.getName().equals(NativeReporter.decode(16707))) {
                    if (self.listener != null) {
                        self.listener.onConnected();
                    }
                } else if (method.getName().equals(NativeReporter.decode(16708))) {
                    if (self.listener != null) {
                        self.listener.onDisconnected();
                    }
                }
                return null;
            }
        };

        // The proxy implements the listener interface loaded at runtime, which this code cannot
        // name when it is compiled, so the reflected constructor accepts the proxy as its listener
        // argument.
        Object instance = Proxy.newProxyInstance(HeadsetProxy.class.getClassLoader(),
                new Class[]{listenerInterface}, handler);

        try {
            // If construction throws, the error is only printed and proxy stays null. Later
            // Method.invoke calls on a null target throw NullPointerException, which disconnect
            // and getDevice catch, so getDevice then returns null.
            proxy = proxyConstructor.newInstance(context, instance);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void disconnect() {
        try {
            // Invokes the resolved close method of the headset object, not disconnectMethod. Any
            // failure is printed and swallowed.
            closeMethod.invoke(proxy);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null when the call throws, including when the headset object was never created.
     */
    public final BluetoothDevice getDevice() {
        BluetoothDevice result = null;

        try {
            if (getDeviceMethod != null) {
                result = (BluetoothDevice) getDeviceMethod.invoke(proxy);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}

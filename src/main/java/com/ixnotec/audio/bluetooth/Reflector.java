/*
 * Static reflection helpers in two styles. loadClass, getStaticField, getConstructor and getMethod
 * print the error and rethrow it wrapped in a RuntimeException. getStaticFieldOrDefault and
 * findMethod swallow the error and return the default or null. Callers use the throwing style for
 * members that must exist and the quiet style to probe for optional ones.
 */
package com.ixnotec.audio.bluetooth;

import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import strings.NativeReporter;

/**
 * Provides access to reflection utility functions.
 *
 */
public final class Reflector {
    private LoggerFactory.Logger2 logger = LoggerFactory.getLogger(Reflector.class);

    public static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
            throw new RuntimeException(NativeReporter.decode(52979), e);
        }
    }

    public static Object getStaticField(Class<?> clazz, String field) {
        try {
            // getField finds only public fields, inherited ones included, and get(null) reads the
            // static value.
            return clazz.getField(field).get(null);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(NativeReporter.decode(52980), e);
        }
    }

    public static Object getStaticFieldOrDefault(Class<?> clazz, String field, Object dflt) {
        Object result = dflt;

        try {
            // Any failure, including a missing or non-public field, leaves result at dflt.
            result = clazz.getField(field).get(null);
        } catch (Exception e) {
            // Ignore
        }

        return result;
    }

    public static Constructor<?> getConstructor(Class<?> clazz, Class<?>... parameterTypes) {
        try {
            return clazz.getConstructor(parameterTypes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(NativeReporter.decode(52981), e);
        }
    }

    public static Method getMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        try {
            // Matches only public methods, inherited ones included, by their exact parameter
            // types.
            return clazz.getMethod(name, parameterTypes);
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(NativeReporter.decode(52982), e);
        }
    }

    public static Method findMethod(Class<?> clazz, String name, Class<?>... parameterTypes) {
        Method result = null;

        try {
            // Returns null instead of throwing, so callers can test whether an overload exists and
            // fall back to another one.
            result = clazz.getMethod(name, parameterTypes);
        } catch (Exception e) {
            // Ignore
        }

        return result;
    }
}

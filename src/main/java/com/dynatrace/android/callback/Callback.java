package com.dynatrace.android.callback;

import android.app.Application;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

/**
 * The monitoring agent's hooks as the instrumented code calls them. The connection hooks do the
 * call that they wrap and return its result, so the caller gets what the platform gives. The hooks
 * around a listener (enter, then exit in a finally) and the application hook mark where the agent
 * measures; no agent is attached to them here.
 */
public final class Callback {

    private Callback() {
    }

    /** Application.onCreate, before super.onCreate. */
    public static void u(final Application application) {
    }

    /** Entering onClick. */
    public static void s(final View view) {
    }

    /** Leaving onClick. */
    public static void t() {
    }

    /** Entering onItemClick. */
    public static void v(final View view, final int position) {
    }

    /** Leaving onItemClick. */
    public static void w() {
    }

    /** Entering onItemSelected. */
    public static void x(final View view, final int position) {
    }

    /** Leaving onItemSelected. */
    public static void y() {
    }

    /** Entering a refresh. */
    public static void F() {
    }

    /** Leaving a refresh. */
    public static void G() {
    }

    /** A connection was opened. */
    public static void H(final URLConnection connection) {
    }

    public static void a(final URLConnection connection) throws IOException {
        connection.connect();
    }

    public static void b(final URLConnection connection) throws IOException {
        connection.connect();
    }

    public static InputStream f(final HttpURLConnection connection) {
        return connection.getErrorStream();
    }

    public static String h(final URLConnection connection, final String name) {
        return connection.getHeaderField(name);
    }

    public static Map<String, List<String>> k(final URLConnection connection) {
        return connection.getHeaderFields();
    }

    public static InputStream l(final URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static InputStream m(final URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream n(final URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static OutputStream o(final URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static int q(final HttpURLConnection connection) throws IOException {
        return connection.getResponseCode();
    }
}

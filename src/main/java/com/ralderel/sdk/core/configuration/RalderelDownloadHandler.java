package com.ralderel.sdk.core.configuration;

import android.app.Application;

import com.ralderel.sdk.core.internal.utils.ExternalStorageDownloadHandler;
import com.ralderel.sdk.core.internal.utils.IApplicationStateProvider;
import com.ralderel.sdk.core.internal.utils.PreviewDownloadHandler;

/**
 * An implementation of this interface can be given to the ClientConfiguration builder.
 * The implementation will decide what to do with the files downloaded inside the webview
 */
public interface RalderelDownloadHandler {

    /**
     * Called when the webview is initialized.
     */
    default void onWebViewInitialize() {
    }

    /**
     * Called when the webview is destroyed.
     */
    default void onWebViewDestroy() {
    }

    /**
     * Called when the webview wants to download a file. By default the cookies are ignored and
     * the call is forwarded to the variant without cookies.
     *
     * @param url                      the url of the file to be downloaded
     * @param userAgent                user agent string of the webview
     * @param contentDisposition       content disposition property
     * @param mimetype                 the file's mime type
     * @param contentLength            the length of the file
     * @param fileName                 the file's name
     */
    default public void onDownloadStart(IApplicationStateProvider applicationStateProvider, String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String fileName, String cookies) {
        // Drops the cookies and delegates, so a handler that needs them must override this
        // overload.
        onDownloadStart(applicationStateProvider, url, userAgent, contentDisposition, mimetype, contentLength, fileName);
    }

    /**
     * The only abstract method; every implementation must supply it, even one that also overrides
     * the cookie variant.
     */
    void onDownloadStart(IApplicationStateProvider applicationStateProvider, String url, String userAgent, String contentDisposition, String mimetype, long contentLength, String fileName);

    /**
     * Each call creates a new handler instance.
     */
    static RalderelDownloadHandler createExternalStorageDownloadHandler(Application app) {
        return new ExternalStorageDownloadHandler(app);
    }

    static RalderelDownloadHandler createPreviewDownloadHandler(Application app){
        return new PreviewDownloadHandler(app);
    }
}

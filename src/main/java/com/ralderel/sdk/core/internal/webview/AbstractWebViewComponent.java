/*
 * An empty abstract base class with no members.
 */
package com.ralderel.sdk.core.internal.webview;

public abstract class AbstractWebViewComponent {
}

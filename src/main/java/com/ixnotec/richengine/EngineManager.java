package com.ixnotec.richengine;

import android.content.Context;
import android.text.method.MovementMethod;
import android.util.TypedValue;

import com.ixnotec.richengine.jexpp.LogicalExpressionEvaluator;

import java.util.ArrayList;

import strings.NativeReporter;

/**
 * EngineManager is an applicative wide instance that holds global handlers.
 */
public final class EngineManager {

    //movement method for links
    private MovementMethod linkMovementMethod;
    //movement method for webview links
    private MovementMethod webViewLinkMovementMethod;
    private LogicalExpressionEvaluator logicalExpressionEvaluator;

    /**
     * The single shared instance, built lazily by getEngineManager. Both movement methods stay
     * null until their setters run.
     */
    private static EngineManager engineManager;

    private EngineManager() {
        this.logicalExpressionEvaluator = new LogicalExpressionEvaluator();
    }

    /**
     * Static method to convert a number of dp to px.
     * @param dp - number of dp
     * @param c - {@link Context}
     */
    public static int convertPxToDp(int dp, Context c) {
        // applyDimension returns a density-scaled float and the cast truncates it: at density 1.5,
        // an input of 3 gives 4.5 and returns 4.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, c.getResources().getDisplayMetrics());
    }

    /**
     * Instance of the {@link EngineManager}.
     */
    public static EngineManager getEngineManager() {
        // Checked once without the lock and again inside it, so only the first callers contend and
        // a single instance is built.
        if(engineManager == null) {
            synchronized(EngineManager.class) {
                if(engineManager == null) {
                    engineManager = new EngineManager();
                }
            }
        }
        return engineManager;
    }

    /**
     * evalutate the expression by calling {@link LogicalExpressionEvaluator#evaluate(String, ArrayList, RenderingEngine)}.
     */
    public boolean evaluateLogicalExpression(String expression, RenderingEngine engine) {
        // A null expression is false without reaching the evaluator.
        if(expression == null) {
            return false;
        }
        expression = expression.replace(NativeReporter.lookup(54620), NativeReporter.lookup(54621)).trim();
        // Each evaluation gets a fresh empty list, so nothing carries over between calls.
        ArrayList il = new ArrayList<>();
        return Boolean.valueOf(logicalExpressionEvaluator.evaluate(expression, il,
                engine));
    }

    /**
     * Return the link movement method.
     */
    public MovementMethod getLinkMovementMethod() {
        return linkMovementMethod;
    }

    /**
     * Return the movement method for WebView links.
     */
    public MovementMethod getWebViewLinkMovementMethod() {
        return webViewLinkMovementMethod;
    }

    /**
     * Set link movement method.
     */
    public void setLinkMovementMethod(MovementMethod linkMovementMethod) {
        this.linkMovementMethod = linkMovementMethod;
    }

    /**
     * Set webview link movement method.
     */
    public void setWebViewLinkMovementMethod(MovementMethod webViewLinkMovementMethod) {
        this.webViewLinkMovementMethod = webViewLinkMovementMethod;
    }
}

/*
 * Inflates a layout that holds a loading container and the main Ralderel container, and reports
 * its own state through Rx subjects. Attach and detach callbacks update uiState and emit on
 * uiAttached$. Visibility in the view tree is recomputed on attach and on every global layout
 * while attached. Each result goes to both uiVisible$ and ApplicationProviderUtil. A lifecycle
 * subscription created in init removes the view from its parent when its owning activity is
 * destroyed. destroy removes the view, disposes that subscription and then completes uiAttached$.
 */
package com.ralderel.sdk.core.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.ralderel.sdk.core.R;
import com.ralderel.sdk.core.internal.ui.utils.UiUtil;
import com.ralderel.sdk.core.internal.utils.ActivityLifecycleState;
import com.ralderel.sdk.core.internal.utils.ApplicationProviderUtil;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import strings.E;

/**
 * Root container for the Ralderel UI. It tracks window attachment and visibility in the view tree,
 * and removes itself when the activity hosting it is destroyed.
 */
public class MainView extends RelativeLayout implements IMainView, View.OnAttachStateChangeListener {
    private static final String TAG = null;

    // fills in the string constants above
    static {
        E.a(MainView.class, 1273);
    }

    /**
     * Mirrors the last attach callback and starts as DETACHED.
     */
    public enum UiState {
        ATTACHED, DETACHED
    }

    /**
     * Subscribers only see attach changes made after they subscribe. destroy completes this
     * subject, after which further onNext calls are ignored.
     */
    private final PublishSubject<Boolean> uiAttached$ = PublishSubject.create();

    /**
     * Seeded with false, so getIsUiVisibleValue returns false until the first attach.
     */
    private final BehaviorSubject<Boolean> uiVisible$ = BehaviorSubject.createDefault(false);
    /**
     * If nothing subscribes, a goBack completion is dropped and is never invoked.
     */
    private final PublishSubject<Function1<Boolean, Unit>> onGoBackRequested$ = PublishSubject.create();

    private RelativeLayout uiLoadingContainer;
    private RelativeLayout uiContainer;

    private UiState uiState = UiState.DETACHED;

    private final CompositeDisposable resources = new CompositeDisposable();

    /**
     * Kept in a field so the same instance can be removed on detach. A new lambda would not match
     * the registered listener.
     */
    private ViewTreeObserver.OnGlobalLayoutListener uiVisibilityGlobalListener;

    @NonNull
    @Override
    public RelativeLayout getRalderelContainer() {
        return uiContainer;
    }

    public MainView(Context context) {
        super(context);
        init();
    }

    public MainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MainView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * First compares this view's own context with the destroyed activity by identity. It then
     * walks up ancestors, returning true at the first one whose context is that activity. With no
     * View parent the result is false. A ContextWrapper around the activity fails the instanceof
     * check and does not match.
     */
    private boolean checkIfBelongsToActivity(Activity eventActivity) {
        if (getContext() instanceof Activity && getContext() == eventActivity) {
            return true;
        }
        if (!(this.getParent() instanceof View)) {
            return false;
        }
        View parent = (View) this.getParent();
        while (parent.getParent() instanceof ViewGroup) {
            parent = (View) parent.getParent();
            if (parent.getContext() instanceof Activity && parent.getContext() == eventActivity) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the view has no parent. A destroy call after a lifecycle-driven removal
     * therefore only disposes and completes.
     */
    private void detachItself() {
        if (this.getParent() != null) {
            ((ViewGroup) this.getParent()).removeView(this);
        }
    }

    /**
     * The same value updates both this view's subject and the application-wide state.
     */
    private void emitUiVisible(boolean isVisible) {
        uiVisible$.onNext(isVisible);
        ApplicationProviderUtil.emitUiVisible(isVisible);
    }

    private void init() {
        LayoutInflater mInflater = LayoutInflater.from(this.getContext());
        // Inflates into this view, so the two containers can be looked up right after.
        mInflater.inflate(R.layout.floating_ui_container, this);

        uiLoadingContainer = findViewById(R.id.ui_loading_container);
        uiContainer = findViewById(R.id.ui_container);

        // Registers itself so the attach and detach callbacks below are delivered.
        addOnAttachStateChangeListener(this);
        // re-evaluates the visibility of this view in its tree on every layout pass
        uiVisibilityGlobalListener = () -> emitUiVisible(UiUtil.isVisibleInTree(MainView.this));

        // removes this view when the activity it belongs to is destroyed
        Disposable evenResource = ApplicationProviderUtil.getApplicationStateProvider()
                .getActiveActivityLifecycle()
                .observeOn(AndroidSchedulers.mainThread())
                .filter(lifecycleState -> lifecycleState instanceof ActivityLifecycleState.Destroyed)
                .ofType(ActivityLifecycleState.Destroyed.class)
                .map(ActivityLifecycleState::getActivity)
                .filter(this::checkIfBelongsToActivity)
                .subscribe(
                        eventActivity -> detachItself(),
                        // the message is built but not reported
                        error -> new StringBuilder().append(E.a(61198)).append(error.getMessage())
                );

        // Held until destroy disposes it; until then the subscription keeps a reference to this
        // view.
        resources.add(evenResource);
    }

    /**
     * Detaching first triggers onViewDetachedFromWindow if the view was attached. Subscribers then
     * receive false on uiAttached$ before it completes.
     */
    public void destroy() {
        detachItself();
        resources.dispose();
        uiAttached$.onComplete();
    }

    public boolean getIsUiVisibleValue() {
        return uiVisible$.getValue();
    }

    @NonNull
    public View getMainView() {
        return this;
    }

    public RelativeLayout getUiLoadingContainer() {
        return uiLoadingContainer;
    }

    public UiState getUiState() {
        return uiState;
    }

    @Override
    public void goBack(Function1<? super Boolean, Unit> completion) {
        // The method reference wraps the completion in a new Function1 so it can be emitted as
        // Function1<Boolean, Unit>.
        onGoBackRequested$.onNext((Function1<Boolean, Unit>) (completion::invoke));
    }

    public Observable<Boolean> isUiAttached() {
        return uiAttached$;
    }

    @Override
    public Observable<Boolean> isUiVisible() {
        return uiVisible$;
    }

    @NonNull
    @Override
    public Observable<Function1<Boolean, Unit>> onGoBackRequested() {
        return onGoBackRequested$;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        getViewTreeObserver().addOnGlobalLayoutListener(uiVisibilityGlobalListener);
        // Visibility is computed now rather than waiting for the first layout pass.
        boolean isInitialUiVisibilityTrue = UiUtil.isVisibleInTree(this);
        uiState = UiState.ATTACHED;
        emitUiVisible(isInitialUiVisibilityTrue);
        // uiState and visibility are set before this emission, so a subscriber reacting to true
        // sees ATTACHED and the current visibility.
        uiAttached$.onNext(true);
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        // The listener only runs while attached. Visibility is reported as false regardless of the
        // tree, since a detached view cannot be shown.
        getViewTreeObserver().removeOnGlobalLayoutListener(uiVisibilityGlobalListener);
        uiState = UiState.DETACHED;
        emitUiVisible(false);
        uiAttached$.onNext(false);
    }
}

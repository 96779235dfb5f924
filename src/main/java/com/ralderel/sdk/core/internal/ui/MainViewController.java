package com.ralderel.sdk.core.internal.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralderel.sdk.core.callback.SuccessVoidCallback;
import com.ralderel.sdk.core.internal.ui.utils.DefaultLoadingViewCreator;
import com.ralderel.sdk.core.ui.ICustomLoadingViewCreator;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.subjects.BehaviorSubject;

/**
 * Shows a loading view over the Ralderel container, then cross-fades to the Ralderel UI.
 */
public class MainViewController implements IMainViewController {

    private final MainView mainView;
    private final CompositeDisposable resources = new CompositeDisposable();

    private final BehaviorSubject<Boolean> showLoadingView$ = BehaviorSubject.createDefault(false);
    private final BehaviorSubject<ICustomLoadingViewCreator> customLoadingViewCreator$ = BehaviorSubject.createDefault(new DefaultLoadingViewCreator());

    public MainViewController(MainView mainView) {
        this.mainView = mainView;

        // Runs on every change of either subject. With the initial false value nothing is added,
        // so the loading view only appears after showLoadingUi().
        resources.add(Observable.combineLatest(
                showLoadingView$,
                customLoadingViewCreator$,
                (showLoading, customLoadingViewCreator) -> {
                    if (showLoading) {
                        RelativeLayout loadingUiContainer = mainView.getUiLoadingContainer();
                        loadingUiContainer.setVisibility(View.VISIBLE);
                        loadingUiContainer.setAlpha(1f);
                        View loadingView = customLoadingViewCreator.createLoadingView(loadingUiContainer.getContext());
                        loadingUiContainer.addView(loadingView, new ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                        ));
                    }
                    // The returned value is unused; subscribing only drives the side effect above.
                    return Observable.just(0);
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe());
    }

    public void destroy() {
        resources.dispose();
    }

    public void fadeInView(View viewToFadeIn) {
        viewToFadeIn.setAlpha(0f);
        // Fades from fully transparent to opaque over 500 ms.
        viewToFadeIn.animate().setDuration(500).alpha(1);
    }

    public void fadeOutView(View viewToFadeOut, @NonNull SuccessVoidCallback callback) {
        viewToFadeOut.setAlpha(1f);
        viewToFadeOut.animate()
                .setDuration(500)
                .alpha(0)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        callback.onSuccess(null);
                    }
                });
    }

    /**
     * Gets a view creator to gain full UI control of the loading view when the SDK
     * switches from the app activity UI to the Ralderel UI.
     * If no custom loading view creator is set, the default one will be used.
     *
     * @return the custom loading view creator
     */
    @Nullable
    public ICustomLoadingViewCreator getCustomLoadingViewCreator() {
        // Starts as a DefaultLoadingViewCreator, and the setter accepts only non-null values.
        return customLoadingViewCreator$.getValue();
    }

    /**
     * Sets a custom loading view creator to gain full UI control of the loading view when the SDK switches
     * from the app activity UI to the Ralderel UI.
     *
     * @param customLoadingViewCreator the custom loading view creator
     */
    public void setCustomLoadingViewCreator(@NonNull ICustomLoadingViewCreator customLoadingViewCreator) {
        customLoadingViewCreator$.onNext(customLoadingViewCreator);
    }

    public void showLoadingUi() {
        // Skips when the loading container is already visible, so repeated calls do not add more
        // loading views.
        if (mainView.getUiLoadingContainer().getVisibility() == View.VISIBLE) return;
        showLoadingView$.onNext(true);
    }

    public void switchFromLoadingToNormalUi() {
        RelativeLayout loadingUiContainer = mainView.getUiLoadingContainer();
        // Nothing to switch from when the loading UI is not shown.
        if (loadingUiContainer.getVisibility() != View.VISIBLE) return;
        showLoadingView$.onNext(false);
        // Posted, so the fade runs on the container's UI thread after pending work.
        loadingUiContainer.post(() -> {
            fadeOutView(
                    loadingUiContainer,
                    v -> {
                        // Cleared only after the fade ends, so the next showLoadingUi starts with
                        // an empty container.
                        loadingUiContainer.removeAllViews();
                        loadingUiContainer.setVisibility(View.GONE);
                    }
            );
            fadeInView(mainView.getRalderelContainer());
        });
    }
}

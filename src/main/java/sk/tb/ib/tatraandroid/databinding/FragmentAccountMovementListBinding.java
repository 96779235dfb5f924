/*
 * Declares the abstract data-binding base for a layout built around a coordinator layout, with
 * three frame layouts, images, text and amount views, a search view, a recycler list, a
 * swipe-refresh container and three included bindings. The protected constructor stores each piece
 * in a public final field. The two inflate overloads create the generated subclass through
 * ViewDataBinding.inflateInternal, and callers that pass no component get DataBindingUtil's
 * default one.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.SearchView;

public abstract class FragmentAccountMovementListBinding extends ViewDataBinding {

  /**
   * Included layouts, here and in emptyBinding and loadingErrorBinding, appear as binding objects
   * rather than views, so their children are reached through these fields.
   */
  @NonNull
  public final IncludeAccountSelectorBodyBinding accountSelectorBody;

  @NonNull
  public final FrameLayout frameTop;

  @NonNull
  public final FrameLayout frameBottom;

  @NonNull
  public final CoordinatorLayout coordinatorRoot;

  @NonNull
  public final FrameLayout frameMiddle;

  @NonNull
  public final ImageView imageLeft;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView imageRight;

  @NonNull
  public final AmountCurrencyTextView amountPrimary;

  @NonNull
  public final ImageView imageExtra;

  @NonNull
  public final AmountCurrencyTextView amountSecondary;

  @NonNull
  public final AppCompatButton actionButton;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A ConstraintLayout Group holds no children; it changes the visibility of the views it
   * references together.
   */
  @NonNull
  public final Group groupView;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final RecyclerListViewVB recyclerList;

  @NonNull
  public final PartEmptyWrappedNewBinding emptyBinding;

  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingErrorBinding;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  /**
   * Each argument goes straight into its field, and _localFieldCount sizes the base class's
   * observed-field table, which this abstract class never uses directly.
   */
  protected FragmentAccountMovementListBinding(Object _bindingComponent, @NonNull View _root, int _localFieldCount,
      @NonNull IncludeAccountSelectorBodyBinding accountSelectorBody,
      @NonNull FrameLayout frameTop, @NonNull FrameLayout frameBottom,
      @NonNull CoordinatorLayout coordinatorRoot, @NonNull FrameLayout frameMiddle,
      @NonNull ImageView imageLeft, @NonNull TextView titleText, @NonNull ImageView imageRight,
      @NonNull AmountCurrencyTextView amountPrimary, @NonNull ImageView imageExtra,
      @NonNull AmountCurrencyTextView amountSecondary, @NonNull AppCompatButton actionButton,
      @NonNull SearchView searchView, @NonNull ConstraintLayout contentLayout,
      @NonNull Group groupView, @NonNull TextView emptyText,
      @NonNull RecyclerListViewVB recyclerList, @NonNull PartEmptyWrappedNewBinding emptyBinding,
      @NonNull PartLoadingErrorFullscreenBinding loadingErrorBinding,
      @NonNull SwipeRefreshLayout swipeRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountSelectorBody = accountSelectorBody;
    this.frameTop = frameTop;
    this.frameBottom = frameBottom;
    this.coordinatorRoot = coordinatorRoot;
    this.frameMiddle = frameMiddle;
    this.imageLeft = imageLeft;
    this.titleText = titleText;
    this.imageRight = imageRight;
    this.amountPrimary = amountPrimary;
    this.imageExtra = imageExtra;
    this.amountSecondary = amountSecondary;
    this.actionButton = actionButton;
    this.searchView = searchView;
    this.contentLayout = contentLayout;
    this.groupView = groupView;
    this.emptyText = emptyText;
    this.recyclerList = recyclerList;
    this.emptyBinding = emptyBinding;
    this.loadingErrorBinding = loadingErrorBinding;
    this.swipeRefresh = swipeRefresh;
  }

  /**
   * Convenience overload, identical to the four-argument form called with
   * DataBindingUtil.getDefaultComponent() as the component.
   */
  @NonNull
  public static FragmentAccountMovementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot) {
    return FragmentAccountMovementListBinding.inflate(inflater, root, attachRoot,
        DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentAccountMovementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachRoot, @Nullable Object _bindingComponent) {
    // root and attachRoot pass through to inflateInternal: with attachRoot true the new tree is
    // added to root, and with false root only shapes the layout parameters; the result is cast to
    // this class.
    return (FragmentAccountMovementListBinding) ViewDataBinding.inflateInternal(inflater,
        2131558715, root, attachRoot, _bindingComponent);
  }
}

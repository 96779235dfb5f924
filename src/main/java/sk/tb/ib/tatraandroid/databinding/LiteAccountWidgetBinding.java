/*
 * Declares typed references to the views of a layout that the data-binding runtime fills in: plain
 * views, a pager with its indicator, a list, and six nested bindings for included layouts. The
 * abstract class only stores what its protected constructor receives. LiteAccountWidgetBindingImpl
 * supplies every argument from the slot array built by mapBindings and passes six as the count of
 * observed local fields. All references are final, so they stay fixed for the binding's lifetime.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.seldavel.GoodPagerIndicator;

import sk.tb.ib.tatraandroid.common.RecyclerListViewVB;
import sk.tb.ib.tatraandroid.view.AmountCurrencyTextView;
import sk.tb.ib.tatraandroid.view.ContextMenuHorizontal;
import sk.tb.ib.tatraandroid.view.CopyTextView;

public abstract class LiteAccountWidgetBinding extends ViewDataBinding {
  public final ConstraintLayout accountContainer;

  /**
   * Binding of an included layout placed inside pagerContainer; the Impl observes it as local
   * field 1 and forwards invalidation, lifecycle owner and execution to it.
   */
  public final AccountDetailAccBinding accountDetail;

  public final LinearLayout headerLayout;

  public final ImageView iconImage;

  public final AmountCurrencyTextView amountText;

  public final CopyTextView copyText;

  public final TextView titleText;

  /**
   * Found by binding tag rather than by id; it is the parent of loadingErrorPrimary.
   */
  public final FrameLayout frameContainer;

  public final ConstraintLayout bottomLayout;

  public final GoodPagerIndicator pageIndicator;

  /**
   * One of three bindings of the same included layout, whose id is the one
   * LoadingErrorWrapperBinding.bindWithComponent uses; this one sits inside frameContainer and is
   * local field 0.
   */
  public final LoadingErrorWrapperBinding loadingErrorPrimary;

  public final ViewPager2 pager;

  /**
   * Found by binding tag; parent of both secureRequests and accountDetail.
   */
  public final ConstraintLayout pagerContainer;

  public final ContextMenuHorizontal contextMenu;

  public final TextView balanceText;

  /**
   * Same included layout, placed directly in the root FrameLayout; local field 2.
   */
  public final LoadingErrorWrapperBinding loadingErrorSecondary;

  /**
   * Found by binding tag; parent of loadingErrorTertiary.
   */
  public final ConstraintLayout listContainer;

  public final LinearLayout footerLayout;

  public final RecyclerListViewVB recyclerList;

  /**
   * Same included layout, inside listContainer; local field 3.
   */
  public final LoadingErrorWrapperBinding loadingErrorTertiary;

  public final TextView subtitleText;

  public final TextView labelText;

  public final TextView captionText;

  /**
   * Included binding inside pagerContainer next to accountDetail; local field 5.
   */
  public final ViewDashboard3dSecureRequestsBinding secureRequests;

  /**
   * Included binding inside sectionLayout; local field 4.
   */
  public final ViewDashboardTopProcessBinding topProcess;

  public final LinearLayout sectionLayout;

  protected LiteAccountWidgetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout accountContainer, AccountDetailAccBinding accountDetail,
      LinearLayout headerLayout, ImageView iconImage, AmountCurrencyTextView amountText,
      CopyTextView copyText, TextView titleText, FrameLayout frameContainer,
      ConstraintLayout bottomLayout, GoodPagerIndicator pageIndicator,
      LoadingErrorWrapperBinding loadingErrorPrimary, ViewPager2 pager,
      ConstraintLayout pagerContainer, ContextMenuHorizontal contextMenu, TextView balanceText,
      LoadingErrorWrapperBinding loadingErrorSecondary, ConstraintLayout listContainer,
      LinearLayout footerLayout, RecyclerListViewVB recyclerList,
      LoadingErrorWrapperBinding loadingErrorTertiary, TextView subtitleText, TextView labelText,
      TextView captionText, ViewDashboard3dSecureRequestsBinding secureRequests,
      ViewDashboardTopProcessBinding topProcess, LinearLayout sectionLayout) {
    // Fields are assigned only after the base constructor returns, so the base class cannot read
    // them during its own setup.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.accountDetail = accountDetail;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.amountText = amountText;
    this.copyText = copyText;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.bottomLayout = bottomLayout;
    this.pageIndicator = pageIndicator;
    this.loadingErrorPrimary = loadingErrorPrimary;
    this.pager = pager;
    this.pagerContainer = pagerContainer;
    this.contextMenu = contextMenu;
    this.balanceText = balanceText;
    this.loadingErrorSecondary = loadingErrorSecondary;
    this.listContainer = listContainer;
    this.footerLayout = footerLayout;
    this.recyclerList = recyclerList;
    this.loadingErrorTertiary = loadingErrorTertiary;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.captionText = captionText;
    this.secureRequests = secureRequests;
    this.topProcess = topProcess;
    this.sectionLayout = sectionLayout;
  }
}

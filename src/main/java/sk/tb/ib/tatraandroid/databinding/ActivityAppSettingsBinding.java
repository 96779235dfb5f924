/*
 * Holds final references to the settings layout's switches, selectors, rows and buttons, plus two
 * included bindings, and offers static factories that inflate that layout. A subclass that has
 * already matched every reference to a view in the inflated tree fills each field once through the
 * protected constructor, and none can be reassigned afterwards. The two inflate overloads differ
 * only in the binding component: the one-argument form uses the data binding default.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.ValueSelectorView;

public abstract class ActivityAppSettingsBinding extends ViewDataBinding {
  /**
   * An included binding rather than a view; the toolbar's own views are reached through its
   * fields.
   */
  @NonNull
  public final PartToolbarActivityBinding toolbar;

  @NonNull
  public final SwitchCompat notificationsSwitch;

  @NonNull
  public final SwitchCompat biometricSwitch;

  @NonNull
  public final TextView versionText;

  @NonNull
  public final SwitchCompat darkModeSwitch;

  @NonNull
  public final LinearLayout settingsContainer;

  @NonNull
  public final SwitchCompat autoLockSwitch;

  /**
   * Also an included binding, tracked by the implementation for changes alongside the toolbar.
   */
  @NonNull
  public final PartLoadingErrorFullscreenBinding loadingError;

  @NonNull
  public final LinearLayout languageRow;

  @NonNull
  public final ValueSelectorView languageSelector;

  @NonNull
  public final SwitchCompat pinSwitch;

  @NonNull
  public final LinearLayout timeoutRow;

  @NonNull
  public final AppCompatButton logoutButton;

  @NonNull
  public final ValueSelectorView timeoutSelector;

  @NonNull
  public final ValueSelectorView fontSizeSelector;

  @NonNull
  public final LinearLayout fontSizeRow;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final SwitchCompat bioLoginSwitch;

  @NonNull
  public final SwitchCompat delayedPushSwitch;

  @NonNull
  public final SwitchCompat showBalanceSwitch;

  @NonNull
  public final SwitchCompat locationSwitch;

  @NonNull
  public final SwitchCompat balanceVisibleSwitch;

  @NonNull
  public final ValueSelectorView pinAuthorizationSelector;

  @NonNull
  public final ValueSelectorView backgroundSelector;

  @NonNull
  public final LinearLayout notificationsDisabledLayout;

  @NonNull
  public final LinearLayout bioLoginLayout;

  @NonNull
  public final LinearLayout pinAuthorizationLayout;

  @NonNull
  public final Button unpairButton;

  /**
   * The parameter order is fixed: the implementation passes its slots in exactly this order, so
   * adding a field means adding a parameter at the matching position in both constructors.
   */
  protected ActivityAppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PartToolbarActivityBinding toolbar, SwitchCompat notificationsSwitch,
      SwitchCompat biometricSwitch, TextView versionText, SwitchCompat darkModeSwitch,
      LinearLayout settingsContainer, SwitchCompat autoLockSwitch,
      PartLoadingErrorFullscreenBinding loadingError, LinearLayout languageRow,
      ValueSelectorView languageSelector, SwitchCompat pinSwitch, LinearLayout timeoutRow,
      AppCompatButton logoutButton, ValueSelectorView timeoutSelector,
      ValueSelectorView fontSizeSelector, LinearLayout fontSizeRow,
      Button saveButton,
      SwitchCompat bioLoginSwitch,
      SwitchCompat delayedPushSwitch,
      SwitchCompat showBalanceSwitch,
      SwitchCompat locationSwitch,
      SwitchCompat balanceVisibleSwitch,
      ValueSelectorView pinAuthorizationSelector,
      ValueSelectorView backgroundSelector,
      LinearLayout notificationsDisabledLayout,
      LinearLayout bioLoginLayout,
      LinearLayout pinAuthorizationLayout,
      Button unpairButton) {
    // The base class must be set up before any field is assigned, as Java requires super first.
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.notificationsSwitch = notificationsSwitch;
    this.biometricSwitch = biometricSwitch;
    this.versionText = versionText;
    this.darkModeSwitch = darkModeSwitch;
    this.settingsContainer = settingsContainer;
    this.autoLockSwitch = autoLockSwitch;
    this.loadingError = loadingError;
    this.languageRow = languageRow;
    this.languageSelector = languageSelector;
    this.pinSwitch = pinSwitch;
    this.timeoutRow = timeoutRow;
    this.logoutButton = logoutButton;
    this.timeoutSelector = timeoutSelector;
    this.fontSizeSelector = fontSizeSelector;
    this.fontSizeRow = fontSizeRow;
    this.saveButton = saveButton;
    this.bioLoginSwitch = bioLoginSwitch;
    this.delayedPushSwitch = delayedPushSwitch;
    this.showBalanceSwitch = showBalanceSwitch;
    this.locationSwitch = locationSwitch;
    this.balanceVisibleSwitch = balanceVisibleSwitch;
    this.pinAuthorizationSelector = pinAuthorizationSelector;
    this.backgroundSelector = backgroundSelector;
    this.notificationsDisabledLayout = notificationsDisabledLayout;
    this.bioLoginLayout = bioLoginLayout;
    this.pinAuthorizationLayout = pinAuthorizationLayout;
    this.unpairButton = unpairButton;
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityAppSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller places the returned root
    // itself.
    return ViewDataBinding.inflateInternal(inflater, 2131558433, null, false, component);
  }
}

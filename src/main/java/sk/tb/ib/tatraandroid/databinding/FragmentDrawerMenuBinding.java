/*
 * Declares public typed references to all fifty-five views of a drawer-menu data-binding layout.
 * Forty-six are MenuItem entries, three are DrawerMenuViewGroup containers, four are LinearLayouts
 * and two are plain View dividers. The concrete subclass supplies every view in one positional
 * constructor call; this type only stores them. Both inflate overloads return what
 * ViewDataBinding.inflateInternal builds for the layout id, cast to this type, and the shorter one
 * passes DataBindingUtil's default component.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import sk.tb.ib.tatraandroid.view.DrawerMenuViewGroup;
import sk.tb.ib.tatraandroid.view.MenuItem;

/**
 * Abstract because the data-binding library instantiates the concrete subclass for this layout;
 * code holds this type and reads its fields.
 */
public abstract class FragmentDrawerMenuBinding extends ViewDataBinding {
   /**
    * MenuItem is the app's sk.tb.ib.tatraandroid.view.MenuItem view, not android.view.MenuItem, so
    * an import change must keep that class.
    */
   public final MenuItem homeItem;

   public final MenuItem inboxItem;

   public final MenuItem settingsItem;

   public final MenuItem logoutItem;

   public final MenuItem profileItem;

   public final MenuItem helpItem;

   /**
    * One of three DrawerMenuViewGroup containers, together with secondaryMenu and tertiaryMenu.
    */
   public final DrawerMenuViewGroup drawerMenu;

   public final MenuItem aboutItem;

   /**
    * dividerView and footerDivider are plain View instances with no narrower type, so no cast
    * beyond View is needed for them.
    */
   public final View dividerView;

   public final MenuItem contactItem;

   public final MenuItem feedbackItem;

   /**
    * topSection, middleSection, bottomSection and signaturesLayout are the LinearLayout fields;
    * the subclass fills the first three from slots 35, 3 and 1.
    */
   public final LinearLayout topSection;

   public final MenuItem newsItem;

   public final LinearLayout middleSection;

   public final LinearLayout bottomSection;

   public final MenuItem reportItem;

   public final MenuItem exportItem;

   public final MenuItem printItem;

   public final MenuItem shareItem;

   public final MenuItem searchItem;

   public final MenuItem filterItem;

   public final View footerDivider;

   public final MenuItem syncItem;

   public final MenuItem backupItem;

   public final MenuItem restoreItem;

   public final MenuItem helpCenterItem;

   public final MenuItem termsItem;

   public final MenuItem privacyItem;

   public final DrawerMenuViewGroup secondaryMenu;

   public final MenuItem supportItem;

   public final MenuItem languageItem;

   public final MenuItem themeItem;

   public final MenuItem notificationItem;

   public final MenuItem accountItem;

   public final MenuItem passwordItem;

   public final MenuItem securityItem;

   public final MenuItem paymentItem;

   public final MenuItem historyItem;

   public final MenuItem documentsItem;

   /**
    * The only LinearLayout field whose name does not end in Section; it is filled from slot 28.
    */
   public final LinearLayout signaturesLayout;

   public final MenuItem archiveItem;

   public final MenuItem trashItem;

   public final MenuItem starredItem;

   public final MenuItem sharedItem;

   public final MenuItem recentItem;

   public final MenuItem offlineItem;

   public final MenuItem uploadItem;

   public final MenuItem downloadItem;

   public final MenuItem renameItem;

   public final MenuItem moveItem;

   public final MenuItem copyItem;

   public final MenuItem deleteItem;

   public final DrawerMenuViewGroup tertiaryMenu;

   public final MenuItem versionItem;

   public final MenuItem licenseItem;

   /**
    * Protected and positional: the subclass passes fifty-five views, most of them MenuItem, so
    * swapping two parameters still compiles but wires the wrong view to a field.
    */
   protected FragmentDrawerMenuBinding(
      Object _bindingComponent,
      View _root,
      int _localFieldCount,
      MenuItem homeItem,
      MenuItem inboxItem,
      MenuItem settingsItem,
      MenuItem logoutItem,
      MenuItem profileItem,
      MenuItem helpItem,
      DrawerMenuViewGroup drawerMenu,
      MenuItem aboutItem,
      View dividerView,
      MenuItem contactItem,
      MenuItem feedbackItem,
      LinearLayout topSection,
      MenuItem newsItem,
      LinearLayout middleSection,
      LinearLayout bottomSection,
      MenuItem reportItem,
      MenuItem exportItem,
      MenuItem printItem,
      MenuItem shareItem,
      MenuItem searchItem,
      MenuItem filterItem,
      View footerDivider,
      MenuItem syncItem,
      MenuItem backupItem,
      MenuItem restoreItem,
      MenuItem helpCenterItem,
      MenuItem termsItem,
      MenuItem privacyItem,
      DrawerMenuViewGroup secondaryMenu,
      MenuItem supportItem,
      MenuItem languageItem,
      MenuItem themeItem,
      MenuItem notificationItem,
      MenuItem accountItem,
      MenuItem passwordItem,
      MenuItem securityItem,
      MenuItem paymentItem,
      MenuItem historyItem,
      MenuItem documentsItem,
      LinearLayout signaturesLayout,
      MenuItem archiveItem,
      MenuItem trashItem,
      MenuItem starredItem,
      MenuItem sharedItem,
      MenuItem recentItem,
      MenuItem offlineItem,
      MenuItem uploadItem,
      MenuItem downloadItem,
      MenuItem renameItem,
      MenuItem moveItem,
      MenuItem copyItem,
      MenuItem deleteItem,
      DrawerMenuViewGroup tertiaryMenu,
      MenuItem versionItem,
      MenuItem licenseItem
   ) {
      // _localFieldCount is the number of observed fields; the subclass passes 0.
      super(_bindingComponent, _root, _localFieldCount);
      // Plain assignments with no null checks, so a view absent from the layout leaves its field
      // null.
      this.homeItem = homeItem;
      this.inboxItem = inboxItem;
      this.settingsItem = settingsItem;
      this.logoutItem = logoutItem;
      this.profileItem = profileItem;
      this.helpItem = helpItem;
      this.drawerMenu = drawerMenu;
      this.aboutItem = aboutItem;
      this.dividerView = dividerView;
      this.contactItem = contactItem;
      this.feedbackItem = feedbackItem;
      this.topSection = topSection;
      this.newsItem = newsItem;
      this.middleSection = middleSection;
      this.bottomSection = bottomSection;
      this.reportItem = reportItem;
      this.exportItem = exportItem;
      this.printItem = printItem;
      this.shareItem = shareItem;
      this.searchItem = searchItem;
      this.filterItem = filterItem;
      this.footerDivider = footerDivider;
      this.syncItem = syncItem;
      this.backupItem = backupItem;
      this.restoreItem = restoreItem;
      this.helpCenterItem = helpCenterItem;
      this.termsItem = termsItem;
      this.privacyItem = privacyItem;
      this.secondaryMenu = secondaryMenu;
      this.supportItem = supportItem;
      this.languageItem = languageItem;
      this.themeItem = themeItem;
      this.notificationItem = notificationItem;
      this.accountItem = accountItem;
      this.passwordItem = passwordItem;
      this.securityItem = securityItem;
      this.paymentItem = paymentItem;
      this.historyItem = historyItem;
      this.documentsItem = documentsItem;
      this.signaturesLayout = signaturesLayout;
      this.archiveItem = archiveItem;
      this.trashItem = trashItem;
      this.starredItem = starredItem;
      this.sharedItem = sharedItem;
      this.recentItem = recentItem;
      this.offlineItem = offlineItem;
      this.uploadItem = uploadItem;
      this.downloadItem = downloadItem;
      this.renameItem = renameItem;
      this.moveItem = moveItem;
      this.copyItem = copyItem;
      this.deleteItem = deleteItem;
      this.tertiaryMenu = tertiaryMenu;
      this.versionItem = versionItem;
      this.licenseItem = licenseItem;
   }

   public static FragmentDrawerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent) {
      // Delegates with DataBindingUtil's default component, so this matches the four-argument
      // overload called with that component.
      return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
   }

   public static FragmentDrawerMenuBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToParent, Object component) {
      // The cast holds only because the library maps this layout id to a subclass of this type.
      return ((FragmentDrawerMenuBinding)ViewDataBinding.inflateInternal(inflater, 2131558777, root, attachToParent, component));
   }
}

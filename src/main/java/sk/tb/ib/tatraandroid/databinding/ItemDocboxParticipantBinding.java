/*
 * Holds a DocboxParticipantItemView with a RowHolderLayout and three texts: detail, name and role.
 * bind finds the four children by resource ID in a fixed order and wraps them, or throws a
 * NullPointerException naming the first one that is missing.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import eu.inmite.android.fw.view.RowHolderLayout;

import sk.tb.ib.tatraandroid.view.item.DocboxParticipantItemView;

import strings.E;

public final class ItemDocboxParticipantBinding implements ViewBinding {
  @NonNull
  private final DocboxParticipantItemView rootView;

  @NonNull
  public final RowHolderLayout rowLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView roleText;

  private ItemDocboxParticipantBinding(@NonNull DocboxParticipantItemView rootView,
      @NonNull RowHolderLayout rowLayout, @NonNull TextView detailText,
      @NonNull TextView nameText, @NonNull TextView roleText) {
    this.rootView = rootView;
    this.rowLayout = rowLayout;
    this.detailText = detailText;
    this.nameText = nameText;
    this.roleText = roleText;
  }

  @Override
  @NonNull
  public DocboxParticipantItemView getRoot() {
    return rootView;
  }

  /**
   * Precondition: rootView is a DocboxParticipantItemView that contains all four IDs. The cast
   * comes after the lookups.
   */
  @NonNull
  public static ItemDocboxParticipantBinding bind(@NonNull View rootView) {
    // id holds the resource ID of the first child view that is missing
    int id;
    // Each failed lookup exits the block with id set to its ID. For example, a missing nameText
    // leaves id on the nameText ID, and roleText is not looked up.
    missingId: {
      id = 2131363399;
      RowHolderLayout rowLayout = ViewBindings.findChildViewById(rootView, id);
      if (rowLayout == null) {
        break missingId;
      }
      id = 2131365602;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }
      id = 2131365603;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = 2131365604;
      TextView roleText = ViewBindings.findChildViewById(rootView, id);
      if (roleText == null) {
        break missingId;
      }
      // Only reached when rowLayout and all three texts were found.
      return new ItemDocboxParticipantBinding((DocboxParticipantItemView) rootView, rowLayout,
          detailText, nameText, roleText);
    }
    // getResourceName supplies the readable name of the missing child and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId$ = rootView.getResources().getResourceName(id);
    throw new NullPointerException(E.a(68039).concat(missingId$));
  }
}

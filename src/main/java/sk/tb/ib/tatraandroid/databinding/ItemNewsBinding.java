/*
 * Binds a NewsView root to its two TextView children by id. bind looks each child up in turn,
 * records the id being searched in id, and leaves the labeled block at the first miss. The code
 * after the block turns that id into its resource name and throws.
 */
package sk.tb.ib.tatraandroid.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import sk.tb.ib.tatraandroid.R;
import sk.tb.ib.tatraandroid.view.NewsView;

import strings.NativeReporter;

public final class ItemNewsBinding implements ViewBinding {
   private final NewsView rootView;

   public final TextView firstText;

   public final TextView secondText;

   private ItemNewsBinding(NewsView rootView, TextView firstText,
       TextView secondText) {
      this.rootView = rootView;
      this.firstText = firstText;
      this.secondText = secondText;
   }

   @Override
   public NewsView getRoot() {
      return rootView;
   }

   public static ItemNewsBinding bind(View rootView) {
      int id;
      missingId: {
        id = R.id.firstText;
        TextView firstText = ViewBindings.findChildViewById(rootView, R.id.firstText);
        if (firstText == null) {
          break missingId;
        }

        id = R.id.secondText;
        TextView secondText = ViewBindings.findChildViewById(rootView, R.id.secondText);
        if (secondText == null) {
          break missingId;
        }

        // The cast throws ClassCastException if the root is not a NewsView.
        return new ItemNewsBinding((NewsView) rootView, firstText, secondText);
      }
      // Reached only after a break, so id holds the lookup that failed. For example, a missing
      // secondText yields its resource name appended to a prefix string fetched from
      // NativeReporter.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException(NativeReporter.get(33546).concat(missingId));
   }
}

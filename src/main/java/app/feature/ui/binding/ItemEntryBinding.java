/*
 * View binding for one entry row, a LinearLayout holding the category icon, category name, date
 * and amount views. bind looks up all four views and throws on the first missing one, so a
 * returned binding has every field set. inflate optionally adds the root to the parent before
 * binding.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import ledger.resources.R;

public final class ItemEntryBinding {
  private final LinearLayout rootLayout;

  public final ImageView icon;

  public final TextView category;

  public final TextView date;

  public final TextView amount;

  private ItemEntryBinding(LinearLayout rootLayout, ImageView icon, TextView category,
      TextView date, TextView amount) {
    this.rootLayout = rootLayout;
    this.icon = icon;
    this.category = category;
    this.date = date;
    this.amount = amount;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemEntryBinding bind(View rootView) {
    int id;
    // A failed lookup breaks here with id set to that view, so the error names it.
    missingId:
    {
      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.category;
      TextView category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      // The cast requires the entry layout's root to be a LinearLayout.
      return new ItemEntryBinding((LinearLayout) rootView, icon, category, date, amount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemEntryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the row itself; it is added to parent only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

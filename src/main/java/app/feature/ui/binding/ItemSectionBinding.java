/*
 * View binding for a section row, a LinearLayout with a title, an income text and an expense text.
 * StatsFragment binds one per month through it. bind checks the three views in order and throws
 * naming the first one missing. inflate can attach the new row to the parent first.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ledger.resources.R;

public final class ItemSectionBinding {
  private final LinearLayout rootLayout;

  public final TextView title;

  public final TextView income;

  public final TextView expense;

  private ItemSectionBinding(LinearLayout rootLayout, TextView title, TextView income,
      TextView expense) {
    this.rootLayout = rootLayout;
    this.title = title;
    this.income = income;
    this.expense = expense;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  public static ItemSectionBinding bind(View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error, carrying the failing
    // id.
    missingId:
    {
      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.expense;
      TextView expense = rootView.findViewById(id);
      if (expense == null) {
        break missingId;
      }

      // The section layout's root must be a LinearLayout for this cast.
      return new ItemSectionBinding((LinearLayout) rootView, title, income, expense);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static ItemSectionBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, but the view is added to it only if attachToParent is
    // set.
    View root = inflater.inflate(R.layout.item_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * View binding for the monthly fragment layout, a LinearLayout root with ten required child views.
 * They are the income and expense labels, values and buttons, the record list, the empty view, and
 * the add and settings buttons. inflate builds the layout and hands it to bind. bind looks each
 * view up by id in a fixed order and fails on the first one that is absent, so a built instance
 * has all its fields non-null.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ledger.resources.R;

public final class FragmentMonthlyBinding {
  private final LinearLayout rootLayout;

  public final TextView incomeLabel;

  public final TextView expenseLabel;

  public final TextView incomeValue;

  public final TextView expenseValue;

  public final LinearLayout incomeButton;

  public final LinearLayout expenseButton;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  public final Button addButton;

  public final Button settingsButton;

  /**
   * The constructor is private, so instances come only from bind or inflate, after every lookup
   * has succeeded.
   */
  private FragmentMonthlyBinding(LinearLayout rootLayout, TextView incomeLabel,
      TextView expenseLabel, TextView incomeValue, TextView expenseValue,
      LinearLayout incomeButton, LinearLayout expenseButton, RecyclerView recyclerView,
      TextView emptyView, Button addButton, Button settingsButton) {
    this.rootLayout = rootLayout;
    this.incomeLabel = incomeLabel;
    this.expenseLabel = expenseLabel;
    this.incomeValue = incomeValue;
    this.expenseValue = expenseValue;
    this.incomeButton = incomeButton;
    this.expenseButton = expenseButton;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.addButton = addButton;
    this.settingsButton = settingsButton;
  }

  public LinearLayout getRoot() {
    return rootLayout;
  }

  /**
   * Views are looked up one at a time. Each step first stores its id in id, so a later failure
   * reports exactly which view was missing.
   */
  public static FragmentMonthlyBinding bind(View rootView) {
    int id;
    // A lookup that returns null breaks out of this labelled block, skipping construction and
    // falling through to the exception.
    missingId:
    {
      id = R.id.income_label;
      TextView incomeLabel = rootView.findViewById(id);
      if (incomeLabel == null) {
        break missingId;
      }

      id = R.id.expense_label;
      TextView expenseLabel = rootView.findViewById(id);
      if (expenseLabel == null) {
        break missingId;
      }

      id = R.id.income_value;
      TextView incomeValue = rootView.findViewById(id);
      if (incomeValue == null) {
        break missingId;
      }

      id = R.id.expense_value;
      TextView expenseValue = rootView.findViewById(id);
      if (expenseValue == null) {
        break missingId;
      }

      id = R.id.income_button;
      LinearLayout incomeButton = rootView.findViewById(id);
      if (incomeButton == null) {
        break missingId;
      }

      id = R.id.expense_button;
      LinearLayout expenseButton = rootView.findViewById(id);
      if (expenseButton == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.empty_view;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.add_button;
      Button addButton = rootView.findViewById(id);
      if (addButton == null) {
        break missingId;
      }

      id = R.id.settings_button;
      Button settingsButton = rootView.findViewById(id);
      if (settingsButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new FragmentMonthlyBinding((LinearLayout) rootView, incomeLabel, expenseLabel,
          incomeValue, expenseValue, incomeButton, expenseButton, recyclerView, emptyView,
          addButton, settingsButton);
    }
    // getResourceName turns the int id into its full name for the error, such as a
    // package-qualified "id/add_button".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static FragmentMonthlyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated with attachToRoot false, so the parent only supplies layout params
    // and root stays the inflated view; adding it explicitly when asked keeps that root as the one
    // passed to bind.
    View root = inflater.inflate(R.layout.fragment_monthly, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds the views of the fragment_trend layout and exposes its RecyclerView as a field. bind
 * checks that both the bill_title TextView and the list are present under a ConstraintLayout root,
 * and fails fast with the missing ID's resource name otherwise. inflate builds the layout,
 * optionally adds it to a parent, and then runs the same bind checks.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ledger.resources.R;

public final class TrendBinding {
  private final ConstraintLayout rootLayout;

  public final RecyclerView list;

  private TrendBinding(ConstraintLayout rootLayout, TextView billTitle,
      RecyclerView list) {
    this.rootLayout = rootLayout;
    this.list = list;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TrendBinding bind(View rootView) {
    int id;
    missingId:
    {
      // bill_title is checked first, so when both views are missing the error names bill_title.
      id = R.id.bill_title;
      TextView billTitle = rootView.findViewById(id);
      if (billTitle == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new TrendBinding((ConstraintLayout) rootView, billTitle, list);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TrendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static TrendBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attach set to false keeps the returned view as the layout root, which bind
    // needs for its lookups and its cast.
    View root = inflater.inflate(R.layout.fragment_trend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

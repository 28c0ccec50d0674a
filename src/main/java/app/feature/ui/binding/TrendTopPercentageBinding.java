/*
 * Holds the views of the item_trend_top_percentage layout: a TextView for the empty state, a
 * RecyclerView and a title TextView under a ConstraintLayout root. Only the three-argument inflate
 * exists, so callers supply the parent and the attach flag explicitly. bind resolves the three
 * views in order and throws with the resource name of the first one it cannot find.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import ledger.resources.R;

public final class TrendTopPercentageBinding {
  private final ConstraintLayout rootLayout;

  public final TextView emptyLayout;

  public final RecyclerView list;

  public final TextView title;

  private TrendTopPercentageBinding(ConstraintLayout rootLayout,
      TextView emptyLayout, RecyclerView list, TextView title) {
    this.rootLayout = rootLayout;
    this.emptyLayout = emptyLayout;
    this.list = list;
    this.title = title;
  }

  public ConstraintLayout getRoot() {
    return rootLayout;
  }

  public static TrendTopPercentageBinding bind(View rootView) {
    int id;
    missingId:
    {
      // The lookup order decides the error text: with empty_layout and title both absent, the
      // message names empty_layout.
      id = R.id.empty_layout;
      TextView emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view with any other root type throws
      // ClassCastException.
      return new TrendTopPercentageBinding((ConstraintLayout) rootView, emptyLayout, list, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static TrendTopPercentageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is passed to give the root its layout params, but attaching is done separately so
    // the returned view is always the item root; passing true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_trend_top_percentage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}

/*
 * Holds the inflated bottom spacer view. The layout has no child views to look up, so inflate
 * wraps the root directly without a bind step.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ledger.resources.R;

public final class ItemSpacerBottomBinding {
  private final View rootLayout;

  private ItemSpacerBottomBinding(View rootLayout) {
    this.rootLayout = rootLayout;
  }

  public View getRoot() {
    return rootLayout;
  }

  public static ItemSpacerBottomBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The root is added to the parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.item_spacer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemSpacerBottomBinding(root);
  }
}

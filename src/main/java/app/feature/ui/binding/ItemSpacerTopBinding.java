/*
 * Holds the inflated top spacer view. With no child views to find, inflate wraps the root directly
 * and has no bind step.
 */
package app.feature.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import ledger.resources.R;

public final class ItemSpacerTopBinding {
  private final View rootLayout;

  private ItemSpacerTopBinding(View rootLayout) {
    this.rootLayout = rootLayout;
  }

  public View getRoot() {
    return rootLayout;
  }

  public static ItemSpacerTopBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params, and the root is added to it only on request.
    View root = inflater.inflate(R.layout.item_spacer_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return new ItemSpacerTopBinding(root);
  }
}

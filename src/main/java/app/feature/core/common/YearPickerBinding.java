/*
 * View binding for the year picker layout, holding its FrameLayout root and the year TextView.
 * bind checks that the year view exists, and inflate creates the layout without a parent before
 * binding it.
 */
package app.feature.core.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import ledger.resources.R;

public final class YearPickerBinding {
  private final FrameLayout rootLayout;

  public final TextView yearText;

  private YearPickerBinding(FrameLayout rootLayout, TextView yearText) {
    this.rootLayout = rootLayout;
    this.yearText = yearText;
  }

  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static YearPickerBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks to the code after the block, with id naming the view that was
    // missing.
    missingId:
    {
      id = R.id.year_text;
      TextView yearText = rootView.findViewById(id);
      if (yearText == null) {
        break missingId;
      }

      // The root view must be a FrameLayout or this cast fails.
      return new YearPickerBinding((FrameLayout) rootView, yearText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent; the caller attaches the root.
   */
  public static YearPickerBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.year_picker, null, false));
  }
}

/*
 * View binding for the chart page layout, holding its root FrameLayout and the chart tab bar. bind
 * looks up the required view, and inflate inflates the layout and then binds it.
 */
package app.feature.core.common;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.tabs.TabLayout;

import ledger.resources.R;

public final class ChartPageBinding {
  private final FrameLayout rootLayout;

  public final TabLayout chartTabs;

  private ChartPageBinding(FrameLayout rootLayout, TabLayout chartTabs) {
    this.rootLayout = rootLayout;
    this.chartTabs = chartTabs;
  }

  public FrameLayout getRoot() {
    return rootLayout;
  }

  public static ChartPageBinding bind(View rootView) {
    int id;
    // Breaking out of this labelled block means a lookup failed; id still holds the id that was
    // not found.
    missingId:
    {
      id = R.id.chart_tabs;
      TabLayout chartTabs = rootView.findViewById(id);
      if (chartTabs == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new ChartPageBinding((FrameLayout) rootView, chartTabs);
    }
    // The message names the missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no parent; the caller attaches the root.
   */
  public static ChartPageBinding inflate(LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.chart_page, null, false));
  }
}

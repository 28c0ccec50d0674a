/*
 * Checks the chart page, tab 2. Its list has a summary item at 0, with the expense total and
 * per-category shares, and at 1 a nested list of per-category amounts. Records go straight into
 * the database, and the page is read once its texts match. Also checks the overlay tabs: they
 * switch Navigator's period between month and year and show only while the chart page is selected.
 */
package com.ralterix.bc.accounts.ui;

import static com.ralterix.bc.accounts.ui.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.bill.monthly.stats.util.CategoryColors;
import app.common.core.core.model.Period;
import ledger.resources.R;

/** 图表: expense by category, its total and shares, and the month/year tabs over it. */
@RunWith(RobolectricTestRunner.class)
public class ChartTest {
    @Before
    public void empty() {
        clearRecords();
    }

    private static RecyclerView chart(AccountMainActivity activity) {
        return page(activity, 2).getView().findViewById(R.id.list);
    }

    @Test
    public void listsExpenseByCategoryWithShares() {
        insert(1, "餐饮", 0, 30f, 2026, 3, 1);
        insert(1, "交通", 2, 10f, 2026, 3, 2);
        insert(1, "餐饮", 0, 20f, 2025, 7, 2);
        insert(2, "工资", 1, 500f, 2026, 3, 2);
        AccountMainActivity activity = start();
        selectTab(activity, 2);
        // The total 60 is all three expense records, 30 + 10 + 20, across both years. The income
        // of 500 is left out.
        waitUntil(() -> text(item(chart(activity), 0), R.id.title).equals("总支出 \uffe560.00"));
        View summary = item(chart(activity), 0);
        assertEquals(View.GONE, summary.findViewById(R.id.empty_layout).getVisibility());
        RecyclerView shares = summary.findViewById(R.id.list);
        assertEquals(2, shares.getAdapter().getItemCount());
        assertEquals("餐饮", text(item(shares, 0), R.id.name));
        // Each share is the category's amount over the total, to one decimal: 50/60 gives 83.3%
        // and 10/60 gives 16.7%. The larger share comes first.
        assertEquals("83.3%", text(item(shares, 0), R.id.value));
        assertEquals("交通", text(item(shares, 1), R.id.name));
        assertEquals("16.7%", text(item(shares, 1), R.id.value));

        RecyclerView amounts = (RecyclerView) item(chart(activity), 1);
        assertEquals(2, amounts.getAdapter().getItemCount());
        // Amounts are summed per category: 30 + 20 for the tagId 0 category and 10 for tagId 2.
        assertEquals("\uffe550.00", text(item(amounts, 0), R.id.value));
        assertEquals("\uffe510.00", text(item(amounts, 1), R.id.value));
        int colour = ((ColorDrawable) item(amounts, 1).findViewById(R.id.color).getBackground()).getColor();
        // The colour swatch is picked from CategoryColors by the category's tagId, here 2, not by
        // its row position 1.
        assertEquals((int) CategoryColors.getColors(activity).get(2), colour);

        // a record saved now shows without a restart
        insert(1, "购物", 1, 40f, 2026, 3, 3);
        // Adding 40 while the page is open raises the total from 60 to 100.
        waitUntil(() -> text(item(chart(activity), 0), R.id.title).equals("总支出 \uffe5100.00"));
    }

    @Test
    public void noExpenseShowsEmptyLayout() {
        insert(2, "工资", 0, 500f, 2026, 3, 2);
        AccountMainActivity activity = start();
        selectTab(activity, 2);
        // With only income recorded, the total is zero and the empty layout shows.
        waitUntil(() -> item(chart(activity), 0).findViewById(R.id.empty_layout).getVisibility() == View.VISIBLE);
        assertEquals("总支出 \uffe50.00", text(item(chart(activity), 0), R.id.title));
    }

    @Test
    public void chartTabsSetTheModeAndShowOnlyOnChart() {
        AccountMainActivity activity = start();
        TabLayout chartTabs = activity.findViewById(R.id.chart_tabs);
        // The overlay is the chart tabs' parent, and the year picker is its text's parent.
        View overlay = (View) chartTabs.getParent();
        View yearPicker = (View) activity.findViewById(R.id.year_text).getParent();
        // Before any chart visit the overlay is GONE. After leaving the chart it is INVISIBLE, and
        // on the chart the year picker is INVISIBLE, not GONE.
        assertEquals(View.GONE, overlay.getVisibility());
        selectTab(activity, 2);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        assertEquals(View.INVISIBLE, yearPicker.getVisibility());

        chartTabs.getTabAt(1).select();
        assertEquals(Period.YEAR, navigator(activity).getFilter().getValue());
        chartTabs.getTabAt(0).select();
        assertEquals(Period.MONTH, navigator(activity).getFilter().getValue());

        selectTab(activity, 3);
        assertEquals(View.INVISIBLE, overlay.getVisibility());
        assertEquals(View.VISIBLE, yearPicker.getVisibility());
    }
}

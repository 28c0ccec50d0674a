/*
 * Checks the home page, tab 0. Its list has a header item at 0 with the month's income and expense
 * totals, and a nested list of day headings, each followed by that day's records, newest day
 * first. The tests insert rows for the current month plus one a year earlier that must not count,
 * then read texts, colours and icons. Other tests cover the empty view, the add and settings
 * buttons, and stepping months across a year end through Navigator.
 */
package com.ralterix.bc.accounts.ui;

import static com.ralterix.bc.accounts.ui.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.bill.main.home.monthly.model.MonthRecord;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.resources.R;

/** 首页: the month's totals and its records, grouped by day. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final int year = Calendar.getInstance().get(Calendar.YEAR);
    private final int month = Calendar.getInstance().get(Calendar.MONTH) + 1;

    @Before
    public void empty() {
        clearRecords();
    }

    private static View header(AccountMainActivity activity) {
        RecyclerView home = page(activity, 0).getView().findViewById(R.id.list);
        return item(home, 0);
    }

    @Test
    public void monthGroupsRecordsByDayWithTotals() {
        insert(1, "交通", 2, 5.5f, year, month, 1);
        insert(1, "餐饮", 0, 20f, year, month, 2);
        insert(2, "工资", 0, 100f, year, month, 2);
        // Same month, one year back: it must stay out of this month's totals and list.
        insert(1, "餐饮", 0, 70f, year - 1, month, 2);
        AccountMainActivity activity = start();
        View header = header(activity);
        assertEquals(month + "月收入", text(header, R.id.income_label));
        assertEquals(month + "月支出", text(header, R.id.expense_label));
        assertEquals("\uffe5100.00", text(header, R.id.income_value));
        // Expense is 5.5 + 20 = 25.50. The 70 from last year is left out.
        assertEquals("\uffe525.50", text(header, R.id.expense_value));
        assertEquals(View.GONE, header.findViewById(R.id.empty_view).getVisibility());

        RecyclerView list = header.findViewById(R.id.recycler_view);
        assertEquals(7, list.getAdapter().getItemCount());
        String mm = String.format("%02d", month);
        // Day 2's heading sits at 1, with its two records at 2 and 3. Day 1's heading is at 4,
        // with its record at 5.
        View day2 = item(list, 1);
        assertEquals(mm + "月02日", text(day2, R.id.title));
        assertEquals("+\uffe5100.0", text(day2, R.id.income));
        assertEquals("-\uffe520.0", text(day2, R.id.expense));
        View income = item(list, 2);
        assertEquals("工资", text(income, R.id.category));
        // The record's date text is its yyyyMMdd day, e.g. 20260302 for day 2 of March 2026.
        assertEquals(year + mm + "02", text(income, R.id.date));
        assertEquals("+\uffe5100.0", text(income, R.id.amount));
        // The income amount carries a plus sign and a fixed colour. Its icon is the selected icon
        // for its tagId, 0.
        assertEquals(Color.parseColor("#CD9B1D"), ((TextView) income.findViewById(R.id.amount)).getCurrentTextColor());
        assertEquals(R.drawable.ic_category_0, shadowOf(((android.widget.ImageView) income.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());
        assertEquals("-\uffe520.0", text(item(list, 3), R.id.amount));
        View day1 = item(list, 4);
        assertEquals(mm + "月01日", text(day1, R.id.title));
        assertEquals("+\uffe50.0", text(day1, R.id.income));
        // Day 1 has only the 5.5 expense, so its income reads 0.0.
        assertEquals("-\uffe55.5", text(day1, R.id.expense));
        assertEquals("交通", text(item(list, 5), R.id.category));
        // The icon follows tagId 2, not the row's position.
        assertEquals(R.drawable.ic_category_2, shadowOf(((android.widget.ImageView) item(list, 5).findViewById(R.id.icon)).getDrawable()).getCreatedFromResId());

        // a record saved now shows without a restart
        insert(1, "娱乐", 3, 1f, year, month, 1);
        // A second record on day 1 adds one item, taking the count from 7 to 8.
        waitUntil(() -> ((RecyclerView) header(activity).findViewById(R.id.recycler_view)).getAdapter().getItemCount() == 8);
    }

    @Test
    public void emptyMonthShowsEmptyView() {
        View header = header(start());
        assertEquals(View.VISIBLE, header.findViewById(R.id.empty_view).getVisibility());
        assertEquals(View.GONE, header.findViewById(R.id.recycler_view).getVisibility());
        assertEquals("\uffe50.00", text(header, R.id.expense_value));
    }

    @Test
    public void monthWithoutRecordListShowsEmptyView() {
        insert(1, "餐饮", 0, 20f, year, month, 2);
        AccountMainActivity activity = start();
        RecyclerView home = page(activity, 0).getView().findViewById(R.id.list);
        assertEquals(View.VISIBLE, item(home, 0).findViewById(R.id.recycler_view).getVisibility());
        // A MonthRecord with only its two texts set replaces the loaded item. The header then
        // shows the empty view and hides the list.
        MonthRecord none = new MonthRecord();
        none.incomeText = "";
        none.expenseText = "";
        ((MultiTypeAdapter) home.getAdapter()).setItems(List.of(none));
        home.getAdapter().notifyDataSetChanged();
        waitUntil(() -> item(home, 0).findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, item(home, 0).findViewById(R.id.recycler_view).getVisibility());
    }

    @Test
    public void addAndSettingsButtons() {
        AccountMainActivity activity = start();
        // The add button moves the pager to tab 1.
        header(activity).findViewById(R.id.add_button).performClick();
        waitUntil(() -> ((TabLayout) activity.findViewById(R.id.indicator)).getSelectedTabPosition() == 1);

        header(activity).findViewById(R.id.settings_button).performClick();
        // The settings button starts SettingActivity. Building that activity from the captured
        // intent checks its title.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("设置", Robolectric.buildActivity(SettingActivity.class, intent).setup().get().getTitle());
    }

    @Test
    public void monthStepsOverYearBoundary() {
        insert(1, "餐饮", 0, 12f, 2025, 12, 31);
        insert(1, "餐饮", 0, 1f, 2026, 1, 1);
        AccountMainActivity activity = start();
        Navigator navigator = navigator(activity);
        // Setting year and month on Navigator reloads the header, and December 2025 shows only its
        // 12 expense.
        navigator.getYear().setValue(2025);
        navigator.getMonth().setValue(12);
        waitUntil(() -> text(header(activity), R.id.expense_value).equals("\uffe512.00"));

        // nextMonth from 12/2025 lands on 1/2026, so the year moves too. previousMonth then
        // restores both.
        navigator.nextMonth();
        waitUntil(() -> text(header(activity), R.id.expense_value).equals("\uffe51.00"));
        assertEquals(2026, (int) navigator.getYear().getValue());
        assertEquals("1月支出", text(header(activity), R.id.expense_label));

        navigator.previousMonth();
        waitUntil(() -> text(header(activity), R.id.expense_value).equals("\uffe512.00"));
        assertEquals(2025, (int) navigator.getYear().getValue());
        assertEquals(12, (int) navigator.getMonth().getValue());
    }
}

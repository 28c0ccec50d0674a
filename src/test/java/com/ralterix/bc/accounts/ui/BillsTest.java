/*
 * Checks the bills page, tab 3, whose list holds one row per month of the picked year. Records go
 * straight into the database before the activity starts. row() reads each row as a "title income
 * expense" string. Also covers the year popup. Records saved on the "+" tab, before and after the
 * activity is recreated, add to the current month's row.
 */
package com.ralterix.bc.accounts.ui;

import static com.ralterix.bc.accounts.ui.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ledger.resources.R;

/** 账单: the months of a year with their income and expense, and the year picker. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    @Before
    public void empty() {
        clearRecords();
    }

    private static RecyclerView months(AccountMainActivity activity) {
        return page(activity, 3).getView().findViewById(R.id.list);
    }

    /** The row of a month: "M月", "+¥income", "-¥expense". */
    private static String row(AccountMainActivity activity, int month) {
        // Rows run from December down to January, so month m sits at position 12 - m: 12 at 0, 3
        // at 9, 1 at 11.
        android.view.View row = item(months(activity), 12 - month);
        return text(row, R.id.title) + " " + text(row, R.id.income) + " " + text(row, R.id.expense);
    }

    @Test
    public void listsTheMonthsOfThisYear() {
        insert(1, "餐饮", 0, 30f, year, 3, 1);
        insert(2, "工资", 0, 100f, year, 3, 5);
        insert(1, "交通", 2, 12f, year, 7, 9);
        // A record from last year, 99 in March, must stay out of this year's March row.
        insert(1, "餐饮", 0, 99f, year - 1, 3, 1);
        AccountMainActivity activity = start();
        selectTab(activity, 3);
        assertEquals(year + "年", ((TextView) activity.findViewById(R.id.year_text)).getText().toString());
        // March sums by type: income 100, expense 30. July gets only the expense of 12.
        waitUntil(() -> row(activity, 3).equals("3月 +\uffe5100.0 -\uffe530.0"));
        assertEquals(12, months(activity).getAdapter().getItemCount());
        // Months with no records still get a row, with zero totals.
        assertEquals("12月 +\uffe50.0 -\uffe50.0", row(activity, 12));
        assertEquals("7月 +\uffe50.0 -\uffe512.0", row(activity, 7));
        assertEquals("1月 +\uffe50.0 -\uffe50.0", row(activity, 1));
    }

    @Test
    public void pickedYearReloadsTheMonths() {
        insert(1, "餐饮", 0, 30f, year, 3, 1);
        insert(1, "餐饮", 0, 99f, year - 1, 1, 1);
        AccountMainActivity activity = start();
        selectTab(activity, 3);
        waitUntil(() -> row(activity, 3).equals("3月 +\uffe50.0 -\uffe530.0"));

        activity.findViewById(R.id.year_text).performClick();
        idle();
        GridView years = activity.popupWindow.getContentView().findViewById(R.id.list);
        // Ten years, newest first: position 0 is this year and 9 is nine years back, so clicking
        // position 1 picks last year.
        assertEquals(10, years.getCount());
        assertEquals(year, years.getItemAtPosition(0));
        assertEquals(year - 9, years.getItemAtPosition(9));
        years.performItemClick(null, 1, 1);
        assertFalse(activity.popupWindow.isShowing());
        assertEquals((year - 1) + "年", ((TextView) activity.findViewById(R.id.year_text)).getText().toString());
        // For last year, January shows its 99, and March shows zero because this year's 30 no
        // longer counts.
        waitUntil(() -> row(activity, 1).equals("1月 +\uffe50.0 -\uffe599.0"));
        assertEquals("3月 +\uffe50.0 -\uffe50.0", row(activity, 3));
    }

    @Test
    public void recordSavedOnAddTabIsCounted() {
        // Calendar.MONTH is zero-based, hence the + 1.
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        ActivityController<AccountMainActivity> controller = Robolectric.buildActivity(AccountMainActivity.class).setup();
        saveOnAddTab(controller.get(), '8');
        waitUntil(() -> row(controller.get(), month).equals(month + "月 +\uffe50.0 -\uffe58.0"));

        // after a rotation, the new bills page still counts new records
        controller.recreate();
        saveOnAddTab(controller.get(), '5');
        // The second save of 5 adds to the earlier 8, giving 13.0 in the same month's row.
        waitUntil(() -> row(controller.get(), month).equals(month + "月 +\uffe50.0 -\uffe513.0"));
    }

    /**
     * Opens the bills page first and waits for its 12 rows, so that page is loaded before the
     * save. Then it types one digit and done on the "+" tab and comes back.
     */
    private static void saveOnAddTab(AccountMainActivity activity, char key) {
        selectTab(activity, 3);
        waitUntil(() -> months(activity).getAdapter().getItemCount() == 12);
        selectTab(activity, 1);
        KeyboardView keyboard = page(activity, 1).getView().findViewById(R.id.keyboard_view);
        press(keyboard, key);
        press(keyboard, Keyboard.KEYCODE_DONE);
        selectTab(activity, 3);
    }
}

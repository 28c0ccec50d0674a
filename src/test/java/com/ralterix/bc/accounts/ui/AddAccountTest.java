/*
 * Drives the "+" tab through its category grid and keypad, then reads back what lands in the
 * records table. Each test starts from an empty table with tab 1 open. grid() and keyboard() look
 * their views up again on that page. Covered cases: the selected-icon swap, delete and done on the
 * keypad, the saved row's fields and date split, clearing after a save or a tab change, the switch
 * to income categories from the home page, and a Navigator given no categories.
 */
package com.ralterix.bc.accounts.ui;

import static com.ralterix.bc.accounts.ui.TestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.bc.accounts.db.entity.Record;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.settings.store.DateUtils;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.resources.R;

/** The "+" tab: a category, an amount on the app's keyboard, done: one row in `records`. */
@RunWith(RobolectricTestRunner.class)
public class AddAccountTest {
    private AccountMainActivity activity;
    private View page;

    @Before
    public void openAddTab() {
        clearRecords();
        activity = start();
        selectTab(activity, 1);
        page = page(activity, 1).getView();
    }

    private RecyclerView grid() {
        return page.findViewById(R.id.classify);
    }

    private KeyboardView keyboard() {
        return page.findViewById(R.id.keyboard_view);
    }

    @Test
    public void savesExpenseOfTappedCategory() {
        // TYPE_NULL means the field takes no input from the system keyboard; only the app keypad
        // writes to it.
        assertEquals(InputType.TYPE_NULL, ((EditText) page.findViewById(R.id.et_count)).getInputType());
        assertEquals(5, grid().getAdapter().getItemCount());
        assertEquals("餐饮", ((TextView) item(grid(), 0).findViewById(R.id.tv_classify)).getText().toString());

        item(grid(), 2).performClick();
        idle();
        ImageView header = page.findViewById(R.id.iv_classify);
        // The header and the tapped item show the category's selected icon, while the other items
        // show the unselected one.
        assertEquals(R.drawable.ic_category_2, shadowOf(header.getDrawable()).getCreatedFromResId());
        ImageView tapped = item(grid(), 2).findViewById(R.id.iv_classify);
        assertEquals(R.drawable.ic_category_2, shadowOf(tapped.getDrawable()).getCreatedFromResId());
        ImageView first = item(grid(), 0).findViewById(R.id.iv_classify);
        assertEquals(R.drawable.ic_category_unselected, shadowOf(first.getDrawable()).getCreatedFromResId());

        type(keyboard(), "12.55");
        // Typing "12.55" and then delete leaves "12.5": delete drops only the last character.
        press(keyboard(), Keyboard.KEYCODE_DELETE);
        assertEquals("12.5", ((EditText) page.findViewById(R.id.et_count)).getText().toString());
        // These time bounds around done bracket the saved date, which is taken when the save
        // happens.
        long before = System.currentTimeMillis();
        press(keyboard(), Keyboard.KEYCODE_DONE);
        Navigator navigator = new ViewModelProvider(activity).get(Navigator.class);
        // Waits until Navigator reports a save result before reading the table.
        waitUntil(() -> navigator.getSaveResult().getValue() != null);

        List<Record> rows = records();
        assertEquals(1, rows.size());
        Record row = rows.get(0);
        // Type 1 is an expense. The tag and tagId come from position 2 of the expense list.
        assertEquals(1, row.type);
        assertEquals("交通", row.tag);
        assertEquals(2, row.tagId);
        assertEquals(12.5f, row.money, 0.001f);
        assertTrue(row.date >= before && row.date <= System.currentTimeMillis());
        String day = DateUtils.formatDate(row.date);
        // The three date columns joined must equal formatDate of the same millis, e.g. "2025",
        // "12", "01" give "20251201".
        assertEquals(day, row.dateYYYY + row.dateMM + row.dateDD);
        assertEquals(0, (int) navigator.getSaveResult().getValue());

        // The save clears the field: the next amount is a row of its own, and done again saves nothing.
        assertEquals("", ((EditText) page.findViewById(R.id.et_count)).getText().toString());
        type(keyboard(), "7");
        press(keyboard(), Keyboard.KEYCODE_DONE);
        waitUntil(() -> records().size() == 2);
        // records() is newest first, so index 0 holds the later amount, 7.
        assertEquals(7f, records().get(0).money, 0.001f);
        // Done on the now-empty field parses nothing, so the count stays at two. settle gives a
        // stray save time to show up.
        press(keyboard(), Keyboard.KEYCODE_DONE);
        settle();
        assertEquals(2, records().size());
    }

    @Test
    public void emptyOrPointOnlyAmountSavesNothing() {
        // Done on an empty field, then on "." alone: both fail to parse, so no row appears.
        press(keyboard(), Keyboard.KEYCODE_DONE);
        press(keyboard(), '.');
        press(keyboard(), Keyboard.KEYCODE_DONE);
        settle();
        assertEquals(0, records().size());
    }

    @Test
    public void leavingAndComingBackClearsTheAmount() {
        type(keyboard(), "7");
        selectTab(activity, 0);
        selectTab(activity, 1);
        assertEquals("", ((EditText) page.findViewById(R.id.et_count)).getText().toString());
    }

    @Test
    public void homeIncomeButtonSwitchesToIncomeCategories() {
        // an expense category past the end of the income list gives way to the first income one
        item(grid(), 3).performClick();
        idle();
        selectTab(activity, 0);
        RecyclerView home = page(activity, 0).getView().findViewById(R.id.list);
        item(home, 0).findViewById(R.id.income_button).performClick();
        // Waits for both the switch to tab 1 and the grid shrinking to the three income
        // categories.
        waitUntil(() -> ((com.google.android.material.tabs.TabLayout) activity.findViewById(R.id.indicator)).getSelectedTabPosition() == 1
                && grid().getAdapter().getItemCount() == 3);
        assertEquals("工资", ((TextView) item(grid(), 0).findViewById(R.id.tv_classify)).getText().toString());

        type(keyboard(), "100");
        press(keyboard(), Keyboard.KEYCODE_DONE);
        waitUntil(() -> records().size() == 1);
        assertEquals(2, records().get(0).type);
        assertEquals("工资", records().get(0).tag);
        // tagId 0 confirms the fall back to the first income category.
        assertEquals(0, records().get(0).tagId);
    }

    @Test
    public void emptyCategoryListSelectsNothing() {
        // This Navigator is made directly, outside any activity. With an empty list, the selected
        // record stays null.
        Navigator navigator = new Navigator();
        navigator.getRecordList();
        navigator.setRecords(new ArrayList<>());
        navigator.updateRecords(new ArrayList<>());
        idle();
        assertNull(navigator.getSelectedRecord().getValue());
    }
}

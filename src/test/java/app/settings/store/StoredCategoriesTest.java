/*
 * Seeds both category lists in SharedPreferences as one-item JSON arrays and starts the activity.
 * Checks that the "+" tab's grid shows only the stored expense category and that saving uses its
 * stored id. Then the home page's income button swaps in the stored income list. The preferences
 * are cleared after the test, so later tests see the built-in lists.
 */
package app.settings.store;

import static com.ralterix.bc.accounts.ui.TestSupport.*;
import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.bc.accounts.ui.AccountMainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.settings.data.local.constants.Keys;
import ledger.resources.R;

/** Category lists stored as JSON in the preferences replace the built-in ones on the "+" tab. */
@RunWith(RobolectricTestRunner.class)
public class StoredCategoriesTest {
    // The preferences that SettingsManager reads (it keeps the first application it was given).
    private final SharedPreferences prefs = SettingsManager.getInstance(RuntimeEnvironment.getApplication()).getPrefs().prefs;

    @After
    public void forgetCategories() {
        // commit writes synchronously, so a test that starts next never reads the seeded lists.
        prefs.edit().clear().commit();
    }

    /**
     * Builds a JSON array holding one category with the given id and name and fixed icons. The id
     * need not match the position: id 4 sits at position 0 here.
     */
    private static String category(int id, String name) {
        return "[{\"id\":" + id + ",\"name\":\"" + name + "\",\"selectedIconRes\":" + R.drawable.ic_category_4
                + ",\"unselectedIconRes\":" + R.drawable.ic_category_unselected + "}]";
    }

    @Test
    public void storedListsReplaceDefaults() {
        clearRecords();
        prefs.edit().putString(Keys.ACCOUNT_LIST_LOCAL, category(4, "房租"))
                .putString(Keys.ACCOUNTS_LOCAL, category(1, "理财")).commit();
        AccountMainActivity activity = start();
        RecyclerView home = page(activity, 0).getView().findViewById(R.id.list);
        // Taken while the home page is still shown, and clicked later, after the switch to tab 1.
        View header = item(home, 0);
        selectTab(activity, 1);
        View page = page(activity, 1).getView();
        RecyclerView grid = page.findViewById(R.id.classify);
        KeyboardView keyboard = page.findViewById(R.id.keyboard_view);
        waitUntil(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("房租", ((TextView) item(grid, 0).findViewById(R.id.tv_classify)).getText().toString());
        press(keyboard, '3');
        press(keyboard, Keyboard.KEYCODE_DONE);
        waitUntil(() -> records().size() == 1);
        // The saved tagId is the stored id 4, not the grid position 0.
        assertEquals(4, records().get(0).tagId);

        header.findViewById(R.id.income_button).performClick();
        waitUntil(() -> ((TextView) item(grid, 0).findViewById(R.id.tv_classify)).getText().toString().equals("理财"));
        assertEquals(1, grid.getAdapter().getItemCount());
    }
}

/*
 * Static helpers shared by the UI tests. They reset and seed the records table on a worker thread,
 * start the activity and switch tabs, find the pager's fragments, and type on the app keypad with
 * real touch events. waitUntil is the core: item, records and selectTab all loop through it. Each
 * pass steps the main looper, until a condition holds or ten seconds pass.
 */
package com.ralterix.bc.accounts.ui;

import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.dao.RecordDao;
import com.ralterix.bc.accounts.db.entity.Record;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import app.settings.store.DateUtils;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.resources.R;

/** Drives the app as a user and the database as the app does, for the tests. */
public final class TestSupport {
    /**
     * Counter for the seconds of inserted records. Taken modulo 60, it gives consecutive inserts
     * on one day rising seconds until it wraps past 59.
     */
    private static int second;

    public static RecordDao dao() {
        return AccountsDataBase.getInstance(RuntimeEnvironment.getApplication()).getRecordDao();
    }

    /** Empties `records`: the database outlives one test. */
    public static void clearRecords() {
        // Runs on a worker thread, since Room refuses clearAllTables on the main thread.
        offMain(() -> AccountsDataBase.getInstance(RuntimeEnvironment.getApplication()).clearAllTables());
    }

    /** Inserts a record at noon of that day; of one day, the one inserted later is newer. */
    public static void insert(int type, String tag, int tagId, float money, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Calendar months are zero-based, hence month - 1. The fifth insert of a run, for example,
        // gets 12:00:05.
        calendar.set(year, month - 1, day, 12, 0, ++second % 60);
        Record record = new Record();
        record.type = type;
        record.tag = tag;
        record.tagId = tagId;
        record.money = money;
        record.date = calendar.getTimeInMillis();
        // The three date columns are cut from the yyyyMMdd text, e.g. 20260302 into 2026, 03 and
        // 02.
        String date = DateUtils.formatDate(record.date);
        record.dateYYYY = date.substring(0, 4);
        record.dateMM = date.substring(4, 6);
        record.dateDD = date.substring(6, 8);
        offMain(() -> dao().insert(record));
    }

    /** Every record, newest first, as RecordDao reads it. */
    public static List<Record> records() {
        LiveData<List<Record>> live = dao().queryByTimeRange(0, Long.MAX_VALUE);
        // LiveData from Room loads only while observed, so an empty observer stays attached.
        live.observeForever(list -> { });
        waitUntil(() -> live.getValue() != null);
        return live.getValue();
    }

    public static Navigator navigator(AccountMainActivity activity) {
        return new ViewModelProvider(activity).get(Navigator.class);
    }

    public static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    public static AccountMainActivity start() {
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void selectTab(AccountMainActivity activity, int index) {
        ((TabLayout) activity.findViewById(R.id.indicator)).getTabAt(index).select();
        // The tab's page may not exist or be resumed yet when select returns, so this waits for
        // both.
        waitUntil(() -> page(activity, index) != null && page(activity, index).isResumed());
    }

    public static BaseFragment page(AccountMainActivity activity, int index) {
        // Pages are looked up by the tag "f" plus the index, e.g. "f2" for tab 2.
        return (BaseFragment) activity.getSupportFragmentManager().findFragmentByTag("f" + index);
    }

    /** Runs the main looper, frames included, for a moment. */
    public static void idle() {
        // Advances the paused looper's clock by 20 ms and runs whatever falls due, including
        // posted frames and delayed tasks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    public static void waitUntil(BooleanSupplier condition) {
        // Ten-second deadline in wall time. Each pass idles, checks, then sleeps 10 ms so
        // background threads can progress.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            SystemClock.sleep(10);
        }
    }

    /** Lets background work run, for checks that something did not happen. */
    public static void settle() {
        // Thirty passes of idle plus a 10 ms sleep: at least 300 ms of wall time.
        for (int i = 0; i < 30; i++) {
            idle();
            SystemClock.sleep(10);
        }
    }

    /** Presses a key of the amount keyboard with a touch, as a finger does. */
    public static void press(KeyboardView keyboardView, int code) {
        for (Keyboard.Key key : keyboardView.getKeyboard().getKeys()) {
            // Keys match on their first code, which for digits and the point is the character,
            // e.g. '3' is 51.
            if (key.codes[0] == code) {
                float x = key.x + key.width / 2f;
                float y = key.y + key.height / 2f;
                long now = SystemClock.uptimeMillis();
                // A down and an up at the key's centre, 50 ms apart in event time, make
                // KeyboardView report one key press.
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                keyboardView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                idle();
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    public static void type(KeyboardView keyboardView, String amount) {
        for (char c : amount.toCharArray()) {
            press(keyboardView, c);
        }
    }

    /** The item view at a position of a list, laid out. */
    public static View item(RecyclerView list, int position) {
        // The scroll repeats inside the loop until the list has bound a holder for that position,
        // since the item may be off screen or not yet laid out.
        waitUntil(() -> {
            list.scrollToPosition(position);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void offMain(Runnable work) {
        // The worker is joined, so the caller goes on only after the database work ends.
        Thread thread = new Thread(work);
        thread.start();
        try {
            thread.join();
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}

/*
 * Keeps the ledger screen's state as LiveData: the chosen year and month, a selected record, the
 * page index and item type, and a chart period filter. The month's records come from a nested
 * switchMap over detailVisible, year and month, which queries the database for that month's time
 * range. The income and expense totals per month are keyed on yearTrigger instead of year. Each is
 * loaded on a new thread into a twelve-slot list and posted to a shared LiveData. getMonthlyTotals
 * merges the two into one list ordered from December to January.
 */
package ledger.app.accounts.main.viewmodel;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.entity.AccountRecord;
import com.ralterix.bc.accounts.db.entity.Record;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import ledger.app.accounts.main.model.MonthlyTotal;
import bookkeeping.chart.data.db.model.MonthAmount;
import ledger.core.common.base.constant.AccountItem;
import app.common.core.core.model.Period;
import app.settings.store.DateUtils;

public class Navigator extends ViewModel{

    /**
     * Created lazily by getPageIndex.
     */
    private MutableLiveData<Integer> pageIndex; //分页器索引
    private MutableLiveData<Integer> itemType;

    public MutableLiveData<Integer> year; //当前年
    public MutableLiveData<Integer> month; //当前月份
    private MutableLiveData<Boolean> detailVisible; // 详情是否可见
    public MutableLiveData<AccountRecord> selectedRecord; //当前选中的记录
    public LiveData<List<Record>> records; //当前月份的记录
    public LiveData<List<MonthlyTotal>> monthlyTotals; // 月度总览列表
    /**
     * Drives the income and expense loaders; moving between months does not change it, so they
     * reload only when it is posted.
     */
    public MutableLiveData<Integer> yearTrigger;
    /**
     * One shared instance: every switchMap built by loadExpendList returns this same object, which
     * the worker thread fills later.
     */
    public MutableLiveData<List<MonthAmount>> expendList;
    public MutableLiveData<List<MonthAmount>> incomeList;
    public MutableLiveData<List<AccountRecord>> recordList;
    private final MutableLiveData<Integer> saveResult = new MutableLiveData<>();
    private final Filter filter = new Filter();



    private static final String TAG = "\u7773\u580b\u5f17\u7ca5\u8f8a\u60f6";


    public Navigator(){
        Calendar today = Calendar.getInstance();
        year = new MutableLiveData<>(today.get(Calendar.YEAR));
        // Calendar months count from zero, so January gives 0 and is stored as 1.
        month = new MutableLiveData<>(today.get(Calendar.MONTH) + 1);
        // Starts with no value, and a switchMap only runs once its source has a value. So records
        // stays empty until toggleDetailVisible first posts.
        detailVisible = new MutableLiveData<>();
        selectedRecord = new MutableLiveData<>();
        yearTrigger = new MutableLiveData<>(today.get(Calendar.YEAR));
        expendList = new MutableLiveData<>();
        incomeList = new MutableLiveData<>();
    }

    public LiveData<List<AccountRecord>> getRecordList() {
        if (recordList == null) {
            recordList = new MutableLiveData<>();
        }
        return recordList;
    }


    public LiveData<List<MonthAmount>> loadIncomeList(Context context) {
        // Each call builds a new switchMap on yearTrigger, so a new observer follows the year too.
        return Transformations.switchMap(yearTrigger, year -> {

            Log.d(TAG, " year1:"+yearTrigger.getValue());
            // A new thread starts for each year emission so the database query runs off the main
            // thread; the result arrives through postValue.
            new Thread(() -> {
                AccountsDataBase db = AccountsDataBase.getInstance(context);
                List<MonthAmount> list = db.getRecordDao().getIncomeByYear(year);
                // Twelve default entries keep months with no rows at the default money. Rows must
                // have month 1 to 12: month 3 writes index 2.
                List<MonthAmount> defaultList = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    MonthAmount monthAmount = new MonthAmount();
                    monthAmount.month = i + 1;
                    defaultList.add(monthAmount);
                }
                for (MonthAmount item : list) {
                    defaultList.get(item.month - 1).money = item.money;
                }
                incomeList.postValue(defaultList);
            }).start();

            // The shared list is returned at once, so observers see the previous year's data until
            // the thread posts the new one.
            return incomeList;
        });
    }

    public LiveData<List<MonthAmount>> loadExpendList(Context context) {
        // Works like loadIncomeList, but reads getExpendByYear and fills expendList.
        return Transformations.switchMap(yearTrigger, year -> {

            Log.d(TAG, " year2:"+yearTrigger.getValue());
            new Thread(() -> {
                AccountsDataBase db = AccountsDataBase.getInstance(context);
                List<MonthAmount> list = db.getRecordDao().getExpendByYear(year);
                Log.d(TAG, " expendList:"+list.size());
                List<MonthAmount> defaultList = new ArrayList<>();
                for (int i = 0; i < 12; i++) {
                    MonthAmount monthAmount = new MonthAmount();
                    monthAmount.month = i + 1;
                    defaultList.add(monthAmount);
                }
                for (MonthAmount item : list) {
                    defaultList.get(item.month - 1).money = item.money;
                }
                expendList.postValue(defaultList);
            }).start();

            return expendList;
        });
    }

    public LiveData<List<Record>> loadRecords(Context context) {
        // Built once, so only the first call's context is kept. A change in detailVisible rebuilds
        // the year and month chains, which runs the query again.
        if (records == null) {
            records = Transformations.switchMap(detailVisible, detailVisibleValue -> {

                return Transformations.switchMap(year, dateYear -> {
                    return Transformations.switchMap(month, dateMonth -> {

                        String startYM = DateUtils.getStartYearMonth(dateYear, dateMonth);
                        String endYM = DateUtils.getEndYearMonth(dateYear, dateMonth);

                        // The bounds come from the start and end year-month strings that DateUtils
                        // builds, turned into epoch millis.
                        long dateStart = DateUtils.toMillis(startYM);
                        long dateEnd = DateUtils.toMillis(endYM);
                        Log.e(TAG, "startYM:" + startYM + ", endYM:" + endYM
                                + ", dateStart: " + dateStart + ", dateEnd: " + dateEnd);
                        // The DAO's LiveData is returned directly, so database changes in this
                        // range reach observers without another query.
                        return AccountsDataBase.getInstance(context).getRecordDao().queryByTimeRange(dateStart,dateEnd);
                    });
                });


            });
        }
        return records;
    }

    public MutableLiveData<Integer> getYearTrigger() {
        return yearTrigger;
    }

    public MutableLiveData<Integer> getYear() {
        return year;
    }

    public MutableLiveData<Integer> getMonth() {
        return month;
    }
    public LiveData<AccountRecord> getSelectedRecord() {
        if (selectedRecord == null) {
            selectedRecord = new MutableLiveData<>();
        }
        return selectedRecord;
    }

    public MutableLiveData<Integer> getPageIndex() {
        if (pageIndex == null) {
            pageIndex = new MutableLiveData<>();
            pageIndex.setValue(0);
        }
        return pageIndex;
    }


    public MutableLiveData<Integer> getItemType() {
        if (itemType == null) {
            itemType = new MutableLiveData<>();
            itemType.setValue(AccountItem.TYPE_EXPENSE);
        }
        return itemType;
    }

    public void toggleDetailVisible() {
        // postValue applies later, so a second toggle right after this one can read the old value.
        // A null value counts as false, so the first toggle shows the details.
        Boolean val = detailVisible.getValue();
        if (val != null) {
            detailVisible.postValue(!val);
        } else {
            detailVisible.postValue(true);
        }
    }

    public LiveData<List<AccountRecord>> getRecordListData() {
        if (recordList == null) {
            recordList = new MutableLiveData<>();
        }
        // Shares its field with getRecordList, so both getters return the same object.
        return recordList;   // 永远返回的是 MutableLiveData 本身
    }
    /* 工具方法，让 selectedRecord 与列表保持同步 */
    public void setRecords(List<AccountRecord> records) {
        // recordList must already exist, created through getRecordList or getRecordListData.
        recordList.postValue(records);
        // 若当前尚未选中，则默认选第一条
        if (selectedRecord.getValue() == null && !records.isEmpty()) {
            // An empty list selects nothing. postValue is not applied at once, so two quick calls
            // can both see no selection and both pick the first item.
            selectedRecord.postValue(records.get(0));
        }
    }

    public void updateRecords(List<AccountRecord> newList) {
        recordList.postValue(newList);
        // 若当前尚未选中，则默认选第一条
        if (selectedRecord.getValue() == null && !newList.isEmpty()) {
            // As in setRecords, an empty list selects nothing.
            selectedRecord.postValue(newList.get(0));
        }
    }

    /** 上个月 */
    public void previousMonth() {
        // Month 1 of year Y becomes month 12 of Y-1. Year is posted before month, so the records
        // chain can briefly query the new year with the old month.
        int currentM = month.getValue();
        if (currentM == 1) {
            int currentY = year.getValue();
            year.postValue(currentY - 1);
            month.postValue(12);
        } else {
            month.postValue(currentM - 1);
        }
    }
    public LiveData<List<MonthlyTotal>> getMonthlyTotals() {
        if (monthlyTotals == null) {
            // 依赖收入与支出两个流
            monthlyTotals = Transformations.switchMap(expendList, exList ->
                    Transformations.switchMap(incomeList, incList -> {

                        // 准备 12 个月，反序：12 → 1
                        List<MonthlyTotal> list = new ArrayList<>();
                        for (int m = 12; m > 0; m--) {
                            MonthlyTotal t = new MonthlyTotal();
                            t.month = m;
                            list.add(t);
                        }

                        // 把支出写入列表（索引 = 12 - month）
                        for (MonthAmount ma : exList) {
                            // Index is 12 minus the month: December (12) goes to slot 0 and
                            // January (1) to slot 11.
                            list.get(12 - ma.month).expend = ma.money;
                        }

                        // 把收入写入列表
                        for (MonthAmount ma : incList) {
                            list.get(12 - ma.month).income = ma.money;
                        }

                        // 把结果放进 LiveData 并返回
                        MutableLiveData<List<MonthlyTotal>> liveData = new MutableLiveData<>();
                        // postValue on a new LiveData, so the merged list reaches observers on a
                        // later main-thread turn.
                        liveData.postValue(list);
                        // The field keeps the combined stream, so later calls follow it too.
                        return liveData;
                    })
            );
        }
        return monthlyTotals;
    }


    public Filter getFilter() {
        return filter;
    }

    /** Called off the main thread after an insert: re-posts the year so the bills reload. */
    public void refresh() {
        // LiveData dispatches equal values too, so re-posting the same year runs each yearTrigger
        // switchMap again and starts new queries.
        yearTrigger.postValue(yearTrigger.getValue());
    }

    public MutableLiveData<Integer> getSaveResult() {
        return saveResult;
    }

    /** The chart's period; it keeps the mode that was set. */
    public static class Filter extends MutableLiveData<Period> {
        public void setMode(Period mode) {
            // setValue must be called on the main thread.
            setValue(mode);
        }
    }

    public void selectRecord(AccountRecord rec) {
        // Posted, so getSelectedRecord shows the change only after the main thread applies it.
        selectedRecord.postValue(rec);
    }

    /** 下个月 */
    public void nextMonth() {
        int currentM = month.getValue();
        // Month 12 of year Y becomes month 1 of Y+1, with the same two separate posts as
        // previousMonth.
        if (currentM >= 12) {
            int currentY = year.getValue();
            year.postValue(currentY + 1);
            month.postValue(1);
        } else {
            month.postValue(currentM + 1);
        }
    }

}

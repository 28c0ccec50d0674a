package com.ralterix.bc.accounts.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.ralterix.bc.accounts.db.entity.Record;
import bookkeeping.chart.data.db.model.MonthAmount;
import bookkeeping.chart.data.db.model.TagAmount;

/**
 * The ByYear methods return plain lists, not LiveData, so they run on the caller's thread and give
 * no later updates.
 */
public interface RecordDao {
  void insert(Record rec);

  /** Records dated from start to end, newest first. */
  LiveData<List<Record>> queryByTimeRange(long start, long end);

  /** Expense (type 1) per category, largest first. */
  LiveData<List<TagAmount>> getExpendByTag();

  /** Expense (type 1) per month of the year given. */
  List<MonthAmount> getExpendByYear(int year);

  /** Income (type 2) per category, largest first. */
  LiveData<List<TagAmount>> getIncomeByTag();

  /** Income (type 2) per month of the year given. */
  List<MonthAmount> getIncomeByYear(int year);
}

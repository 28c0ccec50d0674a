package com.ralterix.bc.accounts.db.dao;

import androidx.lifecycle.LiveData;

import java.util.List;

import com.ralterix.bc.accounts.db.entity.Record;
import bookkeeping.chart.data.db.model.MonthAmount;
import bookkeeping.chart.data.db.model.TagAmount;

public interface RecordDao {
  void insert(Record rec);

  /** Records dated from start to end, newest first. */
  LiveData<List<Record>> queryByTimeRange(long start, long end);

  /** Expense (type 1) per category, largest first. */
  LiveData<List<TagAmount>> getAllLive();

  /** Expense (type 1) per month of the year given. */
  List<MonthAmount> getById(int id);

  /** Income (type 2) per category, largest first. */
  LiveData<List<TagAmount>> getRecentLive();

  /** Income (type 2) per month of the year given. */
  List<MonthAmount> findByType(int id);
}

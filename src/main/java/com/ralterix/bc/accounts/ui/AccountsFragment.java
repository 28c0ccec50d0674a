/*
 * Shows expense totals per category in a two-row list: a summary row at position 0 and a grouped
 * row at position 1. initViews wires the shared items list into the adapter and seeds both rows,
 * and loadData replaces them each time the per-tag expense query emits. Both rows built from one
 * emission share one children list.
 */
package com.ralterix.bc.accounts.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.drakeet.multitype.MultiTypeAdapter;
import com.ralterix.bc.accounts.db.AccountsDataBase;

import java.util.ArrayList;
import java.util.List;

import app.bill.monthly.stats.model.AccountChild;
import app.bill.monthly.stats.ui.binder.AccountGroupBinder;
import app.bill.monthly.stats.ui.binder.AccountItemBinder;
import app.bill.monthly.stats.ui.model.AccountGroup;
import app.bill.monthly.stats.ui.model.AccountItem;
import app.bill.monthly.stats.util.CategoryColors;
import app.feature.ui.binding.TrendBinding;
import bookkeeping.chart.data.db.model.TagAmount;
import ledger.resources.R;

public class AccountsFragment extends BaseFragment {

  private TrendBinding binding;
  private MultiTypeAdapter adapter = new MultiTypeAdapter();
  /**
   * The adapter reads this same list after setItems, so changes show only after a notify call.
   */
  private final List<Object> items = new ArrayList<>();

  @Override
  protected View createCustomView() {
    // The binding is kept so initViews can reach the list view, so this must run first.
    return (binding = TrendBinding.inflate(getLayoutInflater())).getRoot();
  }

  @Override
  protected void initViews() {
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    binding.list.setLayoutManager(layoutManager);
    adapter.register(AccountGroup.class, new AccountGroupBinder());
    adapter.register(AccountItem.class, new AccountItemBinder());
    adapter.setItems(items);
    binding.list.setAdapter(adapter);
    // Seeds both positions so that later emissions can replace rows by index.
    items.add(0, new AccountItem());
    items.add(1, new AccountGroup());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_trend;
  }

  @Override
  protected void loadData() {
    AccountsDataBase.getInstance(getContext())
        .getRecordDao()
        .getExpendByTag()
        .observe(this, data -> {
          AccountGroup accountGroup = new AccountGroup();
          AccountItem accountItem = new AccountItem();
          for (TagAmount item : data) {
            AccountChild child = new AccountChild();
            // The group total sums each category's money.
            accountGroup.total += item.money;
            child.name = item.tag;
            // item.tagId must be a valid position in the category color list, or get throws.
            child.color = CategoryColors.getColors(getContext()).get(item.tagId);
            child.amount = item.money;
            accountGroup.children.add(child);
          }
          accountItem.total = accountGroup.total;
          // Both rows share one list and one total. For tags of 30 and 20, each row shows 50 with
          // the same two children.
          accountItem.children = accountGroup.children;
          // Position 0 holds the summary, position 1 the grouped entries
          if (items.size() > 0) {
            items.set(1, accountGroup);
            items.set(0, accountItem);
          } else {
            items.add(1, accountGroup);
            items.add(0, accountItem);
          }
          // A full refresh, since both rows were replaced at once.
          adapter.notifyDataSetChanged();
        });
    AccountsDataBase.getInstance(getContext())
        .getRecordDao()
        .getIncomeByTag()
        .observe(this, items -> {

        });
  }
}

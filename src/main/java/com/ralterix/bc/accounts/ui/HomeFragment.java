/*
 * Shows the current month's records with income and expense totals as a single MonthRecord in a
 * MultiTypeAdapter list. initViews gets the activity-scoped Navigator and registers a
 * MonthlyFragment as the MonthRecord binder. loadData observes the navigator's records and
 * rebuilds that one item on each change. Its actions switch the navigator to the "+" page with a
 * record type.
 */
package com.ralterix.bc.accounts.ui;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.MultiTypeAdapter;
import com.ralterix.bc.accounts.db.entity.Record;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.bill.main.home.monthly.model.MonthRecord;
import app.bill.monthly.ui.MonthlyFragment;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.core.common.base.constant.AccountItem;
import ledger.resources.R;

/**
 * 首页: the records of the navigator's month, with its totals.
 */
public class HomeFragment extends BaseFragment {
    private Navigator navigator;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final List<Object> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initViews() {
        // The ViewModel is scoped to the activity, so this fragment and others in it share the
        // same Navigator state.
        navigator = new ViewModelProvider(requireActivity()).get(Navigator.class);
        MonthlyFragment monthlyFragment = new MonthlyFragment();
        monthlyFragment.setNavigator(navigator);
        // MonthlyFragment is used as the adapter's binder for MonthRecord and receives the same
        // navigator.
        adapter.register(MonthRecord.class, monthlyFragment);
        adapter.setItems(items);
        RecyclerView list = rootView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        navigator.toggleDetailVisible();
        // loadData uses navigator, which is set in initViews, so it must run after it. The
        // observer is tied to this fragment's lifecycle.
        navigator.loadRecords(getContext()).observe(this, records -> {
            float income = 0;
            float expense = 0;
            // Any type other than expense is added to income. For example, expense 30 and income
            // 100 give "￥100.00" income and "￥30.00" expense.
            for (Record record : records) {
                if (record.type == AccountItem.TYPE_EXPENSE) {
                    expense += record.money;
                } else {
                    income += record.money;
                }
            }
            MonthRecord month = new MonthRecord();
            // A month value of 3 gives "3月收入" and "3月支出".
            month.incomeLabel = navigator.getMonth().getValue() + "月收入";
            month.expenseLabel = navigator.getMonth().getValue() + "月支出";
            month.incomeText = String.format(Locale.ROOT, "\uffe5%.2f", income);
            month.expenseText = String.format(Locale.ROOT, "\uffe5%.2f", expense);
            month.records = records;
            month.actions = new MonthRecord.Actions() {
                @Override
                public void openIncome() {
                    open(AccountItem.TYPE_INCOME);
                }

                @Override
                public void openExpense() {
                    open(AccountItem.TYPE_EXPENSE);
                }
            };
            // The list always holds exactly one MonthRecord; it is replaced on each update rather
            // than appended.
            items.clear();
            items.add(month);
            adapter.notifyDataSetChanged();
        });
    }

    /** Shows the "+" tab for the given record type. */
    private void open(int type) {
        navigator.getItemType().setValue(type);
        // The type is set before the page index, so the page shown at index 1 finds the type
        // already chosen.
        navigator.getPageIndex().setValue(1);
    }
}

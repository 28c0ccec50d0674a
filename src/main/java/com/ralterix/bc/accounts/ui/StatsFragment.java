/*
 * Lists one row per month with its income and expense, bound through ItemSectionBinding. initViews
 * takes the activity-scoped Navigator and registers MonthBinder for MonthlyTotal. loadData
 * observes the navigator's expense and income lists and its monthly totals, then replaces the
 * adapter's items with the totals each time they change.
 */
package com.ralterix.bc.accounts.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.feature.ui.binding.ItemSectionBinding;
import ledger.app.accounts.main.model.MonthlyTotal;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.resources.R;

/**
 * 账单: the months of the year picked, newest first, with their income and expense.
 */
public class StatsFragment extends BaseFragment {
    private Navigator navigator;
    private final MultiTypeAdapter adapter = new MultiTypeAdapter();
    private final List<Object> items = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_stats;
    }

    @Override
    protected void initViews() {
        navigator = new ViewModelProvider(requireActivity()).get(Navigator.class);
        // MonthlyTotal items are the only type registered, so any other item added to items has no
        // binder.
        adapter.register(MonthlyTotal.class, new MonthBinder());
        adapter.setItems(items);
        RecyclerView list = rootView.findViewById(R.id.list);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // The two year lists load only while observed; the totals combine them.
        navigator.loadExpendList(getContext()).observe(this, list -> {
        });
        navigator.loadIncomeList(getContext()).observe(this, list -> {
        });
        // Every emission replaces the full list, and notifyDataSetChanged rebinds every row.
        navigator.getMonthlyTotals().observe(this, totals -> {
            items.clear();
            items.addAll(totals);
            adapter.notifyDataSetChanged();
        });
    }

    private static class MonthBinder extends ItemViewBinder<MonthlyTotal, MonthBinder.MonthHolder> {
        @NonNull
        @Override
        public MonthHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
            return new MonthHolder(ItemSectionBinding.inflate(inflater, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MonthHolder holder, MonthlyTotal total) {
            // Month 5 is shown as "5月".
            holder.binding.title.setText(total.month + "月");
            // Income uses one decimal with a plus sign, so 12.5 shows as "+￥12.5".
            holder.binding.income.setText(String.format(Locale.ROOT, "+\uffe5%.1f", total.income));
            // Expense is shown with a minus sign and one decimal, so 40 shows as "-￥40.0".
            holder.binding.expense.setText(String.format(Locale.ROOT, "-\uffe5%.1f", total.expend));
        }

        static class MonthHolder extends RecyclerView.ViewHolder {
            final ItemSectionBinding binding;

            MonthHolder(ItemSectionBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}

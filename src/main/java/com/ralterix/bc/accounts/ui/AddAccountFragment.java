/*
 * Records a ledger entry from a five-column category grid and a custom numeric keyboard, sharing
 * state through the activity-scoped Navigator view model. When the item type changes, the fragment
 * loads expense or income categories (built from constant arrays if none are stored) and hands
 * them to the view model, whose list LiveData refill the adapter. The adapter marks one row as
 * selected and reports it through selectRecord, which updates the header icon. An amount from the
 * keyboard becomes a Record built from the current time, type and selected category; it is
 * inserted on a worker thread, and the posted save result resets the keyboard.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ralterix.bc.accounts.db.AccountsDataBase;
import com.ralterix.bc.accounts.db.entity.AccountRecord;
import com.ralterix.bc.accounts.db.entity.Record;

import java.util.ArrayList;
import java.util.List;

import ledger.core.common.base.constant.AccountItem;
import ledger.core.common.base.constant.ExpenseItems;
import ledger.core.common.base.constant.IncomeItems;
import ledger.core.common.base.util.AccountGroup;
import app.settings.store.DateUtils;
import app.settings.store.SettingsManager;
import ledger.app.accounts.main.viewmodel.Navigator;
import ledger.resources.R;
import app.feature.ui.binding.AddAccountBinding;

/**
 * 添加记录
 */
public class AddAccountFragment extends BaseFragment {
    private Navigator viewModel;
    private AccountGroup keyboard;
    private AddAccountBinding binding;
    /**
     * Cached category lists, replaced each time the item type observer fires.
     */
    private List<AccountRecord> expenseItems = new ArrayList<AccountRecord>();
    private List<AccountRecord> incomeItems = new ArrayList<AccountRecord>();

    /**
     * 初始化分类列表
     */
    private void setupClassifyGrid() {
        // Five columns per row; the first adapter list is the stored expense list, which may be
        // empty until the item type observer supplies defaults.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 5);
        binding.classifyList.setLayoutManager(manager);
        ClassifyAdapter adapter = new ClassifyAdapter(getContext(),
                SettingsManager.loadAccountList(getContext(), AccountItem.TYPE_EXPENSE));
        binding.classifyList.setAdapter(adapter);

        // Expense and income observers both feed the same adapter. The list shown is whichever
        // LiveData changed last, and selectedPosition is kept across switches while the new list
        // still has that row; otherwise its first row is selected.
        viewModel.getRecordList().observe(this, new Observer<List<AccountRecord>>() {
            @Override
            public void onChanged(List<AccountRecord> items) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getRecordListData().observe(this, new Observer<List<AccountRecord>>() {
            @Override
            public void onChanged(List<AccountRecord> items) {
                adapter.setItems(items);
                adapter.notifyDataSetChanged();
            }
        });
        viewModel.getSelectedRecord().observe(this, new Observer<AccountRecord>() {
            @Override
            public void onChanged(AccountRecord record) {
                binding.classifyIcon.setImageResource(record.selectedIconRes);
            }
        });
        viewModel.getItemType().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer type) {
                // For the default lists, ids are array indexes 0 to n-1, and each icon array is
                // indexed with the name array's bounds, so it needs at least as many entries as
                // the names.
                if (type == AccountItem.TYPE_EXPENSE) {
                    expenseItems = SettingsManager.loadAccountList(getContext(),
                            AccountItem.TYPE_EXPENSE);
                    if (expenseItems.size() == 0) {
                        String[] names = ExpenseItems.EXPENSE_NAMES;
                        int[] icons = ExpenseItems.EXPENSE_ICONS;
                        int[] unselectedIcons = ExpenseItems.EXPENSE_UNSELECTED_ICONS;
                        for (int i = 0; i < names.length; i++) {
                            AccountRecord r = new AccountRecord();
                            r.id = i;
                            r.name = names[i];
                            r.selectedIconRes = icons[i];
                            r.unselectedIconRes = unselectedIcons[i];
                            expenseItems.add(r);
                        }
                    }
                    viewModel.setRecords(expenseItems);
                } else {
                    incomeItems = SettingsManager.loadAccounts(getContext(),
                            AccountItem.TYPE_EXPENSE);
                    if (incomeItems.size() == 0) {
                        String[] names = IncomeItems.INCOME_NAMES;
                        int[] icons = IncomeItems.INCOME_ICONS;
                        int[] unselectedIcons = IncomeItems.INCOME_UNSELECTED_ICONS;
                        for (int i = 0; i < names.length; i++) {
                            AccountRecord r = new AccountRecord();
                            r.id = i;
                            r.name = names[i];
                            r.selectedIconRes = icons[i];
                            r.unselectedIconRes = unselectedIcons[i];
                            incomeItems.add(r);
                        }
                    }
                    viewModel.updateRecords(incomeItems);
                }
            }
        });
    }

    private void setupListeners() {
        // Input is routed through the custom keyboard view rather than the system one.
        keyboard = new AccountGroup(getContext(), requireActivity(), binding.etCount, binding.keyboardView);
        keyboard.init();
        // TYPE_NULL keeps the system soft keyboard from opening on the amount field.
        binding.etCount.setInputType(InputType.TYPE_NULL);
        binding.etCount.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                keyboard.init();
                // Returning false leaves the touch unconsumed, so the field still gets its normal
                // focus and cursor handling after keyboard.init() runs again.
                return false;
            }
        });
        keyboard.setOnAmountChangedListener(new AccountGroup.OnAmountChangedListener() {
            @Override
            public void onAmountChanged(float amount) {
                // Every amount the keyboard reports is saved at once as a new Record.
                saveRecord(amount);
            }
        });
        viewModel.getSaveResult().observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer result) {
                // Fires after the worker thread posts 0 in saveRecord, so the keyboard clears only
                // once the insert has finished.
                keyboard.reset();
            }
        });
    }

    @Override
    protected View createCustomView() {
        // A non-null view here makes BaseFragment skip inflating getLayoutId().
        binding = AddAccountBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected void initViews() {
        // Scoped to the activity, so other fragments of the same activity get the same Navigator
        // instance; it must be set before the two setup calls, which both read it.
        viewModel = new ViewModelProvider(requireActivity()).get(Navigator.class);
        setupClassifyGrid();
        setupListeners();
    }

    @Override
    protected void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // keyboard is non-null here because initViews runs from onCreateView, which comes before
        // onResume.
        keyboard.reset();
    }

    /**
     * 插入数据库
     */
    private void saveRecord(float amount) {
        Record record = new Record();
        record.date = System.currentTimeMillis();
        // The date fields need a string of at least 8 characters: characters 0-3 become dateYYYY,
        // 4-5 dateMM and 6-7 dateDD. An empty string leaves all three unset.
        String dateStr = DateUtils.formatDate(record.date);
        if (!TextUtils.isEmpty(dateStr)) {
            record.dateYYYY = dateStr.substring(0, 4);
            record.dateMM = dateStr.substring(4, 6);
            record.dateDD = dateStr.substring(6, 8);
        }
        record.money = amount;
        record.type = viewModel.getItemType().getValue();
        // The category is whatever the adapter last passed to selectRecord while binding or on a
        // click.
        AccountRecord ar = viewModel.getSelectedRecord().getValue();
        record.tag = ar.name;
        record.tagId = ar.id;
        // The insert runs off the main thread. The result goes out through postValue because
        // setValue may only be called on the main thread.
        new Thread(() -> {
            AccountsDataBase.getInstance(getContext()).getRecordDao().insert(record);
            viewModel.refresh();
            viewModel.getSaveResult().postValue(0);
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_add_account;
    }

    /**
     * Keeps a single selected row by index; every bind of that row pushes its record into the view
     * model, so the view model's selection follows the grid.
     */
    public class ClassifyAdapter extends RecyclerView.Adapter<ClassifyAdapter.ClassifyHolder> {
        private Context context;
        private List<AccountRecord> items = new ArrayList<AccountRecord>();
        /**
         * Starts at 0, so the first row is selected and reported when the grid first binds.
         */
        private int selectedPosition = 0;

        public ClassifyAdapter(Context context, List<AccountRecord> items) {
            this.context = context;
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return this.items.size();
        }

        @Override
        public ClassifyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_grid_classify_pager,
                    parent, false);
            return new ClassifyHolder(view);
        }

        @Override
        public void onBindViewHolder(ClassifyHolder holder, int position) {
            if (position == selectedPosition) {
                holder.iconView.setImageResource(items.get(position).selectedIconRes);
                // Selecting during binding keeps the view model in step after a list switch,
                // without the user having to tap.
                viewModel.selectRecord(items.get(position));
            } else {
                holder.iconView.setImageResource(items.get(position).unselectedIconRes);
            }
            holder.titleView.setText(items.get(position).name);
            // The listener captures the bound position; notifyDataSetChanged rebinds every row, so
            // the old selected row redraws its unselected icon and the captured positions are
            // refreshed.
            holder.itemView.setOnClickListener((v) -> {
                selectedPosition = position;
                notifyDataSetChanged();
                viewModel.selectRecord(items.get(position));
            });
        }

        public void setItems(List<AccountRecord> items) {
            this.items = items;
            // For example, with row 7 selected and a new list of 5 rows, selection falls back to
            // 0; with 10 rows, row 7 stays selected.
            if (selectedPosition >= items.size()) selectedPosition = 0;
        }

        class ClassifyHolder extends RecyclerView.ViewHolder {
            public TextView titleView;
            public ImageView iconView;

            public ClassifyHolder(View view) {
                super(view);
                titleView = view.findViewById(R.id.tv_classify);
                iconView = view.findViewById(R.id.iv_classify);
            }
        }
    }
}

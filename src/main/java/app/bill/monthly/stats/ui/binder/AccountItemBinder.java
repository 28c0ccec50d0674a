/*
 * Binds the chart summary to an inflated TrendTopPercentageBinding. It sets the expense-total
 * title and toggles the empty layout. It then reuses AccountGroupBinder.showChildren in share
 * mode, so each category row shows a percentage of the same total.
 */
package app.bill.monthly.stats.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import java.util.Locale;

import app.bill.monthly.stats.ui.model.AccountItem;
import app.feature.ui.binding.TrendTopPercentageBinding;

/**
 * The chart's summary: the expense total as title and each category's share of it; the empty
 * layout shows when there is no expense.
 */
public class AccountItemBinder extends ItemViewBinder<AccountItem, AccountItemBinder.SummaryHolder> {

  @NonNull
  @Override
  public SummaryHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    return new SummaryHolder(TrendTopPercentageBinding.inflate(inflater, parent, false));
  }

  @Override
  public void onBindViewHolder(@NonNull SummaryHolder holder, AccountItem item) {
    // A total of 80.5 is shown as "总支出 ￥80.50", with two decimals under Locale.ROOT.
    holder.binding.title.setText(String.format(Locale.ROOT, "总支出 \uffe5%.2f", item.total));
    // Only the children list decides emptiness, so a non-zero total with no children still shows
    // the empty layout.
    holder.binding.emptyLayout.setVisibility(item.children.isEmpty() ? View.VISIBLE : View.GONE);
    // share is true, so each row is child.amount * 100 / item.total with one decimal.
    AccountGroupBinder.showChildren(holder.binding.list, item.children, true, item.total);
  }

  static class SummaryHolder extends RecyclerView.ViewHolder {
    final TrendTopPercentageBinding binding;

    SummaryHolder(TrendTopPercentageBinding binding) {
      super(binding.getRoot());
      this.binding = binding;
    }
  }
}

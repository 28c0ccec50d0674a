/*
 * Binds an AccountGroup to a vertical RecyclerView that is built in code, one row per category.
 * showChildren is shared with AccountItemBinder. It gives the nested list a new layout manager and
 * a MultiTypeAdapter over the children. The ChildBinder it registers holds the share flag and
 * total that decide how every row's value is written.
 */
package app.bill.monthly.stats.ui.binder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drakeet.multitype.MultiTypeAdapter;

import java.util.List;
import java.util.Locale;

import app.bill.monthly.stats.model.AccountChild;
import app.bill.monthly.stats.ui.model.AccountGroup;
import ledger.resources.R;

/**
 * Lists each category of the chart with its colour and amount.
 */
public class AccountGroupBinder extends ItemViewBinder<AccountGroup, AccountGroupBinder.GroupHolder> {

  @NonNull
  @Override
  public GroupHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // No layout is inflated here; the holder's itemView is this RecyclerView itself, which
    // onBindViewHolder casts back.
    RecyclerView list = new RecyclerView(parent.getContext());
    list.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    return new GroupHolder(list);
  }

  @Override
  public void onBindViewHolder(@NonNull GroupHolder holder, AccountGroup group) {
    // share is false here, so each row shows its own amount rather than a percentage of
    // group.total.
    showChildren((RecyclerView) holder.itemView, group.children, false, group.total);
  }

  /**
   * Shows one row a category: its amount, or with share its part of total in percent.
   */
  static void showChildren(RecyclerView list, List<AccountChild> children, boolean share, float total) {
    // Each bind replaces the layout manager and adapter, so a recycled holder never keeps the
    // previous group's rows or binder settings.
    list.setLayoutManager(new LinearLayoutManager(list.getContext()));
    MultiTypeAdapter adapter = new MultiTypeAdapter(children);
    adapter.register(AccountChild.class, new ChildBinder(share, total));
    list.setAdapter(adapter);
  }

  static class GroupHolder extends RecyclerView.ViewHolder {
    GroupHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  private static class ChildBinder extends ItemViewBinder<AccountChild, ChildBinder.ChildHolder> {
    private final boolean share;
    private final float total;

    ChildBinder(boolean share, float total) {
      this.share = share;
      this.total = total;
    }

    @NonNull
    @Override
    public ChildHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
      return new ChildHolder(inflater.inflate(R.layout.item_account_child, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ChildHolder holder, AccountChild child) {
      holder.color.setBackgroundColor(child.color);
      holder.name.setText(child.name);
      // With share, amount 25 and total 200 give 25 * 100 / 200 = 12.5, shown as "12.5%"; without
      // share, 25 shows as "￥25.00". Locale.ROOT keeps the decimal point a dot.
      holder.value.setText(share
          ? String.format(Locale.ROOT, "%.1f%%", child.amount * 100 / total)
          : String.format(Locale.ROOT, "\uffe5%.2f", child.amount));
    }

    static class ChildHolder extends RecyclerView.ViewHolder {
      final View color;
      final TextView name;
      final TextView value;

      ChildHolder(@NonNull View itemView) {
        super(itemView);
        color = itemView.findViewById(R.id.color);
        name = itemView.findViewById(R.id.name);
        value = itemView.findViewById(R.id.value);
      }
    }
  }
}

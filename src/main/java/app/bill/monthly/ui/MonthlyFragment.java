/*
 * Renders one month's bills as a single list item. An ItemViewBinder binds a MonthRecord into a
 * monthly layout that shows income and expense totals, some buttons and an inner RecyclerView.
 * onBindViewHolder walks the records in order and groups them into per-day sections, then hands
 * the records and the sections to a fresh MonthAdapter. That adapter interleaves day-summary rows
 * with entry rows between a top spacer and a bottom spacer. Its row positions rely on setRecords
 * running before setSections, and the externally set navigator is read only when the add button is
 * pressed.
 */
package app.bill.monthly.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;

import com.ralterix.bc.accounts.ui.SettingActivity;

import java.util.ArrayList;
import java.util.List;

import app.feature.ui.binding.FragmentMonthlyBinding;
import app.feature.ui.binding.ItemEntryBinding;
import app.feature.ui.binding.ItemSectionBinding;
import app.feature.ui.binding.ItemSpacerBottomBinding;
import app.feature.ui.binding.ItemSpacerTopBinding;
import ledger.app.accounts.main.viewmodel.Navigator;
import app.bill.main.home.monthly.model.MonthRecord;
import com.ralterix.bc.accounts.db.entity.Record;

import static app.bill.main.home.common.BillConstants.EXPENSE;
import static app.bill.main.home.common.BillConstants.INCOME;
import static app.bill.main.home.common.BillConstants.iconList;

public class MonthlyFragment extends ItemViewBinder<MonthRecord, MonthlyFragment.FragmentHolder> {
	public static final String TAG = "\u844b\u7533\u6e4b\u9ab6\u6620\u936e\u79c4\u6181\u9393\u7fad";
	/**
	 * Captured from the parent in onCreateViewHolder and reused later by the layout manager and
	 * the settings-button listener.
	 */
	private Context context;
	private Navigator navigator ;

	@Override
	public FragmentHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
		context = parent.getContext() ;
		FragmentMonthlyBinding binding = FragmentMonthlyBinding.inflate(LayoutInflater.from(context),parent,false) ;
		return new FragmentHolder(binding.getRoot());
	}
	@Override
	public void onBindViewHolder(FragmentHolder holder, MonthRecord obj) {
		holder.binding.incomeLabel.setText(obj.incomeLabel);
		holder.binding.expenseLabel.setText(obj.expenseLabel);
		holder.binding.incomeValue.setText(colorize(obj.incomeText,0, obj.incomeText.length()));
		holder.binding.expenseValue.setText(colorize(obj.expenseText, 0, obj.expenseText.length()));
		holder.binding.incomeButton.setOnClickListener(v -> obj.actions.openIncome());
		holder.binding.expenseButton.setOnClickListener(v -> obj.actions.openExpense());
		// Grouping assumes records with equal dateDD are adjacent; a day that reappears later
		// starts a second section. Example: days 3,3,5 give sections {first 0, last 1} and {first
		// 2}.
		List<Section<Summary>> sections = new ArrayList<>() ;
		Section<Summary> section = new Section<>() ;
		if(obj.records!=null)
		{
			if (obj.records.size() > 0)
			{
				String currentDay = "" ;
				int index = 0 ;
				for (Record record: obj.records)
				{
					// A change of day closes the current section and opens a new one with a fresh
					// Summary; first is the record's index in obj.records, not yet shifted for
					// spacer or summary rows.
					if (!currentDay.equals(record.dateDD))
					{
						currentDay = record.dateDD ;
						// The placeholder section made before the loop is dropped rather than
						// added, since index 0 always opens a real section.
						if( index > 0 )
							sections.add(section) ;
						section = new Section<>() ;
						section.item = new Summary() ;
						section.item.title = record.dateMM + "月" + record.dateDD + "日" ;
						section.first = index ;
					}
					else
						section.last = index ;
					// Any type other than EXPENSE counts toward the day's income.
					if (record.type == EXPENSE)
					{
						section.item.expense += record.money ;
					}
					else
					{
						section.item.income += record.money ;
					}
					index++ ;
				}
				// The last open section is only added here, after the loop ends.
				sections.add(section) ;
			}
		}
		// A new adapter and layout manager are attached on every bind, so no row state carries
		// over between binds.
		MonthAdapter adapter = new MonthAdapter();
		holder.binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
		holder.binding.recyclerView.setAdapter(adapter);

		// Order matters: setSections inserts summaries into the list built by setRecords, and
		// calling it first would leave them wiped by items.clear().
		adapter.setRecords(obj.records);
		adapter.setSections(sections);

		if (obj.records != null && obj.records.size() > 0) {
			holder.binding.recyclerView.setVisibility(View.VISIBLE);
			holder.binding.emptyView.setVisibility(View.GONE);
		} else {
			holder.binding.recyclerView.setVisibility(View.GONE);
			holder.binding.emptyView.setVisibility(View.VISIBLE);
		}
		holder.binding.addButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a navigator the press does nothing; otherwise page index 1 is set on it.
				if(navigator!=null)
					navigator.getPageIndex().setValue(1);
			}
		});
		holder.binding.settingsButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, SettingActivity.class);
				context.startActivity(intent);
			}
		});
	}

	/**
	 * Applies a white foreground span over the whole of text; a null text throws on length().
	 */
	public SpannableStringBuilder colorize(String text, int start, int end) {
		var spannableStringBuilder = new SpannableStringBuilder(text);
		spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.WHITE), 0, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return spannableStringBuilder ;
	}

	public void setNavigator(Navigator navigator) {
		this.navigator = navigator;
	}

	static class FragmentHolder extends RecyclerView.ViewHolder {
		FragmentMonthlyBinding binding ;
		public FragmentHolder(@NonNull View itemView) {
			super(itemView);
			binding = FragmentMonthlyBinding.bind(itemView) ;
		}
	}
	/**
	 * A day grouping: item holds the totals, while first and last are record indexes that
	 * setSections later shifts to adapter positions.
	 */
	private class Section<T>
	{
		public T item;
		public int first = 0 ;
		public int last = 0 ;
	}
	/**
	 * Per-day totals summed as floats from record.money.
	 */
	private class Summary {
		public String title = "";
		public float expense = 0.f;
		public float income = 0.f;
	}
	// View types: 1 = top spacer, 2 = day summary, 3 = entry, 4 = bottom spacer
	private class MonthAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		/**
		 * Rows of mixed type: a plain Object spacer at each end, Record entries, and Summary rows
		 * inserted by setSections.
		 */
		private List<Object> items = new ArrayList<>();
		private List<Section<Summary>> sections = new ArrayList<>();
		@Override
		public int getItemCount() {
			return items.size();
		}
		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
			Log.d(TAG, "onBindViewHolder: position:"+position+", class:"+items.get(position).getClass().getSimpleName());
			// Spacer rows (types 1 and 4) have nothing to bind; -1 arises only for an empty list,
			// where getItemCount is zero anyway.
			if (getItemViewType(position) == -1) return ;
			if( getItemViewType(position) == 1) return ;
			if( getItemViewType(position) == 4) return ;
			Context ctx = holder.itemView.getContext();
			if( getItemViewType(position) == 2) {
				SectionHolder sectionHolder = (SectionHolder) holder;
				Summary summary = (Summary) items.get(position);
				sectionHolder.binding.title.setText(summary.title);
				// Totals are shown with one decimal and a sign plus currency prefix, e.g. income
				// 12.0 becomes +12.0 after the sign.
				sectionHolder.binding.income.setText(String.format("+\uffe5%.1f", summary.income));
				sectionHolder.binding.expense.setText(String.format("-\uffe5%.1f", summary.expense));
				return ;
			}
			if( holder instanceof EntryHolder )
			{
				EntryHolder entryHolder = (EntryHolder) holder;
				Record record = (Record) items.get(position);
				// tagId must be a valid index into iconList(ctx), or get throws.
				entryHolder.binding.icon.setImageResource(iconList(ctx).get(record.tagId));
				entryHolder.binding.category.setText(record.tag);
				// Year, month and day are joined with no separator.
				entryHolder.binding.date.setText(record.dateYYYY + record.dateMM + record.dateDD);

				// Anything not INCOME keeps the minus sign and a translucent black colour.
				String format = "-\uffe5%.1f";
				int color = Color.parseColor("#66000000");
				if (record.type == INCOME) {
					format = "+\uffe5%.1f";
					color = Color.parseColor("#CD9B1D");
				}
				entryHolder.binding.amount.setText(String.format(format, record.money));
				entryHolder.binding.amount.setTextColor(color);
			}
		}
		@Override
		public int getItemViewType(int position) {
			if( items.size() == 0 )
				return -1 ;
			// Position 0 and the last position are always the spacer Objects added by setRecords.
			if( position == 0 )
				return 1 ;
			if( position == items.size()-1 )
				return 4 ;
			// Sections are in ascending first order, so the scan stops at the first one past
			// position; a match marks a summary row, and any other inner position is an entry.
			if( sections.size() > 0 )
			{
				for( Section<Summary> section: sections )
				{
					if( section.first > position )
						break ;
					if( section.first == position )
						return 2 ;
				}
			}
			return 3 ;
		}
		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			if(viewType == 1) {
				ItemSpacerTopBinding binding = ItemSpacerTopBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) ;
				return new RecyclerView.ViewHolder(binding.getRoot()) {} ;
			}
			if(viewType == 4) {
				ItemSpacerBottomBinding binding = ItemSpacerBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) ;
				return new RecyclerView.ViewHolder(binding.getRoot()) {} ;
			}
			if(viewType == 2) {
				ItemSectionBinding binding = ItemSectionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) ;
				return new SectionHolder(binding.getRoot());
			}
			// Type 3, and any other value, gets an entry row.
			ItemEntryBinding binding = ItemEntryBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false) ;
			return new EntryHolder(binding.getRoot());
		}

		public void setRecords(List<Record> records) {
			items.clear() ;
			// A bare Object marks the top spacer, so after this call items holds at least two rows
			// even when records is null.
			items.add(0, new Object() ) ;
			if (records != null)
				items.addAll(records) ;
			items.add( new Object() ) ;
		}

		// Shifts section positions past the top spacer and the summaries inserted before them
		public void setSections(List<Section<Summary>> sections) {
			// The list is kept by reference and its sections are shifted in place, so passing the
			// same list twice would shift it twice.
			this.sections = sections ;
			// Each earlier summary pushes later rows down by one, so the offset starts at 1 for
			// the top spacer and grows per section. Example: sections at record indexes 0 and 2
			// become positions 1 and 4, and items reads spacer, summary, r0, r1, summary, r2,
			// spacer.
			int offset = 1 ;
			for(Section<Summary> section: sections )
			{
				section.first += offset ;
				section.last += offset ;
				items.add(section.first, section.item)  ;
				++offset ;
			}
			// One full refresh after all insertions, since positions of every later row have
			// moved.
			notifyDataSetChanged();
		}

		public class SectionHolder extends RecyclerView.ViewHolder {
			ItemSectionBinding binding ;

			public SectionHolder(@NonNull View itemView) {
				super(itemView);
				binding = ItemSectionBinding.bind(itemView) ;
			}
		}
		public class EntryHolder extends RecyclerView.ViewHolder {
			ItemEntryBinding binding ;

			public EntryHolder(@NonNull View itemView) {
				super(itemView);
				binding = ItemEntryBinding.bind(itemView) ;
			}
		}
	}

}

package app.bill.main.home.monthly.model;

import com.ralterix.bc.accounts.db.entity.Record;

import java.util.List;

/** One month as the home page shows it: its totals, its records and the header's actions. */
public class MonthRecord {
    public String incomeLabel;
    public String expenseLabel;
    public String incomeText;
    public String expenseText;
    public List<Record> records;
    public Actions actions;

    /**
     * Called from the header. Each action switches to the "+" tab with the income or expense type
     * set.
     */
    public interface Actions {
        void openIncome();

        void openExpense();
    }
}

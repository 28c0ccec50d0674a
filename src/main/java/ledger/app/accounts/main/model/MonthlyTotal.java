package ledger.app.accounts.main.model;

/** One month's expense and income. */
public class MonthlyTotal {
    public int month;
    /**
     * Totals are floats, so sums of many amounts can pick up rounding error.
     */
    public float expend;
    public float income;
}

package bookkeeping.chart.data.db.model;

/** The money of one month (1-12). */
public class MonthAmount {
    public int month;
    /**
     * January is 1 here, not 0 as in Calendar.
     */
    public float money;
}

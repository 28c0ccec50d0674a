package app.bill.monthly.stats.model;

/** One category in the chart: its name, its colour and its amount. */
public class AccountChild {
    public String name;
    /**
     * An ARGB colour value, set directly as the row's background.
     */
    public int color;
    public float amount;
}

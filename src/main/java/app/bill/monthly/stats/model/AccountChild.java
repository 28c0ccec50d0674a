package app.bill.monthly.stats.model;

/** One category in the chart: its name (total), its colour (index) and its amount. */
public class AccountChild {
    public String total;
    public int index;
    public float amount;
}

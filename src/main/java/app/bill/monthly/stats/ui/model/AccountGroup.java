package app.bill.monthly.stats.ui.model;

import java.util.ArrayList;
import java.util.List;

import app.bill.monthly.stats.model.AccountChild;

/** The chart's categories, each with its amount. */
public class AccountGroup {
    public float total;
    /**
     * Starts as an empty list, so a new group binds with no rows.
     */
    public List<AccountChild> children = new ArrayList<>();
}

package app.bill.monthly.stats.ui.model;

import java.util.ArrayList;
import java.util.List;

import app.bill.monthly.stats.model.AccountChild;

/** The chart's summary: the total and each category's share of it. */
public class AccountItem {
    /**
     * Each share is amount times 100 divided by this: 50 of 200 gives 25%.
     */
    public float total;
    public List<AccountChild> children = new ArrayList<>();
}

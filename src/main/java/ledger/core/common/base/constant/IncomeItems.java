/*
 * Holds the three built-in income categories as parallel arrays. Index i of the names, selected
 * icons and unselected icons describes one category, so the arrays must stay equal in length and
 * order.
 */
package ledger.core.common.base.constant;

import ledger.resources.R;

/** The built-in income categories; a category's id is its position. */
public final class IncomeItems {
    public static final String[] INCOME_NAMES = {"工资", "奖金", "其他"};
    public static final int[] INCOME_ICONS = {R.drawable.ic_category_0, R.drawable.ic_category_1,
            R.drawable.ic_category_2};
    public static final int[] INCOME_UNSELECTED_ICONS = {R.drawable.ic_category_unselected,
            R.drawable.ic_category_unselected, R.drawable.ic_category_unselected};
}

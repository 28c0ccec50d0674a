/*
 * Holds the five built-in expense categories as three parallel arrays of names, selected icons and
 * unselected icons. One index picks one category in each array, so all three must keep the same
 * length and order.
 */
package ledger.core.common.base.constant;

import ledger.resources.R;

/** The built-in expense categories; a category's id is its position. */
public final class ExpenseItems {
    public static final String[] EXPENSE_NAMES = {"餐饮", "购物", "交通", "娱乐", "其他"};
    public static final int[] EXPENSE_ICONS = {R.drawable.ic_category_0, R.drawable.ic_category_1,
            R.drawable.ic_category_2, R.drawable.ic_category_3, R.drawable.ic_category_4};
    public static final int[] EXPENSE_UNSELECTED_ICONS = {R.drawable.ic_category_unselected,
            R.drawable.ic_category_unselected, R.drawable.ic_category_unselected,
            R.drawable.ic_category_unselected, R.drawable.ic_category_unselected};
}

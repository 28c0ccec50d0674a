/*
 * Resolves record-type constants for the bill screens from AccountItem and reads the category icon
 * array into a plain list of drawable resource ids.
 */
package app.bill.main.home.common;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import ledger.core.common.base.constant.AccountItem;
import ledger.resources.R;

public final class BillConstants {
    public static final int EXPENSE = AccountItem.TYPE_EXPENSE;
    public static final int INCOME = AccountItem.TYPE_INCOME;

    /** The category icons, indexed by a category's id. */
    public static List<Integer> iconList(Context context) {
        TypedArray icons = context.getResources().obtainTypedArray(R.array.category_icons);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < icons.length(); i++) {
            list.add(icons.getResourceId(i, 0));
        }
        // The TypedArray is recycled only after every id has been copied out, because the list
        // outlives it; an entry that is not a resource reference yields 0.
        icons.recycle();
        return list;
    }
}

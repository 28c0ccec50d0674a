/*
 * Reads the category colour array into a list of ARGB ints; an entry that holds no colour becomes
 * 0.
 */
package app.bill.monthly.stats.util;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;
import java.util.List;

import ledger.resources.R;

public final class CategoryColors {
    /** The category colours, indexed by a category's id. */
    public static List<Integer> getColors(Context context) {
        TypedArray colors = context.getResources().obtainTypedArray(R.array.category_colors);
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < colors.length(); i++) {
            list.add(colors.getColor(i, 0));
        }
        // The TypedArray is recycled after the loop, once every colour has been copied into the
        // list.
        colors.recycle();
        return list;
    }
}

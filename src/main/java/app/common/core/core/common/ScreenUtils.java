/*
 * Gives the current display width in pixels from the context's resources.
 */
package app.common.core.core.common;

import android.content.Context;

public final class ScreenUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}

/*
 * Starts AccountMainActivity through the full Robolectric lifecycle and waits for the home list's
 * first item. Checks the tab strip's four titles, the icon on tab 1 and that tab 0 is selected.
 * Then it draws the window's decor view into an ARGB bitmap and writes it as a PNG. Native
 * graphics mode makes the draw produce real pixels.
 */
package com.ralterix.bc.accounts.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ledger.resources.R;

/**
 * The start: AccountMainActivity as the launcher starts it, with its four tabs over the home page.
 * Also the README's start command: it writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest {
    @Test
    public void startsWithFourTabsAndWritesScreenshot() throws Exception {
        AccountMainActivity activity = Robolectric.buildActivity(AccountMainActivity.class).setup().get();
        // the home page's month header, once its records have loaded
        TestSupport.item(activity.findViewById(R.id.list), 0);
        TabLayout tabs = activity.findViewById(R.id.indicator);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"首页", "+", "图表", "账单"};
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText());
        }
        assertNotNull(tabs.getTabAt(1).getIcon());
        assertEquals(0, tabs.getSelectedTabPosition());

        View window = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory. The target directory must already exist,
        // or the stream throws.
        try (FileOutputStream out = new FileOutputStream(new File("target", "start.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

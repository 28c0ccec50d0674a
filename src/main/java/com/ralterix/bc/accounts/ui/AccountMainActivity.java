/*
 * Hosts a four-page ViewPager2 tied to a TabLayout, plus two full-screen overlays, a chart-mode
 * bar and a year picker, added above the pager with addContentView. Selecting a pager tab shows
 * the chart overlay only at position 2 and the year picker only at position 3. Both overlays write
 * into the Navigator view model: the chart tabs set the filter mode to month or year, and the year
 * popup pushes the chosen year into the year trigger. In return, the activity follows the view
 * model's page index to switch pages and its year to label the picker.
 */
package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.settings.store.DateUtils;
import app.common.core.core.common.ScreenUtils;
import ledger.app.accounts.main.viewmodel.Navigator;
import app.common.core.core.model.Period;
import ledger.resources.R;
import app.feature.core.common.ChartPageBinding;
import app.feature.core.common.YearPickerBinding;

public class AccountMainActivity extends AppCompatActivity{
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    /**
     * Fragments are created once and kept here; the adapter hands back these same instances by
     * position, so list order fixes page order and must line up with tabTitles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    private List<String> tabTitles = new ArrayList<>();
    private Navigator accountViewModel;
    private ChartPageBinding chartPage;
    private YearPickerBinding yearPicker;
    PopupWindow popupWindow = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.account_main_layout);
        tabLayout = findViewById(R.id.indicator);
        viewPager = findViewById(R.id.view_page);
        // The view model is scoped to this activity, so any fragment that requests Navigator with
        // the activity as owner shares this instance.
        accountViewModel = new ViewModelProvider(this).get(Navigator.class);

        setupTabs();
    }

    private void setupTabs() {
        // 创建Fragment
        HomeFragment homeFragment = new HomeFragment();
        AccountsFragment accountsFragment = new AccountsFragment();
        AddAccountFragment addAccountFragment =new AddAccountFragment();
        StatsFragment statsFragment = new StatsFragment();

        // Page order is home, add, accounts, stats; the titles below are matched by index, so tab
        // 1 is "+" and tab 2 is "图表".
        fragments.add(homeFragment);
        fragments.add(addAccountFragment);
        fragments.add(accountsFragment);
        fragments.add(statsFragment);

        tabTitles.add("首页");
        tabTitles.add("+");
        tabTitles.add("图表");
        tabTitles.add("账单");


        // 设置ViewPager2适配器
        viewPager.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                // The count comes from the list, so the pager has exactly as many pages as
                // fragments added above.
                return fragments.size();
            }

            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        });

        // 绑定TabLayout和ViewPager2
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager,
                (tab, position) -> {
                    // The mediator labels each tab with the title at the same position in
                    // tabTitles.
                    tab.setText(tabTitles.get(position));
                });
        mediator.attach();
        // Tabs exist only after attach(), so getTabAt(1) must come after it; the add tab gets an
        // icon alongside its "+" text.
        TabLayout.Tab tab = tabLayout.getTabAt(1);
        tab.setIcon(R.drawable.tab_item_add_img);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index = tab.getPosition();
                // Each selection sets both overlays; for example, position 0 makes both INVISIBLE,
                // and position 3 shows only the year picker.
                if (index == 2) {
                    chartPage.getRoot().setVisibility(View.VISIBLE);
                } else {
                    chartPage.getRoot().setVisibility(View.INVISIBLE);
                }
                if (index == 3) {
                    yearPicker.getRoot().setVisibility(View.VISIBLE);
                } else {
                    yearPicker.getRoot().setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The chart and year-picker overlays are built in this layout, laid over the pager.
        RelativeLayout rootView = new RelativeLayout(this);
        addContentView(rootView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));


        chartPage = ChartPageBinding.inflate(getLayoutInflater());
        // Both overlays start GONE and stay hidden until a pager tab is selected; after that they
        // switch between VISIBLE and INVISIBLE.
        chartPage.getRoot().setVisibility(View.GONE);
        yearPicker = YearPickerBinding.inflate(getLayoutInflater());
        yearPicker.getRoot().setVisibility(View.GONE);

        // MATCH_PARENT makes each overlay cover the whole content area; yearPicker is added
        // second, so it draws above chartPage.
        chartPage.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        yearPicker.getRoot().setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        // Tapping the year text opens the popup anchored below that text.
        yearPicker.yearText.setOnClickListener(v -> {
            showYearPopup(this,yearPicker.yearText,null);
        });
        rootView.addView(chartPage.getRoot());
        rootView.addView(yearPicker.getRoot());
        chartPage.chartTabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int index =tab.getPosition();
                // Chart tab 0 sets month mode; any other position, such as 1, sets year mode.
                if(index ==0){
                    accountViewModel.getFilter().setMode(Period.MONTH);
                }else{
                    accountViewModel.getFilter().setMode(Period.YEAR);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        accountViewModel.getPageIndex().observe(this, index->{
            // A page change requested through the view model moves the pager; the mediator then
            // selects the matching tab, which runs the overlay listener above.
            viewPager.setCurrentItem(index);
        });
        accountViewModel.getYear().observe(this,year->{
            // This echoes the view model's year into the picker text. A year picked from the popup
            // changes the text and the year trigger, so the bills reload for it.
            yearPicker.yearText.setText(year+"年");
        });
    }

    private void showYearPopup(Context context, TextView yearText, ImageView yearImg) {
        try {
            // Only one popup is kept at a time: a showing one is dismissed before a new one
            // replaces the field.
            if (popupWindow != null && popupWindow.isShowing()) {
                popupWindow.dismiss();
            }

            View popupView = LayoutInflater.from(this).inflate(R.layout.consellation_pop_layout, null);
            // The popup is 293 by 190 dp, converted to pixels by BaseFragment.dp2px.
            popupWindow = new PopupWindow(popupView, BaseFragment.dp2px(this,293), BaseFragment.dp2px(this,190));
            popupWindow.setContentView(popupView);
            popupWindow.setFocusable(true);
            // A non-null background together with outside touch lets a tap outside the popup
            // dismiss it.
            popupWindow.setBackgroundDrawable(new BitmapDrawable());
            popupWindow.setOutsideTouchable(true);//设置外部是否可以点击
            // This fills ten entries counting down from the current year, so index 0 is this year
            // and index 9 is nine years earlier; with three columns that makes four rows, the last
            // holding one year.
            Integer[] years  = new Integer[10];
            int year = DateUtils.getCurrentYear();
            for(int i =0;i<10;i++){
                years[i] = year;
                year--;
            }
            List<Integer> yearList = new ArrayList<>(Arrays.asList(years));
            GridView gridView = popupView.findViewById(R.id.list);
            gridView.setNumColumns(3);
            ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(context, R.layout.consellation_item, R.id.consellation_text, yearList);
            gridView.setAdapter(adapter);
            gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    try {
                        // The label is set at once, without waiting for the view model, and the
                        // trigger receives the chosen year; for example, position 2 gives the
                        // current year minus two.
                        yearPicker.yearText.setText(yearList.get(position) +"年");
                        accountViewModel.getYearTrigger().setValue(yearList.get(position));
                        if (popupWindow != null) {
                            popupWindow.dismiss();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            });

            popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            popupWindow.setFocusable(true);
            // 计算PopupWindow相对按钮的水平偏移
            int[] location = new int[2];
            yearText.getLocationInWindow(location);
            // For a screen 1080 px wide, with the text at x = 900 and 120 px wide, this gives 1080
            // − 900 + 60 = 240, so the popup opens 240 px left of the text's left edge and 14 dp
            // below it.
            int popupWidth = ScreenUtils.getScreenWidth(this)- location[0]+ yearText.getWidth() / 2;

            // 在按钮下方显示PopupWindow
            popupWindow.showAsDropDown(yearText, -popupWidth, BaseFragment.dp2px(this,14));
            // The first cell, the current year, is marked as checked in the grid.
            gridView.setItemChecked(0,true);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}

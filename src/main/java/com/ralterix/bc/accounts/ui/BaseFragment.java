package com.ralterix.bc.accounts.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * 封装一些常用方法和函数，主要是生命周期的封装，增加懒加载功能，防止重复初始化
 */
public abstract class BaseFragment extends Fragment {
    protected View rootView;
    //fragment初始化完成标志位
    private boolean isViewPrepared = false;
    //Fragment当前是否可见
    private boolean isVisibleToUser = false;

    /**
     * Utility method to convert dp to pixel.
     */
    public static int dp2px(Context context, float dp) {
        // For example, 10dp at density 2.75 gives
        // (int)(27.5 + 0.5) = 28px. Adding 0.5 rounds positive values to the nearest integer.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Subclass should override method and inflate layout.
     *
     * @return layout resource id
     */
    protected abstract int getLayoutId();

    /**
     * init view if need
     */
    protected abstract void initViews();

    /**
     * load data
     */
    protected abstract void loadData();

    /**
     * Subclass creates a custom view.
     */
    protected View createCustomView() {
        return null;
    }

    //在loadData()之前，初始化视图
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A non-null view from createCustomView takes priority. getLayoutId is inflated only when
        // it returns null.
        rootView = createCustomView();
        // support to create view by default
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        // initViews runs before the prepared flag is set. isVisibleToUser is still false at this
        // point, so this dispatch never loads data.
        initViews();
        isViewPrepared = true;
        dispatchLazyLoad();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Visibility is true only during this call. Data loads on the first resume after a view is
        // created, and on later resumes nothing happens.
        this.isVisibleToUser = true;
        dispatchLazyLoad();
        isVisibleToUser = false;
    }

    /**
     * 懒加载，在onCreateView()和onResume()中调用
     * 调用loadData()函数加载数据
     */
    private void dispatchLazyLoad() {
        //只有当Fragment布局创建完成 && Fragment为用户可见 && 只加载一次
        if (isViewPrepared && isVisibleToUser) {
            loadData();
            // Both flags are cleared, so loadData runs at most once per onCreateView.
            isViewPrepared = false;
            isVisibleToUser = false;
        }
    }
}

/*
 * A frame that holds references to a content view and to loading, error, empty and no-data views,
 * plus a retry listener, through plain getters and setters. The setters only keep the reference
 * and do not add or show the view. When children are inflated into it, onFinishInflate takes the
 * single child as the content view.
 */
package com.welsalia.frame.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class LoadingLayout extends FrameLayout {

    /**
     * 填充布局参数
     */
    public static final FrameLayout.LayoutParams FILL_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    /**
     * 无数据时View
     */
    public View noDataView;


    /**
     * Declares no methods, so a registered listener carries no callback.
     */
    public interface OnRetryClickListener {
    }

    public OnRetryClickListener retryClickListener;

    public LayoutInflater inflater = null;

    /**
     * 加载时View
     */
    public View loadingView;

    /**
     * 错误时View
     */
    public View errorView;

    /**
     * 实际的子布局
     */
    public View contentView;

    /**
     * 空内容时View
     */
    public View emptyView;

    public LoadingLayout(Context context) {
        super(context);
        init(context, null);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        final int count = getChildCount();
        // 只允许包含一个子View
        if (count > 1) {
            // Two or more children throw IllegalArgumentException; zero children leave contentView
            // unchanged.
            throw new IllegalArgumentException();
        }

        if (count == 1) {
            contentView = getChildAt(0);
        }
    }

    public final void init(Context context, AttributeSet attrs) {
        // attrs is not read; only the inflater is stored.
        inflater = LayoutInflater.from(context);

    }

    public View getContentView() {
        return contentView;
    }

    public View getEmptyView() {
        return emptyView;
    }

    public View getErrorView() {
        return errorView;
    }

    public View getLoadingView() {
        return loadingView;
    }

    public View getNoDataView() {
        return noDataView;
    }

    /**
     * Stores the reference only; the view is not added to this layout.
     */
    public void setContentView(View view) {
        this.contentView = view;
    }

    public void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public void setErrorView(View errorView) {
        this.errorView = errorView;
    }

    public void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    public void setNoDataView(View noDataView) {
        this.noDataView = noDataView;
    }

    public void setOnRetryClickListener(OnRetryClickListener l) {
        retryClickListener = l;
    }
}

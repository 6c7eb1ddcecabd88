/*
 * Measures the grid with an almost unbounded height so that all of its rows are laid out and the
 * whole grid shows inside a scrolling parent.
 */
package com.welsalia.frame.rxbase.view;

import android.content.Context;
import android.view.View;
import android.widget.GridView;

/**
 * 重写onMeasure
 * 使 GridView可以嵌套在 ScrollView 中展示所有item
 */
public class FixedGridView extends GridView {
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int expandSpec;

        // Shifted right by two because MeasureSpec keeps its mode in the top two bits.
        expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    public FixedGridView(Context context) {
        super(context);
    }
}

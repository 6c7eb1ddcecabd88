/*
 * A nested scroll view that reports every scroll change to one registered listener. It also stops
 * the view from scrolling by itself to bring a requested child rectangle on screen.
 */
package com.welsalia.frame.rxbase.view;

import ui.scroll.ScrollChangedListener;

import android.content.Context;
import android.graphics.Rect;
import android.view.ViewConfiguration;

import androidx.core.widget.NestedScrollView;

public class ObservableScrollView extends NestedScrollView {
    public int touchSlop;
    public ScrollChangedListener listener = null;

    public ObservableScrollView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null)
            listener.onScrollChanged(this, l, t, oldl, oldt);
    }

    public void setScrollViewListener(ScrollChangedListener l) {
        this.listener = l;
    }


    @Override
    public int computeScrollDeltaToGetChildRectOnScreen(Rect rect) {
        // Returning 0 means that scroll requests based on this delta, such as a child asking to
        // have its rectangle shown, leave the scroll position unchanged.
        return 0;
    }
}

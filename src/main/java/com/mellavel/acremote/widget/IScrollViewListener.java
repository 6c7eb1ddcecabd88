/*
 * Callback receiving an ObservableScrollView plus its current and previous x and y positions.
 */
package com.mellavel.acremote.widget;

public interface IScrollViewListener {
    /**
     * 滚动的回调方法
     */
    void onScrollChanged(ObservableScrollView scrollView,
                         int x, int y, int oldx, int oldy);
}

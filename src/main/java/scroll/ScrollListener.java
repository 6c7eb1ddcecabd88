/*
 * Callback interface receiving new and previous scroll offsets from an ObservableScrollView.
 */
package scroll;

import com.mellavel.acremote.widget.ObservableScrollView;

/**
 * @description: 监听滚动
 */
public interface ScrollListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}

/*
 * Stops fling-driven nested scrolling once the AppBarLayout reaches its top or bottom edge, so
 * momentum no longer drives a layout that cannot move further.
 */
package app.ui;

import android.view.View;

import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarScrollHelper {

    /**
     * 非触摸滚动（惯性滑动）到达顶部或底部时，停止目标View的嵌套滚动
     * @param dy 表示y轴滚动的长度
     * @param type 滚动模式，type为1，说明手指离开了屏幕，type为0，说明手指仍在和屏幕产生触摸
     */
    public static void stopNestedScrollAtEdge(AppBarLayout.Behavior behavior, int dy, AppBarLayout child, View target, int type) {
        if (type == ViewCompat.TYPE_NON_TOUCH) {
            // Sticky其滚动高度，top为0表示顶部，top为负数且绝对值与总高度相等，表示底部
            int top = behavior.getTopAndBottomOffset();

            // Touch drags are left alone. An upward fling at offset 0, or a downward one at minus
            // getTotalScrollRange(), is cut.
            if (dy < 0 && top == 0) {
                // 顶部
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            } else if(dy > 0 && top == -child.getTotalScrollRange()){
                // 底部
                ViewCompat.stopNestedScroll(target, ViewCompat.TYPE_NON_TOUCH);
            }
        }
    }
}

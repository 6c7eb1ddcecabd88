/*
 * Forwards View clicks to one callback together with an integer position fixed when the listener
 * is built, so a single callback can serve many views and tell them apart.
 */
package clicklistener;

import android.view.View;

/**
 * @description: View点击事件监听
 */
public final class PositionClickListener implements View.OnClickListener {

    public interface ClickCallback{
        /**
         * 点击回调方法
         * @param position
         * @param view
         */
        void _internalCallbackOnClick(int position, View view);
    }

    public final int position;
    public final ClickCallback callback;

    public PositionClickListener(ClickCallback clickCallback, int position){
        this.callback = clickCallback;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        callback._internalCallbackOnClick(position,v);
    }
}

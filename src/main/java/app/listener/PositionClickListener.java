/*
 * Ties a fixed position to a click handler: each click passes that position and the clicked view
 * to one callback, so the callback can tell the sources apart.
 */
package app.listener;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {

    public final PositionClickCallback listener;
    public final int position;

    public PositionClickListener(PositionClickCallback listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        listener._internalCallbackOnClick(position, v);
    }

    public interface PositionClickCallback {
        void _internalCallbackOnClick(int position,View v);
    }

}

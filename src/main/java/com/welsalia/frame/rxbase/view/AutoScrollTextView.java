/*
 * Draws the view's text three times side by side and, while scrolling is on, moves the copies left
 * by 1.5 pixels per frame, because onDraw invalidates itself after each draw. Once the offset
 * passes minX it wraps back. A click on the view toggles scrolling through stopScroll and
 * startScroll. The scroll flag and the offset survive state saving through the nested SavedState
 * parcel.
 */
package com.welsalia.frame.rxbase.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class AutoScrollTextView extends AppCompatTextView implements View.OnClickListener {

    public final static String TAG = AutoScrollTextView.class.getSimpleName();

    /**
     * onDraw checks this after drawing; while it is true, each draw schedules the next one.
     */
    public boolean scrolling = false;

    public float gap = 0;
    public float textWidth = 0;

    /**
     * Horizontal position of the middle copy; the other two copies sit gap plus a tenth of
     * textWidth to either side.
     */
    public float offsetX = 0;
    public float baseY = 0;
    public float startX = 0;
    public float minX = 0;

    public Paint paint = null;
    public String text = "";

    public AutoScrollTextView(Context context) {
        super(context);
        initView();
    }

    /***
     * 停止滚动
     */
    public void stopScroll() {
        scrolling = false;
        // Redraws once so that onDraw sees the cleared flag and stops requesting frames.
        invalidate();
    }

    /***
     * 启动滚动
     */
    public void startScroll() {
        scrolling = true;
        invalidate();
    }

    @Override
    public void onClick(View v) {
        if (scrolling) {
            stopScroll();
        } else {
            startScroll();
        }
    }

    @Override
    public void onDraw(Canvas canvas) {

        if (canvas != null && paint != null) {
            // With textWidth 200 and gap 30, an offsetX of 50 places the three copies at 0, 50 and
            // 100.
            canvas.drawText(text, offsetX - gap - (textWidth / 10), baseY, paint);
            canvas.drawText(text, offsetX, baseY, paint);
            canvas.drawText(text, offsetX + gap + (textWidth / 10), baseY, paint);
            if (!scrolling) {
                return;
            }
            // The offset falls by 1.5 per frame; once it drops below minX it jumps to textWidth /
            // 10, which is 20 for a width of 200.
            offsetX -= 1.5;
            if (offsetX < minX) {
                offsetX = (float) ((textWidth / 10));
            }
            // Requests the next frame, which keeps the scroll moving without any timer.
            invalidate();
        }
    }

    public static class SavedState extends BaseSavedState {
        public boolean scrolling = false;
        public float offsetX = 0;

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            // The flag is written as a one-element array, so the Parcel constructor must read an
            // array of the same length before it reads the float.
            out.writeBooleanArray(new boolean[]{scrolling});
            out.writeFloat(offsetX);
        }

        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel in) {
            super(in);
            // If reading fails, the fields keep their defaults: not scrolling, offset 0.
            try {
                boolean[] flags = new boolean[1];
                in.readBooleanArray(flags);
                scrolling = flags[0];
                offsetX = in.readFloat();
            } catch (Exception e) {
                // ignore
            }
        }
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        // States that this class did not create go to the superclass unchanged.
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        this.offsetX = ss.offsetX;
        this.scrolling = ss.scrolling;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState ss = new SavedState(superState);

        ss.offsetX = this.offsetX;
        ss.scrolling = this.scrolling;

        return ss;
    }

    public final void initView() {

        // The view listens to its own clicks, so any tap toggles scrolling.
        this.setOnClickListener(this);
    }
}

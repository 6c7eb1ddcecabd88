/*
 * A loading indicator that plays a twelve-frame image animation by hand: a Runnable shows one
 * frame, advances the index and reposts itself on a Handler every 41 ms. Attaching to a window
 * starts the chain, and detaching removes pending posts and sets a flag so the chain stops.
 */
package com.welsalia.frame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsalia.frame.R;

public class NormalLoadingLayout extends FrameLayout {

    /** 动画显示图片数组 */
    public static final int[] FRAME_DRAWABLES = new int[] { R.drawable.jiazailogo_001,
            R.drawable.jiazailogo_002, R.drawable.jiazailogo_003, R.drawable.jiazailogo_004,
            R.drawable.jiazailogo_005, R.drawable.jiazailogo_006, R.drawable.jiazailogo_007,
            R.drawable.jiazailogo_008, R.drawable.jiazailogo_009, R.drawable.jiazailogo_010,
            R.drawable.jiazailogo_011, R.drawable.jiazailogo_012 };

    /**
     * 填充布局参数
     */
    public static final FrameLayout.LayoutParams FILL_PARAMS = new FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);

    public ImageView progressImage;
    public TextView progressText;

    /**
     * The Runnable keeps frameIndex between 0 and frames.length - 1.
     */
    public int[] frames = FRAME_DRAWABLES;
    public int frameIndex = 0;

    public boolean detached = false;

    /**
     * Bound to the looper of the thread that constructs the view.
     */
    public Handler handler = new Handler();
    public Runnable frameRunnable = new Runnable() {

        @Override
        public void run() {
            progressImage.setImageResource(frames[frameIndex]);
            // With 12 frames the index runs 0 to 11 and wraps to 0, so a full cycle takes 12 × 41
            // = 492 ms, about 24 frames per second.
            if (frameIndex < (frames.length - 1)) {
                ++frameIndex;
            } else {
                frameIndex = 0;
            }
            if (!detached) {
                handler.postDelayed(this, 41);
            }
        }
    };

    public NormalLoadingLayout(Context context) {
        super(context);
        initView(context);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // Inflated with a null parent, then added with FILL_PARAMS so it fills this frame;
        // FILL_PARAMS is one static instance shared by every NormalLoadingLayout.
        View view = LayoutInflater.from(context).inflate(R.layout.view_loading,
                null);
        progressImage = (ImageView) view
                .findViewById(R.id.progress_image);
        progressText = (TextView) view.findViewById(R.id.progress_text);

        addView(view, FILL_PARAMS);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Cleared before starting so the new chain keeps reposting after an earlier detach.
        detached = false;
        startAnimation();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // removeCallbacks drops every queued post of frameRunnable; the flag keeps any later run,
        // such as one from startAnimation while detached, from reposting.
        handler.removeCallbacks(frameRunnable);
        detached = true;
    }

    public final void startAnimation() {
        // Posts without delay, so the first frame shows on the next pass of the looper.
        handler.post(frameRunnable);
    }

    public void setProgressText(String text) {
        progressText.setText(text);
    }

}

/*
 * Switches between text views built by makeView and animates each change as a fade combined with a
 * vertical slide. initSwitcher registers the view as its own factory and installs an in set and an
 * out set. Each set pairs an alpha change with a ScrollAnimation. ScrollAnimation reads the
 * switcher's width and height when it is initialized, then on every frame translates a Camera by a
 * fraction of that height.
 */
package com.welsalia.frame.rxbase.view;

import android.content.Context;
import android.graphics.Camera;
import android.graphics.Color;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.Transformation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

public class AutoVerticalScrollTextView extends TextSwitcher implements ViewSwitcher.ViewFactory {

    /**
     * Holds the latest transforms built by createInAnimation and createOutAnimation; each call
     * replaces the stored one.
     */
    public ScrollAnimation inTransform;
    public ScrollAnimation outTransform;
    public Context context;

    public AutoVerticalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initSwitcher();
    }

    public AutoVerticalScrollTextView(Context context) {
        this(context, null);
    }

    @Override
    public View makeView() {
        TextView textView = new TextView(context);
        // Gravity is set twice; the CENTER call further down is the one that takes effect.
        textView.setGravity(Gravity.LEFT);
        textView.setTextSize(20);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.WHITE);
        textView.setLineSpacing(20, 1.0f);
        return textView;
    }


    public final ScrollAnimation createTransform(boolean translateIn, boolean ccw) {
        ScrollAnimation transform = new ScrollAnimation(translateIn, ccw);
        // The enclosing sets call setDuration(1000), and AnimationSet applies that duration to its
        // children, so each slide actually lasts one second.
        transform.setDuration(1200);
        transform.setFillAfter(false);
        transform.setInterpolator(new AccelerateInterpolator());
        return transform;
    }

    public AnimationSet createInAnimation() {
        // The entering slide uses the reverse branch of applyTransformation and is paired with a
        // fade from transparent to opaque.
        inTransform = createTransform(true, true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(inTransform);
        set.setDuration(1000);
        return set;
    }

    public AnimationSet createOutAnimation() {
        // The leaving slide takes the other branch and is paired with a fade to transparent.
        outTransform = createTransform(false, true);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(alphaAnimation);
        set.addAnimation(outTransform);
        set.setDuration(1000);
        return set;
    }

    public final void initSwitcher() {
        // setFactory builds the switcher's child views right away through makeView, so the text
        // views exist before any text is set.
        this.setFactory(this);
        this.setInAnimation(createInAnimation());
        this.setOutAnimation(createOutAnimation());
    }

    public class ScrollAnimation extends Animation {

        /**
         * Each field takes its value from a constructor argument: reverse holds translateIn and
         * positive holds ccw.
         */
        public final boolean reverse;
        public final boolean positive;
        public Camera camera;
        public float pivotY;
        public float pivotX;

        public ScrollAnimation(boolean reverse, boolean positive) {
            this.reverse = reverse;
            this.positive = positive;
        }

        @Override
        public void initialize(int width, int height, int parentWidth, int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
            camera = new Camera();
            // The pivot is the switcher's size, width by height, and the height also sets the
            // slide distance; both are read on each initialize.
            this.pivotY = AutoVerticalScrollTextView.this.getHeight();
            this.pivotX = AutoVerticalScrollTextView.this.getWidth();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation transformation) {
            final float pivotX = this.pivotX;
            final float pivotY = this.pivotY;
            final Camera camera = this.camera;
            final boolean reverse = this.reverse;
            final boolean positive = this.positive;
            // Sign of the slide: 1 when positive is set, otherwise -1.
            final int degree = positive ? 1 : -1;
            // With a height of 100 and positive set, this runs from -100 at time 0, through -50 at
            // 0.5, to 0 at 1, so the entering text ends at its resting place.
            final float translateY = degree * pivotY * (interpolatedTime - 1.0f);
            final float alpha = interpolatedTime;
            final Matrix matrix = transformation.getMatrix();
            // save and restore keep the reused camera free of this frame's translation.
            camera.save();
            if (reverse) {
                camera.translate(0, translateY, 0);
            } else {
                // The leaving text starts at 0 and moves the full height by the end, which is 100
                // for a height of 100.
                camera.translate(0, degree * pivotY * alpha, 0);
            }
            camera.getMatrix(matrix);
            camera.restore();
            // Shifts the origin to the pivot point before the camera matrix is applied and back
            // again after it.
            matrix.preTranslate(-pivotX, -pivotY);
            matrix.postTranslate(pivotX, pivotY);
        }
    }
}

/*
 * Rotates a list of short tips through two stacked text views. The idle view gets the next tip and
 * slides up from below, while the other view slides up and out. Each slide waits three seconds and
 * then runs for one. The end of each entering slide calls advanceIfDue, which starts the next
 * switch, so once setTipList begins the cycle it keeps running by itself. tipIndex is both the
 * position in the list and, through its parity, the choice of which view enters next.
 */
package com.welsalia.frame.rxbase.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

public class TipView extends FrameLayout {

    public TextView tipOne, tipTwo;

    public List<String> tips;

    /**
     * Grows by one for each tip taken; its value modulo the list size picks the tip.
     */
    public int tipIndex = 0;

    /**
     * Starts at 0, so the first check in advanceIfDue passes.
     */
    public long lastSwitchTime;

    public Animation exitAnimation;

    public Animation enterAnimation;

    public TipView(Context context) {
        this(context, null);
    }

    public TipView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The views must be built before the animations, because switchTips needs both.
        initViews();
        createAnimations();
    }

    public final void initViews() {
        tipOne = createTipTextView();
        tipTwo = createTipTextView();
        addView(tipTwo);
        // tipOne is added last, so at first it is drawn on top.
        addView(tipOne);
    }

    public final TextView createTipTextView() {
        TextView textView = new TextView(getContext());
        textView.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL));
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextColor(Color.parseColor("#787878"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        return textView;
    }

    public final void createAnimations() {
        // The offsets are fractions of each view's own height: the exit slide goes from 0 to -1
        // and the enter slide goes from 1 to 0.
        exitAnimation = createSlideAnimation(0, -1);
        enterAnimation = createSlideAnimation(1, 0);
        enterAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                advanceIfDue();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public final Animation createSlideAnimation(float fromYDelta, float toYDelta) {
        Animation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromYDelta,
                Animation.RELATIVE_TO_SELF, toYDelta);
        animation.setDuration(1_000);
        // The three-second start offset decides how long each tip stays still and readable.
        animation.setStartOffset(3_000);
        animation.setInterpolator(new DecelerateInterpolator());
        return animation;
    }

    private String getNextTip() {
        if (isListEmpty(tips)) {
            return null;
        }
        // With three tips, index values 0, 1, 2 and 3 give tips 0, 1, 2 and 0. An empty list takes
        // nothing, so the index does not move and the same view keeps entering.
        return tips.get(tipIndex++ % tips.size());
    }

    public final void setTipText(TextView tv) {
        String next = getNextTip();
        if (!TextUtils.isEmpty(next)) {
            tv.setText(next);
        } else {
            // This placeholder is shown when there is no list, the list is empty, or the tip text
            // is empty.
            tv.setText("暂无抢红包记录");
        }
    }

    public final void advanceIfDue() {
        // Calls that come less than a second after the last switch are ignored.
        if ((System.currentTimeMillis() - lastSwitchTime) < 1_000) {
            return;
        }
        lastSwitchTime = System.currentTimeMillis();
        switchTips();
    }

    //显示上一个，从顶部滑出
    //显示下一个，从底部滑入
    public final void switchTips() {
        // The parity follows setTipList, which gives tip 0 to tipOne and leaves the index at 1.
        // The first switch therefore fills tipTwo with tip 1, and the next one, at index 2, fills
        // tipOne.
        if (tipIndex % 2 == 0) {
            setTipText(tipOne);
            //跳转视图时，由Animation触发advanceIfDue()
            tipTwo.startAnimation(exitAnimation);
            // The same two Animation objects serve both views, and the views swap roles on each
            // switch.
            tipOne.startAnimation(enterAnimation);
            //交换前景视图
            bringChildToFront(tipTwo);
        } else {
            setTipText(tipTwo);
            //跳转视图时，由Animation触发advanceIfDue()
            tipOne.startAnimation(exitAnimation);
            tipTwo.startAnimation(enterAnimation);
            //交换前景视图
            bringChildToFront(tipOne);
        }
    }

    public void setTipList(List<String> tips) {
        this.tips = tips;
        // Restarting at 0 and filling tipOne first keeps the parity in step with switchTips.
        tipIndex = 0;
        setTipText(tipOne);
        switchTips();
    }

    public static boolean isListEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}

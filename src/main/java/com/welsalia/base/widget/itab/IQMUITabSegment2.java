/*
 * Shows a horizontally scrolling row of text tabs that follows a ViewPager, with an optional
 * indicator view under the selected tab. Each page title becomes a TabModel, which a TabAdapter
 * binds to a TabItemView inside a TabContainer; the container measures and lays the tabs out left
 * to right and writes each tab's left edge and width back into its model. setupWithViewPager
 * registers a PageChangeListener. Swipe progress goes to updateScrollProgress, which interpolates
 * widths, colours, text sizes and the indicator position between two tabs. A finished swipe goes
 * to selectTab2, which commits the selection and scrolls the strip. selectedIndex is the shared
 * selection state, and Integer.MIN_VALUE means nothing is selected yet.
 */
package com.welsalia.base.widget.itab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.qmuiteam.qmui.R;

import java.lang.ref.WeakReference;
import java.util.List;

import util.ColorHelper;
import util.DisplayHelper;
import util.ViewHelper;

import adapter.ItemViewAdapter;

/**
 * A HorizontalScrollView whose single child is the TabContainer added in initView, so the whole
 * tab row scrolls when it is wider than the view.
 */
public class IQMUITabSegment2 extends HorizontalScrollView {

    /**
     * Static, so it is shared by every instance and is also read by the static PageChangeListener.
     */
    public static boolean debug;

    public TabContainer tabContainer = null;
    public ViewPager viewPager = null;
    public PageChangeListener pageListener = null;
    public View indicator = null;
    public ScrollMode scrollMode;
    public Drawable indicatorDrawable = null;
    /**
     * Integer.MIN_VALUE marks "no selection". clearTabs resets it, and selectTab2 then treats the
     * next call as a first selection.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    /**
     * Gap in pixels added after each visible tab during measure and layout. initView sets it to
     * 16dp, and setScrollMode(Fixed) sets it to 0.
     */
    public int itemSpaceInScrollMode;
    /**
     * Sizes are in sp. TabModel converts them with spToPx to measure text widths, and
     * TextView.setTextSize(float) also reads sp.
     */
    public int tabTextSize = 14;
    public int tabSelectTextSize = 16;
    /**
     * Used two ways: TabItemView converts it from dp for the text's bottom margin, and
     * TabContainer.onLayout subtracts it as raw pixels for the indicator's bottom.
     */
    public int indicatorBottom = 0;
    /**
     * ARGB text colours. When normalColor equals selectedColor, selectTab2 and
     * updateScrollProgress skip all colour work.
     */
    public int normalColor = 0xFF999999;
    public int selectedColor = 0xFF333333;

    public IQMUITabSegment2(Context context) {
        this(context, null);
    }

    public IQMUITabSegment2(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.QMUITabSegmentStyle);
    }

    /**
     * initView must run first because it creates tabContainer, which createIndicator and the
     * adapter need. Saving is disabled, so selection is rebuilt from the ViewPager by
     * populateTabs. Fill-viewport stretches the container to at least the visible width.
     */
    public IQMUITabSegment2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs, defStyleAttr);
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
        setFillViewport(true);
    }

    /**
     * Takes effect only for TabItemViews built afterwards, since their text margin is set in the
     * constructor, and for the indicator at the next layout.
     */
    public void setIndicatorBottom(int indicatorBottom) {
        this.indicatorBottom = indicatorBottom;
    }

    /**
     * No relayout is requested, so the new gap applies at the next measure pass.
     */
    public void setItemSpaceInScrollMode(int itemSpaceInScrollMode) {
        this.itemSpaceInScrollMode = itemSpaceInScrollMode;
    }

    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    /**
     * TabModel measures its widths when it is built, so this changes width interpolation only for
     * tabs created by a later populateTabs.
     */
    public void setTabTextSize(int tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public void setTabSelectTextSize(int tabSelectTextSize) {
        this.tabSelectTextSize = tabSelectTextSize;
    }

    /**
     * Rebuilds the indicator view at once. tabContainer already exists because the constructor
     * created it.
     */
    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
        createIndicator();
    }

    /**
     * Removes any previous indicator and adds a fresh view sized to the drawable's intrinsic size.
     * Without a drawable, the view keeps the default layout params given by addView and gets a
     * solid selectedColor background.
     */
    public final void createIndicator() {
        if (indicator != null) {
            tabContainer.removeView(indicator);
        }
        indicator = new View(getContext());
        if (indicatorDrawable != null) {
            indicator.setLayoutParams(new ViewGroup.LayoutParams(indicatorDrawable.getIntrinsicWidth(), indicatorDrawable.getIntrinsicHeight()));
            ViewHelper.setBackground(indicator, indicatorDrawable);
        } else {
            indicator.setBackgroundColor(selectedColor);
        }
        // The indicator is a child of the container, but TabContainer measures and places it apart
        // from the tab views.
        tabContainer.addView(indicator);
    }

    /**
     * One tab: a RelativeLayout holding a single centred text view. Its tag holds the adapter
     * position written by TabAdapter.bind.
     */
    public class TabItemView extends RelativeLayout {

        public GestureDetector gestureDetector = null;

        public InnerTextView textView;

        public TabItemView(Context context) {
            super(context);
            textView = new InnerTextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            // Every tab's text view gets this same id, so a lookup by id is unique only within one
            // TabItemView.
            textView.setId(R.id.qmui_tab_segment_item_id);

            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(CENTER_IN_PARENT, RelativeLayout.TRUE);
            // The bottom margin reads indicatorBottom as dp at construction time, which leaves
            // room for the indicator below the text.
            lp.setMargins(0, 0, 0, DisplayHelper.dpToPx(getContext(), indicatorBottom));
            addView(textView, lp);
            setupClickListener();
        }

        /**
         * A click only asks the ViewPager to animate to the page. The tab selection then arrives
         * through the page-change listener, not from here. This needs setupWithViewPager to have
         * set a ViewPager.
         */
        public final void setupClickListener() {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag is the position stored by TabAdapter.bind, unboxed to an int.
                    int index = (Integer) getTag();
                    TabModel model = getTabAdapter(IQMUITabSegment2.this).getItem(index);
                    if (model != null) {
                        getViewPager(IQMUITabSegment2.this).setCurrentItem(index, true);
                    }
                }
            });
        }

        public TextView getTextView() {
            return textView;
        }

        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            super.onLayout(changed, l, t, r, b);
        }
    }

    /**
     * A text view whose layout overrides only defer to AppCompatTextView.
     */
    public class InnerTextView extends AppCompatTextView {

        public InnerTextView(Context context) {
            super(context);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }

        @Override
        public void requestLayout() {
            super.requestLayout();
        }
    }

    /**
     * The TabContainer owns the adapter, and all tab data is read and changed through it.
     */
    private TabAdapter getAdapter() {
        return tabContainer.getAdapter();
    }

    /**
     * Appends a model to the adapter and returns this so calls can be chained.
     */
    public IQMUITabSegment2 addTab(TabModel model) {
        getAdapter().addItem(model);
        return this;
    }

    /**
     * The container matches this view's width and wraps its content height.
     */
    public final void initView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        itemSpaceInScrollMode = DisplayHelper.dpToPx(context, 16);
        tabContainer = new TabContainer(context, attributeSet);
        addView(tabContainer, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public int getTabCount() {
        return getAdapter().getSize();
    }

    /**
     * One PageChangeListener is reused across calls, but each call wraps it and adds a new wrapper
     * to the ViewPager. Tabs are built at once only if the pager already has an adapter.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        if (pageListener == null) {
            pageListener = new PageChangeListener(this);
        }

        TabIndicatorPageListenerWrapper wrapper = new TabIndicatorPageListenerWrapper(pageListener);
        viewPager.addOnPageChangeListener(wrapper);
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            populateTabs(adapter);
        }
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    /**
     * These four overrides only defer to HorizontalScrollView. With saving turned off in the
     * constructor, this view writes no state of its own.
     */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> container) {
        super.dispatchRestoreInstanceState(container);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> container) {
        super.dispatchSaveInstanceState(container);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    /**
     * Rebuilds every tab from the pager's titles, and a null adapter just empties the strip.
     * Example: with 3 pages and the pager on page 2, clearTabs resets selectedIndex, so
     * selectTab2(2, false) runs as a first selection.
     */
    public void populateTabs(PagerAdapter pagerAdapter) {
        if (pagerAdapter == null) {
            clearTabs();
            return;
        }
        int count = pagerAdapter.getCount();
        clearTabs();
        for (int i = 0; i < count; i++) {
            // Each model measures its title at the current tabTextSize and tabSelectTextSize.
            TabModel model = new TabModel(getContext(), pagerAdapter.getPageTitle(i), tabTextSize, tabSelectTextSize);
            addTab(model);
        }

        if (viewPager != null) {
            if (count > 0) {
                int item = viewPager.getCurrentItem();
                // After clearTabs, item never equals selectedIndex, because a pager position is
                // never Integer.MIN_VALUE. The item < count check keeps a pager position past the
                // new tab count from being selected.
                if (item != selectedIndex && item < count) {
                    selectTab2(item, false);
                }
            }
        }
    }

    /**
     * Resetting selectedIndex makes the next selectTab2 take its first-selection path, which calls
     * the adapter's setup().
     */
    public void clearTabs() {
        getAdapter().clear();
        selectedIndex = Integer.MIN_VALUE;
    }

    /**
     * Per-tab data. Fields left at Integer.MIN_VALUE mean the segment-wide value is used, as
     * getNormalTextColor, getSelectedTextColor and TabAdapter.bind do. TabContainer.onLayout
     * writes left and width, and the indicator code reads them.
     */
    public static class TabModel {
        public int selectedTextSize = Integer.MIN_VALUE;
        public int normalTextSize = Integer.MIN_VALUE;
        public int normalColor = Integer.MIN_VALUE;
        public int selectedColor = Integer.MIN_VALUE;
        public int width = 0;
        public int left = 0;
        /**
         * Each model has its own paint, used in the constructor to measure the title.
         */
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        public int gravity = Gravity.CENTER;
        /**
         * Pixel widths of the title at the selected and normal sizes. textWidthDelta is their
         * difference, which updateScrollProgress uses to interpolate tab widths.
         */
        public float selectedTextWidth;
        public float normalTextWidth;
        public float textWidthDelta;
        public boolean measured = true;
        public CharSequence text;

        public float getTextWidthDelta() {
            return textWidthDelta;
        }

        /**
         * Left edge inside TabContainer from the last layout; it stays 0 until the first layout.
         */
        public int getLeft2() {
            return left;
        }

        public int getWidth2() {
            return width;
        }

        public float getSelectedTextWidth() {
            return selectedTextWidth;
        }

        public float getNormalTextWidth() {
            return normalTextWidth;
        }

        public void setLeft(int left) {
            this.left = left;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getSelectedTextSize() {
            return selectedTextSize;
        }

        public int getNormalColor() {
            return normalColor;
        }

        public int getSelectedColor() {
            return selectedColor;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Example: if the title measures 84px at the normal size and 96px at the selected size,
         * the delta is 12. Halfway through a swipe, updateScrollProgress gives the outgoing tab 96
         * - 12*0.5 = 90 and the incoming tab 84 + 6 = 90.
         */
        public TabModel(Context context, CharSequence textSrc, int normalSize, int selectSize) {
            text = textSrc;
            paint.setTextSize(DisplayHelper.spToPx(context, normalSize));
            normalTextWidth = paint.measureText(text.toString());
            paint.setTextSize(DisplayHelper.spToPx(context, selectSize));
            selectedTextWidth = paint.measureText(text.toString());
            textWidthDelta = selectedTextWidth - normalTextWidth;
        }

    }

    /**
     * Binds TabModels to TabItemViews. For each view it sets the text, a size and a colour that
     * depend on whether its position is selectedIndex, and it stores the position in the view's
     * tag.
     */
    public class TabAdapter extends ItemViewAdapter<TabModel, TabItemView> {

        public TabAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public void bind(TabModel model, TabItemView itemView, int position) {
            TextView textView = itemView.getTextView();
            textView.setText(model.getText());
            int size = model.getSelectedTextSize();
            // Falls back to tabTextSize when the model's selectedTextSize is still
            // Integer.MIN_VALUE.
            size = size == Integer.MIN_VALUE ? tabTextSize : size;
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
            if (position == getCurrentIndex(IQMUITabSegment2.this)) {
                if (indicator != null) {
                    // The indicator is recoloured only when there is more than one tab view, which
                    // matches onLayout showing it only for more than one visible tab.
                    if (getViews().size() > 1) {
                        if (indicatorDrawable != null) {
                            ViewHelper.setBackground(indicator, indicatorDrawable);
                        } else {
                            indicator.setBackgroundColor(model.getSelectedColor());
                        }
                    }
                }
                applyTabTextColor(IQMUITabSegment2.this, itemView.getTextView(), getSelectedTextColorOf(IQMUITabSegment2.this, model), model);
            } else {
                applyTabTextColor(IQMUITabSegment2.this, itemView.getTextView(), getNormalTextColorOf(IQMUITabSegment2.this, model), model);
            }
            // TabItemView's click listener reads this tag.
            itemView.setTag(position);
        }

        @Override
        public TabItemView createView(ViewGroup viewGroup) {
            return new TabItemView(IQMUITabSegment2.this.getContext());
        }

    }

    /**
     * Callers pass a tab's left edge and width, and the indicator is centred on that span.
     * Example: left 100, width 80, indicator width 20 gives x = 100 + 40 - 10 = 130.
     */
    public final void moveIndicator(int left, int right) {
        indicator.setX(left + (right / 2) - indicator.getWidth() / 2);
    }

    /**
     * Lays the tab views out in one row and records each one's position in its model for the
     * indicator code.
     */
    public final class TabContainer extends ViewGroup {

        public TabAdapter adapter = new TabAdapter(this);

        public TabContainer(Context context, AttributeSet attrs) {
            super(context, attrs);
        }

        public TabAdapter getAdapter() {
            return adapter;
        }

        public final void layoutIndicator(int l, int t, int r, int b) {
            if (debug) {
                new StringBuilder().append("layoutIndicator() called with: top = [").append(t).append("], left = [").append(l).append("], right = [").append(r).append("], bottom = [").append(b).append("]");
            }
            indicator.layout(l, t, r, b);
        }

        /**
         * Places each visible tab from the left padding, then advances by its width plus the gap.
         * Example: paddingLeft 10, widths 60 and 80, gap 48 puts tab 0 at 10..70 and tab 1 at
         * 118..198.
         */
        @Override
        public void onLayout(boolean changed, int l, int t, int r, int b) {
            final List<TabItemView> views = adapter.getViews();
            final int count = views.size();
            int visibleChild = 0;
            for (int i = 0; i < count; ++i) {
                final View child = views.get(i);
                if (child.getVisibility() == View.VISIBLE) {
                    ++visibleChild;
                }
            }
            if (!(count == 0 || visibleChild == 0)) {
                final int paddingStart = getPaddingLeft();
                int paddingLeft = paddingStart;
                for (int i = 0; i < count; ++i) {
                    final TabItemView child = views.get(i);
                    if (child.getVisibility() == View.VISIBLE) {
                        int chidWidth = child.getMeasuredWidth();
                        int chidTop = getPaddingTop();
                        int chidLeft = paddingLeft;
                        // The bottom is computed in the container's own coordinates (b - t) less
                        // the bottom padding.
                        child.layout(chidLeft, chidTop, chidLeft + chidWidth, b - t - getPaddingBottom());
                        // The model is fetched by the same index i as the view, including hidden
                        // views, so model and view positions stay aligned.
                        TabModel model = adapter.getItem(i);
                        int left = model.getLeft2();
                        int width = model.getWidth2();
                        if (left != chidLeft || width != chidWidth) {
                            model.setLeft(chidLeft);
                            model.setWidth(chidWidth);
                        }
                        paddingLeft = paddingLeft + chidWidth + getItemSpaceInScrollMode(IQMUITabSegment2.this);
                    }
                }


                // Before any selection, the first tab is used to place the indicator.
                int current = getCurrentIndex(IQMUITabSegment2.this) == Integer.MIN_VALUE ? 0 : getCurrentIndex(IQMUITabSegment2.this);
                TabModel model = adapter.getItem(current);
                // The indicator is placed here only while its top is still 0, which in practice
                // means the first layout. After that, selectTab2 and updateScrollProgress move it
                // with setX.
                if (indicator != null && visibleChild > 1 && indicator.getTop() == 0) {
                    indicator.setVisibility(View.VISIBLE);
                    // The indicator sits on the container's bottom, raised by indicatorBottom
                    // pixels, with its height and width taken from its layout params. Its
                    // horizontal position then comes from setX.
                    layoutIndicator(0, b - indicator.getLayoutParams().height - indicatorBottom,
                            indicator.getLayoutParams().width, b - indicatorBottom);
                    indicator.setX(model.getLeft2() + (model.getWidth2() / 2) - indicator.getWidth() / 2);
                }
            }
        }

        /**
         * Children get an exact height of the given height minus the vertical padding. In Scroll
         * mode each tab may use up to the full width, so it wraps its text. In Fixed mode each tab
         * gets an equal share. If scrollMode was never set, neither branch matches and
         * childWidthSpec stays 0, which is an UNSPECIFIED spec.
         */
        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int wmSize = MeasureSpec.getSize(widthMeasureSpec);
            new StringBuilder().append("onMeasure() called with: widthMeasureSpec = [").append(MeasureSpec.getSize(widthMeasureSpec)).append("], heightMeasureSpec = [").append(MeasureSpec.getMode(widthMeasureSpec)).append("]");
            int hmSize = MeasureSpec.getSize(heightMeasureSpec);
            final List<TabItemView> views = adapter.getViews();
            final int count = views.size();
            int visibleChild = 0;
            for (int i = 0; i < count; ++i) {
                final View child = views.get(i);
                if (child.getVisibility() == View.VISIBLE) {
                    ++visibleChild;
                }
            }
            // With no visible tabs, the container simply takes the sizes it was offered.
            if (count == 0 || visibleChild == 0) {
                setMeasuredDimension(wmSize, hmSize);
                new StringBuilder().append("visibleChild 0 size 0 onMeasure: ").append(getMeasuredWidth());
                return;
            }

            new StringBuilder().append("visibleChild not 0 size not 0 onMeasure: ").append(getMeasuredWidth());
            final int paddingVertical = getPaddingTop() + getPaddingBottom();
            int childhHeightSize = hmSize - paddingVertical;

            int childHeightSpec = MeasureSpec.makeMeasureSpec(childhHeightSize, MeasureSpec.EXACTLY);

            int childWidthSpec = 0;
            int widthSrv = 0;

            for (int i = 0; i < count; ++i) {
                final View child = views.get(i);
                if (child.getVisibility() == View.VISIBLE) {
                    if (getScrollMode(IQMUITabSegment2.this) == ScrollMode.Scroll) {
                        childWidthSpec = MeasureSpec.makeMeasureSpec(wmSize, MeasureSpec.AT_MOST);
                    } else if (getScrollMode(IQMUITabSegment2.this) == ScrollMode.Fixed) {
                        // Divides by the total tab count, including hidden tabs.
                        childWidthSpec = MeasureSpec.makeMeasureSpec(wmSize / count, MeasureSpec.EXACTLY);
                    }
                    child.measure(childWidthSpec, childHeightSpec);
                    widthSrv += child.getMeasuredWidth();
                    widthSrv += getItemSpaceInScrollMode(IQMUITabSegment2.this);
                }
            }

            // The last gap is taken off, so gaps appear only between tabs. Example: widths 60, 80
            // and 70 with a 48px gap and no padding give 210 + 96 = 306.
            int widthMeasure = widthSrv - getItemSpaceInScrollMode(IQMUITabSegment2.this) + (getPaddingStart() + getPaddingEnd());
            if (indicator != null) {
                ViewGroup.LayoutParams lp = indicator.getLayoutParams();
                // The indicator may be at most the content width wide and exactly its layout-param
                // height tall.
                int widthSpecIndicator = MeasureSpec.makeMeasureSpec(widthMeasure, MeasureSpec.AT_MOST);
                int heightSpecIndicator = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
                indicator.measure(widthSpecIndicator, heightSpecIndicator);
            }
            // The width can exceed the viewport, which is what lets the HorizontalScrollView
            // scroll.
            setMeasuredDimension(widthMeasure, hmSize);


        }

    }


    /**
     * Holds the segment through a WeakReference, so the ViewPager's listener list does not keep
     * the view alive. Every callback is dropped once the segment has been collected.
     */
    public static class PageChangeListener implements TabIndicatorPageListenerWrapper.PageScrollCallback {
        public final WeakReference<IQMUITabSegment2> segmentRef;

        public PageChangeListener(IQMUITabSegment2 tabSegment) {
            this.segmentRef = new WeakReference<>(tabSegment);
        }

        @Override
        public void onPageScrollFinish(int targetPosition) {
            if (debug) {
                new StringBuilder().append("TabLayoutListener onPageScrollFinish() called with: targetPosition = [").append(targetPosition).append("]");
            }
            IQMUITabSegment2 tabSegment = segmentRef.get();
            if (tabSegment != null) {
                selectTabOf(tabSegment, targetPosition, true);
            }
        }

        @Override
        public void onPageScrolled(int targetPosition, int currentPosition, float percentage) {
            if (debug) {
                new StringBuilder().append("TabLayoutListener onPageScrolled() called with: startPosition = [").append(targetPosition).append("], targetPosition = [").append(currentPosition).append("], positionOffset = [").append(percentage).append("]");
            }
            IQMUITabSegment2 tabSegment = segmentRef.get();
            if (tabSegment != null) {
                notifyPageScrolled(tabSegment, targetPosition, currentPosition, percentage);
            }
        }
    }


    /**
     * Commits the selection. On the first selection, both the previous and the target refer to the
     * same tab. Otherwise it scrolls the strip to keep a neighbour tab visible and restores the
     * previous tab's normal style. The target always gets the selected colour, size and fake bold,
     * and its width goes back to WRAP_CONTENT.
     */
    public final void selectTab2(int index, boolean fromUser) {
        // An index at or past the tab count is ignored.
        if (getAdapter().getSize() == 0 || getAdapter().getSize() <= index) {
            return;
        }
        if (selectedIndex == index) {
            return;
        }
        // Integer.MIN_VALUE passes the size check because it is below any size, so it is rejected
        // here.
        if (index == Integer.MIN_VALUE) {
            if (debug) {
                new StringBuilder().append("updateIndicatorPosition:  block ").append(index);
            }
            return;
        }
        ItemViewAdapter<TabModel, TabItemView> adapter = getAdapter();
        List<TabItemView> views = adapter.getViews();
        boolean firstSelection = (selectedIndex == Integer.MIN_VALUE);
        // 更改当前位置标记
        if (firstSelection) {
            // The adapter's setup() runs only on the first selection after clearTabs.
            getAdapter().setup();
            final TabModel targetModel = adapter.getItem(index);
            if (indicator != null) {
                indicator.setX(targetModel.getLeft2() + (targetModel.getWidth2() / 2) - indicator.getWidth() / 2);
            }
            selectedIndex = index;
        }

        // Colour changes are skipped when both segment colours are equal.
        boolean needUpdateTab2 = (normalColor != selectedColor);
        final TabModel preModel = adapter.getItem(selectedIndex);
        final TabItemView preItemView = views.get(selectedIndex);
        final TabModel targetModel = adapter.getItem(index);
        final TabItemView targetTabItemView = views.get(index);
        TextView targetTabTextView = targetTabItemView.getTextView();
        TextView preTabTextView = preItemView.getTextView();
        if (needUpdateTab2) {
            int color = getSelectedTextColor(targetModel);
            preventLayoutToChangeTabColor(targetTabTextView, color, targetModel);
        }
        int fontSize = getSelectedTextSize(targetModel);
        applyTabTextSize(targetTabTextView, fontSize, targetModel);
        setFakeBold(targetTabTextView, true);
        // Going back to WRAP_CONTENT undoes the fixed pixel widths that updateScrollProgress sets
        // during a swipe.
        targetTabItemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        if (!firstSelection) {
            // scroll to correct place
            boolean leftOverScreen = (index == 0 ? getScrollX() > targetTabItemView.getLeft() :
                    getScrollX() > views.get(index - 1).getLeft());
            if (leftOverScreen) {
                smoothScrollTo(index == 0 ? targetTabItemView.getLeft() :
                        views.get(index - 1).getLeft(), 0);
            } else {
                // rightOverScreen
                int rightBoundScreen = getWidth() - getPaddingRight() - getPaddingLeft();
                int itemRight = index == getTabCount() - 1 ? targetTabItemView.getRight() :
                        views.get(index + 1).getRight();
                // The test uses the target's right edge, but the scroll distance uses the next
                // tab's right edge (or the target's, for the last tab).
                boolean rightOverScreen = getScrollX() + rightBoundScreen < targetTabItemView.getRight();
                if (rightOverScreen) {
                    smoothScrollBy(itemRight - rightBoundScreen - getScrollX(), 0);
                }
            }
            // 更改上一个选中的view
            if (needUpdateTab2) {
                preventLayoutToChangeTabColor(preTabTextView,
                        getNormalTextColor(preModel),
                        preModel);
            }
            fontSize = getNormalTextSize(preModel);
            applyTabTextSize(preTabTextView, fontSize, preModel);
            setFakeBold(preTabTextView, false);
            // The previous tab also drops any interpolated width from the swipe.
            preItemView.getLayoutParams().width = LayoutParams.WRAP_CONTENT;
        }
        if (debug) {
            new StringBuilder().append("selectTab() called with: index = [").append(index).append("], preventAnim = [").append(fromUser).append("]");
        }
        if (indicator != null) {
            // Uses the target's left edge and width from the last layout pass.
            indicator.setX(targetModel.getLeft2() + (targetModel.getWidth2() / 2) - indicator.getWidth() / 2);
        }
        selectedIndex = index;
        // Both text views re-measure with their new sizes. On a first selection, they are the same
        // view.
        preItemView.getTextView().requestLayout();
        targetTabItemView.getTextView().requestLayout();
    }

    /**
     * Toggles synthetic bold on the text paint only, leaving the typeface as it is.
     */
    public final void setFakeBold(TextView textView, boolean fakeBold) {
        TextPaint paint = textView.getPaint();
        paint.setFakeBoldText(fakeBold);
    }

    /**
     * These static helpers let the static PageChangeListener reach instance methods.
     */
    public static void selectTabOf(IQMUITabSegment2 tabSegment, int index, boolean fromUser) {
        tabSegment.selectTab2(index, fromUser);
    }

    public static void notifyPageScrolled(IQMUITabSegment2 tabSegment, int index, int nextIndex, float percentage) {
        tabSegment.updateScrollProgress(index, nextIndex, percentage);
    }

    /**
     * A percentage of 0 is ignored. Otherwise widths, colours, text sizes, boldness and the
     * indicator move between the current and next tab by percentage, and a relayout is then
     * requested.
     */
    public final void updateScrollProgress(int currentIndex, int nextIndex, float percentage) {
        if (percentage == 0f) {
            return;
        }
        if (currentIndex == Integer.MIN_VALUE || nextIndex == Integer.MIN_VALUE) {
            if (debug) {
                new StringBuilder().append("updateIndicatorPosition block").append(":  index ").append(currentIndex).append(" block ").append(nextIndex);
            }
            return;
        }

        ItemViewAdapter<TabModel, TabItemView> adapter = getAdapter();
        List<TabItemView> views = adapter.getViews();
        if (views.size() < currentIndex || views.size() < nextIndex) {
            return;
        }
        // change tabItemSize
        final TabModel preModel = adapter.getItem(currentIndex);
        final TabModel targetModel = adapter.getItem(nextIndex);
        TextView preTabTextView = views.get(currentIndex).getTextView();
        TextView targetTabTextView = views.get(nextIndex).getTextView();
        TabItemView preItemView = views.get(currentIndex);
        TabItemView targetTabItemView = views.get(nextIndex);
        // The outgoing tab shrinks from its selected width and the incoming tab grows from its
        // normal width. See the worked numbers at the TabModel constructor.
        preItemView.getLayoutParams().width = (int) (preModel.getSelectedTextWidth() - preModel.getTextWidthDelta() * percentage);
        targetTabItemView.getLayoutParams().width = (int) (targetModel.getNormalTextWidth() + targetModel.getTextWidthDelta() * percentage);
        if (debug) {
            new StringBuilder().append("origin index --> ").append(currentIndex).append("-").append(preTabTextView.getText()).append(" target index --> ").append(nextIndex).append("-").append(currentIndex).append("-").append(targetTabTextView.getText()).append(" -- precent-->").append(percentage).append(" -- preItemView width-->").append(preItemView.getWidth()).append(" -- preModel width-->").append(preModel.getSelectedTextWidth()).append("-").append(preModel.getNormalTextWidth()).append(" id-");
        }
        // set color
        if (normalColor != selectedColor) {
            // percentage is passed as the mix amount, with the outgoing tab's colours given
            // selected-then-normal and the incoming tab's given normal-then-selected.
            int preColor = ColorHelper.blend(
                    getSelectedTextColor(preModel),
                    getNormalTextColor(preModel),
                    percentage);
            int targetColor = ColorHelper.blend(
                    getNormalTextColor(targetModel),
                    getSelectedTextColor(targetModel),
                    percentage);
            preventLayoutToChangeTabColor(preTabTextView, preColor, preModel);
            preventLayoutToChangeTabColor(targetTabTextView, targetColor, targetModel);
        }
        // set textSize
        float delta = tabSelectTextSize - tabTextSize;
        float preTextSize = getSelectedTextSize(targetModel) - delta * percentage;
        float targetTextSize = getNormalTextSize(preModel) + delta * percentage;
        applyTabTextSize(preTabTextView, preTextSize, preModel);
        applyTabTextSize(targetTabTextView, targetTextSize, targetModel);
        // Bold turns on only above 18sp, so with the default 14 and 16 sizes no swipe produces
        // bold text.
        updateTypefaceBold(preTabTextView, preTextSize);
        updateTypefaceBold(targetTabTextView, targetTextSize);
        // set indicator Position
        if (indicator != null && views.size() > 1) {
            // Example: previous tab at left 10, width 60, target at left 118, width 80, at 0.5
            // gives left 64 and width 70, so the indicator centres on 99.
            int offset = targetModel.getLeft2() - preModel.getLeft2();
            int widthDelta = targetModel.getWidth2() - preModel.getWidth2();

            moveIndicator((int) (preModel.getLeft2() + offset * percentage),
                    (int) (preModel.getWidth2() + widthDelta * percentage));
        }
        // The parent is the TabContainer, and relaying it out applies the new widths and tab
        // positions.
        preItemView.getParent().requestLayout();
    }

    /**
     * The model is ignored here, so every tab uses the segment-wide size.
     */
    public final int getSelectedTextSize(TabModel model) {
        return tabSelectTextSize;
    }

    public final int getNormalTextSize(TabModel model) {
        return tabTextSize;
    }

    public static int getSelectedTextColorOf(IQMUITabSegment2 tabSegment, TabModel model) {
        return tabSegment.getSelectedTextColor(model);
    }

    public static int getNormalTextColorOf(IQMUITabSegment2 tabSegment, TabModel model) {
        return tabSegment.getNormalTextColor(model);
    }

    /**
     * A per-model colour overrides the segment colour unless it is still Integer.MIN_VALUE.
     */
    public final int getNormalTextColor(TabModel model) {
        int color = model.getNormalColor();
        return color == Integer.MIN_VALUE ? normalColor : color;
    }

    public final int getSelectedTextColor(TabModel model) {
        int color = model.getSelectedColor();
        return color == Integer.MIN_VALUE ? selectedColor : color;
    }

    public static void applyTabTextColor(IQMUITabSegment2 tabSegment, TextView textView, int color, TabModel model) {
        tabSegment.setTabTextColor(textView, color, model);
    }

    public final void setTabTextColor(TextView textView, int color, TabModel model) {
        textView.setTextColor(color);
    }

    public final void applyTabTextSize(TextView textView, float size, TabModel model) {
        changeTabTextSize(textView, size, model);
    }

    /**
     * Only sets the text colour, just as setTabTextColor does.
     */
    public final void preventLayoutToChangeTabColor(TextView textView, int color, TabModel model) {
        if (debug) {
            new StringBuilder().append("preventLayoutToChangeTabColor() called with: textView = [").append(textView).append("], color = [").append(color).append("], model = [").append(model).append("]");
        }
        setTabTextColor(textView, color, model);
    }

    /**
     * TextView.setTextSize(float) reads the value as sp.
     */
    public final void changeTabTextSize(TextView textView, float size, TabModel model) {
        if (debug) {
            new StringBuilder().append("changeTabTextSize() called with: textView = [").append(textView).append("], size = [").append(size).append("], model = [").append(model).append("]");
        }
        textView.setTextSize(size);
    }

    /**
     * Sizes above 18 ask for fake bold, and anything else asks for none. The paint is left
     * untouched when the typeface is exactly DEFAULT_BOLD in the first case or DEFAULT in the
     * second. Example: 19sp on a DEFAULT typeface turns fake bold on.
     */
    public final void updateTypefaceBold(TextView textView, float size) {
        boolean bold = false;
        if (size > 18) {
            bold = true;
            if (textView.getTypeface() != null && textView.getTypeface() == Typeface.DEFAULT_BOLD) {
                return;
            }
        } else {
            if (textView.getTypeface() != null && textView.getTypeface() == Typeface.DEFAULT) {
                return;
            }
        }
        setFakeBold(textView, bold);
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * Setting the same mode again does nothing. Fixed zeroes the gap, and switching back to Scroll
     * keeps the gap at 0 until setItemSpaceInScrollMode is called.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        if (this.scrollMode == scrollMode) {
            return;
        }
        if (scrollMode == ScrollMode.Fixed) {
            itemSpaceInScrollMode = 0;
        }
        this.scrollMode = scrollMode;
        tabContainer.requestLayout();
        postInvalidate();
    }

    public enum ScrollMode {
        /**
         * 可滚动的方式，即根据控件内容（string）长度确定大小
         */
        Scroll,
        /**
         * 等宽平铺控件，即每个控件均分tab容器的宽度
         */
        Fixed;
    }

    /**
     * Static accessors through which the inner classes and listener read the segment's fields.
     */
    public static ScrollMode getScrollMode(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.scrollMode;
    }

    public static int getItemSpaceInScrollMode(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.itemSpaceInScrollMode;
    }

    public static int getIndicatorBottom(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.indicatorBottom;
    }

    public static int getCurrentIndex(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.selectedIndex;
    }

    public static ViewPager getViewPager(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.viewPager;
    }

    public static TabAdapter getTabAdapter(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.getAdapter();
    }

    public static View getIndicator(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.indicator;
    }

    public static int getTabTextSize(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.tabTextSize;
    }

    public static Drawable getIndicatorDrawable(IQMUITabSegment2 iqmuiTabSegment2) {
        return iqmuiTabSegment2.indicatorDrawable;
    }

}

/*
 * A horizontally scrolling tab strip kept in step with a ViewPager. setupWithViewPager stores the
 * pager, registers a weakly held PageChangeListener through TabIndicatorPageListener, and builds
 * one TabModel per page title. TabContainer measures and lays out the TabItemView children in a
 * row with itemSpace gaps, and writes each tab's left and width back into its TabModel.
 * moveIndicator uses those values to centre the indicator under a tab. During a drag,
 * updateIndicatorPosition blends widths, colours, text sizes and the indicator position by the
 * scroll fraction; when a page settles, selectTab2 commits the choice, restyles the old and new
 * tabs and scrolls the strip. selectedIndex is the shared state, with Integer.MIN_VALUE meaning no
 * tab has been selected yet.
 */
package com.welsalia.base.widget.itab;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

import helper.ColorHelper;
import helper.DisplayHelper;
import helper.ViewHelper;

import adapter.ItemViewsAdapter;

public class IQMUITabSegment extends HorizontalScrollView {
    /**
     * Static, so it is shared by every instance. It gates the Log.d calls, except the
     * unconditional ones in TabContainer.onMeasure.
     */
    public static boolean debug = false;
    /**
     * Integer.MIN_VALUE means nothing is selected. clearTabs resets it to that value, selectTab2
     * then takes its first-selection path, and onLayout treats it as index 0.
     */
    public int selectedIndex = Integer.MIN_VALUE;
    public TabContainer container;
    /**
     * Indicator height in pixels, set to 2dp in init and used as the indicator's layout height by
     * ensureIndicator.
     */
    public int indicatorHeight;
    /**
     * onLayout subtracts this pixel offset from the container bottom when placing the indicator.
     * Each TabItemView reads it once at construction for its text bottom margin.
     */
    public int indicatorBottom = 0;
    /**
     * When set, ensureIndicator and bind use it as the indicator background instead of a solid
     * selected colour.
     */
    public Drawable indicatorDrawable;
    public View indicator;
    /**
     * ARGB defaults used when a TabModel's colour is the Integer.MIN_VALUE sentinel. If
     * normalColor equals selectedColor, selectTab2 and updateIndicatorPosition skip all
     * text-colour updates. That test compares only these two fields.
     */
    public int normalColor = 0xFF999999;
    public int selectedColor = 0xFF333333;
    /**
     * Dark-mode counterparts, chosen by resolveNormalColor and resolveSelectedColor while darkMode
     * is true.
     */
    public int normalDarkColor = 0xFFFFFFFF;
    public int selectedDarkColor = 0xFFFFFFFF;
    /**
     * Sizes in sp. TabModel converts them with spToPx to measure title widths, and bind and
     * setTextSize(float) also treat them as sp.
     */
    public int tabTextSize = 14;
    public int tabSelectTextSize = 16;
    /**
     * Stays null until setScrollMode runs. In that case neither branch in onMeasure matches, and
     * children get a zero measure spec.
     */
    public ScrollMode scrollMode;
    /**
     * Pixel gap between adjacent tabs, 16dp by default. setScrollMode forces it to 0 for Fixed
     * mode.
     */
    public int itemSpace;
    public boolean darkMode;
    /**
     * Needed before tab clicks work, because the click listener calls setCurrentItem on it.
     * populateFromAdapter also reads its current item to pick the first selection.
     */
    public ViewPager viewPager;
    /**
     * Created once and reused across calls to setupWithViewPager. Only a weak reference back to
     * this view is held.
     */
    public PageChangeListener pageChangeListener;

    public IQMUITabSegment(Context context) {
        this(context, null);
    }

    public IQMUITabSegment(Context context, AttributeSet attrs) {
        // Uses a theme attribute from the library's R class as the default style.
        this(context, attrs, R.attr.OooOO0O);
    }

    public IQMUITabSegment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // init runs first so the container and adapter exist before any setter or tab call.
        init(context, attrs, defStyle);
        // Together with setSaveFromParentEnabled(false), this keeps the framework from saving or
        // restoring this view's state. Selection is rebuilt from the ViewPager instead.
        setSaveEnabled(false);
        setSaveFromParentEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setClipToPadding(false);
        // Stretches the container to the viewport width when the measured tabs are narrower than
        // the viewport.
        setFillViewport(true);
    }

    public static boolean isDebug() {
        return debug;
    }

    /**
     * These static bridges let the nested listener, container and adapter classes reach instance
     * members. Each one forwards directly to the named field or method.
     */
    public static void updateIndicatorFor(IQMUITabSegment iqmuiTabHost, int currentIndex, int targetIndex, float percent) {
        iqmuiTabHost.updateIndicatorPosition(currentIndex, targetIndex, percent);
    }

    public static int getIndicatorBottom(IQMUITabSegment iqmuiTabSegment) {
        return iqmuiTabSegment.indicatorBottom;
    }

    public static int selectedIndexOf(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.selectedIndex;
    }

    public static void applyTabColorFor(IQMUITabSegment iqmuiTabSegment, TextView tabTextView, int endColor, TabModel tabModel) {
        iqmuiTabSegment.setTabTextColor(tabTextView, endColor, tabModel);
    }

    public static int selectedColorOf(IQMUITabSegment iqmuiTabHost, TabModel targetModel) {
        return iqmuiTabHost.resolveSelectedColor(targetModel);
    }

    public static int normalColorOf(IQMUITabSegment iqmuiTabSegment, TabModel currentModel) {
        return iqmuiTabSegment.resolveNormalColor(currentModel);
    }

    public static void selectTabFor(IQMUITabSegment iqmuiTabSegment, int targetPosition, boolean isClick) {
        iqmuiTabSegment.selectTab2(targetPosition, isClick);
    }

    public static ScrollMode getScrollMode(IQMUITabSegment iqmuiTabSegment) {
        return iqmuiTabSegment.scrollMode;
    }

    public static View getIndicator(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.indicator;
    }

    public static int getItemSpace(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.itemSpace;
    }

    public static TabAdapter getTabAdapter(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.getAdapter();
    }

    public static ViewPager getViewPager(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.viewPager;
    }

    public static int getTabTextSize(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.tabTextSize;
    }

    public static Drawable getIndicatorDrawable(IQMUITabSegment iqmuiTabHost) {
        return iqmuiTabHost.indicatorDrawable;
    }

    private TabAdapter getAdapter() {
        return container.getTabAdapter();
    }

    /**
     * setTextSize(float) interprets the size as sp. The model argument is only logged.
     */
    public final void changeTabTextSize2(TextView textView, float size, TabModel model) {
        if (debug) {
            Log.d("changeTabTextSize", "changeTabTextSize() called with: textView = [" + textView + "], size = [" + size + "], model = [" + model + "]");
        }
        textView.setTextSize(size);
    }

    /**
     * Sizes above 18 get bold, and all others get normal style. setTabBold is skipped only when
     * the current typeface is already the matching Typeface default instance. With the default
     * sizes of 14 and 16, every interpolated size takes the normal branch.
     */
    public final void updateTabTypeface(TextView tabTextView, float textSize) {
        if (textSize > 18) {
            if (tabTextView.getTypeface() == null || tabTextView.getTypeface() != Typeface.DEFAULT_BOLD) {
                setTabBold(tabTextView, true);
            }
        } else {
            if (tabTextView.getTypeface() == null || tabTextView.getTypeface() != Typeface.DEFAULT) {
                setTabBold(tabTextView, false);
            }
        }
    }

    /**
     * getNormalColor returns Integer.MIN_VALUE when the tab has no colour of its own. In that case
     * the segment default for the current mode is used, for example normalDarkColor in dark mode
     * and otherwise 0xFF999999.
     */
    public final int resolveNormalColor(TabModel model) {
        int color = model.getNormalColor();
        if (color == Integer.MIN_VALUE) {
            if (darkMode) {
                color = normalDarkColor;
            } else {
                color = normalColor;
            }

        }
        return color;
    }

    /**
     * Centres the indicator on the tab: x = leftX + width/2 - indicatorWidth/2, using integer
     * division. For example, left 100, width 60 and indicator width 20 give 100 + 30 - 10 = 120.
     * The indicator must already exist, so setIndicatorDrawable has to run before a selection.
     */
    public final void moveIndicator(int leftX, int width) {
        indicator.setX(leftX + width / 2 - indicator.getWidth() / 2);
    }

    /**
     * Ignores the model and always returns the segment-wide size. The same holds for
     * getSelectedTextSize.
     */
    public final int getTextSize(TabModel model) {
        return tabTextSize;
    }

    public final int getSelectedTextSize(TabModel model) {
        return tabSelectTextSize;
    }

    /**
     * Same fallback as resolveNormalColor, using selectedDarkColor or selectedColor when the
     * model's selected colour is the Integer.MIN_VALUE sentinel.
     */
    public final int resolveSelectedColor(TabModel model) {
        int color = model.getSelectedColor();
        if (color == Integer.MIN_VALUE) {
            if (darkMode) {
                color = selectedDarkColor;
            } else {
                color = selectedColor;
            }
        }
        return color;
    }

    public final void applyTabColor(TextView tabTextView, int color, TabModel targetModel) {
        if (debug) {
            Log.d("IQMUITabSegment", "preventLayoutToChangeTabColor() called with: textView = [" + tabTextView + "], color = [" + color + "], model = [" + targetModel + "]");
        }
        setTabTextColor(tabTextView, color, targetModel);
    }

    public final void applyTabTextSize(TextView tabTextView, float textSize, TabModel tabModel) {
        changeTabTextSize2(tabTextView, textSize, tabModel);
    }

    public final void setTabTextColor(TextView tabTextView, int color, TabModel currentModel) {
        tabTextView.setTextColor(color);
    }

    /**
     * Passing a null family makes setTypeface pick the default family in the requested style.
     */
    public final void setTabBold(TextView tabTextView, boolean selected) {
        tabTextView.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }

    /**
     * HorizontalScrollView hosts a single direct child, so the TabContainer holds every tab and
     * the indicator. It fills the width and wraps its height.
     */
    public final void init(Context context, AttributeSet attrs, int defStyle) {
        indicatorHeight = DisplayHelper.dpToPx(context, 2);

        itemSpace = DisplayHelper.dpToPx(context, 16);

        container = new TabContainer(context, attrs);
        addView(container, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * A null adapter only clears the tabs. Otherwise each page title becomes a TabModel whose text
     * widths are measured now, at the current tab sizes. Set the sizes before calling this.
     */
    public void populateFromAdapter(PagerAdapter adapter) {
        if (adapter == null) {
            clearTabs();
            return;
        }
        int count = adapter.getCount();
        clearTabs();
        for (int i = 0; i < count; i++) {
            CharSequence tabTitle = adapter.getPageTitle(i);
            TabModel tabModel = new TabModel(getContext(), tabTitle, tabTextSize, tabSelectTextSize);
            addTab(tabModel);
        }
        // clearTabs has just reset selectedIndex to Integer.MIN_VALUE, so a valid current item
        // always differs from it. The pager's page is then selected without animation.
        if (viewPager != null && count > 0) {
            int curItem = viewPager.getCurrentItem();
            if (curItem != selectedIndex && curItem < count) {
                selectTab2(curItem, false);
            }
        }
    }

    /**
     * Commits a selection. It returns early when there are no tabs, when the index is out of
     * range, when the tab is already selected, or when the index is the sentinel. The new tab gets
     * its selected colour, size and bold style, and the strip scrolls so a neighbouring tab stays
     * visible. The previous tab is then restored and the indicator is centred using the left and
     * width from the last layout.
     */
    public final void selectTab2(int position, boolean isClick) {
        if (container.getTabAdapter().getCount() == 0 || container.getTabAdapter().getCount() <= position) {
            return;
        }
        if (selectedIndex == position) {
            return;
        }
        if (position == Integer.MIN_VALUE) {
            if (debug) {
                Log.d("IQMUITabSegment", "updateIndicatorPosition:  block " + position);
            }
            return;
        }
        TabAdapter tabAdapter = getAdapter();
        List<TabItemView> tabViews = tabAdapter.getViews();
        boolean isCurrGone = selectedIndex == Integer.MIN_VALUE;
        // On the first selection there is no previous tab to restore. selectedIndex is set to the
        // target here, so originIndex below points at the new tab and the restore block is
        // skipped.
        boolean isNeverSelected = isCurrGone;
        //设置选中tab
        if (isNeverSelected) {
            // Calls the adapter's setup() only on the first selection after tabs are built or
            // cleared.
            container.getTabAdapter().setup();
            TabModel targetModel = tabAdapter.getItem(position);
            // getLeft2 and getWidth2 come from TabContainer.onLayout and are still 0 if no layout
            // pass has run.
            moveIndicator(targetModel.getLeft2(), targetModel.getWidth2());
            selectedIndex = position;
        }
        // When both colours are equal, colour updates are skipped for the old and the new tab.
        boolean hasNewColor = normalColor != selectedColor;
        int originIndex = this.selectedIndex;
        TabModel preModel = tabAdapter.getItem(originIndex);
        TabItemView originTabView = tabViews.get(originIndex);
        TabModel selectedModel = tabAdapter.getItem(position);
        TabItemView targetTabItemView = tabViews.get(position);
        TextView targetTabView = targetTabItemView.getTextView();
        TextView currentTabView = originTabView.getTextView();
        if (hasNewColor) {
            applyTabColor(targetTabView, resolveSelectedColor(selectedModel), selectedModel);
        }
        applyTabTextSize(targetTabView, getSelectedTextSize(selectedModel), selectedModel);
        setTabBold(targetTabView, true);
        // Resets the explicit pixel width that updateIndicatorPosition set during a drag, so the
        // tab measures to its content again.
        targetTabItemView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置滚动Tab
        if (!isNeverSelected) {
            // Checks whether the strip has scrolled past the left edge of the tab before the
            // target, or of the target itself for tab 0. If so, it scrolls back to align that edge
            // at the left. For example, with scrollX 300 and the previous tab's left at 220, it
            // scrolls to 220.
            if ((position == 0 && getScrollX() > targetTabItemView.getLeft()) || (position != 0 && getScrollX() > tabViews.get(position - 1).getLeft())) {
                //把该item导航到对齐左边
                smoothScrollTo(position != 0 ? tabViews.get(position - 1).getLeft() : targetTabItemView.getLeft(), 0);
            } else {
                //若超越当前
                int currentScrollRight = getScrollX() + getWidth() - getPaddingRight() - getPaddingLeft();
                if (currentScrollRight < targetTabItemView.getRight()) {
                    // The last tab has no following neighbour, so its own right edge is the scroll
                    // goal.
                    int smoothTargetRight = position < getTabCount() - 1 ? tabViews.get(position + 1).getRight() : targetTabItemView.getRight();
                    smoothScrollBy(smoothTargetRight - currentScrollRight, 0);
                }
            }
            if (hasNewColor) {
                applyTabColor(currentTabView, resolveNormalColor(preModel), preModel);
            }
            // The old tab gets the segment's normal size and normal weight again, and its width is
            // released from any drag value.
            applyTabTextSize(currentTabView, getTextSize(preModel), preModel);
            setTabBold(currentTabView, false);
            originTabView.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        if (debug) {
            Log.d("IQMUITabSegment", "selectTab() called with: index = [" + position + "], preventAnim = [" + isClick + "]");
        }
        // The indicator is centred on the model frame recorded at the last layout.
        moveIndicator(selectedModel.getLeft2(), selectedModel.getWidth2());
        selectedIndex = position;
        // Requests a layout for both text views so the size and typeface changes take effect.
        originTabView.getTextView().requestLayout();
        targetTabItemView.getTextView().requestLayout();
    }

    /**
     * Creates the indicator once, sized WRAP_CONTENT by indicatorHeight. It uses the drawable if
     * one is set, otherwise selectedColor. After creation, later calls leave the view unchanged.
     * It is a container child but not in the adapter's view list, so measure and layout handle it
     * separately.
     */
    public final void ensureIndicator() {
        if (indicator == null) {
            indicator = new View(getContext());
            ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, indicatorHeight);
            indicator.setLayoutParams(layoutParams);
            if (indicatorDrawable != null) {
                ViewHelper.setBackground(indicator, indicatorDrawable);
            } else {
                indicator.setBackgroundColor(selectedColor);
            }
            container.addView(indicator);
        }
    }

    /**
     * Applies drag progress from currentIndex toward targetIndex, with percent as the fraction
     * covered. A percent of 0 changes nothing, and a sentinel index aborts. Widths, colours, text
     * sizes, typeface and indicator position are all interpolated linearly, and selectTab2 later
     * settles the final state.
     */
    public final void updateIndicatorPosition(int currentIndex, int targetIndex, float percent) {
        if (percent == 0.0F) {
            return;
        }
        if (currentIndex == Integer.MIN_VALUE || targetIndex == Integer.MIN_VALUE) {
            if (debug) {
                Log.d("IQMUITabSegment", "updateIndicatorPosition block:  index " + currentIndex + " block " + targetIndex);
            }
            return;
        }
        TabAdapter tabAdapter = getAdapter();
        List<TabItemView> tabViews = tabAdapter.getViews();
        if (tabViews.size() < currentIndex || tabViews.size() < targetIndex) {
            return;
        }
        TabModel startItemModel = tabAdapter.getItem(currentIndex);
        TabModel endItemModel = tabAdapter.getItem(targetIndex);
        TextView startTextView = tabViews.get(currentIndex).getTextView();
        TextView endTextView = tabViews.get(targetIndex).getTextView();
        TabItemView startTabItemView = tabViews.get(currentIndex);
        TabItemView endTabItemView = tabViews.get(targetIndex);
        // The start tab shrinks from its selected text width toward its normal width, and the end
        // tab grows the opposite way. For example, with a normal width of 40, a selected width of
        // 50 and percent 0.3, the start tab gets 47 and the end tab 43.
        int width = (int) (startItemModel.getSelectedTextWidth() - startItemModel.getTextWidthDiff() * percent);
        startTabItemView.getLayoutParams().width = width;
        endTabItemView.getLayoutParams().width = (int) (endItemModel.getNormalTextWidth() + endItemModel.getTextWidthDiff() * percent);
        if (debug) {
            Log.d("updateIndicatorPosition", "origin index --> " + currentIndex + "-" + startTextView.getText() + " target index --> " + targetIndex + "-" + currentIndex + "-" + endTextView.getText() + " -- precent-->" + percent + " -- preItemView width-->" + startTabItemView.getWidth() + " -- preModel width-->" + startItemModel.getSelectedTextWidth() + "-" + startItemModel.getNormalTextWidth() + " id-");
        }
        int textColorStart;
        int textColorEnd;
        if (normalColor != selectedColor) {
            // The start tab receives a blend of its selected and normal colours, and the end tab a
            // blend of its normal and selected colours, both weighted by percent.
            textColorStart = ColorHelper.blendColor(resolveSelectedColor(startItemModel), resolveNormalColor(startItemModel), percent);
            textColorEnd = ColorHelper.blendColor(resolveNormalColor(endItemModel), resolveSelectedColor(endItemModel), percent);
            applyTabColor(startTextView, textColorStart, startItemModel);
            applyTabColor(endTextView, textColorEnd, endItemModel);
        }
        // Both sizes come from the segment-wide values. With 14 and 16, selectedDiff is 2, and
        // percent 0.5 puts both tabs at 15.
        float selectedDiff = tabSelectTextSize - tabTextSize;
        float textSizeStart = getSelectedTextSize(endItemModel) - selectedDiff * percent;
        float textSizeEnd = getTextSize(startItemModel) + selectedDiff * percent;
        applyTabTextSize(startTextView, textSizeStart, startItemModel);
        applyTabTextSize(endTextView, textSizeEnd, endItemModel);
        // Bold follows the interpolated size through the 18 threshold in updateTabTypeface.
        updateTabTypeface(startTextView, textSizeStart);
        updateTabTypeface(endTextView, textSizeEnd);
        // The indicator's left and width are interpolated from the start frame toward the end
        // frame. For example, a start of left 0 and width 60, an end of left 80 and width 70, and
        // percent 0.5 give left 40 and width 65 before centring.
        if (indicator != null && tabViews.size() > 1) {
            int indicatorDeviationX = endItemModel.getLeft2() - startItemModel.getLeft2();
            int indicatorOrientationWidth = endItemModel.getWidth2() - startItemModel.getWidth2();
            int leftNewPosition = (int) (startItemModel.getLeft2() + indicatorDeviationX * percent);
            int widthNewPosition = (int) (startItemModel.getWidth2() + indicatorOrientationWidth * percent);
            moveIndicator(leftNewPosition, widthNewPosition);
        }
        // The parent is the TabContainer. Relayout applies the new explicit widths and refreshes
        // the stored model frames.
        startTabItemView.getParent().requestLayout();
    }

    /**
     * Later colour resolution uses the dark fields. An IndicatorDrawable is told about the mode
     * change as well.
     */
    public void setDarkModel(boolean darkModel) {
        darkMode = darkModel;
        if (indicatorDrawable != null && indicatorDrawable instanceof IndicatorDrawable) {
            IndicatorDrawable indicatorDrawable = (IndicatorDrawable) this.indicatorDrawable;
            indicatorDrawable.setDarkMode(darkModel);
        }
        requestLayout();
    }

    public void setIndicatorBottom(int bottom) {
        indicatorBottom = bottom;
    }

    /**
     * The colour and size setters only store values. Tab text widths are measured when each
     * TabModel is built, so sizes must be set before populateFromAdapter to affect those widths.
     */
    public void setNormalColor(int normalColor) {
        this.normalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public void setNormalDarkColor(int normalDarkColor) {
        this.normalDarkColor = normalDarkColor;
    }

    public void setSelectedDarkColor(int selectedDarkColor) {
        this.selectedDarkColor = selectedDarkColor;
    }

    public void setIndicatorDrawable(Drawable drawable) {
        indicatorDrawable = drawable;
        ensureIndicator();
    }

    public void setTabTextSize(int size) {
        this.tabTextSize = size;
    }

    public void setTabSelectTextSize(int size) {
        this.tabSelectTextSize = size;
    }

    /**
     * Fixed mode sets itemSpace to 0, and switching back to Scroll does not restore it.
     * postInvalidate schedules a redraw, and the new child specs apply on the next measure pass.
     */
    public void setScrollMode(ScrollMode scrollMode) {
        if (this.scrollMode != scrollMode) {
            if (scrollMode == ScrollMode.Fixed) {
                itemSpace = 0;
            }
            this.scrollMode = scrollMode;
            postInvalidate();
        }
    }

    /**
     * A later switch to Fixed mode overwrites this value with 0.
     */
    public void setItemSpaceInScrollMode(int itemSpace) {
        this.itemSpace = itemSpace;
    }

    /**
     * Each call adds another TabIndicatorPageListener to the pager, all wrapping the same
     * callback. Tabs are built only if the pager already has an adapter.
     */
    public void setupWithViewPager(@NonNull ViewPager viewPager) {
        this.viewPager = viewPager;
        if (pageChangeListener == null) {
            pageChangeListener = new PageChangeListener(this);
        }
        viewPager.addOnPageChangeListener(new com.welsalia.base.widget.itab.TabIndicatorPageListener(pageChangeListener));
        PagerAdapter adapter = viewPager.getAdapter();
        if (adapter != null) {
            populateFromAdapter(adapter);
        }
    }

    /**
     * 将一个Tab添加到布局中
     *
     * @param model tab
     */
    public IQMUITabSegment addTab(TabModel model) {
        // Returns this so calls can be chained. The selection is left unchanged.
        container.getTabAdapter().addTab(model);
        return this;
    }

    /**
     * Resetting selectedIndex makes the next selectTab2 call take its first-selection path.
     */
    public void clearTabs() {
        container.getTabAdapter().clear();
        selectedIndex = Integer.MIN_VALUE;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public int getTabCount() {
        return getAdapter().getCount();
    }

    /**
     * These state overrides delegate straight to the superclass. The constructor has switched
     * state saving off for this view.
     */
    @Override
    public void dispatchRestoreInstanceState(SparseArray<Parcelable> sparseArray) {
        super.dispatchRestoreInstanceState(sparseArray);
    }

    @Override
    public void dispatchSaveInstanceState(SparseArray<Parcelable> sparseArray) {
        super.dispatchSaveInstanceState(sparseArray);
    }

    @Override
    public Parcelable onSaveInstanceState() {
        return super.onSaveInstanceState();
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
    }

    /**
     * 选项卡滚动模式的枚举， <br>
     * 1) 滚动模式：每个tab宽度自适应 <br>
     * 2) 完全模式：所有tab等比例压缩至一屏显示
     */
    public enum ScrollMode {
        //滚动模式
        Scroll,
        //完全模式
        Fixed
    }

    /**
     * Holds the segment weakly so the pager's listener does not keep it alive. Once the segment is
     * collected, both callbacks do nothing.
     */
    public static class PageChangeListener implements com.welsalia.base.widget.itab.TabIndicatorPageListener.IndicatorCallback {
        public final WeakReference<IQMUITabSegment> segmentRef;

        public PageChangeListener(IQMUITabSegment tabSegment) {
            segmentRef = new WeakReference<>(tabSegment);
        }

        @Override
        public void onIndicatorScroll(int startIndex, int toIndex, float positionOffset) {
            if (isDebug()) {
                Log.d("IQMUITabSegment", "TabLayoutListener onPageScrolled() called with: startPosition = [" + startIndex + "], targetPosition = [" + toIndex + "], positionOffset = [" + positionOffset + "]");
            }
            IQMUITabSegment tabSegment = segmentRef.get();
            if (tabSegment != null) {
                updateIndicatorFor(tabSegment, startIndex, toIndex, positionOffset);
            }
        }

        @Override
        public void onIndexSettled(int index) {
            if (isDebug()) {
                Log.d("IQMUITabSegment", "TabLayoutListener onPageScrollFinish() called with: targetPosition = [" + index + "]");
            }
            IQMUITabSegment tabSegment = segmentRef.get();
            if (tabSegment != null) {
                selectTabFor(tabSegment, index, true);
            }
        }
    }

    /**
     * Owns the TabAdapter and places its views in one row. Each tab's pixel frame is recorded in
     * its model for indicator moves.
     */
    public final class TabContainer extends ViewGroup {
        public TabAdapter adapter;

        public TabContainer(Context context, AttributeSet attributeSet) {
            super(context, attributeSet);
            adapter = new TabAdapter(this);
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            // Counts visible tabs first. With none, layout returns before any frame or indicator
            // work.
            List<TabItemView> tabViews = adapter.getViews();
            int itemCount = tabViews.size();
            int visibleChild = 0;
            for (int i = 0; i < itemCount; i++) {
                View child = tabViews.get(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                visibleChild++;
            }
            if (itemCount == 0 || visibleChild == 0) {
                return;
            }
            // Tabs run left to right from the left padding. Each takes its measured width and is
            // followed by itemSpace. For example, widths 60 and 70 with a 16px space start at 0
            // and 76.
            int currLeft = getPaddingLeft();
            for (int i = 0; i < itemCount; i++) {
                TabItemView child = tabViews.get(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                int childWidth = child.getMeasuredWidth();
                int top1 = getPaddingTop();
                int right1 = currLeft + childWidth;
                // Height spans from the top padding down to the container's own height minus
                // bottom padding.
                int bottom1 = bottom - top - getPaddingBottom();
                child.layout(currLeft, top1, right1, bottom1);
                TabModel model = adapter.getItem(i);
                int originLeft = model.getLeft2();
                int originWidth = model.getWidth2();
                // Only visible tabs update their model frames, so a hidden tab keeps its last left
                // and width.
                if (originLeft != currLeft || originWidth != childWidth) {
                    model.setLeft(currLeft);
                    model.setWidth(childWidth);
                }
                currLeft = right1 + getItemSpace(IQMUITabSegment.this);
            }
            int curSelectedIndex = selectedIndexOf(IQMUITabSegment.this);
            if (curSelectedIndex == Integer.MIN_VALUE) {
                curSelectedIndex = 0;
            }
            TabModel selectedModel = adapter.getItem(curSelectedIndex);
            // The indicator is laid out only when it exists, more than one tab is visible and its
            // top is still 0. After it has been placed lower, later passes leave its frame alone
            // and only its x changes.
            if (getIndicator(IQMUITabSegment.this) != null && visibleChild > 1 && getIndicator(IQMUITabSegment.this).getTop() == 0) {
                getIndicator(IQMUITabSegment.this).setVisibility(View.VISIBLE);
                // The frame runs from -10 to IndicatorDrawable.size + 10, a width of size + 20. It
                // sits IndicatorDrawable.size high, ending indicatorBottom pixels above the
                // bottom.
                layoutIndicator2(-10, bottom - IndicatorDrawable.size + -getIndicatorBottom(IQMUITabSegment.this), IndicatorDrawable.size + 10, bottom - getIndicatorBottom(IQMUITabSegment.this));
                // Same centring formula as moveIndicator, applied to the selected tab or to tab 0
                // when nothing is selected.
                int indicatorLeft = selectedModel.getLeft2() + selectedModel.getWidth2() / 2 - getIndicator(IQMUITabSegment.this).getWidth() / 2;
                getIndicator(IQMUITabSegment.this).setX(indicatorLeft);
            }
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
            Log.d("IQMUITabSegment", "onMeasure() called with: widthMeasureSpec = [" + MeasureSpec.getSize(widthMeasureSpec) + "], heightMeasureSpec = [" + MeasureSpec.getMode(widthMeasureSpec) + "]");
            int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
            List<TabItemView> tabViews = adapter.getViews();
            int itemCount = tabViews.size();
            int visibleChild = 0;
            for (int i = 0; i < itemCount; i++) {
                View child = tabViews.get(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }
                visibleChild++;
            }
            if (itemCount == 0 || visibleChild == 0) {
                setMeasuredDimension(sizeWidth, sizeHeight);
                Log.d("IQMUITabSegment", "visibleChild 0 size 0 onMeasure: " + getMeasuredWidth());
                return;
            }
            Log.d("IQMUITabSegment", "visibleChild not 0 size not 0 onMeasure: " + getMeasuredWidth());
            int childHeightMeasureSpec;
            childHeightMeasureSpec = MeasureSpec.makeMeasureSpec(sizeHeight - getPaddingTop() - getPaddingBottom(), MeasureSpec.EXACTLY);
            int mergedChildWidth = 0;
            int childWidthMeasureSpec = 0;
            for (int i = 0; i < itemCount; i++) {
                View child = tabViews.get(i);
                if (child.getVisibility() != VISIBLE) {
                    continue;
                }

                if (getScrollMode(IQMUITabSegment.this) == ScrollMode.Scroll) {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth, MeasureSpec.AT_MOST);
                } else if (getScrollMode(IQMUITabSegment.this) == ScrollMode.Fixed) {
                    childWidthMeasureSpec = MeasureSpec.makeMeasureSpec(sizeWidth / itemCount, MeasureSpec.EXACTLY);
                }
                child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
                // Sums each tab's width plus one itemSpace. For example, tabs of 60, 70 and 80
                // with a 16px space give 258.
                mergedChildWidth += child.getMeasuredWidth();
                mergedChildWidth += getItemSpace(IQMUITabSegment.this);
            }
            // Removes the gap counted after the last visible tab, turning 258 into 242, then adds
            // horizontal padding. A total wider than the viewport is what lets the outer scroll
            // view scroll.
            mergedChildWidth -= getItemSpace(IQMUITabSegment.this);
            mergedChildWidth += getPaddingStart() + getPaddingEnd();
            if (getIndicator(IQMUITabSegment.this) != null) {
                ViewGroup.LayoutParams layoutParams = getIndicator(IQMUITabSegment.this).getLayoutParams();
                int mergeWidthMeasureSpec = MeasureSpec.makeMeasureSpec(mergedChildWidth, MeasureSpec.AT_MOST);
                int mergeHeightMeasureSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
                // The indicator is measured up to the full strip width and exactly to its
                // LayoutParams height.
                getIndicator(IQMUITabSegment.this).measure(mergeWidthMeasureSpec, mergeHeightMeasureSpec);
            }
            setMeasuredDimension(mergedChildWidth, sizeHeight);
        }

        /**
         * Places the indicator at absolute coordinates within the container.
         */
        public final void layoutIndicator2(int left, int top, int right, int bottom) {
            if (isDebug()) {
                Log.d("IQMUITabSegment", "layoutIndicator() called with: top = [" + top + "], left = [" + left + "], right = [" + right + "], bottom = [" + bottom + "]");
            }
            getIndicator(IQMUITabSegment.this).layout(left, top, right, bottom);
        }

        public TabAdapter getTabAdapter() {
            return adapter;
        }
    }

    /**
     * Creates one TabItemView per TabModel through ItemViewsAdapter and binds text, size and
     * colour to it.
     */
    public class TabAdapter extends ItemViewsAdapter<TabModel, TabItemView> {

        public TabAdapter(ViewGroup viewGroup) {
            super(viewGroup);
        }

        @Override
        public TabItemView createView(ViewGroup viewGroup1) {
            return new TabItemView(IQMUITabSegment.this.getContext());
        }

        @Override
        public void bind(TabModel model, TabItemView tabItemView, int i) {
            TextView innerTextView = tabItemView.getTextView();
            innerTextView.setText(model.getText());
            int size = model.getTextSize();
            innerTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size == Integer.MIN_VALUE ? getTabTextSize(IQMUITabSegment.this) : size);
            if (i == selectedIndexOf(IQMUITabSegment.this)) {
                if (getIndicator(IQMUITabSegment.this) != null) {
                    if (getViews().size() > 1) {
                        if (getIndicatorDrawable(IQMUITabSegment.this) != null) {
                            ViewHelper.setBackground(getIndicator(IQMUITabSegment.this), getIndicatorDrawable(IQMUITabSegment.this));
                        } else {
                            getIndicator(IQMUITabSegment.this).setBackgroundColor(model.getSelectedColor());
                        }
                    }
                }
                int selectedColor = selectedColorOf(IQMUITabSegment.this, model);
                applyTabColorFor(IQMUITabSegment.this, tabItemView.getTextView(), selectedColor, model);
            } else {
                int normalColor = normalColorOf(IQMUITabSegment.this, model);
                applyTabColorFor(IQMUITabSegment.this, tabItemView.getTextView(), normalColor, model);
            }
            // The click listener reads this position tag to choose the pager page.
            tabItemView.setTag(i);
        }
    }

    /**
     * A RelativeLayout that centres one single-line TabTextView and turns clicks into pager page
     * changes.
     */
    public class TabItemView extends RelativeLayout {
        public TabTextView textView;
        public GestureDetector gestureDetector = null;

        public TabItemView(Context context) {
            super(context);
            textView = new TabTextView(getContext());
            textView.setSingleLine(true);
            textView.setGravity(Gravity.CENTER);
            // Long titles stay on one line, with the middle elided.
            textView.setEllipsize(TextUtils.TruncateAt.MIDDLE);
            textView.setId(R.id.OooOOo);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            // The bottom margin is read from indicatorBottom once here, so later
            // setIndicatorBottom calls do not move existing tabs' text.
            lp.setMargins(0, 0, 0, DisplayHelper.dpToPx(getContext(), getIndicatorBottom(IQMUITabSegment.this)));

            addView(textView, lp);
            setupClickListener();
        }

        public TextView getTextView() {
            return textView;
        }

        /**
         * The click changes only the pager page, with animation. Tab styling is left to the
         * page-change callbacks. setupWithViewPager must have supplied a pager first.
         */
        public final void setupClickListener() {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = (Integer) getTag();
                    TabModel tabModel = getTabAdapter(IQMUITabSegment.this).getItem(position);
                    if (tabModel != null) {
                        getViewPager(IQMUITabSegment.this).setCurrentItem(position, true);
                    }
                }
            });
        }

        @Override
        public void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
        }
    }

    /**
     * Per-tab data: the title, its text widths measured at both sizes, and the pixel frame written
     * by TabContainer.onLayout. Integer.MIN_VALUE in the size and colour fields means the segment
     * defaults apply.
     */
    public static class TabModel {
        public CharSequence text;
        public int textSize = Integer.MIN_VALUE;
        public int fixedWidth = Integer.MIN_VALUE;
        public int normalTextColor = Integer.MIN_VALUE;
        public int selectedTextColor = Integer.MIN_VALUE;

        /**
         * selectedTextWidth minus normalTextWidth. updateIndicatorPosition scales it by the drag
         * fraction to interpolate tab widths.
         */
        public float textWidthDiff;
        public float normalTextWidth;
        public float selectedTextWidth;
        public int gravity = Gravity.CENTER;

        public boolean enabled = true;
        /**
         * Used only in the constructor to measure the title at both sizes.
         */
        public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        /**
         * Pixel width and left edge from the last layout, both 0 until the first layout pass.
         */
        public int width = 0;
        public int left = 0;

        /**
         * A null title becomes empty. The title is measured at both sp sizes, so a title measuring
         * 40px normal and 46px selected gets a diff of 6. These widths are fixed here and are not
         * remeasured when sizes change later.
         */
        public TabModel(Context context, CharSequence s, int normalTextSize, int selectedTextSize) {
            text = s != null ? s : "";
            paint.setTextSize(DisplayHelper.spToPx(context, normalTextSize));
            normalTextWidth = paint.measureText(text.toString());
            paint.setTextSize(DisplayHelper.spToPx(context, selectedTextSize));
            selectedTextWidth = paint.measureText(text.toString());
            textWidthDiff = selectedTextWidth - normalTextWidth;
        }

        public CharSequence getText() {
            return text;
        }

        /**
         * Returns the field in either case. Integer.MIN_VALUE tells resolveNormalColor to use the
         * segment default.
         */
        public int getNormalColor() {
            if (normalTextColor == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            return normalTextColor;
        }

        public int getTextSize() {
            return textSize;
        }

        public int getSelectedColor() {
            if (selectedTextColor == Integer.MIN_VALUE) {
                return Integer.MIN_VALUE;
            }
            return selectedTextColor;
        }

        public float getNormalTextWidth() {
            return normalTextWidth;
        }

        public float getSelectedTextWidth() {
            return selectedTextWidth;
        }

        /**
         * Frame values consumed by moveIndicator, selectTab2 and updateIndicatorPosition.
         */
        public int getWidth2() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getLeft2() {
            return left;
        }

        public void setLeft(int left) {
            this.left = left;
        }


        public float getTextWidthDiff() {
            return this.textWidthDiff;
        }
    }

    /**
     * An AppCompatTextView whose layout overrides only delegate to the superclass.
     */
    public class TabTextView extends AppCompatTextView {
        public TabTextView(Context context) {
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


}

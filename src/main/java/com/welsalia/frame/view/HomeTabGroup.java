/*
 * A horizontal tab bar inflated into itself from homes_tab_group_cs, with three tabs and an
 * optional middle entry. A click on a tab other than the selected one notifies the registered
 * listener and then records the new id in selectedId. The visual update is posted as a message to
 * a Handler and applied later by applyTabSelection, which marks the first two children of the
 * matching tab as selected and clears the others. The first tab is selected during construction,
 * before any listener can be set.
 */
package com.welsalia.frame.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.welsalia.frame.R;

/**
 * 功能描述：有选择效果的 TabGroup
 */
public class HomeTabGroup extends LinearLayout {

    /** 根View */
    public View rootView = null;

    /**
     * Updated at once by selectTab, before the posted visual change runs, so click filtering sees
     * the new id immediately.
     */
    public int selectedId = View.NO_ID;

    public ViewGroup tabContainer;
    public LinearLayout midLayout;

    public boolean midLayoutVisible = false;

    /**
     * OnTabCheckChangedListener Tab 切換回調接口
     */
    public OnTabCheckChangedListener tabCheckListener;

    public Context context;

    /**
     * @param context 上下文
     */
    public HomeTabGroup(Context context) {
        super(context);

        this.context = context;
        setOrientation(HORIZONTAL);
        init();
    }

    /**
     * Bound to the looper of the thread that builds the view; message 1 carries the tab id boxed
     * in obj.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // selectTab stored the id as an Integer, unboxed here.
                    int tabId = (int) msg.obj;
                    applyTabSelection(tabId);
                    break;
            }
        };
    };

    public final void applyTabSelection(int tabId) {
        Log.e("TAG", "homeTabGroup:" + tabId);
        if (tabContainer != null && tabContainer.getChildCount() > 0) {
            int size = tabContainer.getChildCount() - 1;
            for (int i = 0; i <= size; i++) {
                ViewGroup tab = (ViewGroup) tabContainer.getChildAt(i);

                // Paints the view whose id is tab_group_1 plus i in the divider color, which
                // depends on those generated ids being consecutive.
                rootView.findViewById(R.id.tab_group_1+i).setBackgroundColor(context.getResources().getColor(R.color.divider));

                // Each child must be a ViewGroup with at least two children, such as an icon and a
                // label; both get the same selected state.
                if (tab.getId() == tabId) {
                    tab.getChildAt(0).setSelected(true);
                    tab.getChildAt(1).setSelected(true);
                } else {
                    tab.getChildAt(0).setSelected(false);
                    tab.getChildAt(1).setSelected(false);
                }
            }
        }
    }

    public final void init() {
        initViews();
    }

    @SuppressLint("InflateParams")
    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as parent attaches the layout's contents here and returns this view, so
        // rootView is the group itself.
        rootView = inflater.inflate(R.layout.homes_tab_group_cs, this);
        tabContainer = (ViewGroup) rootView.findViewById(R.id.tab_container);
        rootView.findViewById(R.id.tab_group_1).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.tab_group_2).setOnClickListener(tabClickListener);
        rootView.findViewById(R.id.tab_group_3).setOnClickListener(tabClickListener);
        midLayout = rootView.findViewById(R.id.tab_group_mid);
        midLayout.setOnClickListener(tabClickListener);
        // Posts the initial selection; no listener is called for it.
        selectTab(R.id.tab_group_1);
    }

    public OnClickListener tabClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (selectedId != v.getId()) {
                if (tabCheckListener != null) {
                    // Called before selectTab, so during the callback selectedId still holds the
                    // previous tab; clicking the already selected tab does nothing.
                    tabCheckListener.onTabCheckChanged(tabContainer, v.getId());
                }
                selectTab(v.getId());
            }
        }
    };

    public void selectTab(int tabId) {
        selectedId = tabId;
        Message message = new Message();
        message.what = 1;
        message.obj = tabId;
        handler.sendMessage(message);
    }

    /**
     * 設置 Tab 切換回調方法
     */
    public void setOnTabCheckChangedListener(OnTabCheckChangedListener listener) {
        tabCheckListener = listener;
    }

    public interface OnTabCheckChangedListener {
        void onTabCheckChanged(ViewGroup parent, int id);
    }

    public void setClickEnable(boolean enable){
        if(tabContainer != null && tabContainer.getChildCount() >0){
            for(int i=0;i<tabContainer.getChildCount();i++){
                // Only direct children of tabContainer are changed.
                tabContainer.getChildAt(i).setClickable(enable);
            }
        }
    }

    public void setMidLayout(boolean visible) {
        midLayoutVisible = visible;
        midLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        if(!visible) {
            // Once removed, a later call with true only changes visibility and does not add the
            // view back; removal also shifts the child indices applyTabSelection walks.
            tabContainer.removeView(midLayout);
        }
    }
}

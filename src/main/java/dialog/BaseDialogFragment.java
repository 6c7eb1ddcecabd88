/*
 * Gives dialog fragments a common base: subclasses supply a layout id and a bindView method, the
 * base inflates the layout, wraps it in a ViewHolder and passes it to bindView, then sizes and
 * places the window in onStart. Public fields and the chaining setters are read during
 * onCreateView and onStart, so they must be set before the dialog is shown. The lifecycle order is
 * relied on: onCreate fills layoutRes before onCreateView inflates it.
 */
package dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.mellavel.acremote.R;

/**
 * @description: dialog基础类
 */
public abstract class BaseDialogFragment extends DialogFragment {
    @LayoutRes
    public int layoutRes;

    /**
     * Margin in dp on each side, used only when widthDp is 0.
     */
    public int margin=0;
    /**
     * 0 selects screen width minus both margins; any other value is the width in dp.
     */
    public int widthDp;
    public int heightDp;
    public int windowAnimations=0;//dialog进出动画
    public boolean dismissOnTouchOutside=true;//点击空白区域销毁dialog
    public float dimAmount=0.5f;//背景窗口透明度
    public boolean bottomGravity;//是否底部显示
    public String message="";
    public Context context;
    public View rootView=null;
    public View.OnClickListener onClickListener;

    public BaseDialogFragment() {

    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Runs from onStart, once the dialog window exists. Example: 1080px screen, margin 16dp at
     * density 3 gives 1080 - 48*2 = 984px wide when widthDp is 0.
     */
    public final void applyWindowParams(){
        Window window=getDialog().getWindow();
        if (window!=null){
            WindowManager.LayoutParams attrs=window.getAttributes();
            attrs.dimAmount=dimAmount;
            if (bottomGravity){
                attrs.gravity= Gravity.BOTTOM;
            }
            if (widthDp==0){
                attrs.width=getScreenWidth(getContext())-dpToPx(getContext(),margin)*2;
            }else {
                attrs.width=dpToPx(getContext(),widthDp);
            }
            if(heightDp==0){
                attrs.height=WindowManager.LayoutParams.WRAP_CONTENT;
            }else {
                attrs.height=dpToPx(getContext(),heightDp);
            }
            if (windowAnimations!=0){
                window.setWindowAnimations(windowAnimations);
            }
            window.setAttributes(attrs);
        }
        // setCancelable also covers the back key, so false keeps the dialog open until code
        // dismisses it.
        setCancelable(dismissOnTouchOutside);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE,R.style.BaseDialogFragment);
        layoutRes=getLayoutResId();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view itself.
        rootView=inflater.inflate(layoutRes,container,false);
        ViewHolder viewHolder=ViewHolder.of(rootView);
        bindView(viewHolder,this);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        applyWindowParams();
    }

    /**
     * dp转px
     * @param context
     * @param dp
     * @return
     */
    public static int dpToPx(Context context, float dp) {
        float scale=context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive results to the nearest pixel: 5dp at
        // density 1.5 gives 7.5 + 0.5 = 8px.
        return (int) (dp*scale+0.5f);
    }

    /**
     * 初始化dialog
     * @param view
     * @param fragment
     */
    public abstract void bindView(ViewHolder view, BaseDialogFragment fragment);

    public BaseDialogFragment setMargin(int margin) {
        this.margin = margin;
        return this;
    }

    /**
     * A subclass that reads this in bindView only sees a value set before the view is created.
     */
    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public BaseDialogFragment setDismissible(boolean dismissOnTouchOutside){
        this.dismissOnTouchOutside=dismissOnTouchOutside;
        return this;
    }

    /**
     * dialog布局
     * @return
     */
    public abstract int getLayoutResId();

}

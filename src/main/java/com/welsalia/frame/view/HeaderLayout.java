/*
 * A title bar view built in code: the constructor inflates layout_header into itself, looks up the
 * left image, title text, right text, right image and background views, and applies whatever
 * title, icon, text and color fields are set at that moment. After that, callers change it through
 * the image and text setters and register left, middle and right click listeners. Each registered
 * click handler reads the listener field when the click happens, so a null listener makes that
 * click do nothing. The right click target is the whole right layout, not only the right image.
 */
package com.welsalia.frame.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welsalia.frame.R;

public class HeaderLayout extends RelativeLayout {

    /** 根View */
    public View rootView;
    /** 布局Inflater */
    public LayoutInflater inflater;
    /** 标题文字View */
    public TextView midTextView;

    /** 左侧按钮ImageView */
    public ImageView leftImage;
    /** 右侧按钮ImageView */
    public ImageView rightImage;
    /** 右侧按钮文本View */
    public TextView rightText;
    /** 右侧按钮层 */
    public LinearLayout rightLayout;
    /** 背景层 */
    public LinearLayout backgroundLayout;
    /** 中间按钮文字 */
    public String midTitle;

    /** 左侧按钮图标 */
    public Drawable leftImageDrawable;

    /** 右侧按钮文本 */
    public String rightTextValue;

    /** 右侧按钮图标 */
    public Drawable rightImageDrawable;
    /** 背景颜色 */
    public int backgroundColor = -1;
    /** 标题文字颜色 */
    public int midTextColor;

    /** 左侧按钮点击事件监听器 */
    public LeftClickListener leftClickListener;
    /** 右侧按钮点击事件监听器 */
    public RightClickListener rightClickListener;

    /** 中间按钮点击事件监听器 */
    public MiddleClickListener middleClickListener;

    /**
     * 用于初始化view
     */
    public final void initViews() {
        // Every lookup searches only inside rootView, so init must have inflated it first; these
        // view fields stay null until this runs.
        rightLayout = (LinearLayout) findView(R.id.header_layout_r);
        leftImage = (ImageView) findView(R.id.header_image_left);
        rightImage = (ImageView) findView(R.id.header_image_right);
        midTextView = (TextView) findView(R.id.header);
        rightText = (TextView) findView(R.id.header_right);
        backgroundLayout = (LinearLayout) findView(R.id.header_layout_background);
        // When reached from the constructor, the drawables, midTitle and rightTextValue are still
        // null, so these branches only take effect if initViews is run again after the fields are
        // set.
        if (leftImageDrawable != null) {
            leftImage.setImageDrawable(leftImageDrawable);
        }
        if (midTitle != null) {
            midTextView.setText(midTitle);
            // The color is applied only together with a title; midTextColor defaults to 0, which
            // as an ARGB int is fully transparent, so a title set without a color would not show.
            midTextView.setTextColor(midTextColor);
        }
        if (rightTextValue != null) {
            rightText.setVisibility(View.VISIBLE);
            rightText.setText(rightTextValue);
        } else {
            // INVISIBLE keeps the view's space in the row; clearing the padding shrinks what it
            // still takes up.
            rightText.setVisibility(View.INVISIBLE);
            rightText.setPadding(0, 0, 0, 0);
        }
        if (rightImageDrawable != null) {
            rightImage.setVisibility(View.VISIBLE);
            rightImage.setImageDrawable(rightImageDrawable);
        } else {
            rightImage.setVisibility(View.INVISIBLE);
        }
        // -1, the field's default, means "keep the layout's own background". -1 is also opaque
        // white as an ARGB int, so white cannot be applied through this field.
        if (-1 != backgroundColor) {
            backgroundLayout.setBackgroundColor(backgroundColor);
        }
    }

    /**
     *
     * @param context
     *            上下文
     */
    public final void init(Context context) {
        // Order matters: rootView must exist before initViews, because every findView call goes
        // through it.
        inflater = LayoutInflater.from(context);
        // With a null parent the layout root's own layout_ attributes are not turned into params;
        // addView then gives it this RelativeLayout's default params.
        rootView = inflater.inflate(R.layout.layout_header, null);
        addView(rootView);
        initViews();
    }

    public HeaderLayout(Context context) {
        super(context);
        init(context);
    }

    /**
     * 用于查找View
     */
    public View findView(int id) {
        // Returns null when the id is not in the inflated header.
        return rootView.findViewById(id);
    }

    /**
     * The click handler defers to the field, so later changes to leftClickListener take effect
     * without registering again.
     */
    private void setLeftClick(LeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        this.leftImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.leftClickListener != null) {
                    HeaderLayout.this.leftClickListener.onClick();
                }
            }
        });
    }

    /**
     * Same pattern for the title text: the handler reads middleClickListener at click time.
     */
    private void setMiddleClick(MiddleClickListener midClickListener) {
        this.middleClickListener = midClickListener;
        this.midTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.middleClickListener != null) {
                    HeaderLayout.this.middleClickListener.onClick();
                }
            }
        });
    }

    /**
     * Same pattern for the right layout, reading rightClickListener at click time.
     */
    private void setRightClick(RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        this.rightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.rightClickListener != null) {
                    HeaderLayout.this.rightClickListener.onClick();
                }
            }
        });
    }

    /**
     * 用于设置右侧按钮点击事件
     * @param rightClickListener
     *            事件监听
     */
    public void setOnRightImageViewClickListener(
            RightClickListener rightClickListener) {
        this.rightClickListener = rightClickListener;
        // The whole right layout, which holds both the right text and the right image, is the
        // click target.
        this.rightLayout.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.rightClickListener != null) {
                    HeaderLayout.this.rightClickListener
                            .onClick();
                }
            }
        });
    }

    /**
     * 用于设置左侧按钮点击事件
     * @param leftClickListener
     *            事件监听
     */
    public void setOnLeftImageViewClickListener(
            LeftClickListener leftClickListener) {
        this.leftClickListener = leftClickListener;
        // Only the left image is clickable on this side; the click is forwarded to whatever
        // leftClickListener holds at that time.
        this.leftImage.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.leftClickListener != null) {
                    HeaderLayout.this.leftClickListener.onClick();
                }
            }
        });
    }

    /**
     *
     * @param midClickListener
     *            设置标题文字点击事件
     */
    public void setOnMiddleTextViewClickListener(
            MiddleClickListener midClickListener) {
        this.middleClickListener = midClickListener;
        // The title text becomes the click target; a null listener leaves the click with no
        // effect.
        this.midTextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (HeaderLayout.this.middleClickListener != null) {
                    HeaderLayout.this.middleClickListener.onClick();
                }
            }
        });
    }

    /**
     * @param rightImage
     *            右侧按钮图标资源
     */
    public void setRightImage(int rightImage) {
        // getDrawable throws Resources.NotFoundException for an unknown id; the image is made
        // visible even if initViews hid it.
        this.rightImage.setImageDrawable(getResources().getDrawable(rightImage));
        this.rightImage.setVisibility(View.VISIBLE);
    }

    /**
     * @param leftImage
     *            左侧按钮图标资源
     */
    public void setLeftImage(int leftImage) {
        this.leftImage.setImageDrawable(getResources().getDrawable(leftImage));
        this.leftImage.setVisibility(View.VISIBLE);
    }
    /**
     * @param rightText
     *            右侧按钮文本
     */
    public void setRightText(String rightText) {
        // Null and empty strings both count as empty; GONE, unlike the INVISIBLE used in
        // initViews, frees the view's space. The text is set in either case.
        if(TextUtils.isEmpty(rightText)){
            this.rightText.setVisibility(View.GONE);
        }else{
            this.rightText.setVisibility(View.VISIBLE);
        }
        this.rightText.setText(rightText);
    }
    /**
     * @param midText
     *            标题文字
     */
    public void setMidText(String midText){
        // Sets only the text, so the color applied in initViews or by the layout stays.
        this.midTextView.setText(midText);
    }
    /** 用户左侧按钮点击事件监听接口 */
    public interface LeftClickListener {
        public abstract void onClick();
    }

    /** 用户中间按钮点击事件监听接口 */
    public interface MiddleClickListener {
        public abstract void onClick();
    }
    /** 用户右侧按钮点击事件监听接口 */
    public interface RightClickListener {
        public abstract void onClick();
    }
}

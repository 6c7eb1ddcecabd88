/*
 * Shows a consent dialog that touches outside cannot dismiss. Agreeing runs the callback and then
 * closes the dialog. Disagreeing closes it and finishes the host activity. The body text embeds
 * tappable user-agreement and privacy-policy labels whose addresses come from ChannelUtil and open
 * through WebPageFragment.
 */
package app.privacy;

import app.common.ChannelUtil;

import app.viewmodel2.WebPageFragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.welsalia.common.R;

public class PrivacyDialog extends Dialog {
    public Context context;

    public PrivacyDialog(@NonNull Activity activity, PrivacyCallback callback) {
        super(activity, R.style.DialogTheme);
        // Set before setupAgreementText, which reads this field for the link addresses and their
        // click handling.
        this.context = activity;
        setContentView(R.layout.dialog_privacy);
        setCanceledOnTouchOutside(false);
        setupAgreementText(findViewById(R.id.tv_content));
        findViewById(R.id.btn_agree).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The callback runs before dismiss, while the dialog is still showing.
                callback.onConfirm();
                dismiss();
            }
        });
        findViewById(R.id.btn_disagree).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                dismiss();
                // Finishing the activity means declining leaves the screen that required consent.
                activity.finish();
            }
        });
    }

    public final void setupAgreementText(TextView textView) {
        textView.setLineSpacing(8.0f, 1.0f);
        // LinkMovementMethod routes taps to the ClickableSpans; without it the labels render but
        // do nothing when tapped.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // setText replaces any earlier content, so the appends that follow always build on this
        // fixed opening sentence.
        textView.setText("您点击“同意“即表示您已阅读并同意");
        textView.append(createClickableAgreement(this.context, "《用户协议》", ChannelUtil.getUserUrl(this.context), null));
        textView.append("以及");
        textView.append(createClickableAgreement(this.context, "《隐私政策》", ChannelUtil.getPrivacyUrl(this.context), null));
        textView.append("我们依据最新的法律，向您说明该软件的隐私政策，特向您推送本提示。请您阅读并充分理解相关条款我们承诺： \n保我们会严格按照《网络安全法》、《信息网络传播保护条例》等保护您的个人信息;如果未经您的授权．我们不会使用您的个人信息用于您未授权的其他途径或目的。");
    }

    public static SpannableString createClickableAgreement(final Context context, final String text, final String url, final Integer color) {
        SpannableString spannableString = new SpannableString(text);
        // The span covers the whole label and is exclusive at both ends, so text appended next to
        // it does not become clickable.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Passes the span's URL and its own label to WebPageFragment, with the remaining
                // arguments fixed.
                WebPageFragment.Companion.start(context, url, text, false, null, true);
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                try {
                    // A null color falls back to the theme's colorPrimary, or to green if the
                    // theme has none. The TypedArray is recycled once read.
                    if (color != null) {
                        textPaint.setColor(color);
                    } else {
                        TypedArray typedArray = context.obtainStyledAttributes(new int[]{android.R.attr.colorPrimary});
                        textPaint.setColor(typedArray.getColor(0, Color.GREEN));
                        typedArray.recycle();
                    }
                    textPaint.setUnderlineText(false);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        }, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}

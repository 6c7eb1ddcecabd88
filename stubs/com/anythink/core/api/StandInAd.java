/* Stand-in for the TopOn (AnyThink) SDK: the full-screen ad of the interstitial and reward formats. */
package com.anythink.core.api;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class StandInAd {
    private StandInAd() {
    }

    /** A full-screen dialog saying what it is, with a close button that runs onClose. */
    public static Dialog show(Activity activity, String label, Runnable onClose) {
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        layout.setBackgroundColor(Color.rgb(0x33, 0x33, 0x33));
        TextView text = new TextView(activity);
        text.setText(label);
        text.setTextColor(Color.WHITE);
        text.setTextSize(24);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("关闭");
        layout.addView(close);
        dialog.setContentView(layout);
        dialog.setCancelable(false);
        close.setOnClickListener(v -> {
            dialog.dismiss();
            onClose.run();
        });
        dialog.show();
        return dialog;
    }
}

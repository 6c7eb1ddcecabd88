/*
 * Shows a loading dialog with a spinning image and an optional message passed under the "msg"
 * argument. newInstance stores the message, bindView reads it back and builds the rotation, and
 * onStart starts the spin each time the dialog starts, after the base class has applied the window
 * settings.
 */
package dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.mellavel.acremote.R;

/**
 * @description: 加载中dialog
 */
public class LoadingDialogFragment extends BaseDialogFragment {
    public ImageView spinner;
    public TextView messageView;
    public String message2;
    public AnimationSet animationSet;

    public LoadingDialogFragment() {
    }

    public static LoadingDialogFragment newInstance(String msg) {
        LoadingDialogFragment fragment = new LoadingDialogFragment();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void bindView(ViewHolder view, BaseDialogFragment fragment) {
        Bundle bundle=fragment.getArguments();
        if (bundle!=null){
            message2=bundle.getString("msg");
        }
        spinner=view.findViewById(R.id.iv_spinner);
        messageView=view.findViewById(R.id.tv_message);
        // A null or empty message leaves the layout's own text in place.
        if(!TextUtils.isEmpty(message2)){
            messageView.setText(message2);
        }
        initAnimation();
    }

    /**
     * One turn about the view's centre every 1000 ms, repeating without end, at constant speed
     * from the linear interpolator.
     */
    public final void initAnimation() {
        animationSet=new AnimationSet(true);
        RotateAnimation rotateAnimation=new RotateAnimation(0,359f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f,
                RotateAnimation.RELATIVE_TO_SELF,0.5f);
        rotateAnimation.setRepeatCount(RotateAnimation.INFINITE);
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        animationSet.addAnimation(rotateAnimation);
    }

    @Override
    public void onStart() {
        super.onStart();
        // spinner and animationSet are set in bindView, which runs in onCreateView before onStart.
        spinner.startAnimation(animationSet);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dialog_loading;
    }
}

/*
 * Shows a dialog with confirm and cancel image buttons: cancel dismisses it, and confirm runs
 * whatever listener was given through setOnClickListener.
 */
package dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.mellavel.acremote.R;

/**
 * @description: 普通dialog
 */
public class DismissDialogFragment extends BaseDialogFragment {
    public ImageView confirmButton;
    public ImageView cancelButton;
    public DismissDialogFragment() {
    }

    public static DismissDialogFragment newInstance(){
        DismissDialogFragment fragment=new DismissDialogFragment();
        Bundle args=new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void bindView(ViewHolder view, BaseDialogFragment fragment) {
        confirmButton=view.findViewById(R.id.btn_confirm);
        cancelButton=view.findViewById(R.id.dialog_cancel);
        cancelButton.setOnClickListener(this::onCancelClick);
        // The listener is copied at bind time, so it must be set before the dialog is shown; a
        // null value leaves the button with no handler.
        confirmButton.setOnClickListener(onClickListener);
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_dialog_dismiss;
    }
}

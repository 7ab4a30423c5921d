/*
 * Shows a bottom sheet for choosing a gender. It preselects a radio button from the current sex
 * value and reports a new choice through OnGenderChangedListener. Tapping either radio button
 * reports the choice and closes the sheet at once, with no confirm step; cancel closes without
 * reporting.
 */
package com.android.speaking.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.view.BaseBottomSheetDialog;

public class SelectGenderDialog extends BaseBottomSheetDialog {
    @BindView(R.id.rb_women)
    RadioButton rbWomen;
    @BindView(R.id.rb_man)
    RadioButton rbMan;
    /**
     * Called on every radio tap without a null check, so callers must pass a non-null listener.
     */
    private OnGenderChangedListener mListener;

    public SelectGenderDialog(Context context, int sex, OnGenderChangedListener listener) {
        super(context);
        mListener = listener;
        // Only 1 selects women; any other value, such as 0 or 2, preselects man.
        if (sex == 1) {
            rbWomen.setChecked(true);
        } else {
            rbMan.setChecked(true);
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_select_gender;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp255;
    }

    @OnClick({R.id.rb_man, R.id.rb_women, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Reports even when the tapped button was already checked, so the listener may receive
            // the current value again.
            case R.id.rb_man:
                mListener.onGenderChanged(0);
                dismiss();
                break;
            case R.id.rb_women:
                mListener.onGenderChanged(1);
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Receives 0 for man and 1 for women, the same codes the constructor reads from sex.
     */
    public interface OnGenderChangedListener {
        void onGenderChanged(int gender);
    }
}

/*
 * Bottom sheet listing share targets. All six buttons are bound to onViewClicked, but only cancel
 * has an effect: it dismisses the sheet.
 */
package com.android.speaking.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.view.BaseBottomSheetDialog;

public class ShareDialog extends BaseBottomSheetDialog {

    public ShareDialog(@NonNull Context context) {
        super(context);
    }

    @OnClick({R.id.tv_wechat_share, R.id.tv_friend_circle_share, R.id.tv_qq_share, R.id.tv_qzone_share, R.id.tv_weibo_share, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // Any other share button falls through with no effect.
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_share;
    }

    @Override
    protected int getPeekHeight() {
        // Returns the resource id R.dimen.dp260, not a pixel value.
        return R.dimen.dp260;
    }
}

/*
 * Bottom sheet offering random or friend matching for one theme. Random matching hands off to the
 * caller's callback. Friend matching opens an InviteFriendDialog for the stored theme id. Every
 * button dismisses this sheet.
 */
package com.android.speaking.home;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;

import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.room.dialog.InviteFriendDialog;
import com.android.speaking.view.BaseBottomSheetDialog;

public class MatchThemeDialog extends BaseBottomSheetDialog {

    private MatchThemeCallback mCallBack;
    private int mThemeId;

    public MatchThemeDialog(@NonNull Context context, int themeId, MatchThemeCallback callback) {
        super(context);
        mThemeId = themeId;
        mCallBack = callback;
    }

    @OnClick({R.id.bt_random_matching, R.id.bt_friend_matching, R.id.btn_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_random_matching:
                // Callers must pass a non-null callback, since it is called here without a check
                // and before dismiss.
                mCallBack.onRandomMatch();
                dismiss();
                break;
            case R.id.bt_friend_matching:
                // The invite dialog is shown before this sheet closes, and it gets the same
                // context and theme id.
                new InviteFriendDialog(mContext, mThemeId).show();
                dismiss();
                break;
            case R.id.btn_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_match_theme;
    }

    public interface MatchThemeCallback {
        void onRandomMatch();
    }

    @Override
    protected int getPeekHeight() {
        // Returns the resource id R.dimen.dp305, not a pixel value.
        return R.dimen.dp305;
    }
}

/*
 * Bottom sheet for writing a comment on one theme. Send trims the typed text and passes it with
 * the theme id to the presenter. The presenter reports success through sendCommentSuccess, which
 * hands the new CommentBean to the caller's callback and closes the sheet. The down arrow and
 * cancel only dismiss.
 */
package com.android.speaking.home;

import android.content.Context;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.CommentBean;
import com.android.speaking.home.presenter.SendCommentContract;
import com.android.speaking.home.presenter.SendCommentModel;
import com.android.speaking.home.presenter.SendCommentPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;

public class SendCommentDialog extends BaseBottomSheetDialog<SendCommentContract.Presenter> implements SendCommentContract.View {


    @BindView(R.id.et_content)
    EditText etContent;
    private SendCommentCallBack mCallBack;
    private int mThemeId;

    public SendCommentDialog(@NonNull Context context, int themeId, SendCommentCallBack callBack) {
        super(context);
        mThemeId = themeId;
        mCallBack = callBack;
    }

    @Override
    protected SendCommentContract.Presenter createPresenter() {
        return new SendCommentPresenter(this, new SendCommentModel());
    }

    @OnClick({R.id.ivDown, R.id.tv_cancel, R.id.tv_send})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivDown:
            case R.id.tv_cancel:
                dismiss();
                break;
            case R.id.tv_send:
                // The trimmed text is sent even when it is empty; no length check happens here.
                String message = etContent.getText().toString().trim();
                // The sheet stays open after this call and closes only on success, so a failed
                // send keeps the typed text.
                mPresenter.sendComment(mThemeId, message);
                break;
        }
    }

    @Override
    public void sendCommentSuccess(CommentBean item) {
        // With a null callback the sheet stays open even after a successful send, since dismiss is
        // inside this check.
        if (mCallBack != null) {
            mCallBack.onSuccess(item);
            dismiss();
        }
    }

    public interface SendCommentCallBack {
        void onSuccess(CommentBean item);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_send_comment;
    }

    @Override
    protected int getPeekHeight() {
        // Returns the resource id R.dimen.dp296, not a pixel value.
        return R.dimen.dp296;
    }
}

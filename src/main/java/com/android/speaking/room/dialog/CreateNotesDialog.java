/*
 * Bottom-sheet editor that creates a new note when it gets no NotesBean and edits the given bean
 * otherwise. Save sends the trimmed text to the presenter. On the matching success callback the
 * dialog shows a toast, closes and notifies the caller. In edit mode it also writes the new text
 * back into the passed bean.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.NotesBean;
import com.android.speaking.room.presenter.CreateNotesContract;
import com.android.speaking.room.presenter.CreateNotesModel;
import com.android.speaking.room.presenter.CreateNotesPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.blankj.utilcode.util.ToastUtils;

public class CreateNotesDialog extends BaseBottomSheetDialog<CreateNotesContract.Presenter> implements CreateNotesContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;

    private CreateResultCallBack mCallBack;
    /**
     * Null means create mode; a bean here selects editNotes on save and the "编辑笔记" title.
     */
    private NotesBean mNotesBean;

    public CreateNotesDialog(Context context, NotesBean bean, CreateResultCallBack callBack) {
        super(context);
        if (bean != null) {
            mNotesBean = bean;
            tvTitle.setText("编辑笔记");
            etContent.setText(bean.getContent());
        } else {
            tvTitle.setText("新建笔记");
        }
        mCallBack = callBack;
    }

    @Override
    protected CreateNotesContract.Presenter createPresenter() {
        // The presenter gets this dialog as its view, so the success methods below are its
        // callbacks.
        return new CreateNotesPresenter(this, new CreateNotesModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_create_notes;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp246;
    }

    @OnClick(R.id.tv_save)
    public void onViewClicked() {
        // Trimmed before sending, so leading and trailing whitespace is dropped.
        String content = etContent.getText().toString().trim();
        if (mNotesBean == null) {
            mPresenter.createNotes(content);
        } else {
            mPresenter.editNotes(mNotesBean.getId(), content);
        }
    }

    @Override
    public void createNotesSuccess() {
        ToastUtils.showShort("保存成功");
        dismiss();
        mCallBack.onSuccess();
    }

    @Override
    public void editNotesSuccess() {
        ToastUtils.showShort("保存成功");
        dismiss();
        // Updates the caller's own bean in place with the same trimmed text that was sent.
        mNotesBean.setContent(etContent.getText().toString().trim());
        mCallBack.onSuccess();
    }

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface CreateResultCallBack {
        void onSuccess();
    }
}

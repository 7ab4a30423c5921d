/*
 * Edits the user's nickname. start passes the current name in the "nickname" extra, and onCreate
 * prefills the field with it. Confirm sends the trimmed text through EditUserPresenter.
 * editUserSuccess stores that same text locally and returns RESULT_OK. mNickname carries the sent
 * value from the click to the callback, so a later edit of the field does not change what gets
 * saved.
 */
package com.android.speaking.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.mine.presenter.EditUserContract;
import com.android.speaking.mine.presenter.EditUserModel;
import com.android.speaking.mine.presenter.EditUserPresenter;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/*修改昵称页面*/
public class UpdateNicknameActivity extends BaseActivity<EditUserContract.Presenter>
        implements EditUserContract.View {

    @BindView(R.id.et_nickname)
    EditText etNickname;

    /**
     * The nickname that was sent; saved locally only after the server accepts it.
     */
    private String mNickname;

    @Override
    protected int getContentView() {
        return R.layout.activity_update_nickname;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("修改昵称");
        // A null or empty extra leaves the field as the layout sets it.
        String nickname = getIntent().getStringExtra("nickname");
        if (!TextUtils.isEmpty(nickname)) {
            etNickname.setText(nickname);
            // Puts the cursor after the last character; for "Tom" the selection is 3.
            etNickname.setSelection(nickname.length());
        }
    }

    @Override
    protected EditUserContract.Presenter createPresenter() {
        return new EditUserPresenter(this, new EditUserModel());
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        String nickname = etNickname.getText().toString().trim();
        // Whitespace-only input trims to empty, so it shows the toast and sends no request.
        if (TextUtils.isEmpty(nickname)) {
            ToastUtils.showShort("请输入昵称");
            return;
        }
        mNickname = nickname;
        // Only the nickname argument is set; the other two are passed as null.
        mPresenter.editUserInfo(null, nickname, null);
    }

    @Override
    public void editUserSuccess() {
        AppUtils.setUName(mNickname);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Started for a result, so the caller gets RESULT_OK in its onActivityResult under its own
     * requestCode.
     */
    public static void start(Activity activity, String nickname, int requestCode) {
        Intent intent = new Intent(activity, UpdateNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        ActivityUtils.startActivityForResult(activity, intent, requestCode);
    }
}

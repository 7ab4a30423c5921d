/*
 * Collects a four-digit SMS code for a phone number and sends it to the presenter in one of three
 * modes chosen by intent extras: changing the user's number, binding a number to a third-party
 * login, or a plain bind. Opening the screen requests a code and starts a 60-second countdown on
 * the resend text. A text watcher moves focus forward through four single-box inputs, and a key
 * listener moves it back on delete. Filling the last box submits the code, and presenter callbacks
 * then save the result and pick the next screen.
 */
package com.android.speaking.main;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.main.presenter.AuthCodeContract;
import com.android.speaking.main.presenter.AuthCodeModel;
import com.android.speaking.main.presenter.AuthCodePresenter;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.RxTimerUtil;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 手机验证码
 * <p>
 */

public class AuthCodeActivity extends BaseActivity<AuthCodeContract.Presenter> implements
        AuthCodeContract.View {

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_code1)
    EditText etCode1;
    @BindView(R.id.et_code2)
    EditText etCode2;
    @BindView(R.id.et_code3)
    EditText etCode3;
    @BindView(R.id.et_code4)
    EditText etCode4;
    @BindView(R.id.tv_resend)
    TextView tvResend;

    private String mMobile;//手机号
    private String mThirdUid;
    private boolean isUpdateMobile;//是否是修改手机号
    private boolean isThirdLogin;//是否是三方登陆
    /**
     * The four code boxes in order. The watcher and key listener use a box's index in this list to
     * find its neighbours, so the list must be filled before setFocus is called.
     */
    private List<EditText> editTexts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideUnderLine();
        editTexts = new ArrayList<>();
        editTexts.add(etCode1);
        editTexts.add(etCode2);
        editTexts.add(etCode3);
        editTexts.add(etCode4);
        // Every box starts unfocusable and only the first is turned back on, so typing begins at
        // index 0 and focus moves only through the listeners.
        for (int i = 0; i < editTexts.size(); i++) {
            setFocus(i, false);
            editTexts.get(i).addTextChangedListener(new MyTextWatch(i));
            editTexts.get(i).setOnKeyListener(new MyKeyListener(i));
        }
        setFocus(0, true);
        mMobile = getIntent().getStringExtra("mobile");
        mThirdUid = getIntent().getStringExtra("thirdUid");
        isUpdateMobile = getIntent().getBooleanExtra("isUpdate", false);
        isThirdLogin = getIntent().getBooleanExtra("isThird", false);
        getCode();
    }

    @Override
    protected AuthCodeContract.Presenter createPresenter() {
        return new AuthCodePresenter(this, new AuthCodeModel());
    }

    @OnClick(R.id.tv_resend)
    public void onViewClicked() {
        getCode();
    }

    private void getCode() {
        // With no connection only a toast is shown: the resend text stays enabled and no countdown
        // starts.
        if (NetworkUtils.isConnected() || NetworkUtils.isWifiConnected()) {
            tvResend.setEnabled(false);
            // Ticks start at 0 with no delay, one per second. Tick 0 shows 60s and tick 59 shows
            // 1s. At tick 60 the resend text is re-enabled and the timer is cancelled.
            RxTimerUtil.interval(0, 1000, number -> {
                if (number < 60) {
                    tvResend.setText(String.format("%ss后可点此重新发送", 60 - number));
                } else {
                    tvResend.setEnabled(true);
                    tvResend.setText("重新发送验证码");
                    RxTimerUtil.cancel();
                }
            });
            mPresenter.getCode(mMobile);
        } else {
            ToastUtils.showShort("请检查网络");
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so its callback no longer updates the views after the screen is
        // destroyed.
        RxTimerUtil.cancel();
        super.onDestroy();
    }

    /**
     * Turning focusability off also hides the cursor and drops focus. Callers pair a disable with
     * an enable to move the single active box.
     */
    private void setFocus(int index, boolean isFocus) {
        EditText editText = editTexts.get(index);
        editText.setFocusable(isFocus);
        editText.setFocusableInTouchMode(isFocus);
        editText.setCursorVisible(isFocus);
        if (isFocus) {
            editText.requestFocus();
        } else {
            editText.clearFocus();
        }
    }

    @Override
    public void getCodeSuccess() {
        ToastUtils.showShort("验证码已发送");
    }

    @Override
    public void getCodeFailed(String error) {
        // Shows the server error when online. Resetting the resend text and cancelling the timer
        // lets the user ask for a new code at once.
        ToastUtils.showShort(NetworkUtils.isConnected() ? error : "请检查网络");
        tvResend.setEnabled(true);
        tvResend.setText("重新发送验证码");
        RxTimerUtil.cancel();
    }

    @Override
    public void bindMobileSuccess(UserInfoBean userInfoBean) {
        AppUtils.setLogin(true, userInfoBean);
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            // Users at level 0 go to the ability tag screen first and others go to the main
            // screen. Nothing is started if the main screen is already in the stack.
            Class cls = userInfoBean.getLevel() > 0 ? MainActivity.class : AbilityTagActivity.class;
            ActivityUtils.startActivity(cls);
        }
        finish();
    }

    @Override
    public void updateMobileSuccess() {
        ToastUtils.showShort("手机号更换成功");
        // Update mode only: the new number is stored locally, and RESULT_OK reports success to the
        // caller that used a request code.
        AppUtils.setUMobile(mMobile);
        setResult(RESULT_OK);
        finish();
    }

    public static void start(Context context, String mobile, String thirdUid) {
        Intent intent = new Intent(context, AuthCodeActivity.class);
        intent.putExtra("mobile", mobile);
        intent.putExtra("thirdUid", thirdUid);
        // Third-party mode is on only when thirdUid is non-empty, so a null or empty uid makes
        // this a plain bind.
        intent.putExtra("isThird", !TextUtils.isEmpty(thirdUid));
        ActivityUtils.startActivity(intent);
    }

    public static void start(Activity activity, String mobile, int requestCode) {
        Intent intent = new Intent(activity, AuthCodeActivity.class);
        intent.putExtra("mobile", mobile);
        // Update mode. afterTextChanged checks this flag before the third-party flag, so it takes
        // precedence if both are set.
        intent.putExtra("isUpdate", true);
        ActivityUtils.startActivityForResult(activity, intent, requestCode);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_auth_code;
    }

    class MyTextWatch implements TextWatcher {
        private int index;

        public MyTextWatch(int index) {
            this.index = index;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // An empty box returns early, for example after the key listener clears the previous
            // box, so focus does not jump forward again.
            int length = s.length();
            if (length == 0) {
                return;
            }
            // Any box but the last hands focus to the next one. For example, a digit typed at
            // index 1 activates index 2.
            if (index < editTexts.size() - 1) {
                setFocus(index, false);
                setFocus(index + 1, true);
            } else {
                // When the last box is filled, the four digits are joined in order (1, 2, 3, 4
                // gives 1234) and sent in the mode chosen by the extras.
                String authCode = String.format("%s%s%s%s",
                        etCode1.getText().toString().trim(),
                        etCode2.getText().toString().trim(),
                        etCode3.getText().toString().trim(),
                        etCode4.getText().toString().trim());
                if (isUpdateMobile) {
                    mPresenter.updateMobile(mMobile, authCode);
                } else {
                    if (isThirdLogin) {
                        mPresenter.thirdBindMobile(mMobile, mThirdUid, authCode);
                    } else {
                        mPresenter.bindMobile(mMobile, authCode);
                    }
                }
            }
        }
    }

    class MyKeyListener implements View.OnKeyListener {
        private int index;

        public MyKeyListener(int index) {
            this.index = index;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL
                    && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (index <= 0) {
                    return false;
                }
                EditText currentEditView = editTexts.get(index);
                String curVerCode = currentEditView.getText().toString();
                // Only an already-empty box steps back: focus moves to the previous box and that
                // box's digit is cleared, so one delete erases the digit before. Returning false
                // lets the box still handle the key itself.
                if (TextUtils.isEmpty(curVerCode)) {
                    setFocus(index, false);
                    setFocus(index - 1, true);
                    EditText prevView = editTexts.get(index - 1);
                    prevView.setText("");
                }
            }
            return false;
        }
    }
}

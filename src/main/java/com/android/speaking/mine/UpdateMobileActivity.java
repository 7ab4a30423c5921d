/*
 * Shows the current formatted mobile number and lets the user type a new one, enabling confirm
 * only while the input checks as a mobile number. Confirm hands the trimmed number to
 * AuthCodeActivity under request code 100. Only a RESULT_OK that comes back under that code makes
 * this screen return RESULT_OK and close. tvMobile and etMobile are used right after
 * super.onCreate, so they must already be bound by then.
 */
package com.android.speaking.mine;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.main.AuthCodeActivity;
import com.android.speaking.utils.AppUtils;

/**
 * 更换手机号
 * <p>
 * The new number is confirmed by AuthCodeActivity in update mode; its RESULT_OK is passed back to
 * the caller.
 */
public class UpdateMobileActivity extends BaseActivity implements TextWatcher {

    /**
     * Matched in onActivityResult; results that arrive under any other request code are ignored
     * here.
     */
    private static final int REQUEST_AUTH_CODE = 100;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("更换手机号");
        tvMobile.setText(String.format("当前手机号：%s", AppUtils.getFormatMobile()));
        // With this activity as watcher, each edit re-checks the number through afterTextChanged.
        etMobile.addTextChangedListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because the screen sends no requests of its own; the new number is verified
        // in AuthCodeActivity.
        return null;
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_update_mobile;
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // This is the same trimmed value that enabled the button, so surrounding spaces never
        // reach AuthCodeActivity.
        AuthCodeActivity.start(this, etMobile.getText().toString().trim(), REQUEST_AUTH_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancel or failure leaves this screen open, so the user can enter another number.
        if (requestCode == REQUEST_AUTH_CODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Confirm is enabled only while the trimmed text passes AppUtils.isMobile.
     */
    @Override
    public void afterTextChanged(Editable s) {
        btConfirm.setEnabled(AppUtils.isMobile(etMobile.getText().toString().trim()));
    }
}

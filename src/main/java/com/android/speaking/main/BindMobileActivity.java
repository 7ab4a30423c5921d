/*
 * Screen where the user types a phone number to bind to a third-party login. The confirm button is
 * enabled only while the trimmed text passes AppUtils.isMobile. Tapping it opens AuthCodeActivity
 * with the number and the thirdUid extra, then closes this screen. The screen has no presenter of
 * its own.
 */
package com.android.speaking.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.utils.AppUtils;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 绑定手机
 * <p>
 */

public class BindMobileActivity extends BaseActivity implements TextWatcher {

    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.bt_confirm)
    Button btConfirm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideUnderLine();
        etMobile.addTextChangedListener(this);
    }

    @Override
    protected BasePresenter createPresenter() {
        // Returns null because this screen only checks input and forwards it to the code screen.
        return null;
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {
        // thirdUid may be absent, and AuthCodeActivity then runs as a plain bind. Finishing here
        // means backing out of the code screen does not return to this one.
        String thirdUid = getIntent().getStringExtra("thirdUid");
        AuthCodeActivity.start(this, etMobile.getText().toString().trim(), thirdUid);
        finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String phone = etMobile.getText().toString().trim();
        btConfirm.setEnabled(AppUtils.isMobile(phone));
    }

    public static void start(Context context, String thirdUid) {
        Intent intent = new Intent(context, BindMobileActivity.class);
        intent.putExtra("thirdUid", thirdUid);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_bind_mobile;
    }
}

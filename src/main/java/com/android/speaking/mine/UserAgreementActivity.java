/*
 * Shows the user agreement. onCreate sets the title and asks the presenter for the text. The
 * presenter then calls setUserAgreement with the reply, which renders into tvContent.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.mine.presenter.UserAgreementContract;
import com.android.speaking.mine.presenter.UserAgreementModel;
import com.android.speaking.mine.presenter.UserAgreementPresenter;
import com.zzhoujay.richtext.RichText;

/**
 * Shows the user agreement text fetched through the presenter, in the layout it shares with the privacy policy screen.
 */
public class UserAgreementActivity extends BaseActivity<UserAgreementContract.Presenter> implements UserAgreementContract.View {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("用户协议");
        // The request runs on every creation, so a recreated screen fetches the text again;
        // tvContent stays as the layout sets it until the reply arrives.
        mPresenter.getUserAgreement();
    }

    @Override
    protected UserAgreementContract.Presenter createPresenter() {
        return new UserAgreementPresenter(this, new UserAgreementModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void setUserAgreement(String content) {
        // The text goes through RichText rather than setText, so markup in the reply is rendered
        // instead of shown raw.
        RichText.from(content).into(tvContent);
    }
}

/*
 * Shows the privacy policy as rich text. onCreate sets the title and asks the presenter for the
 * text once. The presenter delivers it to setPrivacyAgreement, which renders it into the bound
 * tvContent view.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.mine.presenter.PrivacyAgreementContract;
import com.android.speaking.mine.presenter.PrivacyAgreementModel;
import com.android.speaking.mine.presenter.PrivacyAgreementPresenter;
import com.zzhoujay.richtext.RichText;

public class PrivacyAgreementActivity extends BaseActivity<PrivacyAgreementContract.Presenter> implements PrivacyAgreementContract.View {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("隐私政策");
        // The request is made after super.onCreate, which is where mPresenter comes from
        // createPresenter in this base class pattern, so moving it earlier would use a null
        // presenter.
        mPresenter.getPrivacyAgreement();
    }

    @Override
    protected PrivacyAgreementContract.Presenter createPresenter() {
        return new PrivacyAgreementPresenter(this, new PrivacyAgreementModel());
    }

    @Override
    protected int getContentView() {
        // This reuses the user-agreement layout, which only needs to provide the tv_content view
        // bound above.
        return R.layout.activity_user_agreement;
    }

    @Override
    public void setPrivacyAgreement(String content) {
        // RichText parses the markup in the string, so styled server text shows formatted instead
        // of as raw tags.
        RichText.from(content).into(tvContent);
    }
}

package com.android.speaking.mine;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.mine.presenter.AboutUsContract;
import com.android.speaking.mine.presenter.AboutUsModel;
import com.android.speaking.mine.presenter.AboutUsPresenter;
import com.zzhoujay.richtext.RichText;

/**
 * Shows the about-us text fetched through the presenter, in the user agreement screen's layout.
 */
public class AboutUsActivity extends BaseActivity<AboutUsContract.Presenter> implements AboutUsContract.View {

    @BindView(R.id.tv_content)
    TextView tvContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("关于我们");
        mPresenter.getAboutUs();
    }

    @Override
    protected AboutUsContract.Presenter createPresenter() {
        return new AboutUsPresenter(this, new AboutUsModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_user_agreement;
    }

    @Override
    public void setAboutUs(String content) {
        RichText.from(content).into(tvContent);
    }
}

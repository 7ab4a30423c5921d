/*
 * Feedback screen where the user types text and taps confirm, which passes the trimmed text to the
 * presenter built in createPresenter. The presenter reports back through feedbackSuccess, which
 * shows a toast and closes the screen. The text field and the button listener are set up by the
 * matching binding class.
 */
package com.android.speaking.mine;

import android.os.Bundle;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.mine.presenter.FeedbackContract;
import com.android.speaking.mine.presenter.FeedbackModel;
import com.android.speaking.mine.presenter.FeedbackPresenter;
import com.blankj.utilcode.util.ToastUtils;

/*意见反馈页面*/
public class FeedbackActivity extends BaseActivity<FeedbackContract.Presenter>
        implements FeedbackContract.View{

    @BindView(R.id.et_content)
    EditText etContent;

    @Override
    protected int getContentView() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setActivityTitle("意见反馈");

    }

    @Override
    protected FeedbackContract.Presenter createPresenter() {
        return new FeedbackPresenter(this,new FeedbackModel());
    }

    @OnClick(R.id.bt_confirm)
    public void onViewClicked() {

        // Leading and trailing spaces are removed, so input of only spaces reaches the presenter
        // as an empty string.
        String content = etContent.getText().toString().trim();

        mPresenter.feedback(content);

    }

    //成功之后再吐丝并退出
    @Override
    public void feedbackSuccess() {

        ToastUtils.showShort("反馈成功");
        // Closes the screen the same way the back key would, and only after success, so a failed
        // submit leaves the typed text in place.
        onBackPressed();

    }
}

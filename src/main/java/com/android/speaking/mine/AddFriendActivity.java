package com.android.speaking.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.SearchFriendBean;
import com.android.speaking.mine.presenter.AddFriendContract;
import com.android.speaking.mine.presenter.AddFriendModel;
import com.android.speaking.mine.presenter.AddFriendPresenter;
import com.android.speaking.utils.GlideUtils;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * 添加好友：显示搜索到的用户，点击“添加”发送好友申请。
 */
public class AddFriendActivity extends BaseActivity<AddFriendContract.Presenter> implements AddFriendContract.View {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_ability_level)
    TextView tvAbilityLevel;
    @BindView(R.id.bt_add)
    Button btAdd;

    private SearchFriendBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("添加好友");
        mBean = (SearchFriendBean) getIntent().getSerializableExtra("bean");
        GlideUtils.loadCircleImage(this, mBean.getImage(), ivHeader);
        tvUserName.setText(mBean.getNickname());
        tvAbilityLevel.setText(mBean.getFormatLevel());
        // 已是好友时不显示添加按钮
        btAdd.setVisibility(mBean.isFriend() ? View.GONE : View.VISIBLE);
    }

    @Override
    protected AddFriendContract.Presenter createPresenter() {
        return new AddFriendPresenter(this, new AddFriendModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_add_friend;
    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        mPresenter.applyFriend(mBean.getId());
    }

    @Override
    public void applyFriendSuccess() {
        ToastUtils.showShort("已发送好友申请");
        finish();
    }

    public static void start(Context context, SearchFriendBean bean) {
        Intent intent = new Intent(context, AddFriendActivity.class);
        intent.putExtra("bean", bean);
        ActivityUtils.startActivity(intent);
    }
}

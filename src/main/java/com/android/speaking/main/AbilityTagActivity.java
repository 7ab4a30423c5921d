/*
 * Lets the user pick one of three ability levels and submit it through the presenter. The radio
 * group listener keeps mTag and the background image in step with the checked button. The confirm
 * button sends mTag through editAbilityTag. The intro link asks the presenter for level
 * descriptions, which come back through setAbilityTagDesc and are shown in a bottom-sheet dialog.
 * A successful edit closes the screen.
 */
package com.android.speaking.main;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.AbilityTagDescBean;
import com.android.speaking.main.presenter.AbilityTagContract;
import com.android.speaking.main.presenter.AbilityTagModel;
import com.android.speaking.main.presenter.AbilityTagPresenter;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * 设置能力标签
 * <p/>
 */

public class AbilityTagActivity extends BaseActivity<AbilityTagContract.Presenter> implements
        AbilityTagContract.View,
        RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.iv_background)
    ImageView ivBackground;

    /**
     * Level sent on confirm: 1, 2 or 3 for the primary, middle and senior buttons. It starts at 1,
     * so confirming without touching the group sends 1.
     */
    private int mTag = 1;
    /**
     * Created on the first description result and reused after that, so it keeps the text of the
     * first bean it was built with.
     */
    private AbilityTagDialog abilityTagDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideBaseToolBar();
        // Registered here, so only check changes after this point update mTag and the background.
        radioGroup.setOnCheckedChangeListener(this);
    }

    @Override
    protected AbilityTagContract.Presenter createPresenter() {
        return new AbilityTagPresenter(this, new AbilityTagModel());
    }

    @OnClick({R.id.bt_confirm, R.id.tv_ability_introduce})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_confirm:
                mPresenter.editAbilityTag(mTag);
                break;
            case R.id.tv_ability_introduce:
                mPresenter.getAbilityTagDesc();
                break;
        }
    }

    @Override
    public void editTagSuccess() {
        // The main screen is started only when none is already in the back stack, so it is not
        // duplicated; either way this screen closes.
        if (!ActivityUtils.isActivityExistsInStack(MainActivity.class)) {
            ActivityUtils.startActivity(MainActivity.class);
        }
        finish();
    }

    @Override
    public void setAbilityTagDesc(AbilityTagDescBean bean) {
        if (abilityTagDialog == null) {
            abilityTagDialog = new AbilityTagDialog(this, bean);
        }
        abilityTagDialog.show();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.rb_primary:
                mTag = 1;
                ivBackground.setImageResource(R.drawable.bg_tag_primary);
                break;
            case R.id.rb_middle:
                mTag = 2;
                ivBackground.setImageResource(R.drawable.bg_tag_middle);
                break;
            case R.id.rb_senior:
                mTag = 3;
                ivBackground.setImageResource(R.drawable.bg_tag_senior);
                break;
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_ability_tag;
    }
}

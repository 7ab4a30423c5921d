/*
 * Bottom sheet that shows another user's profile and statistics and offers to send a friend
 * request. Both constructors fill the bound views from a UserInfoBean and keep its id. The
 * add-friend button is shown or hidden from the friend flag, taken from the bean unless the caller
 * passes one. Tapping it asks the presenter to apply, and the sheet stays open until the presenter
 * calls applyFriendSuccess, which toasts and dismisses it.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.mine.presenter.AddFriendContract;
import com.android.speaking.mine.presenter.AddFriendModel;
import com.android.speaking.mine.presenter.AddFriendPresenter;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.blankj.utilcode.util.ToastUtils;

public class UserInfoDialog extends BaseBottomSheetDialog<AddFriendContract.Presenter> implements AddFriendContract.View {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.iv_gender)
    ImageView ivGender;
    @BindView(R.id.tv_ability_level)
    TextView tvAbilityLevel;
    @BindView(R.id.tv_tag)
    TextView tvTag;
    @BindView(R.id.tv_total_hours)
    TextView tvTotalHours;
    @BindView(R.id.tv_leave_count)
    TextView tvLeaveCount;
    @BindView(R.id.tv_like_number)
    TextView tvLikeNumber;
    @BindView(R.id.bt_add_friend)
    Button btAddFriend;

    /**
     * Id of the user being shown, sent as the target of the friend application.
     */
    private int mOtherUid;


    public UserInfoDialog(Context context, UserInfoBean bean) {
        // Uses the bean's own friend flag; the three-argument constructor lets a caller override
        // it.
        this(context, bean, bean.isFriend());
    }

    /**
     * When isFriend is true, the add-friend button is hidden. When it is false, the button is
     * shown.
     */
    public UserInfoDialog(Context context, UserInfoBean bean, boolean isFriend) {
        super(context);
        // Runs after super so the bound view fields are available; initData writes to them
        // directly.
        initData(bean);
        btAddFriend.setVisibility(isFriend ? View.GONE : View.VISIBLE);
    }

    private void initData(UserInfoBean bean) {
        mOtherUid = bean.getId();

        GlideUtils.loadCircleImage(mContext, bean.getImage(), ivHeader);
        tvUserName.setText(bean.getNickname());
        // Only gender 1 selects the icon; any other value leaves it unselected.
        ivGender.setSelected(bean.getGender() == 1);
        tvAbilityLevel.setText(bean.getFormatLevel());
        tvTag.setText(bean.getRank_name());

        // Formatting through %s always hands setText a String, so a number such as 42 appears as
        // "42" instead of being taken as a string resource id; a null value would show as "null".
        tvLeaveCount.setText(String.format("%s", bean.getJump_num()));
        tvLikeNumber.setText(String.format("%s", bean.getPraise_num()));
        tvTotalHours.setText(String.format("%s", bean.getTotal_minutes()));
    }

    @Override
    protected AddFriendContract.Presenter createPresenter() {
        return new AddFriendPresenter(this, new AddFriendModel());
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel size.
        return R.dimen.dp307;
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_user_info;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_add_friend})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_add_friend:
                // No dismiss here: the sheet closes only when applyFriendSuccess runs.
                mPresenter.applyFriend(mOtherUid);
                break;
        }
    }

    @Override
    public void applyFriendSuccess() {
        ToastUtils.showShort("已发送好友申请");
        dismiss();
    }
}

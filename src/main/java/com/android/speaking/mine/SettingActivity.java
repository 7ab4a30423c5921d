/*
 * The settings screen shows and edits the user's avatar, nickname, gender and mobile number. It
 * also clears the disk cache, opens info pages and logs out. Profile data arrives from the
 * presenter in setUserInfo. Avatar changes go through uploadImage and then editUserInfo, and
 * gender changes call editUserInfo directly. editUserInfoSuccess uses a non-null url to tell an
 * avatar edit from a gender edit. Nickname and mobile are edited on other screens, and on return
 * the new values are read back from AppUtils.
 */
package com.android.speaking.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.main.MainActivity;
import com.android.speaking.mine.dialog.SelectGenderDialog;
import com.android.speaking.mine.presenter.SettingContract;
import com.android.speaking.mine.presenter.SettingModel;
import com.android.speaking.mine.presenter.SettingPresenter;
import com.android.speaking.utils.AppUtils;
import com.android.speaking.utils.GlideUtils;
import com.android.speaking.utils.PictureSelectUtils;
import com.android.speaking.view.MyEditView;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.kongzue.dialog.v3.CustomDialog;
import com.kongzue.dialog.v3.MessageDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.DecimalFormat;
import java.util.List;

public class SettingActivity extends BaseActivity<SettingContract.Presenter> implements SettingContract.View {

    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.mev_nickname)
    MyEditView mevNickname;
    @BindView(R.id.mev_gender)
    MyEditView mevGender;
    @BindView(R.id.mev_mobile)
    MyEditView mevMobile;
    @BindView(R.id.mev_clear_cache)
    MyEditView mevClearCache;

    /**
     * These request codes let onActivityResult tell which screen or picker produced a result.
     */
    private final int REQUEST_PHOTO = 100;
    private final int REQUEST_NICKNAME = 200;
    private final int REQUEST_MOBILE = 300;

    /**
     * This holds the last known gender. It starts the gender dialog with the current choice and is
     * updated by setUserInfo and by successful gender edits.
     */
    private int mGender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setActivityTitle("设置");
        // The request is asynchronous, so the avatar, nickname, gender and mobile fields stay
        // empty until setUserInfo runs.
        mPresenter.getUserInfo();
        long cacheSize = CacheDiskUtils.getInstance().getCacheSize();
        // The cache size is read here, when the screen opens, and again after clearing.
        mevClearCache.setText(getNetFileSizeDescription(cacheSize));
    }

    @Override
    protected SettingContract.Presenter createPresenter() {
        return new SettingPresenter(this, new SettingModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_setting;
    }


    @OnClick({R.id.fl_header, R.id.mev_nickname, R.id.mev_gender, R.id.mev_mobile, R.id.mev_agreement, R.id.mev_privacy, R.id.mev_about_us, R.id.mev_feedback, R.id.mev_clear_cache, R.id.bt_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fl_header:
                PictureSelectUtils.selectSinglePicture(this, PictureMimeType.ofImage(), REQUEST_PHOTO, true);
                break;
            case R.id.mev_nickname:
                // The current name is read from AppUtils. On return, the new name is also read
                // from AppUtils rather than from the result Intent.
                UpdateNicknameActivity.start(this, AppUtils.getUName(), REQUEST_NICKNAME);
                break;
            case R.id.mev_gender:
                SelectGenderDialog dialog = new SelectGenderDialog(this, mGender, gender -> {
                    // A null url marks this as a gender-only edit, and editUserInfoSuccess relies
                    // on that to update the gender label.
                    mPresenter.editUserInfo(null, gender);
                });
                dialog.show();
                break;
            case R.id.mev_mobile:
                ActivityUtils.startActivityForResult(this, UpdateMobileActivity.class, REQUEST_MOBILE);
                break;
            case R.id.mev_agreement:
                ActivityUtils.startActivity(UserAgreementActivity.class);
                break;
            case R.id.mev_privacy:
                ActivityUtils.startActivity(PrivacyAgreementActivity.class);
                break;
            case R.id.mev_about_us:
                ActivityUtils.startActivity(AboutUsActivity.class);
                break;
            case R.id.mev_feedback:
                ActivityUtils.startActivity(FeedbackActivity.class);
                break;
            case R.id.mev_clear_cache:
                MessageDialog.show(this, "提示", "确定要清空缓存吗？", "确定", "取消")
                        .setOnOkButtonClickListener((customDialog, button) -> {
                            CacheDiskUtils.getInstance().clear();
                            mevClearCache.setText(getNetFileSizeDescription(CacheDiskUtils.getInstance().getCacheSize()));
                            return false;
                        })
                        .show();
                break;
            case R.id.bt_logout:
                CustomDialog.show(this, R.layout.dialog_logout, (logoutDialog, v) -> {
                    v.findViewById(R.id.bt_cancel).setOnClickListener(button -> logoutDialog.doDismiss());
                    v.findViewById(R.id.bt_confirm).setOnClickListener(button -> {
                        // Logout runs in order: the login state is cleared, then every activity
                        // except MainActivity is finished, then the go-home broadcast is sent, and
                        // finally the dialog is dismissed.
                        AppUtils.setLogin(false, null);
                        ActivityUtils.finishOtherActivities(MainActivity.class);
                        sendBroadcast(new Intent(AppConstant.GO_TO_HOME_ACTION));
                        logoutDialog.doDismiss();
                    });
                }).setAlign(CustomDialog.ALIGN.BOTTOM);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or edit screen leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Photo results need data to read the picked media. If data is null, this branch is
        // skipped and the other request codes do not match, so nothing happens.
        if (data != null && requestCode == REQUEST_PHOTO) {
            List<LocalMedia> result = PictureSelector.obtainMultipleResult(data);
            // Only the first entry is used, since the picker was opened for a single picture.
            LocalMedia mediaBean = result.get(0);
            String path;
            // The path preference is the compressed file first, then the cropped file, then the
            // original path.
            if (mediaBean.isCompressed()) {
                path = mediaBean.getCompressPath();
            } else if (mediaBean.isCut()) {
                path = mediaBean.getCutPath();
            } else {
                path = mediaBean.getPath();
            }
            mPresenter.uploadImage(path);
        } else if (requestCode == REQUEST_NICKNAME) {
            mevNickname.setText(AppUtils.getUName());
        } else if (requestCode == REQUEST_MOBILE) {
            mevMobile.setText(AppUtils.getUMobile());
        }
    }

    @Override
    public void setUserInfo(UserInfoBean bean) {
        // A gender value of 1 shows one label and every other value shows the other label; the
        // same rule is used in editUserInfoSuccess.
        mGender = bean.getGender();
        GlideUtils.loadCircleImage(this, bean.getImage(), ivHeader);
        mevNickname.setText(bean.getNickname());
        mevGender.setText(bean.getGender() == 1 ? "女" : "男");
        mevMobile.setText(String.format("%s", bean.getMobile()));
        // The fetched profile is also stored as the logged-in user, so later AppUtils reads see
        // the server values.
        AppUtils.setLogin(true, bean);
    }

    @Override
    public void uploadImageSuccess(UploadBean bean) {
        // Upload is the first step of an avatar change: the uploaded file's fixurl becomes the new
        // avatar, with gender passed as null.
        mPresenter.editUserInfo(bean.getFixurl(), null);
    }

    @Override
    public void editUserInfoSuccess(String url, Integer gender) {
        // Only one kind of change is applied: a non-null url updates the stored and shown avatar,
        // and otherwise a non-null gender updates mGender and its label.
        if (url != null) {
            AppUtils.setUAvatar(url);
            GlideUtils.loadCircleImage(this, url, ivHeader);
        } else {
            if (gender != null) {
                mGender = gender;
                mevGender.setText(gender == 1 ? "女" : "男");
            }
        }
    }

    /**
     * Converts a byte count into a label using 1024-based units and the pattern "###.0", which
     * always keeps one decimal place. For example, 1536 bytes becomes 1.5, shown as "1.5KB", and
     * 2048 bytes becomes "2.0KB".
     */
    public static String getNetFileSizeDescription(long size) {
        StringBuffer bytes = new StringBuffer();
        DecimalFormat format = new DecimalFormat("###.0");
        // 1024 * 1024 * 1024 is 1073741824, which still fits in an int. Each threshold is checked
        // from the largest unit down, so the first match picks the unit.
        if (size >= 1024 * 1024 * 1024) {
            double i = (size / (1024.0 * 1024 * 1024));
            bytes.append(format.format(i)).append("GB");
        } else if (size >= 1024 * 1024) {
            double i = (size / (1024.0 * 1024));
            bytes.append(format.format(i)).append("MB");
        } else if (size >= 1024) {
            double i = (size / (1024.0));
            bytes.append(format.format(i)).append("KB");
        } else if (size < 1024) {
            // Sizes below 1024 are shown as whole bytes, for example 500 becomes "500B". A size of
            // zero or a negative size shows "0B".
            if (size <= 0) {
                bytes.append("0B");
            } else {
                bytes.append((int) size).append("B");
            }
        }
        return bytes.toString();
    }
}

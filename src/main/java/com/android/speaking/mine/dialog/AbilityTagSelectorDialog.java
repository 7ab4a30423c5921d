/*
 * Shows a bottom sheet where the user picks one of three ability levels (1, 2 or 3) in a radio
 * group and saves the choice through an EditUserContract presenter. The constructor checks the
 * radio button matching the current level, and the checked-change listener keeps mTag in step with
 * whichever button is checked. Confirm sends mTag to editUserInfo and leaves the dialog open; the
 * dialog closes only when the presenter calls editUserSuccess. Cancel closes it at once without
 * saving.
 */
package com.android.speaking.mine.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.mine.presenter.EditUserContract;
import com.android.speaking.mine.presenter.EditUserModel;
import com.android.speaking.mine.presenter.EditUserPresenter;
import com.android.speaking.view.BaseBottomSheetDialog;

public class AbilityTagSelectorDialog extends BaseBottomSheetDialog<EditUserContract.Presenter>
implements EditUserContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.radioGroup)
    RadioGroup radioGroup;
    @BindView(R.id.bt_cancel)
    Button btCancel;
    @BindView(R.id.bt_confirm)
    Button btConfirm;
    /**
     * Level sent on confirm; it stays 1 when the constructor gets a type outside 1 to 3 and no
     * button is checked afterwards.
     */
    private int mTag = 1;

    public AbilityTagSelectorDialog(Context context, int type) {
        super(context);
        // The listener is registered before the check below so the programmatic check also sets
        // mTag; for example type 3 checks rb_senior, which makes onCheckedChanged set mTag to 3.
        radioGroup.setOnCheckedChangeListener(this);
        if(type == 1){
            radioGroup.check(R.id.rb_primary);
        }else if(type == 2){
            radioGroup.check(R.id.rb_middle);
        }else if(type == 3){
            radioGroup.check(R.id.rb_senior);
        }
    }

    @Override
    protected EditUserContract.Presenter createPresenter() {
        return new EditUserPresenter(this, new EditUserModel());
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ability_tag_selector;
    }

    @Override
    protected int getPeekHeight() {
        // Returns a dimension resource id, not a pixel value.
        return R.dimen.dp315;
    }

    @OnClick({R.id.bt_cancel, R.id.bt_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                dismiss();
                break;
            case R.id.bt_confirm:
                // Only the level is sent; the other two arguments are null, and the dialog waits
                // for editUserSuccess before closing.
                mPresenter.editUserInfo(mTag, null, null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Same id-to-level mapping as the constructor, so the value sent on confirm always matches
        // the checked button; an unknown id leaves mTag unchanged.
        switch (checkedId) {
            case R.id.rb_primary:
                mTag = 1;
                break;
            case R.id.rb_middle:
                mTag = 2;
                break;
            case R.id.rb_senior:
                mTag = 3;
                break;
            default:
                break;
        }
    }

    @Override
    public void editUserSuccess() {
        dismiss();
    }
}

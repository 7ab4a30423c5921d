/*
 * Bottom-sheet dialog that shows the three level descriptions from an AbilityTagDescBean, one per
 * text view, and closes when its confirm button is tapped.
 */
package com.android.speaking.main;

import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.bean.AbilityTagDescBean;
import com.android.speaking.view.BaseBottomSheetDialog;

/**
 * 能力标签介绍
 * <p/>
 */

public class AbilityTagDialog extends BaseBottomSheetDialog {

    @BindView(R.id.tv_primary_desc)
    TextView tvPrimaryDesc;
    @BindView(R.id.tv_middle_desc)
    TextView tvMiddleDesc;
    @BindView(R.id.tv_senior_desc)
    TextView tvSeniorDesc;

    public AbilityTagDialog(Context context, AbilityTagDescBean bean) {
        super(context);
        // The text views are used right after super(context), so they must already be bound by
        // then. Levels 1 to 3 map to the primary, middle and senior views.
        tvPrimaryDesc.setText(bean.getLevel1_desc());
        tvMiddleDesc.setText(bean.getLevel2_desc());
        tvSeniorDesc.setText(bean.getLevel3_desc());
    }

    @OnClick(R.id.bt_dialog_confirm)
    public void onViewClicked() {
        dismiss();
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_ability_tag_introduce;
    }

    @Override
    protected int getPeekHeight() {
        return R.dimen.dp467;
    }
}

/*
 * Bottom-sheet card that shows the English text by default and switches between English and
 * Chinese on each translate tap, drawing both with RichText. A caller can run a countdown on the
 * cancel button through setCountDown. While that countdown label shows, cancelling also broadcasts
 * PREVIEW_COUNTDOWN_OVER.
 */
package com.android.speaking.room.dialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.view.BaseBottomSheetDialog;
import com.blankj.utilcode.util.UiMessageUtils;
import com.zzhoujay.richtext.RichText;

public class CardDialog extends BaseBottomSheetDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_translate)
    Button btTranslate;
    @BindView(R.id.bt_cancel)
    Button btCancel;

    /**
     * Starts false to match the English text shown by the constructor, and each translate tap
     * flips it.
     */
    private boolean isChinese;
    private String chContent;
    private String enContent;

    public CardDialog(Context context, String chContent, String enContent) {
        super(context);

        // Nulls become empty strings, so RichText.from always receives a string.
        this.chContent = chContent == null ? "" : chContent;
        this.enContent = enContent == null ? "" : enContent;

        // tvContent is written here, so the views must already be bound by the time super(context)
        // returns.
        tvContent.setText("");
        RichText.from(this.enContent).into(tvContent);
    }

    @Override
    protected int getContentView() {
        return R.layout.dialog_card;
    }

    @Override
    protected int getPeekHeight() {
        // A dimension resource id, not a pixel count.
        return R.dimen.dp525;
    }

    @OnClick({R.id.bt_translate, R.id.bt_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bt_cancel:
                // The label differs from "取消" only while a countdown is running. Closing early
                // resets the label and sends PREVIEW_COUNTDOWN_OVER once. A plain cancel only
                // dismisses.
                if (!"取消".equals(btCancel.getText().toString())) {
                    btCancel.setText("取消");
                    UiMessageUtils.getInstance().send(AppConstant.PREVIEW_COUNTDOWN_OVER);
                }
                dismiss();
                break;
            case R.id.bt_translate:
                // Because the flag flips before the check, the first tap shows Chinese with the
                // label "中/英" and the next tap shows English with "英/中".
                isChinese = !isChinese;
                if (isChinese) {
                    btTranslate.setText("中/英");
                    // Clearing first keeps the other language's text from showing while RichText
                    // fills the view.
                    tvContent.setText("");
                    RichText.from(this.chContent).into(tvContent);
                } else {
                    btTranslate.setText("英/中");
                    tvContent.setText("");
                    RichText.from(this.enContent).into(tvContent);
                }
                break;
        }
    }

    /**
     * count is in seconds and each part is zero-padded to two digits; for example, 125 gives
     * "跳过(02:05)". Zero or a negative count restores "取消", which also stops onViewClicked from
     * sending PREVIEW_COUNTDOWN_OVER.
     */
    public void setCountDown(int count) {
        if (count > 0) {
            // For a count of 59 this gives minute 0 and second 59, shown as 跳过(00:59).
            int minute = count / 60;
            int second = count % 60;
            btCancel.setText(String.format("跳过(%s:%s)",
                    minute < 10 ? "0" + minute : "" + minute,
                    second < 10 ? "0" + second : "" + second));
        } else {
            btCancel.setText("取消");
        }
    }
}

/*
 * Shows a titled piece of rich text in two versions and toggles between them. start packs the
 * title and both texts into the intent. onCreate reads them back and renders the English text
 * first. Each button press flips isChinese and renders the other text into the same TextView.
 */
package com.android.speaking.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseActivity;
import com.android.speaking.base.BasePresenter;
import com.blankj.utilcode.util.ActivityUtils;
import com.zzhoujay.richtext.RichText;

public class PreviewContentActivity extends BaseActivity {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.bt_switch)
    Button btSwitch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String chTitle;
    private String chContent;
    private String enContent;
    /**
     * False at start, which matches the English text shown in onCreate, so the first press
     * switches to Chinese.
     */
    private boolean isChinese;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hideUnderLine();
        chTitle = getIntent().getStringExtra("chTitle");
        chContent = getIntent().getStringExtra("ch");
        enContent = getIntent().getStringExtra("en");
        // Clears the old text before RichText renders the new content into the same view.
        tvContent.setText("");
        RichText.from(enContent).into(tvContent);
        tvTitle.setText(chTitle);
    }

    /**
     * The extra keys "chTitle", "ch" and "en" must match the keys onCreate reads.
     */
    public static void start(Context context, String chTitle, String ch, String en) {
        Intent intent = new Intent(context, PreviewContentActivity.class);
        intent.putExtra("chTitle", chTitle);
        intent.putExtra("ch", ch);
        intent.putExtra("en", en);
        ActivityUtils.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_preview_content;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter; this screen only displays data from its intent.
        return null;
    }

    @OnClick(R.id.bt_switch)
    public void onViewClicked() {
        isChinese = !isChinese;
        // The label shows which version a press switches to.
        if (isChinese) {
            btSwitch.setText("文章/讲义");
            tvContent.setText("");
            RichText.from(chContent).into(tvContent);
        } else {
            btSwitch.setText("讲义/文章");
            tvContent.setText("");
            RichText.from(enContent).into(tvContent);
        }
    }
}

/*
 * Shows a talk room's practice content in one of two panels: the theme title and description, or
 * the task text inside the refresh layout. setThemeDetails stores the theme bean and shows the
 * theme panel. setTaskInfo then swaps to the task panel and renders the task for the given round
 * from that stored bean. setThemeDetails therefore has to be called first. reset hides both
 * panels.
 */
package com.android.speaking.room;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.BindView;

import cc.shinichi.library.ImagePreview;

import com.android.speaking.R;
import com.android.speaking.base.BaseFragment;
import com.android.speaking.base.BasePresenter;
import com.android.speaking.bean.ThemeDetailsBean;
import com.android.speaking.utils.RxTimerUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zzhoujay.richtext.RichText;

public class PracticeFragment extends BaseFragment {

    @BindView(R.id.tv_theme)
    TextView tvTheme;
    @BindView(R.id.tv_theme_desc)
    TextView tvThemeDesc;
    @BindView(R.id.group_theme)
    Group groupTheme;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.tv_task)
    TextView tvTask;

    /**
     * Null until setThemeDetails; setTaskInfo reads the task texts from it.
     */
    private ThemeDetailsBean mDetailsBean;

    @Override
    protected int getContentView() {
        return R.layout.fragment_practice;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is used by this fragment.
        return null;
    }

    public void setThemeDetails(ThemeDetailsBean bean) {
        mDetailsBean = bean;

        mSmartRefreshLayout.setVisibility(View.GONE);
        groupTheme.setVisibility(View.VISIBLE);
        tvTheme.setText(bean.getTitle());
        tvThemeDesc.setText(bean.getDesc());
    }

    public void setTaskInfo(int round){
        groupTheme.setVisibility(View.GONE);
        mSmartRefreshLayout.setVisibility(View.VISIBLE);

        // Round 1 selects task1 and round 2 selects task2; any other value, such as 3 or 0, falls
        // through to task3.
        String task = round == 1 ? mDetailsBean.getTask1() : round == 2 ? mDetailsBean.getTask2() : mDetailsBean.getTask3();
        // The task is rendered as rich text. Tapping an image opens a preview of all of the text's
        // images, starting at the tapped one, with the download button hidden.
        RichText.from(task)
                .imageClick((imageUrls, position) ->
                        ImagePreview.getInstance().setContext(getContext())
                                .setImageList(imageUrls)
                                .setIndex(position)
                                .setShowDownButton(false)
                                .start())
                .into(tvTask);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops the timer held by RxTimerUtil when the fragment is destroyed.
        RxTimerUtil.cancel();
    }

    public void reset() {
        // Both panels are hidden, but mDetailsBean is kept until the next setThemeDetails.
        mSmartRefreshLayout.setVisibility(View.GONE);
        groupTheme.setVisibility(View.GONE);
    }
}

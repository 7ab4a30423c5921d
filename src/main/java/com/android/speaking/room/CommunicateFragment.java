/*
 * Shows a talk room's chat list and sends text and image messages through the presenter. Text goes
 * straight from the input box. An image is first chosen with the picture selector, and the host
 * hands its file path to uploadImage. The presenter then uploads it, and uploadImageSuccess sends
 * the returned URL as a chat. Both confirmed sends (sendChatSuccess) and incoming messages
 * (receiveNewChat) are appended and scrolled into view. setRoomId has to be called before sending,
 * because the room id is 0 until then and again after reset.
 */
package com.android.speaking.room;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.speaking.R;
import com.android.speaking.base.BaseListFragment;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.UploadBean;
import com.android.speaking.mine.adapter.ChatListAdapter;
import com.android.speaking.room.presenter.CommunicateContract;
import com.android.speaking.room.presenter.CommunicateModel;
import com.android.speaking.room.presenter.CommunicatePresenter;
import com.android.speaking.utils.PictureSelectUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.config.PictureMimeType;

/**
 * 沟通
 */
public class CommunicateFragment extends BaseListFragment<CommunicateContract.Presenter> implements CommunicateContract.View {

    @BindView(R.id.et_content)
    EditText etContent;

    /**
     * Room that every send targets; 0 until setRoomId is called and again after reset.
     */
    private int mRoomId;

    @Override
    protected int getContentView() {
        return R.layout.fragment_communicate;
    }

    @Override
    protected BaseQuickAdapter getAdapter() {
        // Refresh and load-more are both turned off and getData does nothing, so the list holds
        // only messages added while the fragment is open.
        mSmartRefreshLayout.setEnableRefresh(false);
        mSmartRefreshLayout.setEnableLoadMore(false);
        return new ChatListAdapter(null, "");
    }

    @Override
    protected void getData(int page) {


    }

    @Override
    protected CommunicateContract.Presenter createPresenter() {
        return new CommunicatePresenter(this, new CommunicateModel());
    }

    @Override
    protected int getEmptyViewRes() {
        return 0;
    }

    @OnClick({R.id.iv_send_image, R.id.tv_send_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_send_image:
                // The cast assumes the fragment is attached to an Activity; the selection is
                // limited to one image.
                PictureSelectUtils.selectSinglePicture(((Activity) getContext()), PictureMimeType.ofImage(), 100, false);
                break;
            case R.id.tv_send_label:
                // Type 1 carries the trimmed text; the box is cleared and the keyboard hidden
                // without waiting for the presenter's reply.
                mPresenter.sendChatInRoom(mRoomId, 1, etContent.getText().toString().trim());
                etContent.setText("");
                KeyboardUtils.hideSoftInput(etContent);
                break;
        }
    }

    @Override
    public void uploadImageSuccess(UploadBean bean) {
        // The uploaded image's URL is sent as type 2 into the current room.
        mPresenter.sendChatInRoom(mRoomId, 2, bean.getFixurl());
    }

    @Override
    public void sendChatSuccess(ChatBean bean) {
        mAdapter.addData(bean);
        // getItemCount() - 1 is the index of the item just appended; after the first message that
        // is 0.
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setRoomId(int id) {
        mRoomId = id;
    }

    public void uploadImage(String path) {
        mPresenter.uploadImage(path);
    }

    public void receiveNewChat(ChatBean chatBean) {
        mAdapter.addData(chatBean);
        mRecyclerView.smoothScrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void reset() {
        mRoomId = 0;
        // The adapter's own list is cleared in place, so notifyDataSetChanged is needed for the
        // view to show the empty list.
        mAdapter.getData().clear();
        mAdapter.notifyDataSetChanged();
    }
}

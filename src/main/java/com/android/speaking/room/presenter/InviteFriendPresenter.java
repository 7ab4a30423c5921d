/*
 * Loads the list of friends who can be invited to a theme and sends invites as chat messages, each
 * time with the current user id. Both requests pass through the scheduler and view lifecycle
 * transformers, and server rejections and stream errors go to onFailed. Only sending shows a
 * loading indicator, which is hidden after either outcome.
 */
package com.android.speaking.room.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.ChatBean;
import com.android.speaking.bean.FriendBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class InviteFriendPresenter extends InviteFriendContract.Presenter {
    public InviteFriendPresenter(InviteFriendContract.View mView, InviteFriendModel mModel) {
        super(mView, mModel);
    }

    @Override
    public void getInviteList(int themeId) {
        // No loading indicator and no local checks; any themeId value goes to the request as
        // given.
        getModel()
                .getCanInviteFriendList(AppUtils.getUid(),themeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<List<FriendBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ApiResponse<List<FriendBean>> response) {
                        if (response.isSuccess()){
                            // The list is handed over as received, with no null or empty check
                            // here.
                            getView().setInviteList(response.getData());
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void sendInvite(int friendUid, int themeId) {
        // An invite is a chat message of type 3 whose content is the theme id as decimal text.
        // For example, themeId 42 is sent as "42".
        getModel()
                .sendChatMessage(AppUtils.getUid(),friendUid,3,""+themeId)
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(new Observer<ApiResponse<ChatBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Loading is shown only for the send, not for the list fetch.
                        getView().showLoading("");
                    }

                    @Override
                    public void onNext(ApiResponse<ChatBean> response) {
                        if (response.isSuccess()){
                            // The view receives the ChatBean for the sent message rather than a
                            // bare success flag.
                            getView().sendInviteSuccess(response.getData());
                        }else{
                            getView().onFailed(response.getMsg());
                        }
                        // Runs after both branches, so a rejected invite also clears the
                        // indicator.
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Stream errors report the exception message and also clear the indicator.
                        getView().onFailed(e.getMessage());
                        getView().hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

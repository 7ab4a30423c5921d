/*
 * Runs the ability-tag requests from AbilityTagModel through the shared scheduler and view
 * lifecycle transformers and turns each reply into a view call. A reply with isSuccess true hands
 * data or a success signal to the view, while a false flag or a thrown error both end in onFailed
 * with a message. Neither request shows a loading indicator.
 */
package com.android.speaking.main.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;
import com.android.speaking.bean.AbilityTagDescBean;
import com.android.speaking.utils.AppUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

public class AbilityTagPresenter extends AbilityTagContract.Presenter {
    public AbilityTagPresenter(AbilityTagContract.View v, AbilityTagModel m) {
        super(v, m);
    }

    /**
     * Sends only the tag: avatar, nickname and sex go as null, and the user id comes from
     * AppUtils.getUid().
     */
    @Override
    public void editAbilityTag(int abilityTag) {
        getModel().editUserInfo(AppUtils.getUid(), abilityTag, null, null, null)
                            .compose(RxSchedulers.<ApiResponse>applySchedulers())
                            .compose(getView().<ApiResponse>bindLifecycle())
                            .subscribe(new Observer<ApiResponse>() {
                                // The subscription handle is not kept, and onSubscribe and
                                // onComplete do nothing here.
                                @Override
                                public void onSubscribe(@NonNull Disposable d) {

                                }

                                @Override
                                public void onNext(@NonNull ApiResponse apiResponse) {
                                    // The server's message, not an exception text, is shown when
                                    // the reply reports failure.
                                    if (apiResponse.isSuccess()) {
                                        getView().editTagSuccess();
                                    } else {
                                        getView().onFailed(apiResponse.getMsg());
                                    }
                                }

                                @Override
                                public void onError(@NonNull Throwable e) {
                                    // Errors from the stream arrive here instead of onNext, so the
                                    // throwable's message is passed on.
                                    getView().onFailed(e.getMessage());
                                }

                                @Override
                                public void onComplete() {

                                }
                            });
    }

    /**
     * Fetches the tag description and passes getData() of a successful reply to setAbilityTagDesc.
     */
    @Override
    public void getAbilityTagDesc() {
        getModel().getAbilityTagDesc().compose(RxSchedulers.<ApiResponse<AbilityTagDescBean>>applySchedulers())
                .compose(getView().<ApiResponse<AbilityTagDescBean>>bindLifecycle())
                .subscribe(new Observer<ApiResponse<AbilityTagDescBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull ApiResponse<AbilityTagDescBean> apiResponse) {
                        if (apiResponse.isSuccess()) {
                            getView().setAbilityTagDesc(apiResponse.getData());
                        } else {
                            getView().onFailed(apiResponse.getMsg());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        getView().onFailed(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}

/*
 * Fetches the About Us text through the model, applies the schedulers from RxSchedulers, ties the
 * subscription to the view's lifecycle, and passes the result to the view. No loading indicator is
 * shown.
 */
package com.android.speaking.mine.presenter;

import com.android.speaking.api.ApiResponse;
import com.android.speaking.api.RxSchedulers;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class AboutUsPresenter extends AboutUsContract.Presenter {

    public AboutUsPresenter(AboutUsContract.View view, AboutUsModel model) {
        super(view, model);
    }

    @Override
    public void getAboutUs() {
        Observer<ApiResponse<String>> observer = new Observer<ApiResponse<String>>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse<String> response) {
                // A failed response and a transport error both end in onFailed: the first passes
                // the server message and the second passes the exception message.
                if(response.isSuccess()){
                    getView().setAboutUs(response.getData());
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
        };
        // Applies the schedulers first, then the view's lifecycle binding, and only then
        // subscribes; nothing is requested until subscribe runs.
        getModel().getAboutUs()
                .compose(RxSchedulers.applySchedulers())
                .compose(getView().bindLifecycle())
                .subscribe(observer);
    }
}

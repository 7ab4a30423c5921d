/*
 * Callbacks a presenter uses to drive loading, failures and Rx lifecycle binding.
 */
package com.android.speaking.base;

import com.trello.rxlifecycle3.LifecycleTransformer;

public interface BaseView {

    void showLoading(String message);

    void hideLoading();

    void onFailed(String msg);

    <T> LifecycleTransformer<T> bindLifecycle();
}

// Plain stand-in for the QQ open SDK (com.tencent.tauth) sign-in service: not the real SDK; only
// the members this app calls, written from the app's calls.
package com.tencent.tauth;

/** Result of a sign-in or share request. */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}

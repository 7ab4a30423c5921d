// Plain stand-in for the QQ open SDK (com.tencent.tauth) sign-in service: not the real SDK; only
// the members this app calls, written from the app's calls.
package com.tencent.tauth;

/** The failure passed to IUiListener.onError. */
public class UiError {
    public int errorCode;
    public String errorMessage;
    public String errorDetail;

    public UiError(int errorCode, String errorMessage, String errorDetail) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
        this.errorDetail = errorDetail;
    }
}

// Plain stand-in for the QQ open SDK (com.tencent.tauth) sign-in service: not the real SDK; only
// the members this app calls, written from the app's calls. It talks to no QQ app or server:
// login signs in at once with a fresh random openid and access token, and a share completes at once.
// onActivityResultData hands on a result that a sign-in screen returned to the activity.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.UUID;

public class Tencent {
    public static Tencent createInstance(String appId, Context context) {
        return new Tencent();
    }

    public boolean isQQInstalled(Context context) {
        return true;
    }

    /** No session is kept, so every login signs in again. */
    public boolean isSessionValid() {
        return false;
    }

    /** Calls listener.onComplete with {"ret":0,"openid":…,"access_token":…}. */
    public void login(Activity activity, String scope, IUiListener listener) {
        JSONObject response = new JSONObject();
        try {
            response.put("ret", 0);
            response.put("openid", random());
            response.put("access_token", random());
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
            return;
        }
        listener.onComplete(response);
    }

    /**
     * A cancelled result calls listener.onCancel; an OK result calls listener.onComplete with the
     * response JSON in data's "response" extra. Returns false when no such result was handed in.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onCancel();
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null || data.getStringExtra("response") == null) {
            return false;
        }
        try {
            listener.onComplete(new JSONObject(data.getStringExtra("response")));
        } catch (JSONException e) {
            listener.onError(new UiError(-1, e.getMessage(), null));
        }
        return true;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        listener.onComplete(new JSONObject());
    }

    private static String random() {
        return UUID.randomUUID().toString().replace("-", "").toUpperCase();
    }
}

/*
 * Starts QQ login, QQ or Qzone sharing, and joining a QQ group, through the Tencent SDK and a deep
 * link. The login and share methods each create a Tencent instance with the application context.
 * Both stop with a toast when QQ is not installed.
 */
package com.android.speaking.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.android.speaking.base.MyApplication;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

public class ThirdUtil {
    public static void pullUpQQAuth(final IUiListener listener) {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.get());
        if (!tencent.isQQInstalled(MyApplication.get())) {
            ToastUtils.showShort("您还没有安装手机QQ");
            return;
        }

        // With a valid session, no login starts and the listener is never called.
        if (!tencent.isSessionValid()) {
            tencent.login(ActivityUtils.getTopActivity(), "all", listener);
        }
    }

    public static void shareQQ(boolean isSharedToQzone, Bundle params, IUiListener listener) {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", MyApplication.get());
        if (!tencent.isQQInstalled(MyApplication.get())) {
            ToastUtils.showShort("您还没有安装手机QQ");
            return;
        }

        // Both targets launch from the current top activity and pass the caller's params
        // unchanged.
        if (isSharedToQzone) {
            tencent.shareToQzone(ActivityUtils.getTopActivity(), params, listener);
        } else {
            tencent.shareToQQ(ActivityUtils.getTopActivity(), params, listener);
        }
    }

    public static void joinQQGroup(String key) {
        if (ObjectUtils.isEmpty(key)) {
            ToastUtils.showShort("拉起手机QQ入群所需的信息错误，请重试");
            return;
        }

        Intent intent = new Intent();
        // The key is appended unchanged to the end of the link.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
        try {
            ActivityUtils.startActivity(intent);
        } catch (Exception e) {
            ToastUtils.showShort("未安装手机QQ或安装的版本不支持");
        }
    }
}

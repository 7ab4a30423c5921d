/*
 * Stores the application for static access, then in onCreate sets up networking, dialog styling,
 * the utility library, the rich text cache and a keep-alive notification. A static block sets the
 * default header, footer and initializer for every refresh layout before any layout is created.
 */
package com.android.speaking.base;

import android.graphics.Color;

import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDexApplication;

import com.android.speaking.R;
import com.android.speaking.api.NetWorkManager;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.gyf.cactus.Cactus;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.zzhoujay.richtext.RichText;

public class MyApplication extends MultiDexApplication {
    private static MyApplication myApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        // This is set first so get() returns this instance during all later setup.
        myApplication = this;
        // 初始化网络配置
        NetWorkManager.getInstance().init();
        initDialogStyle();
        // The toasts and network checks used by the base screens depend on this initialisation.
        initBlankjUtil();
        RichText.initCacheDir(this);
        //保活
        Cactus.getInstance()
                .setChannelId("SayIt")
                .setChannelName("请说")
                .setTitle("请说")
                .setContent("请说正在运行")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setLargeIcon(R.mipmap.ic_launcher)
                .setServiceId(2020)
                .register(this);
    }


    private void initDialogStyle() {
        // Dialogs use the iOS style and the light theme, and ordinary and positive buttons each
        // get their own TextInfo with a font colour taken from resources.
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        TextInfo info = new TextInfo();
        info.setFontColor(ContextCompat.getColor(this, R.color.c_898989));
        DialogSettings.buttonTextInfo = info;
        info = new TextInfo();
        info.setFontColor(ContextCompat.getColor(this, R.color.c_f74e0d));
        DialogSettings.buttonPositiveTextInfo = info;
    }

    private void initBlankjUtil() {
        Utils.init(this);
        LogUtils.getConfig().setLogSwitch(false);
    }

    static {
        // This runs once at class load, so these defaults apply to every refresh layout created
        // afterwards. The header enables over-scroll drag and bounce, and both header and footer
        // move with the content.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            layout.setEnableOverScrollDrag(true)
                    .setEnableOverScrollBounce(true);
            ClassicsHeader header = new ClassicsHeader(context);
            header.setSpinnerStyle(SpinnerStyle.Translate);
            header.setPrimaryColors(Color.parseColor("#FFF8F8F8"), Color.parseColor("#FF666666"));
            return header;
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            ClassicsFooter footer = new ClassicsFooter(context);
            footer.setSpinnerStyle(SpinnerStyle.Translate);
            footer.setAccentColorId(R.color.c_666666);
            return footer;
        });
        SmartRefreshLayout.setDefaultRefreshInitializer((context, layout) -> {
            // Each layout's content view receives this fixed tag.
            layout.getLayout().setTag("close egg");
        });
    }

    /**
     * Returns null until onCreate has run.
     */
    public static MyApplication get() {
        return myApplication;
    }
}

/*
 * Keeps the signed-in user's profile and app flags in one SharedPreferences file named by
 * AppConstant.APP_KEY, through blankj SPUtils, with a static getter and setter per key. setLogin
 * writes or clears the whole profile in one call. isLogin and isAutoLogin read it back and wipe it
 * when the login flag is off or the uid is 0. The other helpers validate and mask Chinese mobile
 * numbers, trim TextView text and build placeholder lists.
 */
package com.android.speaking.utils;

import android.text.TextUtils;
import android.widget.TextView;

import com.android.speaking.bean.UserInfoBean;
import com.android.speaking.constant.AppConstant;
import com.android.speaking.main.LoginActivity;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class AppUtils {

    /**
     * 登录
     *
     * @param isLogin 是否登录成功
     * @param user    用户信息
     */
    public static void setLogin(boolean isLogin, UserInfoBean user) {
        // IS_LOGIN is written in both branches, so a call with false clears every profile key even
        // when a user is passed.
        SPUtils util = SPUtils.getInstance(AppConstant.APP_KEY);

        util.put(AppConstant.IS_LOGIN, isLogin);

        if (user == null || !isLogin) {
            util.remove(AppConstant.TOKEN);
            util.remove(AppConstant.USER_ID);
            util.remove(AppConstant.USER_MOBILE);
            util.remove(AppConstant.USER_NAME);
            util.remove(AppConstant.USER_AVATAR);
        } else {
            util.put(AppConstant.TOKEN, "");
            util.put(AppConstant.USER_ID, user.getId());
            util.put(AppConstant.USER_MOBILE, user.getMobile());
            util.put(AppConstant.USER_NAME, user.getNickname());
            util.put(AppConstant.USER_AVATAR, user.getImage());
        }

    }

    /**
     * Every accessor below goes through this, so all keys share the APP_KEY file.
     */
    public static SPUtils getSP() {
        return SPUtils.getInstance(AppConstant.APP_KEY);
    }

    /**
     * 是否第一次启动APP
     *
     * @return true-第一次、false-不是
     */
    public static boolean isFirstLaunch() {
        SPUtils util = getSP();
        // Defaults to true, so a fresh install reports a first launch until setFirstLaunch(false)
        // is stored.
        return util.getBoolean(AppConstant.FIRST_LAUNCH, true);
    }

    /**
     * 设置第一次启动flag
     *
     * @param isFirst true-第一次、false-不是
     */
    public static void setFirstLaunch(boolean isFirst) {
        SPUtils util = getSP();
        util.put(AppConstant.FIRST_LAUNCH, isFirst);
    }

    /**
     * 是否同意协议
     *
     * @return true-同意、false-不同意
     */
    public static boolean isAcceptAgreement() {
        SPUtils util = getSP();
        // Defaults to false, so the agreement counts as not accepted until it is explicitly saved.
        return util.getBoolean(AppConstant.ACCEPT_AGREEMENT, false);
    }

    /**
     * 设置同意协议
     *
     * @param isAccept true-同意、false-不同意
     */
    public static void setAcceptAgreement(boolean isAccept) {
        SPUtils util = getSP();
        util.put(AppConstant.ACCEPT_AGREEMENT, isAccept);
    }

    /**
     * 是否显示引导页
     *
     * @return true-显示、false-不显示
     */
    public static boolean isShowGuide() {
        SPUtils util = getSP();
        // Defaults to true, so the guide shows until setShowGuide(false) is saved.
        return util.getBoolean(AppConstant.IS_SHOW_GUIDE, true);
    }

    /**
     * 设置是否显示引导页
     *
     * @param isShow true-显示、false-不显示
     */
    public static void setShowGuide(boolean isShow) {
        SPUtils util = getSP();
        util.put(AppConstant.IS_SHOW_GUIDE, isShow);
    }

    /**
     * 是否登录
     *
     * @return true-是、false-否
     */
    public static boolean isLogin() {
        SPUtils util = getSP();
        // A false result also calls setLogin(false, null), so a set flag paired with uid 0 leaves
        // no stale profile data behind.
        if (!util.getBoolean(AppConstant.IS_LOGIN) || getUid() == 0) {
            setLogin(false,null);
            return false;
        } else
            return true;

    }

    /**
     * 检查登录状态，未登录则跳到登录页面
     *
     * @return true-已登录、false-未登录
     */
    public static boolean isAutoLogin() {
        SPUtils util = getSP();
        // Same check and cleanup as isLogin, plus LoginActivity is started whenever the result is
        // false.
        if (!util.getBoolean(AppConstant.IS_LOGIN) || getUid() == 0) {
            setLogin(false,null);
            ActivityUtils.startActivity(LoginActivity.class);
            return false;
        } else
            return true;

    }

    /**
     * 是否中国地区手机号码
     *
     * @param mobile 手机号
     * @return true-是、false-不是
     */
    public static boolean isMobile(String mobile) {

        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Null and empty input return false before any pattern is compiled.
        if (!TextUtils.isEmpty(mobile)) {
            // Requires eleven characters: a leading 1, an allowed second/third pair, then eight
            // digits. For example, 13812345678 matches through 3 plus a digit, while 12012345678
            // fails at the 2.
            p = Pattern.compile("^[1](([3|5|8][\\d])|([4][4,5,6,7,8,9])|([6][2,5,6,7])|([7][^9])|([9][1,8,9]))[\\d]{8}$");
            m = p.matcher(mobile);
            b = m.matches();
        } else {
            return false;
        }
        return b;
    }

    /**
     * 获取会话token
     *
     * @return token
     */
    public static String getToken() {
        return getSP().getString(AppConstant.TOKEN);
    }

    /**
     * 获取用户ID
     */
    public static int getUid() {
        // isLogin and isAutoLogin treat a uid of 0 as logged out.
        return getSP().getInt(AppConstant.USER_ID);
    }

    /**
     * 格式化手机号码
     */
    public static String getFormatMobile() {
        String mobile = getSP().getString(AppConstant.USER_MOBILE);
        if (mobile != null && mobile.length() == 11) {
            // Only 11-character values are masked: 13812345678 becomes 138 + **** + substring(7),
            // giving 138****5678. Null or any other length yields an empty string.
            return mobile.substring(0, 3) + "****" + mobile.substring(7);
        } else {
            return "";
        }
    }

    /**
     * 获取手机号码
     *
     * @return 手机号
     */
    public static String getUMobile() {
        return getSP().getString(AppConstant.USER_MOBILE);
    }

    /**
     * 获取用户名
     *
     * @return 用户名
     */
    public static String getUName() {
        return getSP().getString(AppConstant.USER_NAME);
    }

    /**
     * 获取头像
     *
     * @return 头像url
     */
    public static String getUAvatar() {
        return getSP().getString(AppConstant.USER_AVATAR);
    }

    /**
     * 设置手机号码
     *
     * @param mobile 手机号
     */
    public static void setUMobile(String mobile) {
        getSP().put(AppConstant.USER_MOBILE, mobile);
    }

    /**
     * 设置用户名
     *
     * @param Uname 用户名
     */
    public static void setUName(String Uname) {
        getSP().put(AppConstant.USER_NAME, Uname);
    }

    /**
     * 设置用户头像
     *
     * @param avatar 头像
     */
    public static void setUAvatar(String avatar) {
        getSP().put(AppConstant.USER_AVATAR, avatar);
    }

    /**
     * 获取搜索的历史
     *
     * @return json字符串
     */
    public static String getSearchHistory() {
        // History is kept as a single JSON string, and this method returns it as stored without
        // parsing.
        return getSP().getString(AppConstant.SEARCH_HISTORY);
    }

    /**
     * 设置搜索的历史
     *
     * @param json json字符串
     */
    public static void setSearchHistory(String json) {
        getSP().put(AppConstant.SEARCH_HISTORY, json);
    }

    /**
     * 获取TextView的文本内容
     *
     * @param view TextView
     * @return 内容
     */
    public static String getText(TextView view) {
        // Leading and trailing whitespace is removed, so a field holding only spaces reads as
        // empty.
        return view.getText().toString().trim();
    }

    /**
     * 根据num生成固定大小的list
     *
     * @param num 数量
     */
    public static List<Object> generateList(int num) {
        // Each entry is a new Object with no data; a num of 0 or less returns an empty list.
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            list.add(new Object());
        }
        return list;
    }
}

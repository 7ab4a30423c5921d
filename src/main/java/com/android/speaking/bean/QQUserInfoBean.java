/*
 * Gson model of the QQ profile reply: a status code, a message, the nickname, the gender and two
 * avatar URL fields. It has no logic, so callers check ret themselves before trusting the rest.
 */
package com.android.speaking.bean;

/**
 * QQ's get_user_info reply (ret 0 = ok). The whole bean is sent on as qq_json.
 */
public class QQUserInfoBean {
    /**
     * ret : 0
     */

    private int ret;
    private String msg;
    private String nickname;
    /**
     * Held as the text QQ sends, unlike the int code in UserInfoBean, so it has to be mapped
     * before it is copied there.
     */
    private String gender;
    private String figureurl_qq_1;
    private String figureurl_qq_2;

    public int getRet() {
        return ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getFigureurl_qq_1() {
        return figureurl_qq_1;
    }

    public void setFigureurl_qq_1(String figureurl_qq_1) {
        this.figureurl_qq_1 = figureurl_qq_1;
    }

    public String getFigureurl_qq_2() {
        return figureurl_qq_2;
    }

    public void setFigureurl_qq_2(String figureurl_qq_2) {
        this.figureurl_qq_2 = figureurl_qq_2;
    }
}

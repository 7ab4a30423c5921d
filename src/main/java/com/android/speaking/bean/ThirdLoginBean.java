/*
 * Result of a third-party login: the have_mobile flag, the user's uid and the user's profile under
 * data. have_mobile is an int flag with a sample value of 0.
 */
package com.android.speaking.bean;

public class ThirdLoginBean {
    /**
     * have_mobile : 0
     */

    private int have_mobile;
    /**
     * Unlike the int ids in the other beans, uid is a String here, so compare it as text rather
     * than numerically.
     */
    private String uid;
    private UserInfoBean data;

    public int getHave_mobile() {
        return have_mobile;
    }

    public void setHave_mobile(int have_mobile) {
        this.have_mobile = have_mobile;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserInfoBean getData() {
        return data;
    }

    public void setData(UserInfoBean data) {
        this.data = data;
    }
}

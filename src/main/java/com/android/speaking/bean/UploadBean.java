package com.android.speaking.bean;

/**
 * Reply of upload: fixurl is the absolute URL of the stored file.
 */
public class UploadBean {

    private String fixurl;

    public String getFixurl() {
        return fixurl;
    }

    public void setFixurl(String fixurl) {
        this.fixurl = fixurl;
    }
}

/*
 * Holds a single file string, filled by Gson, with plain accessors.
 */
package com.android.speaking.bean;

public class VideoBean {

    private String file;

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }
}

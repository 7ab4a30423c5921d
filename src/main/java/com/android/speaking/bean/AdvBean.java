/*
 * Holds a single image string; there is no other logic.
 */
package com.android.speaking.bean;

public class AdvBean {

    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}

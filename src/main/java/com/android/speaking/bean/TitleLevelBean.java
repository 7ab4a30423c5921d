package com.android.speaking.bean;

/**
 * One title level of rank_list; num is the practice minutes it needs.
 */
public class TitleLevelBean {
    /**
     * num : 60
     */

    private String image;
    private String name;
    private int num;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}

/*
 * Plain Gson holder for one theme row: id, title, description, image and a history id.
 */
package com.android.speaking.bean;

/**
 * One row of theme_list. history_id is set only in the practised list (type history).
 */
public class ThemeBean {
    /**
     * id : 1
     * history_id : 0
     */

    private int id;
    private String title;
    private String desc;
    private String image;
    /**
     * Outside the history list this stays 0, the int default, so 0 has to be read as no history
     * record.
     */
    private int history_id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getHistory_id() {
        return history_id;
    }

    public void setHistory_id(int history_id) {
        this.history_id = history_id;
    }
}

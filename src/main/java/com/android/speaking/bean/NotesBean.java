/*
 * Holds one note: id, text and creation time, filled by Gson. It has no logic.
 */
package com.android.speaking.bean;

/**
 * createtime is in seconds.
 */
public class NotesBean {
    /**
     * id : 1
     * createtime : 1600000000
     */

    private int id;
    private String content;
    /**
     * A long, so a seconds count needs no narrowing. Multiply by 1000 before passing it to APIs
     * that take milliseconds.
     */
    private long createtime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public void setCreatetime(long createtime) {
        this.createtime = createtime;
    }
}

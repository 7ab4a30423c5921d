/*
 * Holds one official message: its title, body and creation time, filled by Gson by field name.
 */
package com.android.speaking.bean;

/**
 * content is HTML; createtime is in seconds.
 */
public class OfficialMessageBean {

    private String title;
    /**
     * Raw HTML, so render it with an HTML-capable view; set as plain text, the tags would show.
     */
    private String content;
    private long createtime;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

package com.android.speaking.bean;

/**
 * room_part push: data is the practice report, read after the third part.
 */
public class SocketDoneBean {
    /**
     * room_id : 1
     */

    private int room_id;
    private ReportBean data;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public ReportBean getData() {
        return data;
    }

    public void setData(ReportBean data) {
        this.data = data;
    }
}

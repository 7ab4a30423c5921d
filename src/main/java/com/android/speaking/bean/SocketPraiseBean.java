/*
 * Push payload carrying a room id and a message text. Gson fills both by field name; there is no
 * logic.
 */
package com.android.speaking.bean;

public class SocketPraiseBean {
    /**
     * room_id : 1
     */

    private int room_id;
    private String msg;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

/*
 * Carries the room id, theme id and partner uid from a match-confirm socket message. It implements
 * Serializable, so one instance can be put whole into an Intent or Bundle extra. Unset ids read as
 * 0.
 */
package com.android.speaking.bean;

import java.io.Serializable;

public class SocketMatchConfirmBean implements Serializable{

    /**
     * room_id : 1
     * theme_id : 1
     * ta_uid : 8
     */

    private int room_id;
    private int theme_id;
    private int ta_uid;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }

    public int getTheme_id() {
        return theme_id;
    }

    public void setTheme_id(int theme_id) {
        this.theme_id = theme_id;
    }

    public int getTa_uid() {
        return ta_uid;
    }

    public void setTa_uid(int ta_uid) {
        this.ta_uid = ta_uid;
    }
}

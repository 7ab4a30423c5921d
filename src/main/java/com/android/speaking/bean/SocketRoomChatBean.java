package com.android.speaking.bean;

/**
 * room_chat push. It extends ChatBean because TalkRoomActivity hands it to the chat list as one.
 */
public class SocketRoomChatBean extends ChatBean {
    /**
     * room_id : 1
     */

    private int room_id;

    public int getRoom_id() {
        return room_id;
    }

    public void setRoom_id(int room_id) {
        this.room_id = room_id;
    }
}

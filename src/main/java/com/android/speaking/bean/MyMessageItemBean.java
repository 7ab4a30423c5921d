/*
 * Gson model of one conversation row: an id, the friend's uid, an unread count, the friend's
 * profile and the last message. The nested MsgBean holds the message text, its time and a type
 * code. Per that code, the content is text (1), an image (2) or an invitation (3). There is only
 * plain data here, with no logic.
 */
package com.android.speaking.bean;

/**
 * One row of the message centre: a friend's last message. Rows with id -1 and -2 are built by the
 * app for official messages and likes.
 */
public class MyMessageItemBean {
    /**
     * id : 1
     * friend_uid : 11
     * no_read_num : 0
     */

    private int id;
    /**
     * Uid of the other person in the conversation, separate from the row id.
     */
    private int friend_uid;
    /**
     * Gson leaves this at 0 when the key is missing, the same as no unread messages.
     */
    private int no_read_num;
    private UserInfoBean user;
    /**
     * Null when the reply has no msg key, so check it before reading type or content.
     */
    private MsgBean msg;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getFriend_uid() {
        return friend_uid;
    }

    public void setFriend_uid(int friend_uid) {
        this.friend_uid = friend_uid;
    }

    public int getNo_read_num() {
        return no_read_num;
    }

    public void setNo_read_num(int no_read_num) {
        this.no_read_num = no_read_num;
    }

    public UserInfoBean getUser() {
        return user;
    }

    public void setUser(UserInfoBean user) {
        this.user = user;
    }

    public MsgBean getMsg() {
        return msg;
    }

    public void setMsg(MsgBean msg) {
        this.msg = msg;
    }

    public static class MsgBean {
        /**
         * type : 1
         * createtime : 1600000000
         */

        private String content;
        private long createtime;
        /**
         * Any code outside 1 to 3 is not given a meaning here; read content only after checking
         * this.
         */
        private int type; //1文字，2图片，3特邀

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}

/*
 * Gson model of the message-centre reply: two summary blocks and the list of friend conversations.
 * KdbBean and PraiseBean have the same shape, an unread count plus the newest item. That item's
 * JSON key is new, which is a Java keyword, so @SerializedName maps it to newX. Their nested
 * NewXBean classes differ only in carrying a title or a nickname. Every class here is a plain
 * holder that Gson fills by field name.
 */
package com.android.speaking.bean;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of friend_msg_all: the latest official message (kdb), the latest like (praise) and the
 * friends' conversations.
 */
public class MessageCenterBean {

    /**
     * Null when the reply has no kdb key, so check it before reading no_read_num.
     */
    private KdbBean kdb;
    /**
     * Null when the reply has no praise key, like kdb.
     */
    private PraiseBean praise;
    /**
     * Friend rows exactly as the server sends them; Gson leaves the field null if the key is
     * absent, not an empty list.
     */
    private List<MyMessageItemBean> friend;

    public KdbBean getKdb() {
        return kdb;
    }

    public void setKdb(KdbBean kdb) {
        this.kdb = kdb;
    }

    public PraiseBean getPraise() {
        return praise;
    }

    public void setPraise(PraiseBean praise) {
        this.praise = praise;
    }

    public List<MyMessageItemBean> getFriend() {
        return friend;
    }

    public void setFriend(List<MyMessageItemBean> friend) {
        this.friend = friend;
    }

    public static class KdbBean {
        /**
         * no_read_num : 0
         */

        private int no_read_num;
        @SerializedName("new")
        private NewXBean newX;

        public int getNo_read_num() {
            return no_read_num;
        }

        public void setNo_read_num(int no_read_num) {
            this.no_read_num = no_read_num;
        }

        public NewXBean getNewX() {
            return newX;
        }

        public void setNewX(NewXBean newX) {
            this.newX = newX;
        }

        /**
         * Has the same name as PraiseBean.NewXBean but is a different nested type, so import or
         * qualify it by its outer class.
         */
        public static class NewXBean {
            private String title;
            private long createtime;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }

    /**
     * Kept as its own class instead of reusing KdbBean because its newest item carries a nickname
     * instead of a title.
     */
    public static class PraiseBean {
        /**
         * no_read_num : 0
         */

        private int no_read_num;
        @SerializedName("new")
        private NewXBean newX;

        public int getNo_read_num() {
            return no_read_num;
        }

        public void setNo_read_num(int no_read_num) {
            this.no_read_num = no_read_num;
        }

        public NewXBean getNewX() {
            return newX;
        }

        public void setNewX(NewXBean newX) {
            this.newX = newX;
        }

        /**
         * Holds the nickname of the newest liker with the time of that like.
         */
        public static class NewXBean {
            private String nickname;
            private long createtime;

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public long getCreatetime() {
                return createtime;
            }

            public void setCreatetime(long createtime) {
                this.createtime = createtime;
            }
        }
    }
}

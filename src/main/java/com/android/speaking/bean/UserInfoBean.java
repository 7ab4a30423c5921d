/*
 * Profile model filled by Gson, holding identity, mobile, avatar, gender code, ability level,
 * title, counters, online state and a friend flag. Codes are kept as the ints the server sends.
 * getFormatLevel is the only derived value: it turns the level code into display text. Every field
 * is a String, an int or a boolean, so Java serialization of this class and of SearchFriendBean
 * needs nothing more. That lets both travel as Intent extras.
 */
package com.android.speaking.bean;

import java.io.Serializable;

/**
 * A user's profile, as user_info, bind_mobile and the pushes send it. Serializable because
 * SearchFriendBean, which extends it, travels in an Intent.
 */
public class UserInfoBean implements Serializable {
    /**
     * id : 1
     * gender : 1
     * level : 1
     * online : 1
     */

    private int id;
    private String mobile;
    private String nickname;
    private String image;
    private int gender; //1女 0男
    private int level; //能力等级 0未选 1初级 2中级 3高级
    private String rank_name; //称号
    /**
     * Gson fills this from the jump_num key; nothing here gives it a meaning beyond that count.
     */
    private int jump_num;
    private int praise_num;
    /**
     * An int here, while RankItemBean carries a field of the same name as text.
     */
    private int total_minutes;
    private int online; //0离线 1在线 2正在匹配 3正在练习
    /**
     * Gson matches the JSON key isFriend to this field name. The accessors follow boolean bean
     * naming, isFriend() and setFriend(), so the key differs from the setter's name.
     */
    private boolean isFriend; //与查看者是否为好友

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * 能力等级文字：1初级 2中级 3高级，其他为空
     */
    public String getFormatLevel() {
        // Example: level 2 gives 中级. Level 0 (not chosen), or any code outside 1 to 3, gives an
        // empty string, never null, so the result can go straight into a TextView.
        switch (level) {
            case 1:
                return "初级";
            case 2:
                return "中级";
            case 3:
                return "高级";
            default:
                return "";
        }
    }

    public String getRank_name() {
        return rank_name;
    }

    public void setRank_name(String rank_name) {
        this.rank_name = rank_name;
    }

    public int getJump_num() {
        return jump_num;
    }

    public void setJump_num(int jump_num) {
        this.jump_num = jump_num;
    }

    public int getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(int praise_num) {
        this.praise_num = praise_num;
    }

    public int getTotal_minutes() {
        return total_minutes;
    }

    public void setTotal_minutes(int total_minutes) {
        this.total_minutes = total_minutes;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public boolean isFriend() {
        return isFriend;
    }

    public void setFriend(boolean friend) {
        isFriend = friend;
    }
}

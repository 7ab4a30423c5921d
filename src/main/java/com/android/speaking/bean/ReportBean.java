/*
 * Holds a user's speaking-practice report: name and image, current and next rank names, and
 * several minute totals. Only percent is numeric; every other value is kept as text, so sample
 * values like 1000+ or 0.00 survive as the server sends them. Callers must parse the minute
 * strings before doing any arithmetic, and must expect nulls for values that are missing.
 */
package com.android.speaking.bean;

public class ReportBean {
    /**
     * nickname :
     * percent : 0
     * now_rank_name : 小白
     * next_rank_name : 新手
     * need_minutes : 10
     * total_minutes : 0
     * rank : 1000+
     * least : 0
     * minutes : 0
     * agv_minutes : 0.00
     */

    private String image;
    private String nickname;
    /**
     * The only int value here; it defaults to 0 when absent, whereas the String values stay null.
     */
    private int percent;
    private String now_rank_name;
    private String next_rank_name;
    private String need_minutes;
    private String total_minutes;
    /**
     * Kept as a String because a value such as 1000+ cannot be parsed as an int.
     */
    private String rank;
    private String least;
    private String minutes;
    /**
     * Text with two decimals, such as 0.00; Integer.parseInt would throw on it, so use a decimal
     * parse if a number is needed.
     */
    private String agv_minutes;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    public String getNow_rank_name() {
        return now_rank_name;
    }

    public void setNow_rank_name(String now_rank_name) {
        this.now_rank_name = now_rank_name;
    }

    public String getNext_rank_name() {
        return next_rank_name;
    }

    public void setNext_rank_name(String next_rank_name) {
        this.next_rank_name = next_rank_name;
    }

    public String getNeed_minutes() {
        return need_minutes;
    }

    public void setNeed_minutes(String need_minutes) {
        this.need_minutes = need_minutes;
    }

    public String getTotal_minutes() {
        return total_minutes;
    }

    public void setTotal_minutes(String total_minutes) {
        this.total_minutes = total_minutes;
    }

    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public String getLeast() {
        return least;
    }

    public void setLeast(String least) {
        this.least = least;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }

    public String getAgv_minutes() {
        return agv_minutes;
    }

    public void setAgv_minutes(String agv_minutes) {
        this.agv_minutes = agv_minutes;
    }
}

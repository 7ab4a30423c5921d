/*
 * Holds one leaderboard row. The counts arrive as strings, not numbers, so sorting or arithmetic
 * needs parsing first. A missing key leaves such a field null, not 0.
 */
package com.android.speaking.bean;

/**
 * chart is the rank (0 or less = not ranked). total_minutes/time are the all-time/week practice
 * minutes and praise_num/num the all-time/week likes, all as text.
 */
public class RankItemBean {

    private String image;
    private String nickname;
    /**
     * The only int here, so a missing key gives 0, which the note above treats as not ranked.
     */
    private int chart;
    /**
     * Integer.parseInt throws NumberFormatException on null or non-numeric text, so guard before
     * parsing this or the other count strings.
     */
    private String total_minutes;
    private String time;
    private String praise_num;
    private String num;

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

    public int getChart() {
        return chart;
    }

    public void setChart(int chart) {
        this.chart = chart;
    }

    public String getTotal_minutes() {
        return total_minutes;
    }

    public void setTotal_minutes(String total_minutes) {
        this.total_minutes = total_minutes;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getPraise_num() {
        return praise_num;
    }

    public void setPraise_num(String praise_num) {
        this.praise_num = praise_num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}

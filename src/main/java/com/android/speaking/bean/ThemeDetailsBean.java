package com.android.speaking.bean;

import java.util.List;

public class ThemeDetailsBean {
    /**
     * id : 1
     * is_rec : 1
     * title : 自我介绍
     * image : https://img.zcool.cn/community/011b0959bd649e32f875893358e260.jpg@2o.jpg
     * video_image : https://img.zcool.cn/community/011b0959bd649e32f875893358e260.jpg@2o.jpg
     * desc : 用英文和大家说你好，更让大家知道你！
     * desc_all : 本课程以提升学生自我表达能力为宗旨，以培养专业、严谨、沟通能力强的优秀职工为目的，注重提升学生的社会责任感和独立解决问题能力，培养良好的沟通能力。
     * content_chinese : 带上自己，用英文向大家做一个简短的自我介绍吧，介绍自己的名字、兴趣、经历等大家想要了解的方面～
     * content_english : Do a short English self introduction, including your name, interest, experience and other aspects you want to know.﻿
     * card_chinese : 1.Who am I speaking Chinese to？
     * card_english : 1.Who am I speaking English to？
     * card_chinese_a : 2.What is my name is?
     * card_english_a : 2.What is my name is?
     * card_chinese_b : 3.What is my interest and experience？
     * card_english_b :
     * train_words : Self introduction，
     * train_scene : At a English meeting，
     * train_target : How much do you know about me.
     * recommend_level : 非常推荐
     * weigh : 0
     * createtime : 1566180309
     * deletetime : null
     * status : 1
     * is_collect : false
     * task1 : ＃任务1：巩固重点句子
     * task2 : ＃任务2：活用句子
     * task3 : ＃任务3：挑战活用地道句子
     */

    private int id;
    private int is_rec;
    private String title;
    private String image;
    private String video_image;
    private String video_file;
    private String desc;
    private String desc_all;
    private String content_chinese;
    private String content_english;
    private String card_chinese;
    private String card_english;
    private String card_chinese_a;
    private String card_english_a;
    private String card_chinese_b;
    private String card_english_b;
    private String train_words;
    private String train_scene;
    private String train_target;
    private String recommend_level;
    private int weigh;
    private int createtime;
    private Object deletetime;
    private int status;
    private boolean is_collect;
    private String task1;
    private String task2;
    private String task3;
    private List<String> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIs_rec() {
        return is_rec;
    }

    public void setIs_rec(int is_rec) {
        this.is_rec = is_rec;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getVideo_image() {
        return video_image;
    }

    public void setVideo_image(String video_image) {
        this.video_image = video_image;
    }

    public String getVideo_file() {
        return video_file;
    }

    public void setVideo_file(String video_file) {
        this.video_file = video_file;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getDesc_all() {
        return desc_all;
    }

    public void setDesc_all(String desc_all) {
        this.desc_all = desc_all;
    }

    public String getContent_chinese() {
        return content_chinese;
    }

    public void setContent_chinese(String content_chinese) {
        this.content_chinese = content_chinese;
    }

    public String getContent_english() {
        return content_english;
    }

    public void setContent_english(String content_english) {
        this.content_english = content_english;
    }

    public String getCard_chinese() {
        return card_chinese;
    }

    public void setCard_chinese(String card_chinese) {
        this.card_chinese = card_chinese;
    }

    public String getCard_english() {
        return card_english;
    }

    public void setCard_english(String card_english) {
        this.card_english = card_english;
    }

    public String getCard_chinese_a() {
        return card_chinese_a;
    }

    public void setCard_chinese_a(String card_chinese_a) {
        this.card_chinese_a = card_chinese_a;
    }

    public String getCard_english_a() {
        return card_english_a;
    }

    public void setCard_english_a(String card_english_a) {
        this.card_english_a = card_english_a;
    }

    public String getCard_chinese_b() {
        return card_chinese_b;
    }

    public void setCard_chinese_b(String card_chinese_b) {
        this.card_chinese_b = card_chinese_b;
    }

    public String getCard_english_b() {
        return card_english_b;
    }

    public void setCard_english_b(String card_english_b) {
        this.card_english_b = card_english_b;
    }

    public String getTrain_words() {
        return train_words;
    }

    public void setTrain_words(String train_words) {
        this.train_words = train_words;
    }

    public String getTrain_scene() {
        return train_scene;
    }

    public void setTrain_scene(String train_scene) {
        this.train_scene = train_scene;
    }

    public String getTrain_target() {
        return train_target;
    }

    public void setTrain_target(String train_target) {
        this.train_target = train_target;
    }

    public String getRecommend_level() {
        return recommend_level;
    }

    public void setRecommend_level(String recommend_level) {
        this.recommend_level = recommend_level;
    }

    public int getWeigh() {
        return weigh;
    }

    public void setWeigh(int weigh) {
        this.weigh = weigh;
    }

    public int getCreatetime() {
        return createtime;
    }

    public void setCreatetime(int createtime) {
        this.createtime = createtime;
    }

    public Object getDeletetime() {
        return deletetime;
    }

    public void setDeletetime(Object deletetime) {
        this.deletetime = deletetime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isIs_collect() {
        return is_collect;
    }

    public void setIs_collect(boolean is_collect) {
        this.is_collect = is_collect;
    }

    public List<String> getImages() {
        return images;
    }

    public void setImages(List<String> images) {
        this.images = images;
    }

    public String getTask1() {
        return task1;
    }

    public void setTask1(String task1) {
        this.task1 = task1;
    }

    public String getTask2() {
        return task2;
    }

    public void setTask2(String task2) {
        this.task2 = task2;
    }

    public String getTask3() {
        return task3;
    }

    public void setTask3(String task3) {
        this.task3 = task3;
    }
}

package com.android.speaking.bean;

import java.util.List;

/**
 * Reply of chart_list, not wrapped in ApiResponse: respCode and msg sit beside my (the caller's own
 * entry, may be null) and list.
 */
public class RankResponseBean {
    /**
     * respCode : 200
     */

    private int respCode;
    private String msg;
    private RankItemBean my;
    private List<RankItemBean> list;

    public boolean isSuccess() {
        return respCode == 200;
    }

    public int getRespCode() {
        return respCode;
    }

    public void setRespCode(int respCode) {
        this.respCode = respCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public RankItemBean getMy() {
        return my;
    }

    public void setMy(RankItemBean my) {
        this.my = my;
    }

    public List<RankItemBean> getList() {
        return list;
    }

    public void setList(List<RankItemBean> list) {
        this.list = list;
    }
}

package com.android.speaking.api;

/**
 * 接口返回的统一格式：{"respCode":200,"msg":"","data":{},"nothing":false}
 * CommonInterceptor reads the same respCode key to spot an expired session (401).
 */
public class ApiResponse<T> {

    private int respCode; //200成功
    private String msg;
    private T data;
    private boolean nothing; //分页列表：没有更多数据

    public boolean isSuccess() {
        return respCode == 200;
    }

    public int getRespCode() {
        return respCode;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isNothing() {
        return nothing;
    }
}

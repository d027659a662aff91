/*
 * Holds the server envelope that Gson fills from the code, msg and data JSON fields. It decides
 * success from the code alone and offers two string forms: toString2 keeps msg as is, while
 * toString runs msg through Base64Util and compacts the text. The data accessors make sure callers
 * never get a Java null.
 */
package com.ralnezo.core.net.http.retrofit;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;
import com.ralnezo.utils.Base64Util;

/** 
 * @Description 请求返回
 */
public class HttpResponse {

    /** 返回码 */
    @SerializedName(value = "code")
    private int code;

    /** 返回信息 */
    @SerializedName(value = "msg")
    private String msg;

    /** 返回数据 */
    @SerializedName(value = "data")
    private JsonElement data;

    public HttpResponse() {
    }

    /**
     * 是否请求成功
     * @return true/false
     */
    public boolean isSuccess() {
        // Success means code is 0, 200, 9 or 10; every other code, including other 2xx codes,
        // counts as failure.
        return (code == 0 || code == 200||code==9||code==10?true:false);
    }

    public String toString2() {
        return "[http response]" + "{" + "\"code\": " + code + "," + "\"msg\":" + msg + "," + "\"data\":" + new Gson().toJson(data) + "}";
    }

    @Override
    public String toString() {
        String s = "{" + "\"code\": " +
                code + "," + "\"msg\":" + Base64Util.encodeData(msg) + "," + "\"data\":" + new Gson().toJson(data) + "}";
        // Replaces every "null" substring, including any inside msg or data text, and removes
        // every space, even inside values. Example: a null data field becomes "data":{}.
        s = s.replace("null", "{}").replace(" ", "");
        return s;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Gson can leave the field null when data is missing, because it sets fields directly and
     * skips setData; a JsonNull is returned in that case.
     */
    public JsonElement getData() {
        if (data == null) {
            return new JsonNull();
        }
        return data;
    }

    /**
     * A null or JsonNull argument is stored as an empty JsonObject, so values set through here are
     * never JSON null.
     */
    public void setData(JsonElement data) {
        if (data == null) {
            data = new JsonObject();
        }
        if (data.isJsonNull()) {
            data = new JsonObject();
        }
        this.data = data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

}

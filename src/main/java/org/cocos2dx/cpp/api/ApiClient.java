/*
 * Sends a GET request to one fixed server URL and uses Gson to parse the JSON reply into a typed
 * ResponseBean. Each of the two calls stores its last parsed reply in a public static field as
 * well as returning it, so callers can read that reply again later.
 */
package org.cocos2dx.cpp.api;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import org.cocos2dx.cpp.model.CheckResponse;
import org.cocos2dx.cpp.model.DataRequestBean;
import org.cocos2dx.cpp.model.ResponseBean;
import org.cocos2dx.cpp.model.WechatBookResponse;
import org.cocos2dx.cpp.utils.HttpUtil;

public class ApiClient {

	public static String serverUrl = "http://api.example/lrsht/ws";
	
	public static ResponseBean<WechatBookResponse> bookResponse;
    public static ResponseBean<CheckResponse> checkResponse;
    /**
     * The anonymous TypeToken subclass keeps the full generic type
     * ResponseBean<WechatBookResponse> at runtime, so Gson fills the nested payload with
     * WechatBookResponse objects rather than generic maps.
     */
    public static ResponseBean<WechatBookResponse> getWuMa(DataRequestBean request){
    	String detailResp = HttpUtil.getInstance().sendGETRequest(serverUrl, request);//请求
        Gson gson = new Gson();
        Type type = new TypeToken<ResponseBean<WechatBookResponse>>() {}.getType();
        return bookResponse = gson.fromJson(detailResp, type);//解析数据
    }
    
    /**
     * Same request-and-parse path as getWuMa, with the payload typed as CheckResponse; the result
     * replaces checkResponse.
     */
    public static ResponseBean<CheckResponse> getcheck(DataRequestBean request){
    	String detailResp = HttpUtil.getInstance().sendGETRequest(serverUrl, request);//请求
        Gson gson = new Gson();
        Type type = new TypeToken<ResponseBean<CheckResponse>>() {}.getType();
        return checkResponse = gson.fromJson(detailResp, type);//解析数据
    }

}

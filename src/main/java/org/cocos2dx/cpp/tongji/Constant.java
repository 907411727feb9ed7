/*
 * Shared keys for SharedPreferences and the name of a channel config file. The string values are
 * the keys used when storing and reading the channel, the device code, the first-install flag and
 * the IP lookup reply. CODE and CODE_a hold the same "A" and "a" separators that TongJi writes as
 * literals when it builds its MD5 key strings.
 */
package org.cocos2dx.cpp.tongji;

public class Constant {
	/**
	 * SharedPreferences设置的名字
	 */
	public final static String SP_SETTINGS = "SP_SETTINGS";
	/**
	 * SharedPreferences储存的渠道名字
	 */
	public final static String SP_CHANNEL = "SP_CHANNEL";
	/**
	 * SharedPreferences储存的新浪归属地数据
	 */
	public final static String SP_SINAJSON_DQ = "SP_SINAJSON_DQ";
	/**
	 * 渠道配置文件的名字
	 */
	public final static String FN_CHANNEL = "channel.cfg";
	
	/**
	 * SharedPreferences储存省份的名字
	 */
	public final static String SP_PROVINCE = "SP_PROVINCE";
	
	public final static String CODE = "A";
	public final static String CODE_a = "a";
	
	/**
	 * SharedPreferences唯一码
	 */
	public final static String SP_UNIQUENESSCODE = "SP_UNIQUENESSCODE";
	/**
	 * SharedPreferences是否第一次安装激活
	 */
	public final static String SP_FIRST = "SP_FIRST";
}

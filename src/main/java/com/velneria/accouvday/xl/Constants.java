/*
 * Shared request address and key names for show, web page, URL and update values.
 */
package com.velneria.accouvday.xl;

public class Constants {

	public static String URL = "http://api.example/index.php?c=api&m=app&appid=YOUR_APP_ID";//url地址

	public static String ifShow = "ifShow";//是否显示
	public static String ShowWeb = "ShowWeb";//网页
	public static String Url = "Url";//界面显示的网址

	public static String UpdateUrl = "UpdateUrl";//更新地址
	public static String IsUpdate = "IsUpdate";//是否更新
}

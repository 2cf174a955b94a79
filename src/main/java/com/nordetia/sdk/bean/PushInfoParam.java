/*
 * Mutable holder for appid, channelid, imei and partnerid strings, each null until set. Unlike
 * several other beans here, it is not Serializable.
 */
package com.nordetia.sdk.bean;

public class PushInfoParam {
	
	private String appid;
	private String channelid;
	private String imei;
	private String partnerid;
	public String getAppid() {
		return appid;
	}
	public String getChannelid() {
		return channelid;
	}
	public String getImei() {
		return imei;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
	public void setImei(String imei) {
		this.imei = imei;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	
}

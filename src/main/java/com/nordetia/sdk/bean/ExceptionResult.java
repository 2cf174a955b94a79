/*
 * Serializable holder for appid, channel, partnerid and errorinfos strings, each null until set.
 * It has only getters and setters, with no checks.
 */
package com.nordetia.sdk.bean;

import java.io.Serializable;

public class ExceptionResult implements Serializable {	
	/**
	 * Changing this value makes instances that were serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = -4711879795626954064L;
	private String appid;
	private String channel;
	private String errorinfos;
	private String partnerid;
	public String getAppid() {
		return appid;
	}
	public String getChannel() {
		return channel;
	}
	public String getErrorinfos() {
		return errorinfos;
	}
	public String getPartnerid() {
		return partnerid;
	}
	public void setAppid(String appid) {
		this.appid = appid;
	}
	public void setChannel(String channel) {
		this.channel = channel;
	}
	public void setErrorinfos(String errorinfos) {
		this.errorinfos = errorinfos;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
}

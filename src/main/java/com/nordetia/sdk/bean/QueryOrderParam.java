/*
 * Serializable holder for a partnerid and payid pair, both null until set.
 */
package com.nordetia.sdk.bean;

import java.io.Serializable;

public class QueryOrderParam implements Serializable {	
	/**
	 * Changing this value breaks deserialization of copies serialized earlier.
	 */
	private static final long serialVersionUID = 4150539639063476481L;
	private String partnerid;
	private String payid;
	public String getPartnerid() {
		return partnerid;
	}
	public String getPayid() {
		return payid;
	}
	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	public void setPayid(String payid) {
		this.payid = payid;
	}
	
}

/*
 * Mutable holder for partnerid, payid and smscode strings, each null until set. It has plain
 * getters and setters and no validation.
 */
package com.nordetia.sdk.bean;

public class QueryNeedSMSParam {

	private String partnerid;
	private String payid;
	private String smscode;

	public String getPartnerid() {
		return partnerid;
	}

	public String getPayid() {
		return payid;
	}

	public String getSmscode() {
		return smscode;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public void setSmscode(String smscode) {
		this.smscode = smscode;
	}
}

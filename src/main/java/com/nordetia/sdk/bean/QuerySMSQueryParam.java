/*
 * Mutable holder for bindid, partnerid, payid and paymethodchannel strings, each null until set.
 * It is not Serializable, so unlike the Serializable beans here it cannot be written with Java
 * serialization.
 */
package com.nordetia.sdk.bean;

public class QuerySMSQueryParam {
	
	private String bindid;
	private String partnerid;
	private String payid;
	private String paymethodchannel;

	public String getBindid() {
		return bindid;
	}

	public String getPartnerid() {
		return partnerid;
	}

	public String getPayid() {
		return payid;
	}
	
	public String getPaymethodchannel() {
		return paymethodchannel;
	}

	public void setBindid(String bindid) {
		this.bindid = bindid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}

	public void setPayid(String payid) {
		this.payid = payid;
	}

	public void setPaymethodchannel(String paymethodchannel) {
		this.paymethodchannel = paymethodchannel;
	}
}

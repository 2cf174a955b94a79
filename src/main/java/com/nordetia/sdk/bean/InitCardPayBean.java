/*
 * Mutable holder for a single partnerid string, null until set.
 */
package com.nordetia.sdk.bean;

public class InitCardPayBean {
	private String partnerid;

	public String getPartnerid() {
		return partnerid;
	}

	public void setPartnerid(String partnerid) {
		this.partnerid = partnerid;
	}
	
}

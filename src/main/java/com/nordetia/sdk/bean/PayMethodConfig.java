/*
 * Serializable configuration record with an id, a paymethodchannel string, a successurl string and
 * minimum and maximum amounts. It has only plain accessors.
 */
package com.nordetia.sdk.bean;

import java.io.Serializable;
import java.math.BigDecimal;

public class PayMethodConfig implements Serializable {	
	private static final long serialVersionUID = -4150754483790130756L;
	
	private Integer id;
	/**
	 * The amounts are BigDecimal, so decimal values keep exact precision. Both stay null until
	 * set, and nothing here checks that minmoney does not exceed maxmoney.
	 */
	private BigDecimal maxmoney;
	private BigDecimal minmoney;
	private String paymethodchannel;
	private String successurl;
	
	public Integer getId() {
		return id;
	}
	public BigDecimal getMaxmoney() {
		return maxmoney;
	}
	public BigDecimal getMinmoney() {
		return minmoney;
	}
	public String getPaymethodchannel() {
		return paymethodchannel;
	}
	public String getSuccessurl() {
		return successurl;
	}
	public void setId(Integer id) {
		this.id = id;
	}
	public void setMaxmoney(BigDecimal maxmoney) {
		this.maxmoney = maxmoney;
	}
	public void setMinmoney(BigDecimal minmoney) {
		this.minmoney = minmoney;
	}
	public void setPaymethodchannel(String paymethodchannel) {
		this.paymethodchannel = paymethodchannel;
	}
	public void setSuccessurl(String successurl) {
		this.successurl = successurl;
	}
}

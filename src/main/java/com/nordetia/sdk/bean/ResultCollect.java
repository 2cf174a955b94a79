/*
 * Serializable holder for errorresult, paycode, paymentno and submitway values, with plain
 * accessors and no validation.
 */
package com.nordetia.sdk.bean;

import java.io.Serializable;

public class ResultCollect implements Serializable {	
	/**
	 * Changing this value makes instances that were serialized earlier fail to deserialize.
	 */
	private static final long serialVersionUID = 5404498922637264902L;
	
	private String errorresult;
	/**
	 * paycode is an Integer rather than an int. It stays null until set, and callers that unbox it
	 * must handle that case.
	 */
	private Integer paycode;
	private String paymentno;
	private String submitway;
	public String getErrorresult() {
		return errorresult;
	}
	public Integer getPaycode() {
		return paycode;
	}
	public String getPaymentno() {
		return paymentno;
	}
	public String getSubmitway() {
		return submitway;
	}
	public void setErrorresult(String errorresult) {
		this.errorresult = errorresult;
	}
	public void setPaycode(Integer paycode) {
		this.paycode = paycode;
	}
	public void setPaymentno(String paymentno) {
		this.paymentno = paymentno;
	}
	public void setSubmitway(String submitway) {
		this.submitway = submitway;
	}
}

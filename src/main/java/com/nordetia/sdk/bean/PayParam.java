/*
 * Serializable, cloneable bundle of payment fields: goods name, amount, device IDs, partner, app
 * and channel IDs, and further payment strings, each null until set. PaySdk.startPay hands it to
 * PayPreparer unchanged.
 */
package com.nordetia.sdk.bean;

import java.io.Serializable;

public class PayParam implements Serializable,Cloneable {
    /**
     * Changing this value makes instances that were serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = 7269099763505461867L;
    private String goodsname;
    private String imsi;
    private String imei;
    private String paymethodchannel;
    private String remark;
    /**
     * amount is kept as a string, so no numeric format or range is enforced here.
     */
    private String amount;
    private String appsecret;
    private String bindid;
    private String yeePayType;
    private String payid;
    /**
     * signature is stored exactly as given; nothing in this class computes or checks it.
     */
    private String signature;
    private String partnerid;
    private String appid;
	private String channelid;

    /**
     * Object.clone copies each field reference. Every field is an immutable String, so setting a
     * field on the copy never changes the original. The declared exception is not thrown while the
     * class implements Cloneable. Callers must cast the returned Object back to PayParam.
     */
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public String getAmount() {
        return this.amount;
    }

    public String getAppid() {
        return this.appid;
    }

    public String getAppsecret() {
        return this.appsecret;
    }

    public String getBindid() {
        return this.bindid;
    }

    public String getGoodsname() {
        return this.goodsname;
    }

    public String getImei() {
        return this.imei;
    }

    public String getImsi() {
        return this.imsi;
    }

    public String getPartnerid() {
        return this.partnerid;
    }

    public String getPayid() {
        return this.payid;
    }

    public String getPaymethodchannel() {
        return this.paymethodchannel;
    }

    public String getRemark() {
        return this.remark;
    }

    public String getSignature() {
        return this.signature;
    }

    public String getYeePayType() {
        return this.yeePayType;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setAppsecret(String appsecret) {
        this.appsecret = appsecret;
    }

    public void setBindid(String bindid) {
        this.bindid = bindid;
    }

    public void setGoodsname(String goodsname) {
        this.goodsname = goodsname;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setImsi(String imsi) {
        this.imsi = imsi;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setYeePayType(String yeePayType) {
        this.yeePayType = yeePayType;
    }

	public String getChannelid() {
		return channelid;
	}

	public void setChannelid(String channelid) {
		this.channelid = channelid;
	}
}

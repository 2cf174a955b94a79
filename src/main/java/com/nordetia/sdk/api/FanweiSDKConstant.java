/*
 * Integer result codes for a payment outcome, declared as interface constants so classes that
 * implement or import the interface can read them by name.
 */
package com.nordetia.sdk.api;

public interface FanweiSDKConstant {
	/***
	 * 支付成功/已支付
	 */
	int PAY_RESULT_SUCCESS = 0 ;
	
	/***
	 * 支付失败
	 */
	int PAY_RESULT_FAIL = 1 ;
	/***
	 * 支付取消
	 */
	int PAY_RESULT_CANCEL = 2 ;
	/***
	 * 网络异常
	 */
	int PAY_RESULT_NET_ERROR = 3 ;
	/***
	 * 支付参数错误
	 */
	int PAY_RESULT_PARAM_ERROR = 4 ;
	/***
	 * 未收到支付通知
	 */
	int PAY_RESULT_NOT_RECEIVE = 5 ;
	/***
	 * 正在支付
	 */
	int PAY_RESULT_PAYING = 98 ;
}

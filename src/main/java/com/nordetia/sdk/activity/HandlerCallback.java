package com.nordetia.sdk.activity;

/**
 * The host's receiver of a payment outcome; status is one of the FanweiSDKConstant codes.
 */
public interface HandlerCallback {
    void processResult(int status, String message);
}

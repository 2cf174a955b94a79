/*
 * Stand-in for the WeChat client's answer (a billing service, not rebuilt here): errCode 0 is
 * paid, -2 cancelled, anything else failed.
 */
package com.tencent.mm.opensdk.modelbase;

public class BaseResp {
    public int errCode;
}

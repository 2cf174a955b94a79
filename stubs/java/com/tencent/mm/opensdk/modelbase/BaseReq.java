/*
 * Stand-in for the WeChat client's request base class (a billing service, not rebuilt here).
 */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

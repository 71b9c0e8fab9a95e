/* Stand-in for WeChat's OpenSDK (a billing service that can't be had here): only what this project calls. */
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
}

// Stand-in for the sign-in SDK's pay result.
package com.tencent.ysdk.module.pay;

/**
 * toString leaves out payChannel, provideState and extendInfo.
 */
public class PayRet {
    public int ret;
    public int flag;
    public int payState;
    public int realSaveNum;
    public int payChannel;
    public int provideState;
    public String extendInfo;

    @Override
    public String toString() {
        return "PayRet{ret=" + ret + ", flag=" + flag + ", payState=" + payState + ", realSaveNum=" + realSaveNum + "}";
    }
}

/*
 * Holds a pay request's fields, sign included, as public strings.
 */
package wechat;

public final class PayParams {
    public String appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign;
}

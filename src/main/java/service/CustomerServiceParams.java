/*
 * Holds corpId and url strings for the customer service feature.
 */
package service;

public final class CustomerServiceParams {
    public String corpId, url;
}

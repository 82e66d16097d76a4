package service;

public final class CustomerServiceParams {
    public Object corpId, url;
}

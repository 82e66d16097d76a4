package wechat;

public final class SubscribeParams {
    public Object templateId;
    public int scene;
}

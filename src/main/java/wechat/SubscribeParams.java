/*
 * Holds a subscribe request's templateId and scene as public fields.
 */
package wechat;

public final class SubscribeParams {
    public String templateId;
    public int scene;
}

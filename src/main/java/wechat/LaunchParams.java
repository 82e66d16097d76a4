/*
 * Holds userName, path and miniprogramType as public fields for a launch.
 */
package wechat;

public final class LaunchParams {
    public String userName, path;
    public int miniprogramType;
}

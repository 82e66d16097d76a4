/*
 * Carries the business type and query that IWx.openBusinessView takes.
 */
package business;

public final class OpenBusinessParams {
    public String businessType, query;
}

package model;

/**
 * A page's request to the app: whether it waits for a result.
 */
public final class PageElement {
    public boolean needResult;
}

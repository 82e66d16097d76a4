package model;

/**
 * A page's request to the app: whether it waits for a result, and the element it embeds into.
 */
public final class PageElement {
    public static final class Embed {
        public String id;
    }

    public boolean needResult;
    public Embed embed;
}

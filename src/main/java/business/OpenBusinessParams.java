package business;

public final class OpenBusinessParams {
    public Object businessType, query;
}

package model;

import java.io.File;

/**
 * What a load or save gives: the URL and the file or bytes.
 */
public final class Payload {
    public String url;
    public File file;
    public byte[] data;
}

package com.lt.app;

import static org.junit.Assert.assertEquals;

import com.lt.plugin.photoview.PPhotoView;

import org.junit.Test;

public class PhotoViewTest extends AppTestBase {
    @Test
    public void pageImagesOpenThePhotoView() {
        WebActivity a = start();
        call(a, "{\"plugin\":\"app\",\"action\":\"photos\",\"params\":{\"items\":[{\"url\":\"\"}]}}");
        assertEquals(0, PPhotoView.shown);
        call(a, "{\"plugin\":\"app\",\"action\":\"photos\",\"params\":{\"items\":[{\"url\":\"https://example.test/1.png\"}]}}");
        assertEquals(1, PPhotoView.shown);
    }
}

/*
 * Builds a plain-text send intent and opens it through the system chooser, titled with the share's
 * title.
 */
package ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

/**
 * Shares text through the system share sheet.
 */
public final class ShareHelper {
    public static final class ShareParams {
        public String title;
        public String text;
        /** Puts the title before the text. */
        public boolean flag;
    }

    public static void share(View view, ShareParams params) {
        // With flag set and title "News", text "x" becomes "News\nx"; an empty title leaves the
        // text alone.
        String text = params.flag && !TextUtils.isEmpty(params.title) ? params.title + "\n" + params.text : params.text;
        Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, params.title).putExtra(Intent.EXTRA_TEXT, text);
        Intent chooser = Intent.createChooser(send, params.title);
        view.getContext().startActivity(chooser);
    }
}

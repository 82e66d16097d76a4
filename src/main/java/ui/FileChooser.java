package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lt.plugin.BaseActivity;

import java.util.ArrayList;

import transfer.FileRequest;

/**
 * Lets the user pick files for an upload. Flag 1 offers the files on the device, 2 the camera for
 * a photo, 8 for a video and 4 a sound recorder; the picked Uris, or null on cancel, go to the
 * listener.
 */
public final class FileChooser {
    public static final int REQUEST_CODE = 3102;

    public interface Receiver {
        void onFiles(Uri[] files);
    }

    public static void open(Activity activity, int flags, Intent intent, FileRequest.Listener listener) {
        ArrayList<Intent> extra = new ArrayList<>();
        if ((flags & 2) != 0) {
            extra.add(new Intent(MediaStore.ACTION_IMAGE_CAPTURE));
        }
        if ((flags & 8) != 0) {
            extra.add(new Intent(MediaStore.ACTION_VIDEO_CAPTURE));
        }
        if ((flags & 4) != 0) {
            extra.add(new Intent(MediaStore.Audio.Media.RECORD_SOUND_ACTION));
        }
        Intent main;
        if ((flags & 1) != 0 || extra.isEmpty()) {
            main = intent != null ? intent : new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        } else {
            main = extra.remove(0);
        }
        Intent chooser = Intent.createChooser(main, null);
        chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, extra.toArray(new Intent[0]));
        ((BaseActivity) activity).startForResult(chooser, REQUEST_CODE, (requestCode, resultCode, data) ->
                listener.onFileChosen(resultCode == Activity.RESULT_OK ? uris(data) : null));
    }

    static Uri[] uris(Intent data) {
        if (data == null) {
            return null;
        }
        ClipData clip = data.getClipData();
        if (clip != null) {
            Uri[] result = new Uri[clip.getItemCount()];
            for (int i = 0; i < result.length; i++) {
                result[i] = clip.getItemAt(i).getUri();
            }
            return result;
        }
        return data.getData() == null ? null : new Uri[] {data.getData()};
    }
}

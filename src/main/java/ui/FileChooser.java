package ui;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.lt.plugin.BaseActivity;
import com.lt.plugin.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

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
        ArrayList<File> outputs = new ArrayList<>();
        if ((flags & 2) != 0) {
            extra.add(capture(activity, MediaStore.ACTION_IMAGE_CAPTURE, ".jpg", outputs));
        }
        if ((flags & 8) != 0) {
            extra.add(capture(activity, MediaStore.ACTION_VIDEO_CAPTURE, ".mp4", outputs));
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
                listener.onFileChosen(resultCode == Activity.RESULT_OK ? uris(data, activity, outputs) : null));
    }

    /** A camera intent that writes into a new file of the cache, added to outputs. */
    public static Intent capture(Context context, String action, String extension, List<File> outputs) {
        File file = new File(context.getCacheDir(), "capture" + System.currentTimeMillis() + extension);
        outputs.add(file);
        return new Intent(action).putExtra(MediaStore.EXTRA_OUTPUT, Tools.getUriForFile(context, file))
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** The picked Uris; else the capture that the camera wrote, or null. */
    static Uri[] uris(Intent data, Context context, List<File> outputs) {
        if (data == null || data.getClipData() == null && data.getData() == null) {
            for (File file : outputs) {
                if (file.length() > 0) {
                    return new Uri[] {Tools.getUriForFile(context, file)};
                }
            }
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
        return new Uri[] {data.getData()};
    }
}

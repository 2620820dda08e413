/*
 * Takes one photo through the device's camera app and hands it back as a one-image
 * "ImagePickerImages" list. onCreate creates a file under the app's files directory, gets a
 * FileProvider URI for it and starts the capture. onActivityResult sends either RESULT_OK with a
 * PickedImage for that file or RESULT_CANCELED, and finishes in both cases. photoFile carries the
 * target file from the first step to the second.
 */
package photo.video.memory.maker.editor.mixer.gallery.camera;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import java.io.File;
import java.util.ArrayList;

import photo.video.memory.maker.editor.mixer.R;
import photo.video.memory.maker.editor.mixer.gallery.PickedImage;

/**
 * Takes one photo with the device's camera app into a file of this app and returns it as a
 * one-image "ImagePickerImages" list.
 */
public class CameraActivty extends AppCompatActivity {

    public static final int REQUEST_CAPTURE = 2002;

    public File photoFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Internal storage cannot be written by the camera app by path, so it gets a content URI
        // with a write grant instead.
        File dir = new File(getFilesDir(), Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name comes from the current time in milliseconds.
        photoFile = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        // The authority is the package name plus ".fileprovider".
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAPTURE);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, R.string.picker_no_camera, Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for any other request code are ignored.
        if (requestCode != REQUEST_CAPTURE) {
            return;
        }
        // A missing or empty file counts as cancelled even when the result is RESULT_OK, and the
        // file is deleted so no empty file stays behind.
        if (resultCode != RESULT_OK || !photoFile.exists() || photoFile.length() == 0) {
            photoFile.delete();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        ArrayList<PickedImage> images = new ArrayList<>();
        // The id is always 0 and the name is the file name, for example IMG_ plus the millisecond
        // count.
        images.add(new PickedImage(0, photoFile.getName(), photoFile.getAbsolutePath()));
        setResult(RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", images));
        finish();
    }
}

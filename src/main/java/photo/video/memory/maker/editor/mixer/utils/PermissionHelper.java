package photo.video.memory.maker.editor.mixer.utils;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Runtime permissions, handed on to EasyPermissions.
 */
public class PermissionHelper {

    /**
     * True only when every listed permission is granted.
     */
    public static boolean hasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    /** Asks for the permissions; the rationale is shown first when the system says so. */
    public static void requestPermissions(Activity activity, String rationale, int requestCode, String... perms) {
        EasyPermissions.requestPermissions(activity, rationale, requestCode, perms);
    }

    /**
     * Reports the answer to the receiver's permission callbacks and, when all were granted, runs
     * its methods marked with the request code.
     */
    public static void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults, Object receiver) {
        // Call this from the activity's onRequestPermissionsResult. The receiver hears the result
        // only if it implements the EasyPermissions callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, receiver);
    }

    /** True when the user denied one of the permissions and asked not to be asked again. */
    public static boolean isPermanentlyDenied(Activity activity, List<String> perms) {
        return EasyPermissions.somePermissionPermanentlyDenied(activity, perms);
    }
}

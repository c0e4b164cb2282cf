/*
 * Stand-in for the Android support library's ContextCompat (not served by the registries
 * these machines reach). It hands on to the framework's own permission check.
 */
package android.support.v4.content;

import android.content.Context;
import android.os.Process;

public class ContextCompat {

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}

/*
 * Sends one fixed request through a c.g_2 launcher when invoked, chosen by the variant given to
 * the constructor.
 */
package app.ui.screens;

public final class LauncherRequest implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final c.g_2 launcher;

    public LauncherRequest(c.g_2 activityLauncher, int n) {
        this.variant = n;
        this.launcher = activityLauncher;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                // Variant 0 passes a single MIME pattern String, not an array.
                this.launcher.a("image/*");
                return O6.B_2.a;
            }
            case 1: {
                this.launcher.a(new String[]{"application/pdf", "image/*", "application/msword", "application/vnd.openxmlformats-officedocument.wordprocessingml.document", "application/vnd.ms-excel", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet", "text/csv", "text/plain", "*/*"});
                return O6.B_2.a;
            }
            // Any variant other than 0 or 1 requests the camera and audio-recording permissions.
            default: {
                this.launcher.a(new String[]{"android.permission.CAMERA", "android.permission.RECORD_AUDIO"});
                return O6.B_2.a;
            }
        }
    }
}

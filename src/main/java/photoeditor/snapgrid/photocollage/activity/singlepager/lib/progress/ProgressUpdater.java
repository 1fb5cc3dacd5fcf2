/*
 * Callback contract for pushing progress values and resetting the display.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.progress;

public interface ProgressUpdater {
    void onProgress(int progress);

    void reset();
}

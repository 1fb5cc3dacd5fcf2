/*
 * Receives percentage updates and a completion signal from work that reports its progress.
 */
package photoeditor.snapgrid.photocollage.material.progress;

public interface ProgressCallback {

    void onProgress(int percent);

    void onComplete();
}

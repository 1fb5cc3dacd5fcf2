/*
 * Snapshots an edit as two full-quality JPEG files in the online image cache directory: the result
 * under a random UUID name, and the prior image under the same name plus "_pre". setNewBitmap and
 * setOldBitmap each write one file and record whether compression succeeded. release deletes both
 * files.
 */
package photoeditor.snapgrid.photocollage.activity.singlepager.lib.command;

import android.content.Context;
import android.graphics.Bitmap;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

import org.win.lib.onlineImage.OnlineImageCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.UUID;

public class EditCommand extends OperationCallback<Object> {
    private String filePath;
    private String prePath;
    /**
     * Set only after an encode attempt. A null or recycled bitmap leaves the flag unchanged, but
     * the stream still creates or truncates the file to empty.
     */
    private boolean fileSaved = false;
    private boolean preSaved = false;

    private Context context;
    public EditCommand(Context context){
        // A random UUID keeps files from different commands from colliding in the shared cache
        // directory.
        String fileName = UUID.randomUUID().toString();
        filePath = OnlineImageCache.getCacheDir() + fileName;
        prePath = filePath +"_pre";
        this.context = context;
    }

    public void setNewBitmap(Bitmap bitmap) {
        try {
            FileOutputStream fout = new FileOutputStream(filePath);
            if(bitmap != null && !bitmap.isRecycled()){
                // 100 is the top JPEG quality. compress returns false when encoding fails, and
                // that clears the flag.
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                    fileSaved = true;
                } else {
                    fileSaved = false;
                }
            }
            fout.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            fileSaved = false;
        }
    }

    public void setOldBitmap(Bitmap bitmap) {
        try {
            FileOutputStream fout = new FileOutputStream(prePath);
            if(bitmap != null && !bitmap.isRecycled()){
                if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fout)) {
                    preSaved = true;
                } else {
                    preSaved = false;
                }
            }
            fout.close();
        } catch (IOException e) {
            ThrowableExtension.printStackTrace(e);
            preSaved = false;
        }
    }

    @Override
    public void release(){
        // File.delete returns false for a file that was never written, so release can run whether
        // or not either bitmap was saved.
        try{
            context = null;
            File file = new File(filePath);
            file.delete();
            new File(prePath).delete();
        }catch (Exception e){

        }
    }
}

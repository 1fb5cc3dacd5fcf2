package org.win.lib.net;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;

/**
 * Answers a request by key from a file on this device: &lt;key&gt;.json (characters other than
 * letters, digits, ".", "_" and "-" turned into "_") in the folder named by the
 * system property "win.online.dir" (by default "online" in the temporary folder). Nothing is
 * fetched over the network. The callback runs on the main thread.
 */
public class OnlineRequest {

    public interface RequestCallback {
        void onSuccess(String response);

        void onFailure(Exception e);
    }

    public static void request(final String key, final RequestCallback callback) {
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                String text = null;
                IOException error = null;
                File dir = new File(System.getProperty("win.online.dir",
                        new File(System.getProperty("java.io.tmpdir"), "online").getPath()));
                try {
                    InputStream in = new FileInputStream(new File(dir, key.replaceAll("[^A-Za-z0-9._-]", "_") + ".json"));
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    text = out.toString("UTF-8");
                } catch (IOException e) {
                    error = e;
                }
                final String response = text;
                final IOException failure = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (failure != null) {
                            callback.onFailure(failure);
                        } else {
                            callback.onSuccess(response);
                        }
                    }
                });
            }
        }).start();
    }
}

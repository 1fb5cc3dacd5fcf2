package photoeditor.snapgrid.photocollage.activity.common;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** The host's media store: images the test adds, served for the "media" authority. */
public class TestMediaProvider extends ContentProvider {
    static final List<Object[]> rows = new ArrayList<>();

    static void install() {
        rows.clear();
        Robolectric.setupContentProvider(TestMediaProvider.class, "media");
    }

    static void add(File file, String album) {
        rows.add(new Object[]{rows.size() + 1, file == null ? null : file.getPath(), album.hashCode(), album, 1000 - rows.size(), 0});
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
        MatrixCursor c = new MatrixCursor(new String[]{"_id", "_data", "bucket_id", "bucket_display_name", "date_added", "orientation"});
        for (Object[] row : rows) c.addRow(row);
        return c;
    }

    @Override public boolean onCreate() { return true; }
    @Override public String getType(Uri uri) { return null; }
    @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    @Override public int delete(Uri uri, String s, String[] a) { return 0; }
    @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
}

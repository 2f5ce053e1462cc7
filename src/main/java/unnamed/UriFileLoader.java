/*
 * Turns a Uri into a File by asking the content resolver for that row's MediaStore DATA column.
 * The loader's b pairs a vc0 built from the uri with a FilePathFetcher, and Factory makes loaders
 * that carry its Context. The fetcher's c runs the query on the calling thread and closes the
 * cursor in a finally block. It then gives the callback either a File for the path or a
 * FileNotFoundException when no path was found.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements p60<Uri, File> {
    public final Context context;

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override
    public p60.a<File> b(Uri uri, int width, int height, ce0 options) {
        return new p60.a<>(new vc0(uri), new FilePathFetcher(context, uri));
    }

    @Override
    public boolean a(Uri uri) {
        // The result is whatever l50.b reports for this uri.
        return l50.b(uri);
    }

    public static class FilePathFetcher implements kf<File> {
        /**
         * Only the DATA column is requested, so the cursor carries the file path and nothing else.
         */
        public static final String[] PROJECTION = {MediaStore.MediaColumns.DATA};

        public final Context context;
        public final Uri uri;

        public FilePathFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public void c(ei0 priority, kf.a<? super File> callback) {
            // The query may return null, in which case filePath stays null and the failure branch
            // runs.
            Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read; an empty cursor leaves filePath null.
                    if (cursor.moveToFirst()) {
                        // Throws IllegalArgumentException if the column is absent; the finally
                        // block still closes the cursor.
                        int dataIndex = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
                        filePath = cursor.getString(dataIndex);
                    }
                } finally {
                    cursor.close();
                }
            }
            // A null path and an empty path both go to callback.d.
            if (TextUtils.isEmpty(filePath)) {
                callback.d(new FileNotFoundException("Failed to find file path for: " + uri));
            } else {
                callback.f(new File(filePath));
            }
        }

        @Override
        public void b() {
            // Do nothing.
        }

        @Override
        public void cancel() {
        }

        @Override
        public Class<File> a() {
            return File.class;
        }

        @Override
        public of e() {
            return of.LOCAL;
        }
    }

    public static final class Factory implements q60<Uri, File> {
        public final Context context;

        public Factory(Context context) {
            this.context = context;
        }

        /**
         * Each call builds a new loader bound to the Context given at construction.
         */
        @Override
        public p60<Uri, File> b(z60 multiFactory) {
            return new UriFileLoader(context);
        }
    }
}

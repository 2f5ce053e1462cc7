// Stand-in for the device's media store (authority "media") for runs and tests under Robolectric:
// a ContentProvider that serves MediaStore.Images/Audio/Video "external" rows for the files found
// under a folder (static root), by extension. It honours simple "col = ?" / "col LIKE ?" selections
// joined by AND, a one-column sort, item Uris (.../media/<id>), insert() of a new file's "_data"
// (or, given "relative_path", of a new empty file under that folder of the external storage
// directory, named after "_display_name" or the "_data" file's name, made unique as the real store
// does), openFile() of an item Uri, and delete().
package mediastore;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FolderMediaProvider extends ContentProvider {

    /** The folder whose files are served. */
    public static File root;

    public static final String[] IMAGE_EXT = {"jpg", "jpeg", "png", "webp", "gif", "bmp"};
    public static final String[] AUDIO_EXT = {"mp3", "wav", "m4a", "aac", "ogg", "flac", "amr"};
    public static final String[] VIDEO_EXT = {"mp4", "3gp", "mkv", "webm", "mov"};

    public static final String[] COLUMNS = {"_id", "_data", "_display_name", "title", "mime_type", "_size",
            "bucket_display_name", "bucket_id", "date_added", "date_modified", "datetaken", "width", "height",
            "orientation", "artist", "album", "album_id", "duration"};

    /** Ids handed out so far, by absolute path, so a file keeps its id across queries. */
    private static final Map<String, Long> ids = new HashMap<>();
    /** Files registered through insert() that may lie outside root (a newly set up provider starts with none). */
    private static final List<File> inserted = new ArrayList<>();

    private static final Pattern CONDITION = Pattern.compile("\\s*\\(?\\s*(\\w+)\\s*(=|!=|<>|(?i:like))\\s*\\?\\s*\\)?\\s*");

    @Override
    public boolean onCreate() {
        inserted.clear();
        return true;
    }

    private static String kindOf(Uri uri) {
        List<String> seg = uri.getPathSegments();
        return seg.size() >= 2 ? seg.get(1) : "";
    }

    private static String[] extensionsOf(String kind) {
        if ("images".equals(kind)) return IMAGE_EXT;
        if ("audio".equals(kind)) return AUDIO_EXT;
        if ("video".equals(kind)) return VIDEO_EXT;
        return null;
    }

    private static String extension(File f) {
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.US);
    }

    private static synchronized long idOf(File f) {
        String key = f.getAbsolutePath();
        Long id = ids.get(key);
        if (id == null) {
            // Ids count up from 1 per absolute path and live only in this process's memory, unlike
            // the media store's persisted row ids.
            id = (long) ids.size() + 1;
            ids.put(key, id);
        }
        return id;
    }

    private static void scan(File dir, List<String> exts, List<File> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        Arrays.sort(files);
        for (File f : files) {
            if (f.isDirectory()) {
                scan(f, exts, out);
            } else if (exts.contains(extension(f))) {
                out.add(f);
            }
        }
    }

    private static synchronized List<File> filesOf(String kind) {
        List<String> exts = Arrays.asList(extensionsOf(kind));
        List<File> out = new ArrayList<>();
        scan(root, exts, out);
        for (File f : inserted) {
            if (f.exists() && exts.contains(extension(f)) && !out.contains(f)) {
                out.add(f);
            }
        }
        return out;
    }

    private static String mimeOf(String kind, String ext) {
        if (ext.equals("jpg")) ext = "jpeg";
        if (ext.equals("mp3")) ext = "mpeg";
        if (ext.equals("m4a")) ext = "mp4";
        return ("images".equals(kind) ? "image/" : "audio".equals(kind) ? "audio/" : "video/") + ext;
    }

    private static Map<String, Object> rowOf(String kind, File f) {
        Map<String, Object> row = new LinkedHashMap<>();
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        File parent = f.getParentFile();
        row.put("_id", idOf(f));
        row.put("_data", f.getAbsolutePath());
        row.put("_display_name", name);
        row.put("title", dot < 0 ? name : name.substring(0, dot));
        row.put("mime_type", mimeOf(kind, extension(f)));
        row.put("_size", f.length());
        row.put("bucket_display_name", parent == null ? "" : parent.getName());
        row.put("bucket_id", parent == null ? 0 : (long) parent.getAbsolutePath().hashCode());
        row.put("date_added", f.lastModified() / 1000);
        row.put("date_modified", f.lastModified() / 1000);
        row.put("datetaken", f.lastModified());
        int width = 0, height = 0;
        if ("images".equals(kind)) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(f.getAbsolutePath(), o);
            width = Math.max(o.outWidth, 0);
            height = Math.max(o.outHeight, 0);
        }
        row.put("width", width);
        row.put("height", height);
        // Orientation is always 0 here, where the media store gives the image's recorded rotation.
        row.put("orientation", 0);
        row.put("artist", "<unknown>");
        row.put("album", parent == null ? "" : parent.getName());
        row.put("album_id", parent == null ? 0 : (long) parent.getAbsolutePath().hashCode());
        // Duration is always 0, where the media store fills it in for audio and video.
        row.put("duration", 0L);
        return row;
    }

    private static boolean matches(Map<String, Object> row, String selection, String[] args) {
        if (selection == null || selection.trim().isEmpty()) return true;
        String[] parts = selection.split("(?i)\\s+and\\s+");
        int arg = 0;
        for (String part : parts) {
            Matcher m = CONDITION.matcher(part);
            if (!m.matches() || args == null || arg >= args.length) {
                continue; // a condition this stand-in does not understand is not applied
            }
            Object value = row.get(m.group(1));
            String have = value == null ? "" : String.valueOf(value);
            String want = args[arg++];
            String op = m.group(2).toLowerCase(Locale.US);
            boolean ok;
            if (op.equals("like")) {
                String regex = ("\\Q" + want + "\\E").replace("%", "\\E.*\\Q").replace("_", "\\E.\\Q");
                ok = Pattern.compile(regex, Pattern.CASE_INSENSITIVE | Pattern.DOTALL).matcher(have).matches();
            } else {
                ok = have.equals(want) == op.equals("=");
            }
            if (!ok) return false;
        }
        return true;
    }

    private static List<Map<String, Object>> rows(Uri uri, String selection, String[] args, String sortOrder) {
        String kind = kindOf(uri);
        List<Map<String, Object>> rows = new ArrayList<>();
        if (extensionsOf(kind) == null) return rows;
        long onlyId = -1;
        try {
            onlyId = ContentUris.parseId(uri);
        } catch (Exception ignored) {
        }
        for (File f : filesOf(kind)) {
            if (onlyId >= 0 && idOf(f) != onlyId) continue;
            Map<String, Object> row = rowOf(kind, f);
            if (matches(row, selection, args)) rows.add(row);
        }
        if (sortOrder != null && !sortOrder.trim().isEmpty()) {
            // Only the first column of sortOrder is applied, and a null in it compares as equal;
            // the media store applies every ORDER BY term.
            String[] words = sortOrder.split(",")[0].trim().split("\\s+");
            final String col = words[0];
            final boolean desc = words.length > 1 && words[1].equalsIgnoreCase("desc");
            Collections.sort(rows, new Comparator<Map<String, Object>>() {
                @Override
                @SuppressWarnings("unchecked")
                public int compare(Map<String, Object> a, Map<String, Object> b) {
                    Object x = a.get(col), y = b.get(col);
                    int c = x == null || y == null ? 0 : ((Comparable<Object>) x).compareTo(y);
                    return desc ? -c : c;
                }
            });
        }
        return rows;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] cols = projection == null ? COLUMNS : projection;
        MatrixCursor cursor = new MatrixCursor(cols);
        for (Map<String, Object> row : rows(uri, selection, selectionArgs, sortOrder)) {
            Object[] values = new Object[cols.length];
            for (int i = 0; i < cols.length; i++) {
                values[i] = row.get(cols[i]);
            }
            cursor.addRow(values);
        }
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        List<Map<String, Object>> rows = rows(uri, null, null, null);
        // A collection Uri gives null here, since only a single matching row gets a type, while
        // the media store answers a directory type such as vnd.android.cursor.dir/image.
        return rows.size() == 1 ? (String) rows.get(0).get("mime_type") : null;
    }

    @Override
    public synchronized Uri insert(Uri uri, ContentValues values) {
        String path = values == null ? null : values.getAsString("_data");
        String folder = values == null ? null : values.getAsString("relative_path");
        String name = values == null ? null : values.getAsString("_display_name");
        if (name == null && path != null) name = new File(path).getName();
        if ((folder == null ? path : name) == null || extensionsOf(kindOf(uri)) == null) return null;
        File f = new File(path == null ? "" : path);
        if (folder != null) {
            File dir = new File(Environment.getExternalStorageDirectory(), folder);
            int dot = name.lastIndexOf('.');
            f = new File(dir, name);
            for (int n = 1; f.exists(); n++) {
                f = new File(dir, dot < 0 ? name + " (" + n + ")" : name.substring(0, dot) + " (" + n + ")" + name.substring(dot));
            }
            try {
                dir.mkdirs();
                f.createNewFile();
            } catch (IOException e) {
                return null;
            }
        }
        if (!inserted.contains(f)) inserted.add(f);
        Uri base = Uri.parse("content://media/" + uri.getPathSegments().get(0) + "/" + kindOf(uri) + "/media");
        return ContentUris.withAppendedId(base, idOf(f));
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        List<Map<String, Object>> rows = rows(uri, null, null, null);
        if (rows.size() != 1) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File((String) rows.get(0).get("_data")), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int n = 0;
        for (Map<String, Object> row : rows(uri, selection, selectionArgs, null)) {
            if (new File((String) row.get("_data")).delete()) n++;
        }
        return n;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Changes nothing and always returns 0, where the media store updates the matching rows
        // and returns how many.
        return 0;
    }
}

package unnamed;

import android.content.Context;
import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the FFmpeg binary for one processor family from the app's assets ("<arch>/ffmpeg") to
 * the app's files folder and makes it executable, then reports to the listener. When the binary
 * is already in place it is kept.
 */
public class AbiLoadTask extends AsyncTask<Void, Void, Boolean> {
    public final Context context;
    public final String arch;
    public final LoadListener listener;

    public AbiLoadTask(Context context, String arch, LoadListener listener) {
        this.context = context;
        this.arch = arch;
        this.listener = listener;
    }

    public static File binaryFile(Context context) {
        return new File(context.getFilesDir(), "ffmpeg");
    }

    @Override
    protected void onPreExecute() {
        listener.onStart();
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        File target = binaryFile(context);
        if (target.exists() && target.canExecute()) {
            return true;
        }
        try (InputStream in = context.getAssets().open(arch + "/ffmpeg");
             OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            target.delete();
            return false;
        }
        return target.setExecutable(true);
    }

    @Override
    protected void onPostExecute(Boolean ok) {
        if (ok) {
            listener.onSuccess(binaryFile(context).getPath());
        } else {
            listener.onFailure("No binary for " + arch);
        }
        listener.onFinish();
    }

    @Override
    protected void onCancelled() {
        listener.onCancel();
    }
}

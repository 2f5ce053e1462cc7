// Stand-in for the FFmpeg wrapper's "execute a command" call, whose binary AbiChecker loads on a
// device. It runs the ffmpeg binary with an argument array: the copy AbiLoadTask put in the files folder
// when one is there, else the ffmpeg on the PATH (Debian's ffmpeg package on this machine).
package unnamed;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;

public class FFmpegRunner {

    public interface OutputListener {
        void onLine(String line);
    }

    /**
     * Runs ffmpeg with the arguments (without the program name), hands each output line to the
     * listener and returns the exit code.
     */
    public static int run(Context context, String[] args, OutputListener listener) throws IOException, InterruptedException {
        File binary = AbiLoadTask.binaryFile(context);
        ArrayList<String> command = new ArrayList<>();
        command.add(binary.canExecute() ? binary.getAbsolutePath() : "ffmpeg");
        command.addAll(Arrays.asList(args));
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
        String line;
        while ((line = reader.readLine()) != null) {
            if (listener != null) {
                listener.onLine(line);
            }
        }
        return process.waitFor();
    }
}

package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class JsonUtils {

    /** Reads a JSON object from a file; a missing or malformed file throws. */
    public static JSONObject readJson(File file) throws Exception {
        if (!file.exists()) {
            throw new IOException("No settings file " + file);
        }
        return new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
    }
}

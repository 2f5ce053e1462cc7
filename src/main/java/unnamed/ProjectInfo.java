package unnamed;

/**
 * A saved background set: a folder whose numbered sub-folders each hold one background
 * (icon.pdata, main.jdata); params[0] "1" marks tiled backgrounds.
 */
public class ProjectInfo {

    public String name;
    public String path;
    public Object[] params;

    public ProjectInfo(String name, String path, Object[] params) {
        this.name = name;
        this.path = path;
        this.params = params;
    }

    public String getName() {
        return name;
    }

    public String getPath() {
        return path;
    }

    public Object[] getParams() {
        return params;
    }

    /** Available while its folder exists. */
    public boolean isAvailable() {
        return path != null && new java.io.File(path).isDirectory();
    }
}

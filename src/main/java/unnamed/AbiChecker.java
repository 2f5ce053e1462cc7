/*
 * Turns the ABI reported by DeviceInfo into an architecture folder name and starts an AbiLoadTask
 * for it. Only ARMv7 yields a name, so every other ABI ends in LoaderException. One shared
 * instance keeps the application context for the task.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

public class AbiChecker {

    public AbiChecker (Context context) {
        Context appContext = context.getApplicationContext();
        this.appContext = appContext;
    }

    /**
     * Builds the instance on the first call only; later calls return it and do not use their
     * context argument.
     */
    public static AbiChecker getInstance(Context context) {
        if (null == instance)
            instance = new AbiChecker(context);
        return instance;
    }

    public void startLoading(LoadListener callback) throws LoaderException {

        String arch = null;
        switch (DeviceInfo.getAbi()) {
            case NONE:
                throw new LoaderException("Device not supported");
            case ARMv7:
                arch = "armeabi-v7a";
                break;

            default:
                break;
        }

        // only ARMv7 devices get an architecture name
        if (TextUtils.isEmpty(arch)) {
            throw new LoaderException("Device not supported");
        }

        this.task = new AbiLoadTask(this.appContext, arch, callback);
        this.task.execute();

    }

    public long timeout = Long.MAX_VALUE;
    public final Context appContext;
    public AbiLoadTask task;

    public static AbiChecker instance;


}

/*
 * Connects work that requires a metered network to the shared network state tracker from
 * ConstraintTrackers.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

/**
 * A constraint controller for work that requires a metered network.
 */
public class MeteredNetworkController extends BaseConstraintController<NetworkStatus> {

    public static final String TAG = WorkLogger.createTag("NetworkMeteredCtrlr");

    public MeteredNetworkController(Context context, BackgroundTaskExecutor taskExecutor) {
        super(ConstraintTrackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    public boolean isConstrained(WorkSpecification workSpec) {
        // Applies only to work whose constraints require the METERED network type.
        return workSpec.constraints.getRequiredNetworkType() == RequiredNetworkType.METERED;
    }

    @Override
    public boolean isConstraintMet(NetworkStatus status) {
        // Before API 26 this logs and checks only connectivity, returning true when disconnected;
        // from API 26 it returns true when disconnected or when the network is unmetered.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            WorkLogger.getInstance().log(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !status.isConnected();
        }
        return !status.isConnected() || !status.isMetered();
    }
}

/*
 * Converts an array of compat objects into platform RemoteInput objects element by element through
 * toRemoteInput, keeping the array's order and length. A null array gives null.
 */
package unnamed;

import android.app.RemoteInput;

public final class RemoteInputCompat
{
    public static RemoteInput toRemoteInput(RemoteInputCompat remoteInput)
    {
        throw null;
    }

    public static RemoteInput[] toRemoteInputs(RemoteInputCompat[] remoteInputs) {
        if (remoteInputs == null) {
            return null;
        } else {
            RemoteInput[] results = new RemoteInput[remoteInputs.length];
            for (int i = 0; i < remoteInputs.length; i++) {
                RemoteInputCompat compat = remoteInputs[i];

                results[i] = RemoteInputCompat.toRemoteInput(compat);
            }
            return results;
        }
    }
}

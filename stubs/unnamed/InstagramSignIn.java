// Stand-in for the Instagram sign-in helper (an OAuth client) that the Instagram pickers use.
// Instagram's sign-in service is not rebuilt: this helper never holds a session and never signs
// in, so a sign-in attempt reports failure to the listener and the photo lists stay empty.
package unnamed;

import android.content.Context;

import java.util.ArrayList;

public class InstagramSignIn {

    /** Sign-in outcome: onSuccess() on success, onError(String) with the reason on failure. */
    public interface SignInListener {
        void onSuccess();

        void onError(String error);
    }

    /** Photo addresses and thumbnail addresses fetched for the signed-in user (same order). */
    public ArrayList<String> photoUrls = new ArrayList<>();
    public ArrayList<String> thumbnailUrls = new ArrayList<>();

    private SignInListener listener;

    public InstagramSignIn(Context context, String clientId, String clientSecret, String callback, boolean flag,
            long startDate, long endDate, boolean filterByDate) {
    }

    public void setListener(SignInListener listener) {
        this.listener = listener;
    }

    /** Whether a signed-in session exists: never. */
    public boolean hasSession() {
        return false;
    }

    /** Fetches the user's photos; with no session there is nothing to fetch. */
    public void fetchPhotos() {
        if (listener != null) {
            listener.onError("Not signed in to Instagram");
        }
    }

    /** Starts the sign-in, which this stand-in cannot complete. */
    public void signIn() {
        if (listener != null) {
            listener.onError("Instagram sign-in is not available");
        }
    }

    /** The signed-in user's name; null without a session. */
    public String getUserName() {
        return null;
    }
}

// Stand-in for the Instagram sign-in helper (an OAuth client) that the Instagram pickers use.
// Instagram's sign-in service is not rebuilt: this helper never holds a session and never signs
// in, so a sign-in attempt reports failure to the listener and the photo lists stay empty.
package c.a.a.a.a;

import android.content.Context;

import java.util.ArrayList;

public class a_2 {

    /** Sign-in outcome: a() on success, a(String) with the reason on failure. */
    public interface a_3 {
        void a();

        void a(String error);
    }

    /** Photo addresses and thumbnail addresses fetched for the signed-in user (same order). */
    public ArrayList<String> b = new ArrayList<>();
    public ArrayList<String> d = new ArrayList<>();

    private a_3 listener;

    public a_2(Context context, String clientId, String clientSecret, String callback, boolean flag,
               long startDate, long endDate, boolean filterByDate) {
    }

    public void a(a_3 listener) {
        this.listener = listener;
    }

    /** Whether a signed-in session exists: never. */
    public boolean b() {
        return false;
    }

    /** Fetches the user's photos; with no session there is nothing to fetch. */
    public void a() {
        if (listener != null) {
            listener.a("Not signed in to Instagram");
        }
    }

    /** Starts the sign-in, which this stand-in cannot complete. */
    public void d() {
        if (listener != null) {
            listener.a("Instagram sign-in is not available");
        }
    }

    /** The signed-in user's name; null without a session. */
    public String c() {
        return null;
    }
}

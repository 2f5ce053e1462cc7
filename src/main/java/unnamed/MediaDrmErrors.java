package unnamed;

import android.media.MediaDrm;

/** MediaDrm error utilities. */
public final class MediaDrmErrors {

  /** Returns the diagnostic information of the given exception. */
  public static String getDiagnosticInfo(
      MediaDrm.MediaDrmStateException mediaDrmStateException) {
    // Returns the platform exception's own diagnostic string.
    return mediaDrmStateException.getDiagnosticInfo();
  }
}

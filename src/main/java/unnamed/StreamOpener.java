/*
 * Contract for opening a stream for a URL string, with failures reported as IOException.
 */
package unnamed;

import java.io.IOException;

public interface StreamOpener {
  OpenedStream loadStream(String url) throws IOException;
}

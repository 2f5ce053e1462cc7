package unnamed;

/**
 * Supplies data and receives events and the responses to completed requests.
 */
public interface EditorCallback
{
    Object getData();

    void onEvent(Event event);

    void onRequestDone(Request<?> request, Response r);
}

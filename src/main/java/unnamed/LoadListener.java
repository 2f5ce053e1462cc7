package unnamed;

/** Progress of AbiChecker's binary load run. */
public interface LoadListener {
    void onStart();

    void onSuccess(String message);

    void onFailure(String message);

    void onFinish();

    void onCancel();
}

package unnamed;

/** Thrown by AbiChecker when the device's processor has no binary. */
public class LoaderException extends Exception {
    public LoaderException(String message) {
        super(message);
    }
}

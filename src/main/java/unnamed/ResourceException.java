package unnamed;

/**
 * Checked exception; each constructor forwards straight to Exception.
 */
public final class ResourceException extends Exception {
    public ResourceException(@wa9 String message) {
        super(message);
    }

    public ResourceException(@wa9 String message, @wa9 Throwable cause) {
        super(message, cause);
    }

    public ResourceException(@wa9 Throwable cause) {
        super(cause);
    }
}

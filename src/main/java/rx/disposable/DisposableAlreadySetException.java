package rx.disposable;

/**
 * Thrown when Disposable is set to a new target when it already has a target.
 */
public final class DisposableAlreadySetException extends IllegalStateException {

    /**
     * Unchecked; carries a fixed message and no cause.
     */
    public DisposableAlreadySetException() {
        super("Disposable already set!");
    }
}

/*
 * Signals, with a fixed message, that no camera matches the wanted lens.
 */
package camera.config.errors;

public final class NoCameraForLensException extends CameraConfigException {

    public NoCameraForLensException() {
        super("Device has no camera for the desired lens position(s).");
    }
}

package camera.config.errors;

import yd.h_2;

/**
 * Base exception for camera configuration errors.
 *
 * @param message The message describing the configuration error.
 * @param runtimeException Exception describing the original problem.
 */
public class CameraConfigException extends RuntimeException {
    /**
     * Built without a cause.
     */
    public CameraConfigException(String message) {
        super(message, null);
        h_2.g(message, "message");
    }
    /**
     * Keeps runtimeException as the cause, so the original failure appears in the stack trace.
     */
    public CameraConfigException(String message, RuntimeException runtimeException) {
        super(message, runtimeException);
        h_2.g(message, "message");
    }
}

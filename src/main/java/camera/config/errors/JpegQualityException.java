/*
 * Builds the error message for a configuration selector that could not pick a value. One form
 * lists the supported values of a class-typed parameter, and the other prints a from–to pair taken
 * from a ce.a_2 object.
 */
package camera.config.errors;

import java.util.Collection;

import yd.h_2;

public final class JpegQualityException extends CameraConfigException {

    public JpegQualityException(
            Class<? extends ec.e_2> configName,
            Collection<? extends ec.e_2> supportedParameters
    ) {
        super(
                configName.getSimpleName()
                        + " configuration selector couldn't select a value. Supported parameters: "
                        + supportedParameters
        );
        h_2.g(supportedParameters, "supportedParameters");
    }

    public JpegQualityException(ce.a_2 predeterminedParameters) {
        // The message prints f() after "from" and e() after "to".
        super(
                "Jpeg quality configuration selector couldn't select a value. Supported parameters from: "
                        + predeterminedParameters.f() + " to " + predeterminedParameters.e() + ".");
        h_2.g(predeterminedParameters, "supportedRange");
    }
}

/*
 * Reports a value that a configuration selector picked but that lies outside what is supported. It
 * is checked either against a collection of allowed values or against a from–to pair from a ce.a_2
 * object.
 */
package camera.config.errors;

import java.util.Collection;

import yd.h_2;

/**
 * Exception thrown when an unsupported configuration value is selected.
 */
public final class UnsupportedConfigValueException extends CameraConfigException {
    /**
     * configName is a raw Class, and only its simple name goes into the message, ahead of the
     * chosen value and the collection's string form.
     */
    public UnsupportedConfigValueException(
            ec.e_2 selectedValue,
            Class configName,
            Collection<? extends ec.e_2> parameterConstraints
    ) {
        super(
                configName.getSimpleName()
                        + " configuration selector selected value "
                        + selectedValue
                        + ". However it's not in the supported set of values. Supported parameters: "
                        + parameterConstraints);
    }

    public UnsupportedConfigValueException(
            Comparable selectedValue,
            ce.a_2 predeterminedParameters
    ) {
        // The message always names Integer, whatever the runtime type of selectedValue is.
        super(
                Integer.class.getSimpleName()
                        + " configuration selector selected value "
                        + selectedValue
                        + ". However it's not in the supported set of values."
                        + " Supported parameters from: " + predeterminedParameters.f()
                        + " to " + predeterminedParameters.e() + ".");
        h_2.g(predeterminedParameters, "supportedRange");
    }
}

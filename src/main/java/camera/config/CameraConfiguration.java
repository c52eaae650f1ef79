/*
 * Holds one immutable camera setup as ten ConfigFunction values, each picking a setting such as
 * flash or focus mode, a resolution, a frame rate range or JPEG quality from its input. The
 * nine-argument constructor fills each setting whose mask bit is set with a built-in default, then
 * hands all ten to the main constructor, which null-checks eight of them and stores them. Builder
 * starts from the all-defaults instance and builds a new object on each change, because the fields
 * are final. equals, hashCode and toString all cover the ten fields.
 */
package camera.config;

import capture.CaptureSettingKey;

import com.google.android.gms.internal.measurement.e6_2;

import frames.CameraFrame;

import functions.ConfigFunction;

import parameters.AntiBandingMode;
import parameters.FlashMode;
import parameters.FocusMode;
import parameters.PreviewFpsRange;
import parameters.Resolution;

import processing.CameraFrameProcessor;

import selectors.CompositeFunction;
import selectors.ConstantFunction;
import selectors.ModeSelector;
import selectors.NoOpFunction;
import selectors.PictureSizeSelector;
import selectors.PreviewSizeSelector;

import util.Checks;

public final class CameraConfiguration implements CameraConfigView {

    /**
     * Mask bit 1; the default is a ConstantFunction of FlashModeOff.
     */
    public final ConfigFunction<Iterable<? extends FlashMode>, FlashMode> flashMode;

    /**
     * Mask bit 2; the default is a CompositeFunction of continuous-picture, auto, fixed and
     * infinity focus constants, in that order.
     */
    public final ConfigFunction<Iterable<? extends FocusMode>, FocusMode> focusMode;

    /**
     * Mask bit 4; the default is a ConstantFunction of 90. The nine-argument constructor has no
     * parameter for it, so with bit 4 clear it passes null here.
     */
    public final ConfigFunction<CaptureSettingKey, Integer> jpegQuality;

    /**
     * Mask bit 8; the default is a ConstantFunction of 0.
     */
    public final ConfigFunction<CaptureSettingKey, Integer> exposureCompensation;

    /**
     * Mask bit 16; the default is null, and the main constructor does not null-check it, so
     * getFrameProcessor can return null.
     */
    public final ConfigFunction<CameraFrame, CameraFrameProcessor> frameProcessor;

    /**
     * Mask bit 32; the default is a CompositeFunction of two e6_2.a pairings: ModeSelector with
     * PreviewSizeSelector, then ModeSelector with PictureSizeSelector.
     */
    public final ConfigFunction<Iterable<PreviewFpsRange>, PreviewFpsRange> previewFpsRange;

    /**
     * Mask bit 64; the default is a CompositeFunction of auto, 50 Hz, 60 Hz and off constants.
     * Like jpegQuality it has no nine-argument parameter, so a clear bit 64 passes null.
     */
    public final ConfigFunction<Iterable<? extends AntiBandingMode>, AntiBandingMode> antiBandingMode;

    /**
     * Mask bit 128; the default is null and skips the null check, so getSensorSensitivity can
     * return null.
     */
    public final ConfigFunction<Iterable<Integer>, Integer> sensorSensitivity;

    /**
     * Mask bits 256 and 512 default both resolutions to NoOpFunction.INSTANCE; all ten bits
     * together make 1023.
     */
    public final ConfigFunction<Iterable<Resolution>, Resolution> pictureResolution;

    public final ConfigFunction<Iterable<Resolution>, Resolution> previewResolution;

    public static final class Builder {
        /**
         * Mask 1023 sets every bit, so each setting holds its default until it is replaced.
         */
        public CameraConfiguration config = new CameraConfiguration(null, null, null, null, null, null, null, null, 1023);

        /**
         * Copies the other nine fields from the current config and swaps in the given flash
         * function. Seven of the copied fields are null-checked here. frameProcessor and
         * sensorSensitivity are copied unchecked and may stay null.
         */
        public final void setFlashMode(ConstantFunction flashModeFunction) {
            CameraConfiguration current = this.config;
            ConfigFunction focusMode = current.focusMode;
            ConfigFunction<CameraFrame, CameraFrameProcessor> frameProcessor = current.frameProcessor;
            ConfigFunction<Iterable<Integer>, Integer> sensorSensitivity = current.sensorSensitivity;
            Checks.checkNotNullParameter(focusMode, "focusMode");
            ConfigFunction<CaptureSettingKey, Integer> jpegQuality = current.jpegQuality;
            Checks.checkNotNullParameter(jpegQuality, "jpegQuality");
            ConfigFunction<CaptureSettingKey, Integer> exposureCompensation = current.exposureCompensation;
            Checks.checkNotNullParameter(exposureCompensation, "exposureCompensation");
            ConfigFunction<Iterable<PreviewFpsRange>, PreviewFpsRange> previewFpsRange = current.previewFpsRange;
            Checks.checkNotNullParameter(previewFpsRange, "previewFpsRange");
            ConfigFunction antiBandingMode = current.antiBandingMode;
            Checks.checkNotNullParameter(antiBandingMode, "antiBandingMode");
            ConfigFunction<Iterable<Resolution>, Resolution> pictureResolution = current.pictureResolution;
            Checks.checkNotNullParameter(pictureResolution, "pictureResolution");
            ConfigFunction<Iterable<Resolution>, Resolution> previewResolution = current.previewResolution;
            Checks.checkNotNullParameter(previewResolution, "previewResolution");
            // The arguments follow the ten-argument order. The raw cast is unchecked at runtime
            // because generic types are erased.
            this.config = new CameraConfiguration((ConfigFunction) flashModeFunction, focusMode, jpegQuality, exposureCompensation, frameProcessor, previewFpsRange, antiBandingMode, sensorSensitivity, pictureResolution, previewResolution);
        }
    }

    /**
     * Gives the all-defaults configuration, the same one Builder starts from.
     */
    public CameraConfiguration() {
        this(null, null, null, null, null, null, null, null, 1023);
    }

    @Override
    public final boolean equals(Object other) {
        // The same instance is equal at once; otherwise the other object must be a
        // CameraConfiguration whose ten functions each match through Checks.areEqual.
        if (this != other) {
            if (!(other instanceof CameraConfiguration)) {
                return false;
            }
            CameraConfiguration cameraConfiguration = (CameraConfiguration) other;
            // The first mismatching field, in declaration order, ends the comparison with false.
            if (!Checks.areEqual(this.flashMode, cameraConfiguration.flashMode) || !Checks.areEqual(this.focusMode, cameraConfiguration.focusMode) || !Checks.areEqual(this.jpegQuality, cameraConfiguration.jpegQuality) || !Checks.areEqual(this.exposureCompensation, cameraConfiguration.exposureCompensation) || !Checks.areEqual(this.frameProcessor, cameraConfiguration.frameProcessor) || !Checks.areEqual(this.previewFpsRange, cameraConfiguration.previewFpsRange) || !Checks.areEqual(this.antiBandingMode, cameraConfiguration.antiBandingMode) || !Checks.areEqual(this.sensorSensitivity, cameraConfiguration.sensorSensitivity) || !Checks.areEqual(this.pictureResolution, cameraConfiguration.pictureResolution) || !Checks.areEqual(this.previewResolution, cameraConfiguration.previewResolution)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier fold over the ten fields in declaration order, with a null field
        // counting as 0, so equal instances hash equally. If only flashMode is set, with hash h,
        // the result is h times 31 to the ninth power, wrapped to int.
        int result = (this.flashMode != null ? this.flashMode.hashCode() : 0) * 31;
        result = (result + (this.focusMode != null ? this.focusMode.hashCode() : 0)) * 31;
        result = (result + (this.jpegQuality != null ? this.jpegQuality.hashCode() : 0)) * 31;
        result = (result + (this.exposureCompensation != null ? this.exposureCompensation.hashCode() : 0)) * 31;
        result = (result + (this.frameProcessor != null ? this.frameProcessor.hashCode() : 0)) * 31;
        result = (result + (this.previewFpsRange != null ? this.previewFpsRange.hashCode() : 0)) * 31;
        result = (result + (this.antiBandingMode != null ? this.antiBandingMode.hashCode() : 0)) * 31;
        result = (result + (this.sensorSensitivity != null ? this.sensorSensitivity.hashCode() : 0)) * 31;
        result = (result + (this.pictureResolution != null ? this.pictureResolution.hashCode() : 0)) * 31;
        // The last field is added without a final multiply.
        return result + (this.previewResolution != null ? this.previewResolution.hashCode() : 0);
    }

    @Override
    public final ConfigFunction<Iterable<Integer>, Integer> getSensorSensitivity() {
        return this.sensorSensitivity;
    }

    @Override
    public final ConfigFunction<Iterable<Resolution>, Resolution> getPreviewResolution() {
        return this.previewResolution;
    }

    @Override
    public final ConfigFunction<CaptureSettingKey, Integer> getExposureCompensation() {
        return this.exposureCompensation;
    }

    @Override
    public final ConfigFunction<Iterable<PreviewFpsRange>, PreviewFpsRange> getPreviewFpsRange() {
        return this.previewFpsRange;
    }

    @Override
    public final ConfigFunction<Iterable<Resolution>, Resolution> getPictureResolution() {
        return this.pictureResolution;
    }

    @Override
    public final ConfigFunction<Iterable<? extends FlashMode>, FlashMode> getFlashMode() {
        return this.flashMode;
    }

    @Override
    public final ConfigFunction<Iterable<? extends FocusMode>, FocusMode> getFocusMode() {
        return this.focusMode;
    }

    @Override
    public final ConfigFunction<CameraFrame, CameraFrameProcessor> getFrameProcessor() {
        return this.frameProcessor;
    }

    /**
     * Lists all ten fields, including the two without getters; string concatenation prints a null
     * field as "null".
     */
    @Override
    public final String toString() {
        return "CameraConfiguration(flashMode=" + this.flashMode + ", focusMode=" + this.focusMode + ", jpegQuality=" + this.jpegQuality + ", exposureCompensation=" + this.exposureCompensation + ", frameProcessor=" + this.frameProcessor + ", previewFpsRange=" + this.previewFpsRange + ", antiBandingMode=" + this.antiBandingMode + ", sensorSensitivity=" + this.sensorSensitivity + ", pictureResolution=" + this.pictureResolution + ", previewResolution=" + this.previewResolution + ")";
    }

    // Each set bit in defaultsMask replaces the matching setting with its default value
    public CameraConfiguration(ConfigFunction flashMode, ConfigFunction focusMode, ConfigFunction exposureCompensation, ConfigFunction frameProcessor, ConfigFunction previewFpsRange, ConfigFunction sensorSensitivity, ConfigFunction pictureResolution, ConfigFunction previewResolution, int defaultsMask) {
        // Each ternary takes the default when its bit is set and the argument otherwise, in the
        // main constructor's parameter order. Example: mask 1022 clears only bit 1, so 1022 & 1 is
        // 0 and the flashMode argument is kept, while the other nine take defaults. Bits 4 and 64
        // are the only source of jpegQuality and antiBandingMode; with either clear, null is
        // passed.
        this((defaultsMask & 1) != 0 ? new ConstantFunction(FlashMode.FlashModeOff.INSTANCE) : flashMode,
                (defaultsMask & 2) != 0 ? new CompositeFunction(new ConfigFunction[]{new ConstantFunction(FocusMode.FocusModeContinuousPicture.INSTANCE), new ConstantFunction(FocusMode.FocusModeAuto.INSTANCE), new ConstantFunction(FocusMode.FocusModeFixed.INSTANCE), new ConstantFunction(FocusMode.FocusModeInfinity.INSTANCE)}) : focusMode,
                (defaultsMask & 4) != 0 ? new ConstantFunction(90) : null,
                (defaultsMask & 8) != 0 ? new ConstantFunction(0) : exposureCompensation,
                (defaultsMask & 16) != 0 ? null : frameProcessor,
                (defaultsMask & 32) != 0 ? new CompositeFunction(new ConfigFunction[]{e6_2.a(ModeSelector.INSTANCE, PreviewSizeSelector.INSTANCE), e6_2.a(ModeSelector.INSTANCE, PictureSizeSelector.INSTANCE)}) : previewFpsRange,
                (defaultsMask & 64) != 0 ? new CompositeFunction(new ConfigFunction[]{new ConstantFunction(AntiBandingMode.AntiBandingAuto.INSTANCE), new ConstantFunction(AntiBandingMode.AntiBandingHz50.INSTANCE), new ConstantFunction(AntiBandingMode.AntiBandingHz60.INSTANCE), new ConstantFunction(AntiBandingMode.AntiBandingOff.INSTANCE)}) : null,
                (defaultsMask & 128) != 0 ? null : sensorSensitivity,
                (defaultsMask & 256) != 0 ? NoOpFunction.INSTANCE : pictureResolution,
                (defaultsMask & 512) != 0 ? NoOpFunction.INSTANCE : previewResolution);
    }

    /**
     * Wildcard parameter types accept, for example, a function declared on a supertype of the
     * input or returning a subtype of the mode. Only frameProcessor and sensorSensitivity skip the
     * null checks.
     */
    public CameraConfiguration(ConfigFunction<? super Iterable<? extends FlashMode>, ? extends FlashMode> flashMode, ConfigFunction<? super Iterable<? extends FocusMode>, ? extends FocusMode> focusMode, ConfigFunction<? super CaptureSettingKey, Integer> jpegQuality, ConfigFunction<? super CaptureSettingKey, Integer> exposureCompensation, ConfigFunction<? super CameraFrame, CameraFrameProcessor> frameProcessor, ConfigFunction<? super Iterable<PreviewFpsRange>, PreviewFpsRange> previewFpsRange, ConfigFunction<? super Iterable<? extends AntiBandingMode>, ? extends AntiBandingMode> antiBandingMode, ConfigFunction<? super Iterable<Integer>, Integer> sensorSensitivity, ConfigFunction<? super Iterable<Resolution>, Resolution> pictureResolution, ConfigFunction<? super Iterable<Resolution>, Resolution> previewResolution) {
        Checks.checkNotNullParameter(flashMode, "flashMode");
        Checks.checkNotNullParameter(focusMode, "focusMode");
        Checks.checkNotNullParameter(jpegQuality, "jpegQuality");
        Checks.checkNotNullParameter(exposureCompensation, "exposureCompensation");
        Checks.checkNotNullParameter(previewFpsRange, "previewFpsRange");
        Checks.checkNotNullParameter(antiBandingMode, "antiBandingMode");
        Checks.checkNotNullParameter(pictureResolution, "pictureResolution");
        Checks.checkNotNullParameter(previewResolution, "previewResolution");
        // Casting through raw ConfigFunction narrows the wildcard types to the field types;
        // nothing is tested at runtime, because generics are erased.
        this.flashMode = (ConfigFunction<Iterable<? extends FlashMode>, FlashMode>) (ConfigFunction) flashMode;
        this.focusMode = (ConfigFunction<Iterable<? extends FocusMode>, FocusMode>) (ConfigFunction) focusMode;
        this.jpegQuality = (ConfigFunction<CaptureSettingKey, Integer>) jpegQuality;
        this.exposureCompensation = (ConfigFunction<CaptureSettingKey, Integer>) exposureCompensation;
        this.frameProcessor = (ConfigFunction<CameraFrame, CameraFrameProcessor>) frameProcessor;
        this.previewFpsRange = (ConfigFunction<Iterable<PreviewFpsRange>, PreviewFpsRange>) (ConfigFunction) previewFpsRange;
        this.antiBandingMode = (ConfigFunction<Iterable<? extends AntiBandingMode>, AntiBandingMode>) (ConfigFunction) antiBandingMode;
        this.sensorSensitivity = (ConfigFunction<Iterable<Integer>, Integer>) (ConfigFunction) sensorSensitivity;
        this.pictureResolution = (ConfigFunction<Iterable<Resolution>, Resolution>) (ConfigFunction) pictureResolution;
        this.previewResolution = (ConfigFunction<Iterable<Resolution>, Resolution>) (ConfigFunction) previewResolution;
    }
}

/*
 * Read-only view of camera settings. Each getter returns a ConfigFunction that maps an input (the
 * supported options, a capture setting key or a frame) to the chosen value. CameraConfiguration
 * implements it and exposes its JPEG quality and anti-banding functions only as fields.
 */
package camera.config;

import capture.CaptureSettingKey;

import frames.CameraFrame;

import functions.ConfigFunction;

import parameters.FlashMode;
import parameters.FocusMode;
import parameters.PreviewFpsRange;
import parameters.Resolution;

import processing.CameraFrameProcessor;

public interface CameraConfigView {
    ConfigFunction<Iterable<Integer>, Integer> getSensorSensitivity();

    ConfigFunction<Iterable<Resolution>, Resolution> getPreviewResolution();

    ConfigFunction<CaptureSettingKey, Integer> getExposureCompensation();

    ConfigFunction<Iterable<PreviewFpsRange>, PreviewFpsRange> getPreviewFpsRange();

    ConfigFunction<Iterable<Resolution>, Resolution> getPictureResolution();

    ConfigFunction<Iterable<? extends FlashMode>, FlashMode> getFlashMode();

    ConfigFunction<Iterable<? extends FocusMode>, FocusMode> getFocusMode();

    ConfigFunction<CameraFrame, CameraFrameProcessor> getFrameProcessor();
}

/*
 * Mutable video encoder settings for a call, read through getters. The defaults are 640×360 with
 * MAINTAIN_QUALITY, under which Agora lowers the frame rate rather than the resolution when
 * bandwidth is short. A caller may change the public fields before the settings are applied.
 */
package rtc;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * The video encoder settings of a call.
 */
public class VideoConfig {
    public int width = 640;
    public int height = 360;
    public int bitrate = 0;
    public VideoEncoderConfiguration.DEGRADATION_PREFERENCE degradationPreference =
            VideoEncoderConfiguration.DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getBitrate() {
        return bitrate;
    }

    public VideoEncoderConfiguration.DEGRADATION_PREFERENCE getDegradationPreference() {
        return degradationPreference;
    }
}

// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc:full-sdk), not the real library: only what the app calls.
package io.agora.rtc.video;

public class VideoEncoderConfiguration {
    public int width, height, frameRate, bitrate;
    public DEGRADATION_PREFERENCE degradationPrefer = DEGRADATION_PREFERENCE.MAINTAIN_QUALITY;

    public VideoEncoderConfiguration(int width, int height, int frameRate, int bitrate) {
        this.width = width;
        this.height = height;
        this.frameRate = frameRate;
        this.bitrate = bitrate;
    }

    public enum DEGRADATION_PREFERENCE { MAINTAIN_QUALITY, MAINTAIN_FRAMERATE, MAINTAIN_BALANCED }
}

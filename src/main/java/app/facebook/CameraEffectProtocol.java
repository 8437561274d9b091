/*
 * Declares one Facebook platform action for sharing a camera effect: its single constant carries a
 * version number, getAll returns it in a new array, and getAction gives the request action string.
 */
package app.facebook;

import org.jetbrains.annotations.NotNull;
import platform.FacebookAction;

public enum CameraEffectProtocol implements FacebookAction {
    SHARE_CAMERA_EFFECT(20170417);

    private final int value;

    private CameraEffectProtocol(int value) {
        this.value = value;
    }

    public static final CameraEffectProtocol[] getAll() {
        return new CameraEffectProtocol[]{SHARE_CAMERA_EFFECT};
    }

    @Override
    public int getVersion() {
        return this.value;
    }

    @Override
    @NotNull
    public String getAction() {
        return "com.facebook.platform.action.request.CAMERA_EFFECT";
    }
}

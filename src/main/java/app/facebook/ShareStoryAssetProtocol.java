/*
 * Declares one Facebook platform action for sharing a story asset: its single constant carries a
 * version number, getAll returns it in a new array, and getAction gives the SHARE_STORY request
 * action string.
 */
package app.facebook;

import org.jetbrains.annotations.NotNull;
import platform.FacebookAction;

public enum ShareStoryAssetProtocol implements FacebookAction {

    SHARE_STORY_ASSET(20170417);

    private final int value;

    private ShareStoryAssetProtocol(int value) {
        this.value = value;
    }

    public static final ShareStoryAssetProtocol[] getAll() {
        return new ShareStoryAssetProtocol[] {SHARE_STORY_ASSET};
    }

    @Override
    public int getVersion() {
        return this.value;
    }

    @Override
    @NotNull
    public String getAction() {
        return "com.facebook.platform.action.request.SHARE_STORY";
    }

}

// Stand-in for the iielse ImageViewer 2.x library (not served): actions sent to the open viewer.
package com.github.iielse.imageviewer;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class ImageViewerActionViewModel extends ViewModel {
    public static final String ACTION_DISMISS = "dismiss";
    public final MutableLiveData<String> actionEvent = new MutableLiveData<>();

    public void dismiss() {
        actionEvent.setValue(ACTION_DISMISS);
    }
}

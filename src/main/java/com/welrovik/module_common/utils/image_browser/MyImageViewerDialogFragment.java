package com.welrovik.module_common.utils.image_browser;

import com.github.iielse.imageviewer.ImageViewerDialogFragment;

/**
 * The dialog fragment in which ImageBrowser shows its images.
 */
public class MyImageViewerDialogFragment extends ImageViewerDialogFragment {
}

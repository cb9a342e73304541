package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the multi-image-selector library (me.nereo.multi_image_selector), written from this
 * app's callers. It opens {@link MultiImageSelectorActivity}, which answers RESULT_OK with the
 * chosen picture's path in an ArrayList&lt;String&gt; under "select_result". Only single choice is
 * offered, and no camera row.
 */
public class MultiImageSelector {

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** Accepted for the callers; this stand-in offers no camera row. */
    public MultiImageSelector showCamera(boolean show) {
        return this;
    }

    /** Single choice, the only mode of this stand-in. */
    public MultiImageSelector single() {
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, MultiImageSelectorActivity.class), requestCode);
    }
}

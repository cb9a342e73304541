// Stand-in for the GalleryPick library (com.yancy.gallerypick), written from the app's callers.
package com.yancy.gallerypick.inter;

import java.util.List;

/** Reports how picking pictures went: onStart, then onSuccess, onCancel or onError, then onFinish. */
public interface IHandlerCallBack {

    void onStart();

    /** The paths of the picked pictures. */
    void onSuccess(List<String> photoList);

    void onCancel();

    void onFinish();

    void onError();
}

/*
 * CameraX camera filter switched by one mutable field.
 */
package com.dp.smartscanner;

import androidx.camera.core.CameraFilter;

import java.util.Collections;
import java.util.List;

// Mode 0 keeps every camera; any other mode keeps none.
public final class CameraFilterImpl implements CameraFilter {
    /**
     * Not final and defaults to 0, so a new instance passes the whole list through until mode is
     * changed.
     */
    public int mode;

    @Override
    public final List filter(List list) {
        switch (this.mode) {
            case 0:
                {
                    return list;
                }
            default:
                {
                    return Collections.EMPTY_LIST;
                }
        }
    }
}

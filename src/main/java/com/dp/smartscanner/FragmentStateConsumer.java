/*
 * Consumer that relays activity-level events to a FragmentManager, one event type per kind. The
 * types are configuration changes, an integer level, multi-window mode changes and
 * picture-in-picture mode changes. Each branch calls the manager only when fragmentManager.P()
 * returns true.
 */
package com.dp.smartscanner;

import android.content.res.Configuration;

import androidx.core.app.MultiWindowModeChangedInfo;
import androidx.core.app.PictureInPictureModeChangedInfo;
import androidx.core.util.Consumer;
import androidx.fragment.app.FragmentManager;

public final class FragmentStateConsumer implements Consumer {
    /**
     * 0 expects a Configuration, 1 an Integer, 2 a MultiWindowModeChangedInfo, and any other value
     * a PictureInPictureModeChangedInfo. obj is cast without a check, so each consumer must be
     * registered for its matching event type.
     */
    public final int kind;
    public final FragmentManager fragmentManager;

    public FragmentStateConsumer(FragmentManager fragmentManager, int i) {
        this.kind = i;
        this.fragmentManager = fragmentManager;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                Configuration configuration = (Configuration) obj;
                FragmentManager fragmentManager = this.fragmentManager;
                // When P() returns false the event is dropped rather than queued. The same guard
                // appears in every branch.
                if (fragmentManager.P()) {
                    fragmentManager.k(false, configuration);
                    return;
                }
                return;
            case 1:
                Integer num = (Integer) obj;
                FragmentManager fragmentManager2 = this.fragmentManager;
                // Only the exact value 80 is forwarded. For example, 60 or 79 are ignored even
                // when P() is true.
                if (fragmentManager2.P() && num.intValue() == 80) {
                    fragmentManager2.o(false);
                    return;
                }
                return;
            case 2:
                MultiWindowModeChangedInfo multiWindowModeChangedInfo = (MultiWindowModeChangedInfo) obj;
                FragmentManager fragmentManager3 = this.fragmentManager;
                if (fragmentManager3.P()) {
                    // Only the boolean mode is passed on; nothing else in the info object is read.
                    fragmentManager3.p(multiWindowModeChangedInfo.isInMultiWindowMode(), false);
                    return;
                }
                return;
            default:
                PictureInPictureModeChangedInfo pictureInPictureModeChangedInfo = (PictureInPictureModeChangedInfo) obj;
                FragmentManager fragmentManager4 = this.fragmentManager;
                if (fragmentManager4.P()) {
                    fragmentManager4.u(pictureInPictureModeChangedInfo.isInPictureInPictureMode(), false);
                    return;
                }
                return;
        }
    }
}

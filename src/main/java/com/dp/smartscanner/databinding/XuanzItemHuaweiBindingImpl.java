/*
 * Subclass of XuanzItemHuaweiBinding that hands its ten views straight to the superclass and keeps
 * its pending state in a long of flags. A static SparseIntArray maps nine view ids to the
 * positions 1 to 9. executeBindings clears the flags and hasPendingBindings reports whether any
 * flag is set, both under the instance lock.
 */
package com.dp.smartscanner.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.dp.smartscanner.R;
import com.dp.smartscanner.weight.touch.ScalePressLinearLayout;

/**
 * The one concrete XuanzItemHuaweiBinding; XuanzItemHuaweiBinding.bind builds it.
 */
public class XuanzItemHuaweiBindingImpl extends XuanzItemHuaweiBinding {

    /**
     * Filled once by the static block; get on an id that was never put returns 0.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only under this object's lock, in executeBindings and hasPendingBindings.
     */
    public long mDirtyFlags;

    static {
        // Put order gives ll_root position 1 through tv_corner_mark position 9.
        sViewsWithIds.put(R.id.ll_root, 1);
        sViewsWithIds.put(R.id.ll_content, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_unit, 4);
        sViewsWithIds.put(R.id.tv_price, 5);
        sViewsWithIds.put(R.id.ll_ori_dis, 6);
        sViewsWithIds.put(R.id.tv_ori_dis, 7);
        sViewsWithIds.put(R.id.fl_corner_mark, 8);
        sViewsWithIds.put(R.id.tv_corner_mark, 9);
    }

    /**
     * Clears every flag; with mDirtyFlags at 0, hasPendingBindings returns false until something
     * sets it again.
     */
    public final void executeBindings() {
        // Clearing under the same lock that hasPendingBindings reads under keeps the write and the
        // read from racing.
        synchronized (this) {
            mDirtyFlags = 0L;
            return;
        }
    }

    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only the read is locked; for example mDirtyFlags 4 returns true after leaving the
            // block, and 0 returns false.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    /**
     * Forwards the root and the nine other views to the superclass in the same order they arrive.
     */
    public XuanzItemHuaweiBindingImpl(View view, FrameLayout frameLayout,
            ScalePressLinearLayout pressLayout, LinearLayout linearLayout, LinearLayoutCompat compat,
            TextView firstText, TextView secondText, TextView thirdText, TextView fourthText,
            TextView fifthText) {
        super(view, frameLayout, pressLayout, linearLayout, compat, firstText, secondText,
                thirdText, fourthText, fifthText);
    }
}

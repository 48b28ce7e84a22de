/*
 * Adapts five EditeFragment callbacks to a single Kotlin Function1: the index chosen at
 * construction decides which static handler gets the argument, cast to the type that handler
 * expects. The handler's return value is passed back unchanged.
 */
package com.dp.smartscanner;

import com.dp.smartscanner.model.EditAction;
import com.dp.smartscanner.module.pdf.CredentialLayoutType;
import com.dp.smartscanner.ui.fragment.EditeFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

// 合并的 lambda 类：按序号分派到 EditeFragment 的回调

public final class EditeFragmentFunction implements Function1 {
    public final int index;
    public final EditeFragment fragment;

    public EditeFragmentFunction(final EditeFragment fragment, final int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.index) {
            case 0: {
                // The argument must be a List here; any other type throws ClassCastException at
                // this cast.
                return EditeFragment.onPagesChanged(this.fragment, (List) o);
            }
            case 1: {
                // Casting Object to boolean unboxes a Boolean, so a null argument throws
                // NullPointerException.
                return EditeFragment.onPageNavigate(this.fragment, (boolean) o);
            }
            case 2: {
                return EditeFragment.onEditAction(this.fragment, (EditAction) o);
            }
            case 3: {
                return EditeFragment.onCredentialLayoutSelected(this.fragment, (CredentialLayoutType) o);
            }
            // Every index other than 0 to 3 lands here and expects a String.
            default: {
                return EditeFragment.onFileNameChanged(this.fragment, (String) o);
            }
        }
    }
}

/*
 * Accessibility command that moves a side sheet to one fixed state whenever it is performed.
 */
package com.dp.smartscanner;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

import com.google.android.material.sidesheet.SideSheetBehavior;

public final class SideSheetAccessibilityCommand implements AccessibilityViewCommand {
    /**
     * The value is passed unchanged to setState, so it is a sheet state value, not an
     * accessibility action id.
     */
    public final int action;
    public final SideSheetBehavior sideSheet;

    public SideSheetAccessibilityCommand(SideSheetBehavior sideSheetBehavior, int action) {
        this.sideSheet = sideSheetBehavior;
        this.action = action;
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments arguments) {
        this.sideSheet.setState(this.action);
        // Always reports the action as handled, whatever the view or the arguments.
        return true;
    }
}

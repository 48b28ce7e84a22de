/*
 * Codepoint transformation that hands each index and codepoint pair to one of two secure text
 * field helpers, selected by kind.
 */
package com.dp.smartscanner;

import androidx.compose.foundation.text.BasicSecureTextFieldKt;
import androidx.compose.foundation.text.SecureTextFieldController;
import androidx.compose.foundation.text.input.internal.CodepointTransformation;
import androidx.compose.runtime.State;

public final class CodepointTransformer implements CodepointTransformation {
    /**
     * 0 casts target to a Compose State and calls BasicSecureTextFieldKt.a. Any other value casts
     * it to SecureTextFieldController. The int returned by the helper is the transformed codepoint
     * for that index.
     */
    public final int kind;
    public final Object target;

    @Override // androidx.compose.foundation.text.input.internal.CodepointTransformation
    public final int transform(int codepointIndex, int codepoint) {
        switch (this.kind) {
            case 0:
                return BasicSecureTextFieldKt.a((State) this.target, codepointIndex, codepoint);
            default:
                return SecureTextFieldController.a((SecureTextFieldController) this.target, codepointIndex, codepoint);
        }
    }

    public CodepointTransformer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}

package com.dp.smartscanner.activity;

import kotlin.jvm.functions.Function0;

public final class NewMainStateAction implements Function0 {
    public final int kind;
    public final NewMainActivity this$0;

    public NewMainStateAction(NewMainActivity newMainActivity, int i) {
        this.kind = i;
        this.this$0 = newMainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 calls the first handler, any other kind the second, both with the same activity.
        switch (this.kind) {
            case 0:
                return NewMainActivity$onCreate$1$1$1.invoke$lambda$1$lambda$0(this.this$0);
            default:
                return NewMainActivity$onCreate$1$1$1.invoke$lambda$4$lambda$3(this.this$0);
        }
    }
}

package com.dp.smartscanner.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NewMainStateAction implements Function0 {
    public final int kind;
    public final NewMainActivity activity;

    public NewMainStateAction(NewMainActivity newMainActivity, int kind) {
        this.kind = kind;
        this.activity = newMainActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 opens the settings, any other kind the subscription page for non-VIP users, both
        // with the same activity.
        switch (this.kind) {
            case 0:
                this.activity.openSettings(this.activity);
                return Unit.INSTANCE;
            default:
                this.activity.navigateToSubscriptionIfNotVip(this.activity);
                return Unit.INSTANCE;
        }
    }
}

/*
 * Holds the arguments of one of two composable calls so that it can be run again later, given only
 * a Composer and an int. The constructor that is used fixes kind. The HistoryViewModel overload
 * sets 0 and invoke calls HomeScreenKt.restartHomeContent. The String overload sets 1 and invoke
 * calls SearchBarKt.searchBarRecompose. The three Object fields change meaning with kind, and
 * invoke casts them back to the types each constructor stored.
 */
package com.dp.smartscanner;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.dp.smartscanner.ui.compose.HomeScreenKt;
import com.dp.smartscanner.ui.compose.SearchBarKt;
import com.dp.smartscanner.vm.HistoryViewModel;

import java.text.SimpleDateFormat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Object firstArg;
    public final Object secondArg;
    public final Object thirdArg;
    /**
     * The Function1 given to either constructor is passed through unchanged to the composable that
     * is called again.
     */
    public final Function1 callback;
    /**
     * changed and defaults are replayed exactly as they were captured. The int taken from obj2 is
     * passed on as a separate last argument after the Composer.
     */
    public final int changed;
    public final int defaults;

    public ComposeLambda(Modifier modifier, HistoryViewModel historyViewModel, SimpleDateFormat simpleDateFormat, Context context, Function1 function1, int i, int i2) {
        this.kind = 0;
        this.modifier = modifier;
        this.firstArg = historyViewModel;
        this.secondArg = simpleDateFormat;
        this.thirdArg = context;
        this.callback = function1;
        this.changed = i;
        this.defaults = i2;
    }

    public ComposeLambda(Modifier modifier, String str, Function1 function1, Function0 function0, String str2, int i, int i2) {
        this.kind = 1;
        this.modifier = modifier;
        this.firstArg = str;
        this.callback = function1;
        // In kind 1 the Function0 sits in secondArg and the trailing String in thirdArg, which
        // matches the casts in invoke's default branch.
        this.secondArg = function0;
        this.thirdArg = str2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return HomeScreenKt.restartHomeContent(this.modifier, (HistoryViewModel) this.firstArg, (SimpleDateFormat) this.secondArg, (Context) this.thirdArg, this.callback, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return SearchBarKt.searchBarRecompose(this.modifier, (String) this.firstArg, this.callback, (Function0) this.secondArg, (String) this.thirdArg, this.changed, this.defaults, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}

/*
 * Lets Java code that takes a Predicate run a Kotlin single-argument function that returns a
 * Boolean.
 */
package com.peldania.android.ui.home;

import java.util.function.Predicate;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin boolean function to a java.util.function.Predicate; every variant behaves the same.
public final class FunctionPredicate implements Predicate {
    public final int variant;
    public final  Function1 function;

    public FunctionPredicate(int variant, Function1 function1) {
        this.variant = variant;
        this.function = function1;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.variant) {
            case 0:
                Function1 function1 = this.function;
                // The result is cast to Boolean and unboxed, so a null or non-Boolean return
                // throws NullPointerException or ClassCastException.
                return ((Boolean) function1.invoke(obj)).booleanValue();
            default:
                Function1 function12 = this.function;
                return ((Boolean) function12.invoke(obj)).booleanValue();
        }
    }
}

/*
 * A function taking two inputs, of types I1 and I2, that returns a Result.
 */
package com.ixtatia.mm.android.util;

public interface BinaryFunctor<Result, I1, I2> {
    Result apply(I1 first, I2 second);
}

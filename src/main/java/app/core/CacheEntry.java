/*
 * Marker interface merging Kotlin's suspend-function, function and function-base types into one
 * type.
 */
package app.core;

import kotlin.Function;
import kotlin.coroutines.jvm.internal.SuspendFunction;
import kotlin.jvm.internal.FunctionBase;

public interface CacheEntry extends SuspendFunction, Function, FunctionBase {
}

package app.core;

import coroutines.CoroutineMarker;
import coroutines.SuspendFunction;

import lambdas.LambdaMarker;

/**
 * Has no members of its own; it only combines the three supertypes.
 */
public interface CacheEntry extends SuspendFunction, CoroutineMarker, LambdaMarker {
}

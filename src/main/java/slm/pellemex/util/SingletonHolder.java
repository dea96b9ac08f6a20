/*
 * Provides one shared LogWriter instance, created when the class is first loaded.
 */
package slm.pellemex.util;

import logging.LogWriter;

public final class SingletonHolder implements LogWriter {

    public static final SingletonHolder instance = new SingletonHolder();
}

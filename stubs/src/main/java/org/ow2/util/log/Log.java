/*
 * Stand-in for the logging library's Log (outside code that can't be had here).
 * Only the members the project calls; everything is handed on to java.util.logging.
 */
package org.ow2.util.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public class Log {

    private final Logger logger;

    Log(String name) {
        logger = Logger.getLogger(name);
    }

    public void debug(Object message) {
        logger.fine(String.valueOf(message));
    }

    public void error(Object message, Throwable t) {
        logger.log(Level.SEVERE, String.valueOf(message), t);
    }
}

/*
 * Stand-in for the logging library's LogFactory (outside code that can't be had here).
 */
package org.ow2.util.log;

public final class LogFactory {

    private LogFactory() {
    }

    public static Log getLog(Class<?> clazz) {
        return new Log(clazz.getName());
    }
}

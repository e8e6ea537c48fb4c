/*
 * Stand-in for the event switch's notification detail bean (outside code that can't be had here).
 */
package org.ow2.jasmine.event.beans;

import java.io.Serializable;

public class JasmineEventNotificationDetail implements Serializable {

    private static final long serialVersionUID = 1L;

    private String label;
    private String message;

    public JasmineEventNotificationDetail(String label, String message) {
        this.label = label;
        this.message = message;
    }

    public String getLabel() {
        return label;
    }

    public String getMessage() {
        return message;
    }
}

/*
 * Stand-in for the event switch's executed action bean (outside code that can't be had here).
 */
package org.ow2.jasmine.event.beans;

import java.io.Serializable;
import java.util.Date;

public class JasmineEventNotificationExecutedAction implements Serializable {

    private static final long serialVersionUID = 1L;

    private String comment;
    private String action;
    private Date date;
    private String user;

    public JasmineEventNotificationExecutedAction(String comment, String action, Date date, String user) {
        this.comment = comment;
        this.action = action;
        this.date = date;
        this.user = user;
    }

    public String getComment() {
        return comment;
    }

    public String getAction() {
        return action;
    }

    public Date getDate() {
        return date;
    }

    public String getUser() {
        return user;
    }
}

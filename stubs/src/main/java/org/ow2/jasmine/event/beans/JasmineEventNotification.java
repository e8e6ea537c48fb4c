/*
 * Stand-in for the event switch's notification bean (outside code that can't be had here).
 * Only the constructor and accessors the project calls.
 */
package org.ow2.jasmine.event.beans;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class JasmineEventNotification implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;
    private Date date;
    private String level;
    private String message;
    private String status;
    private String rule;
    private List<JasmineEventNotificationDetail> details = new ArrayList<>();
    private List<JasmineEventNotificationExecutedAction> actions = new ArrayList<>();

    public JasmineEventNotification(String id, Date date, String level, String message, String status, String rule) {
        this.id = id;
        this.date = date;
        this.level = level;
        this.message = message;
        this.status = status;
        this.rule = rule;
    }

    public String getId() {
        return id;
    }

    public Date getDate() {
        return date;
    }

    public String getLevel() {
        return level;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    public String getRule() {
        return rule;
    }

    public List<JasmineEventNotificationDetail> getDetails() {
        return details;
    }

    public void setDetails(List<JasmineEventNotificationDetail> details) {
        this.details = details;
    }

    public List<JasmineEventNotificationExecutedAction> getActions() {
        return actions;
    }

    public void setActions(List<JasmineEventNotificationExecutedAction> actions) {
        this.actions = actions;
    }
}

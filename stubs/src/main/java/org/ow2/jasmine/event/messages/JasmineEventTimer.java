/*
 * Stand-in for the event switch's timer message (outside code that can't be had here).
 * The nine purge timer settings, with the setters the project calls and getters to read them back.
 */
package org.ow2.jasmine.event.messages;

import java.io.Serializable;
import java.util.Date;

public class JasmineEventTimer implements Serializable {

    private static final long serialVersionUID = 1L;

    private long maxEntryAge;
    private int maxEntryNumber;
    private Date executionStartDate;
    private int executionStartHours;
    private int executionInterval;
    private boolean executeOnAllServers;
    private boolean immediateExecution;
    private String domainName;
    private String serverName;

    public void setMaxEntryAge(long maxEntryAge) {
        this.maxEntryAge = maxEntryAge;
    }

    public void setMaxEntryNumber(int maxEntryNumber) {
        this.maxEntryNumber = maxEntryNumber;
    }

    public void setExecutionStartDate(Date executionStartDate) {
        this.executionStartDate = executionStartDate;
    }

    public void setExecutionStartHours(int executionStartHours) {
        this.executionStartHours = executionStartHours;
    }

    public void setExecutionInterval(int executionInterval) {
        this.executionInterval = executionInterval;
    }

    public void setExecuteOnAllServers(boolean executeOnAllServers) {
        this.executeOnAllServers = executeOnAllServers;
    }

    public void setImmediateExecution(boolean immediateExecution) {
        this.immediateExecution = immediateExecution;
    }

    public void setDomainName(String domainName) {
        this.domainName = domainName;
    }

    public void setServerName(String serverName) {
        this.serverName = serverName;
    }

    public long getMaxEntryAge() {
        return maxEntryAge;
    }

    public int getMaxEntryNumber() {
        return maxEntryNumber;
    }

    public Date getExecutionStartDate() {
        return executionStartDate;
    }

    public int getExecutionStartHours() {
        return executionStartHours;
    }

    public int getExecutionInterval() {
        return executionInterval;
    }

    public boolean isExecuteOnAllServers() {
        return executeOnAllServers;
    }

    public boolean isImmediateExecution() {
        return immediateExecution;
    }

    public String getDomainName() {
        return domainName;
    }

    public String getServerName() {
        return serverName;
    }
}

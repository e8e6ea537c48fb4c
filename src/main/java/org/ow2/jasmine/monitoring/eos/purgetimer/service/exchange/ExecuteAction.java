/*
 * Carries purge timer settings from a client to PurgeTimerService.execute, which reads each getter
 * once and copies the value onto the timer event. It is a plain mutable holder with no validation.
 * Any field left unset keeps its Java default (zero, false or null) and is sent unchanged.
 */
package org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange;

import java.util.Date;

public class ExecuteAction {

	/**
	 * Stored as a long, but the full constructor takes an int, so ages above Integer.MAX_VALUE can
	 * only be set through setMaxEntryAge.
	 */
	private long maxEntryAge;

	private int maxEntryNumber;

	private java.util.Date executionStartDate;

	private int executionStartHours;

	private int executionInterval;

	private boolean immediateExecution;

	private boolean executeOnAllServers;

	private String domainName;

	private String serverName;

	public ExecuteAction() {
		super();
	}

	/**
	 * Arguments are stored without checks. The two booleans come as immediateExecution then
	 * executeOnAllServers, so swapping them still compiles and silently changes behaviour.
	 */
	public ExecuteAction(int maxEntryAge, int maxEntryNumber, Date executionStartDate,
            int executionStartHours, int executionInterval, boolean immediateExecution,
            boolean executeOnAllServers, String domainName, String serverName) {
		super();
		this.maxEntryAge = maxEntryAge;
		this.maxEntryNumber = maxEntryNumber;
		this.executionStartDate = executionStartDate;
		this.executionStartHours = executionStartHours;
		this.executionInterval = executionInterval;
		this.immediateExecution = immediateExecution;
		this.executeOnAllServers = executeOnAllServers;
		this.domainName = domainName;
		this.serverName = serverName;
	}

	public long getMaxEntryAge() {
		return maxEntryAge;
	}

	public void setMaxEntryAge(long maxEntryAge) {
		this.maxEntryAge = maxEntryAge;
	}

	public int getMaxEntryNumber() {
		return maxEntryNumber;
	}

	public void setMaxEntryNumber(int maxEntryNumber) {
		this.maxEntryNumber = maxEntryNumber;
	}

	public java.util.Date getExecutionStartDate() {
		return executionStartDate;
	}

	/**
	 * The Date is kept by reference, so a caller who later changes that Date object also changes
	 * the value execute sends.
	 */
	public void setExecutionStartDate(java.util.Date executionStartDate) {
		this.executionStartDate = executionStartDate;
	}

	public int getExecutionInterval() {
		return executionInterval;
	}

	public void setExecutionInterval(int executionInterval) {
		this.executionInterval = executionInterval;
	}

	public boolean isImmediateExecution() {
		return immediateExecution;
	}

	public void setImmediateExecution(boolean immediateExecution) {
		this.immediateExecution = immediateExecution;
	}

	public boolean isExecuteOnAllServers() {
		return executeOnAllServers;
	}

	public void setExecuteOnAllServers(boolean executeOnAllServers) {
		this.executeOnAllServers = executeOnAllServers;
	}

	public String getDomainName() {
		return domainName;
	}

	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	/**
	 * Like every other field, this hour is passed on without a range check.
	 */
	public int getExecutionStartHours() {
		return executionStartHours;
	}

	public void setExecutionStartHours(int executionStartHours) {
		this.executionStartHours = executionStartHours;
	}

}

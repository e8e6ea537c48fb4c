/*
 * Holds the integer returned by the remote bean's configureTimer call, filled in by
 * PurgeTimerService.execute; it defaults to zero.
 */
package org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange;

public class ResultAction {

	private int result;

	public ResultAction() {
		super();
	}

	public ResultAction(int actionResult) {
		super();
		this.result = actionResult;
	}

	public int getResult() {
		return this.result;
	}

	public void setResult(int actionResult) {
		this.result = actionResult;
	}

}

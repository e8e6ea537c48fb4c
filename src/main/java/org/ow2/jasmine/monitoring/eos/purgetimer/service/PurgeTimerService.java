/*
 * Configures a server-side purge timer from a client request. Each ExecuteAction value is copied
 * onto a JasmineEventTimer event and handed to a remote timer bean, and the bean's integer reply
 * is wrapped in a ResultAction. The remote reference is looked up once, when the service is
 * constructed, and reused for every call.
 */
package org.ow2.jasmine.monitoring.eos.purgetimer.service;

import java.io.Serializable;

import javax.naming.NamingException;

import org.ow2.jasmine.event.messages.JasmineEventTimer;
import org.ow2.jasmine.monitoring.eos.common.jndilocator.ServiceLocator;
import org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange.ExecuteAction;
import org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange.ResultAction;
import org.ow2.jasmine.monitoring.eventswitch.beans.JasmineEventTimerSLBRemote;

public class PurgeTimerService implements Serializable {

    private static final long serialVersionUID = -8056979296509798113L;

    private JasmineEventTimerSLBRemote jasmineTimerRemote = null;

    public PurgeTimerService() throws NamingException {

        // A NamingException from this lookup escapes the constructor, so no service exists without
        // the remote reference.
        jasmineTimerRemote = (JasmineEventTimerSLBRemote)
                            ServiceLocator.getInstance().getRemoteObject("db-ejb/timer");

    }

    /**
     * @param executeAction the action to execute
     * @return the result for the request
     */
    public ResultAction execute(ExecuteAction executeAction) throws Exception {

        try {

            // Values are copied one by one, so any field added to ExecuteAction must also be
            // copied here or the bean never receives it; a null executeAction fails here.
            JasmineEventTimer event = new JasmineEventTimer();
            event.setMaxEntryAge(executeAction.getMaxEntryAge());
            event.setMaxEntryNumber(executeAction.getMaxEntryNumber());
            event.setExecutionStartDate(executeAction.getExecutionStartDate());
            event.setExecutionStartHours(executeAction.getExecutionStartHours());
            event.setExecutionInterval(executeAction.getExecutionInterval());
            event.setExecuteOnAllServers(executeAction.isExecuteOnAllServers());
            event.setImmediateExecution(executeAction.isImmediateExecution());
            event.setDomainName(executeAction.getDomainName());
            event.setServerName(executeAction.getServerName());

            int result = jasmineTimerRemote.configureTimer(event);

            ResultAction executedAction = new ResultAction();
            executedAction.setResult(result);
            return executedAction;

        } catch (Exception ex) {
            // The trace is printed and the same exception is rethrown, so callers still see the
            // original failure.
            ex.printStackTrace();
            throw ex;
        }

    }

}

/*
 * Checks that PurgeTimerService.execute reports result zero and hands the timer bean bound under
 * db-ejb/timer a JasmineEventTimer carrying each of the nine ExecuteAction arguments.
 */
package org.ow2.jasmine.monitoring.eos.purgetimer.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.naming.InitialContext;

import org.junit.Test;
import org.ow2.jasmine.event.messages.JasmineEventTimer;
import org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange.ExecuteAction;

import stubs.PurgeTimerBean;

public class PurgeTimerServiceTest {

    @Test
    public void executeSendsTheNineSettingsToTheTimerBean() throws Exception {
        Date start = new Date(1000L);
        // The positions map to max entry age 30, max entry number 500, start date, start hours 2,
        // interval 24, immediate execution true, execute on all servers false, then domain and
        // server, as the getters below read back.
        ExecuteAction action = new ExecuteAction(30, 500, start, 2, 24, true, false, "domain", "server");

        assertEquals(0, new PurgeTimerService().execute(action).getResult());

        JasmineEventTimer timer = ((PurgeTimerBean) new InitialContext().lookup("db-ejb/timer")).getTimer();
        assertEquals(30L, timer.getMaxEntryAge());
        assertEquals(500, timer.getMaxEntryNumber());
        assertEquals(start, timer.getExecutionStartDate());
        assertEquals(2, timer.getExecutionStartHours());
        assertEquals(24, timer.getExecutionInterval());
        assertTrue(timer.isImmediateExecution());
        assertFalse(timer.isExecuteOnAllServers());
        assertEquals("domain", timer.getDomainName());
        assertEquals("server", timer.getServerName());
    }
}

/*
 * Stand-in for the event switch's remote timer bean (the event switch server is not here): it keeps
 * the last timer it was given and reports success.
 */
package stubs;

import org.ow2.jasmine.event.messages.JasmineEventTimer;
import org.ow2.jasmine.monitoring.eventswitch.beans.JasmineEventTimerSLBRemote;

public class PurgeTimerBean implements JasmineEventTimerSLBRemote {

    private JasmineEventTimer timer;

    public synchronized int configureTimer(JasmineEventTimer timer) {
        this.timer = timer;
        return 0;
    }

    public synchronized JasmineEventTimer getTimer() {
        return timer;
    }
}

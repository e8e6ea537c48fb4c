/*
 * Stand-in for the event switch's remote timer bean interface (outside code that can't be had here).
 */
package org.ow2.jasmine.monitoring.eventswitch.beans;

import org.ow2.jasmine.event.messages.JasmineEventTimer;

public interface JasmineEventTimerSLBRemote {

    int configureTimer(JasmineEventTimer timer);
}

/*
 * Checks that JasmineEventManager gives back added events as the same objects, in the order they
 * were added, and empties itself on getAll.
 */
package org.ow2.jasmine.monitoring.eos.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;
import org.ow2.jasmine.monitoring.eos.common.jms.event.JasmineMessageEvent;

public class JasmineEventManagerTest {

    @Test
    public void getAllGivesEveryEventOnceInOrder() {
        JasmineEventManager manager = new JasmineEventManager();
        JasmineMessageEvent first = new JasmineMessageEvent();
        JasmineMessageEvent second = new JasmineMessageEvent();
        manager.add(first);
        manager.add(second);

        List<JasmineMessageEvent> events = manager.getAll();
        assertEquals(2, events.size());
        assertSame(first, events.get(0));
        assertSame(second, events.get(1));
        // A second getAll is empty, so each event is handed out only once.
        assertTrue(manager.getAll().isEmpty());
    }
}

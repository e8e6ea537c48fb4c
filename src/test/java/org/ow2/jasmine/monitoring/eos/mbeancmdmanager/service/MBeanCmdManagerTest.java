package org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.fail;

import java.util.Arrays;

import org.junit.Test;
import org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service.exceptions.MBeanCmdManagerException;

import stubs.EventSwitchManager;

public class MBeanCmdManagerTest {

    @Test
    public void startedCommandsAreListed() throws Exception {
        String url = EventSwitchManager.start();
        MBeanCmdManager manager = new MBeanCmdManager();
        String first = manager.newCommand("poll", url);
        String second = manager.newCommand("poll", url);
        assertNotEquals(first, second);
        assertEquals(Arrays.asList(first, second), manager.getMBeanCmdInstanceNames(url));
        // No client connection to the connector is still open, so each call closes the JMX
        // connection it opened.
        assertEquals(0, EventSwitchManager.server.getConnectionIds().length);
    }

    @Test
    public void unreachableServerIsReported() {
        // Port 1 on localhost is taken as having no RMI registry behind it.
        String url = "service:jmx:rmi:///jndi/rmi://localhost:1/jmxrmi";
        MBeanCmdManager manager = new MBeanCmdManager();
        try {
            manager.newCommand("poll", url);
            fail("newCommand reached no server");
        } catch (MBeanCmdManagerException expected) {
        }
        try {
            manager.getMBeanCmdInstanceNames(url);
            fail("getMBeanCmdInstanceNames reached no server");
        } catch (MBeanCmdManagerException expected) {
        }
    }
}

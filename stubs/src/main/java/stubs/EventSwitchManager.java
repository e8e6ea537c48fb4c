/*
 * Stand-in for the event switch's manager MBean (the event switch server is not here): it only
 * names and remembers the MBeanCmd commands it is asked to start, and serves them over JMX.
 */
package stubs;

import java.lang.management.ManagementFactory;
import java.net.ServerSocket;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;

import javax.management.ObjectName;
import javax.management.remote.JMXConnectorServer;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;

public class EventSwitchManager implements EventSwitchManagerMBean {

    /** The connector server of the last start(), whose open client connections can be listed */
    public static JMXConnectorServer server;

    private final List<String> names = new ArrayList<>();

    public synchronized String startMBeanCmdCommand(String type) {
        String name = type + "-" + (names.size() + 1);
        names.add(name);
        return name;
    }

    public synchronized String[] MBeanCmdCommandNames() {
        return names.toArray(new String[0]);
    }

    /**
     * Registers the manager in the platform MBean server and serves it through an RMI connector on
     * a free port of localhost.
     * @return the JMX URL of the connector
     */
    public static String start() throws Exception {
        int port;
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        System.setProperty("java.rmi.server.hostname", "localhost");
        LocateRegistry.createRegistry(port);
        String url = "service:jmx:rmi:///jndi/rmi://localhost:" + port + "/jmxrmi";
        ManagementFactory.getPlatformMBeanServer().registerMBean(new EventSwitchManager(),
                new ObjectName("stubs:type=EventSwitch,name=manager"));
        server = JMXConnectorServerFactory.newJMXConnectorServer(new JMXServiceURL(url), null,
                ManagementFactory.getPlatformMBeanServer());
        server.start();
        return url;
    }
}

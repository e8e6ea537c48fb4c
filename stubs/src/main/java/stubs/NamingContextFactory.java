/*
 * Stand-in for the application server's naming service.
 * ActiveMQ's context serves the JMS names (JTCF, the jasmine topic and any dynamicTopics/NAME) on an
 * embedded broker that starts on first use; see jndi.properties.
 */
package stubs;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;

public class NamingContextFactory extends ActiveMQInitialContextFactory {
}

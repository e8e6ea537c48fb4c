/*
 * Stand-in for the application server's naming service.
 * ActiveMQ's context serves the JMS names (JTCF, the jasmine topic and any dynamicTopics/NAME) on an
 * embedded broker that starts on first use; see jndi.properties. db-ejb/timer is the one
 * PurgeTimerBean that stands in for the remote timer bean.
 */
package stubs;

import java.util.Hashtable;
import java.util.Map;

import org.apache.activemq.jndi.ActiveMQInitialContextFactory;
import org.apache.activemq.jndi.ReadOnlyContext;

public class NamingContextFactory extends ActiveMQInitialContextFactory {

    private static final PurgeTimerBean TIMER = new PurgeTimerBean();

    @Override
    protected ReadOnlyContext createContext(Hashtable environment, Map<String, Object> data) {
        data.put("db-ejb/timer", TIMER);
        return super.createContext(environment, data);
    }
}

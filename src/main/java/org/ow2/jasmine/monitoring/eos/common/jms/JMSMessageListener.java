/*
 * Receives monitoring messages from a topic subscription and turns each MapMessage into a
 * JasmineMessageEvent for the event manager given at construction. Seven fields are copied by key
 * as strings and the timestamp as a long. Any other message type is acknowledged without producing
 * an event.
 */
package org.ow2.jasmine.monitoring.eos.common.jms;

import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.MessageListener;

import org.ow2.jasmine.monitoring.eos.common.EventManager;
import org.ow2.jasmine.monitoring.eos.common.jms.event.JasmineMessageEvent;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

/**
 * Turns each monitoring MapMessage of the jasmine topic into a JasmineMessageEvent for the manager.
 */
public class JMSMessageListener implements MessageListener {

    private static Log logger = LogFactory.getLog(JMSMessageListener.class);

    private EventManager<JasmineMessageEvent> manager = null;

    public JMSMessageListener(EventManager<JasmineMessageEvent> evManager) {
        this.manager = evManager;
    }

    @Override
    public void onMessage(Message message) {

        try
        {
            if (message instanceof MapMessage) {
                MapMessage mm = (MapMessage) message;

                JasmineMessageEvent ev = new JasmineMessageEvent();
                ev.setDomain(mm.getString("domain"));
                ev.setServer(mm.getString("server"));
                ev.setSource(mm.getString("source"));
                ev.setProbe(mm.getString("probe"));
                ev.setValue(mm.getString("value"));
                ev.setSname(mm.getString("sname"));
                ev.setCsvFormat(mm.getString("csvFormat"));
                ev.setTimestamp(mm.getLong("timestamp"));

                manager.add(ev);
            }

            // Acknowledge
            message.acknowledge();
        } catch (Throwable t)
        {
            // Every Throwable is caught and logged, so nothing is thrown back to the JMS provider.
            // When conversion or add fails, the acknowledge above is skipped.
            logger.error("Failed processing JMS message", t);
        }
    }

}

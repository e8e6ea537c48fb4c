/*
 * Runs JMSConnection against the JNDI topic it subscribes to. A separate connection publishes a
 * text message and then two MapMessages, and the manager must end up with exactly the two events,
 * in order and with every field copied. A latch in an overridden add lets the test wait for
 * delivery instead of sleeping. A second test expects ERROR when connect is given a topic name
 * that JNDI does not know.
 */
package org.ow2.jasmine.monitoring.eos.common.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.MapMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;

import org.junit.Test;
import org.ow2.jasmine.monitoring.eos.common.JasmineEventManager;
import org.ow2.jasmine.monitoring.eos.common.jms.event.JasmineMessageEvent;

public class JMSConnectionTest {

    @Test
    public void mapMessagesOnJasmineBecomeEventsAndOtherMessagesAreSkipped() throws Exception {
        // Counts only events that reach add, so the text message, which must be skipped, cannot
        // release the wait.
        CountDownLatch received = new CountDownLatch(2);
        JasmineEventManager manager = new JasmineEventManager() {
            @Override
            public void add(JasmineMessageEvent event) {
                super.add(event);
                received.countDown();
            }
        };
        JMSConnection jms = new JMSConnection(manager);
        assertEquals(JMSConnection.OK, jms.connect());

        InitialContext context = new InitialContext();
        TopicConnection connection = ((TopicConnectionFactory) context.lookup(JMSConnection.TOPIC_FACTORY)).createTopicConnection();
        try {
            TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicPublisher publisher = session.createPublisher((Topic) context.lookup(JMSConnection.TOPIC));
            // Published first from the same session, so under JMS ordering it reaches the
            // subscriber before both events; a size of two below then shows it was dropped.
            publisher.publish(session.createTextMessage("not an event"));
            publisher.publish(event(session, "cpu", 0L));
            // A fixed timestamp lets the formatted value be checked; the cpu event uses zero.
            publisher.publish(event(session, "heap", 1234567890000L));
            assertTrue(received.await(10, TimeUnit.SECONDS));
        } finally {
            connection.close();
        }

        List<JasmineMessageEvent> events = manager.getAll();
        assertEquals(2, events.size());
        JasmineMessageEvent heap = events.get(1);
        assertEquals("cpu", events.get(0).getProbe());
        assertEquals("heap", heap.getProbe());
        assertEquals("domain", heap.getDomain());
        assertEquals("server", heap.getServer());
        assertEquals("source", heap.getSource());
        assertEquals("42", heap.getValue());
        assertEquals("sname", heap.getSname());
        assertEquals("csv", heap.getCsvFormat());
        assertEquals(1234567890000L, heap.getTimestamp());
        // The expected string uses the same pattern in the JVM's default time zone, so the check
        // holds in any zone.
        assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(1234567890000L)),
                heap.getFormattedTimeStamp());
        assertEquals(JMSConnection.OK, jms.disconnect());
    }

    @Test
    public void unknownTopicNameIsAnError() {
        JMSConnection jms = new JMSConnection(new JasmineEventManager());
        // The listener is a no-op lambda, since no message should ever reach it.
        assertEquals(JMSConnection.ERROR, jms.connect("no-such-topic", message -> { }));
    }

    private static MapMessage event(TopicSession session, String probe, long timestamp) throws Exception {
        MapMessage message = session.createMapMessage();
        message.setString("domain", "domain");
        message.setString("server", "server");
        message.setString("source", "source");
        message.setString("probe", probe);
        message.setString("value", "42");
        message.setString("sname", "sname");
        message.setString("csvFormat", "csv");
        message.setLong("timestamp", timestamp);
        return message;
    }
}

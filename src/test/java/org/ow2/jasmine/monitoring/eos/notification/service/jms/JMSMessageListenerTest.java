/*
 * Checks the notification listener end to end through JMSConnection. A String ObjectMessage is
 * published on a dynamic topic, then a notification with two details and one action. The manager
 * must receive exactly one copy whose fields, details and action match what was sent. The manager
 * is an anonymous EventManager that stores into a thread-safe list and counts down a latch, so the
 * test waits for the add rather than sleeping.
 */
package org.ow2.jasmine.monitoring.eos.notification.service.jms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;

import org.junit.Test;
import org.ow2.jasmine.event.beans.JasmineEventNotification;
import org.ow2.jasmine.event.beans.JasmineEventNotificationDetail;
import org.ow2.jasmine.event.beans.JasmineEventNotificationExecutedAction;
import org.ow2.jasmine.monitoring.eos.common.EventManager;
import org.ow2.jasmine.monitoring.eos.common.jms.JMSConnection;

public class JMSMessageListenerTest {

    private static final String TOPIC = "dynamicTopics/notifications";

    @Test
    public void notificationsAreCopiedToTheManagerAndOtherObjectsSkipped() throws Exception {
        // Written by the JMS delivery thread and read by the test thread.
        List<JasmineEventNotification> received = new CopyOnWriteArrayList<>();
        CountDownLatch arrived = new CountDownLatch(1);
        EventManager<JasmineEventNotification> manager = new EventManager<JasmineEventNotification>() {
            public void add(JasmineEventNotification event) {
                received.add(event);
                arrived.countDown();
            }
            public List<JasmineEventNotification> getAll() {
                return received;
            }
        };
        // No manager is passed to the connection; the listener given to connect holds it.
        JMSConnection jms = new JMSConnection(null);
        assertEquals(0, jms.connect(TOPIC, new JMSMessageListener(manager)));

        // The notification and the action share one fixed Date, so both equality checks compare
        // against the same value.
        Date date = new Date(1000L);
        JasmineEventNotification sent = new JasmineEventNotification("id1", date, "WARN", "disk full", "NEW", "rule1");
        sent.setDetails(Arrays.asList(new JasmineEventNotificationDetail("disk", "95%"),
                new JasmineEventNotificationDetail("host", "h1")));
        sent.setActions(Arrays.asList(new JasmineEventNotificationExecutedAction("seen", "ack", date, "admin")));

        InitialContext context = new InitialContext();
        TopicConnection connection = ((TopicConnectionFactory) context.lookup(JMSConnection.TOPIC_FACTORY)).createTopicConnection();
        try {
            TopicSession session = connection.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);
            TopicPublisher publisher = session.createPublisher((Topic) context.lookup(TOPIC));
            // Sent first from the same session, so it is delivered before the notification. By the
            // time the latch opens it has been handled, and the size of one below shows it was
            // skipped.
            publisher.publish(session.createObjectMessage("not a notification"));
            publisher.publish(session.createObjectMessage(sent));
            assertTrue(arrived.await(10, TimeUnit.SECONDS));
        } finally {
            connection.close();
        }
        assertEquals(0, jms.disconnect());

        assertEquals(1, received.size());
        JasmineEventNotification copy = received.get(0);
        assertEquals("id1", copy.getId());
        assertEquals(date, copy.getDate());
        assertEquals("WARN", copy.getLevel());
        assertEquals("disk full", copy.getMessage());
        assertEquals("NEW", copy.getStatus());
        assertEquals("rule1", copy.getRule());
        assertEquals(2, copy.getDetails().size());
        // Checking the second detail shows the copy keeps the list order.
        assertEquals("host", copy.getDetails().get(1).getLabel());
        assertEquals("h1", copy.getDetails().get(1).getMessage());
        JasmineEventNotificationExecutedAction action = copy.getActions().get(0);
        // One action was sent. Its four fields are checked one by one, comment before action as in
        // the constructor.
        assertEquals(1, copy.getActions().size());
        assertEquals("seen", action.getComment());
        assertEquals("ack", action.getAction());
        assertEquals(date, action.getDate());
        assertEquals("admin", action.getUser());
    }
}

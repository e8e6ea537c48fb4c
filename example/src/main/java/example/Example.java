package example;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import javax.jms.MapMessage;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicPublisher;
import javax.jms.TopicSession;
import javax.naming.InitialContext;

import org.ow2.jasmine.event.beans.JasmineEventNotification;
import org.ow2.jasmine.event.beans.JasmineEventNotificationDetail;
import org.ow2.jasmine.event.beans.JasmineEventNotificationExecutedAction;
import org.ow2.jasmine.event.messages.JasmineEventTimer;
import org.ow2.jasmine.monitoring.eos.common.EventManager;
import org.ow2.jasmine.monitoring.eos.common.JasmineEventManager;
import org.ow2.jasmine.monitoring.eos.common.jms.JMSConnection;
import org.ow2.jasmine.monitoring.eos.common.jms.event.JasmineMessageEvent;
import org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service.MBeanCmdManager;
import org.ow2.jasmine.monitoring.eos.notification.service.jms.JMSMessageListener;
import org.ow2.jasmine.monitoring.eos.purgetimer.service.PurgeTimerService;
import org.ow2.jasmine.monitoring.eos.purgetimer.service.exchange.ExecuteAction;

import stubs.EventSwitchManager;
import stubs.PurgeTimerBean;

/**
 * Plays the host's part: starts the stand-in event switch, feeds each service and prints what it gives back.
 */
public class Example {

    public static void main(String[] args) throws Exception {
        // The returned JMX URL is reused by both command calls below.
        String jmxUrl = EventSwitchManager.start();
        InitialContext context = new InitialContext();
        // This connection only sends, so it is never started; JMS needs start only to deliver
        // messages to consumers.
        TopicConnection publishing = ((TopicConnectionFactory) context.lookup(JMSConnection.TOPIC_FACTORY)).createTopicConnection();
        TopicSession session = publishing.createTopicSession(false, Session.AUTO_ACKNOWLEDGE);

        JasmineEventManager events = new JasmineEventManager();
        JMSConnection monitoring = new JMSConnection(events);
        // The subscription must exist before publishing: a non-durable topic subscriber misses
        // anything published before it subscribes.
        check(monitoring.connect() == 0, "connect to jasmine");
        TopicPublisher publisher = session.createPublisher((Topic) context.lookup(JMSConnection.TOPIC));
        for (String probe : new String[] {"cpu", "heap"}) {
            MapMessage message = session.createMapMessage();
            message.setString("domain", "domain1");
            message.setString("server", "server1");
            message.setString("source", "source1");
            message.setString("probe", probe);
            // The value is the probe name's length followed by a zero, so "cpu" gives "30" and
            // "heap" gives "40".
            message.setString("value", probe.length() + "0");
            message.setString("sname", "sname1");
            message.setString("csvFormat", "csv");
            message.setLong("timestamp", System.currentTimeMillis());
            publisher.publish(message);
        }
        List<JasmineMessageEvent> received = new ArrayList<>();
        // getAll hands out each event only once, as JasmineEventManagerTest shows, so every poll's
        // batch is kept in received. addAll is false on a poll that brings nothing, which skips
        // the size check. The wait ends once two events in all have come.
        await(() -> received.addAll(events.getAll()) && received.size() >= 2, "monitoring events");
        for (JasmineMessageEvent e : received) {
            System.out.println("event: " + e.getFormattedTimeStamp() + " " + e.getDomain() + "/" + e.getServer()
                    + " " + e.getSource() + " " + e.getProbe() + "=" + e.getValue());
        }

        // Copy-on-write because the JMS delivery thread adds while the main thread polls and
        // iterates.
        List<JasmineEventNotification> notifications = new CopyOnWriteArrayList<>();
        EventManager<JasmineEventNotification> notificationManager = new EventManager<JasmineEventNotification>() {
            public void add(JasmineEventNotification event) {
                notifications.add(event);
            }
            // Returns the live list, so unlike JasmineEventManager nothing is removed on reading.
            public List<JasmineEventNotification> getAll() {
                return notifications;
            }
        };
        // No event manager is given here; the notification listener passed to connect carries its
        // own.
        JMSConnection notifying = new JMSConnection(null);
        check(notifying.connect("dynamicTopics/notifications", new JMSMessageListener(notificationManager)) == 0,
                "connect to notifications");
        JasmineEventNotification sent = new JasmineEventNotification("n1", new Date(), "WARNING", "heap above 80%",
                "NEW", "heap-rule");
        sent.setDetails(Arrays.asList(new JasmineEventNotificationDetail("heap", "85%")));
        // Arguments are comment, action, date and user, so getAction below prints "mail", not
        // "mail sent".
        sent.setActions(Arrays.asList(new JasmineEventNotificationExecutedAction("mail sent", "mail", new Date(), "admin")));
        session.createPublisher((Topic) context.lookup("dynamicTopics/notifications"))
                .publish(session.createObjectMessage(sent));
        await(() -> !notifications.isEmpty(), "notification");
        // get(0) on details and actions holds because the sent notification has one of each and
        // the listener copies both lists.
        for (JasmineEventNotification n : notificationManager.getAll()) {
            System.out.println("notification: " + n.getId() + " " + n.getLevel() + " " + n.getMessage() + " ["
                    + n.getStatus() + ", " + n.getRule() + "] details: " + n.getDetails().size() + " ("
                    + n.getDetails().get(0).getLabel() + "=" + n.getDetails().get(0).getMessage() + "), actions: "
                    + n.getActions().size() + " (" + n.getActions().get(0).getAction() + " by "
                    + n.getActions().get(0).getUser() + ")");
        }

        MBeanCmdManager commands = new MBeanCmdManager();
        // The listing printed below gives both started names in the order they were started, as
        // MBeanCmdManagerTest asserts.
        System.out.println("started: " + commands.newCommand("poll", jmxUrl));
        System.out.println("started: " + commands.newCommand("stat", jmxUrl));
        System.out.println("commands: " + commands.getMBeanCmdInstanceNames(jmxUrl));

        // In order these are maximum entry age 7, maximum entry number 1000, start date now, start
        // hours 3, interval 24, immediate execution on, execute on all servers off, then the
        // domain and server names.
        ExecuteAction action = new ExecuteAction(7, 1000, new Date(), 3, 24, true, false, "domain1", "server1");
        System.out.println("purge timer result: " + new PurgeTimerService().execute(action).getResult());
        // Reads back the JasmineEventTimer that execute handed to the timer bean, so each printed
        // value should equal its ExecuteAction argument.
        JasmineEventTimer timer = ((PurgeTimerBean) context.lookup("db-ejb/timer")).getTimer();
        System.out.println("timer bean received: maxEntryAge=" + timer.getMaxEntryAge() + " maxEntryNumber="
                + timer.getMaxEntryNumber() + " executionStartDate=" + timer.getExecutionStartDate()
                + " executionStartHours=" + timer.getExecutionStartHours() + " executionInterval="
                + timer.getExecutionInterval() + " immediateExecution=" + timer.isImmediateExecution()
                + " executeOnAllServers=" + timer.isExecuteOnAllServers() + " domainName=" + timer.getDomainName()
                + " serverName=" + timer.getServerName());

        // Closing the connection also closes its session and both publishers.
        publishing.close();
        check(monitoring.disconnect() == 0 && notifying.disconnect() == 0, "disconnect");
        System.out.println("disconnected");
    }

    /**
     * Throws IllegalStateException with "<what> failed" when a step did not succeed; it serves
     * both the status checks and the await timeout.
     */
    private static void check(boolean ok, String what) {
        if (!ok) {
            throw new IllegalStateException(what + " failed");
        }
    }

    /**
     * Polls every 50 ms. The deadline, ten seconds after the call, is checked only after a false
     * answer, so a condition that is already true returns at once and is never turned into a
     * timeout.
     */
    private static void await(BooleanSupplier done, String what) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            check(System.currentTimeMillis() < deadline, "waiting for " + what);
            Thread.sleep(50);
        }
    }
}

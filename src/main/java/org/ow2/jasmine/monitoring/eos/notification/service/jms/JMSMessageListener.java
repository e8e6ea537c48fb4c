/*
 * Receives notifications from a topic and hands the event manager a fresh JasmineEventNotification
 * built from each one, with its details and executed actions rebuilt into new ArrayLists. Only an
 * ObjectMessage whose payload is a JasmineEventNotification is used. Any other message is
 * acknowledged and dropped, and any failure is logged rather than thrown.
 */
package org.ow2.jasmine.monitoring.eos.notification.service.jms;

import java.util.ArrayList;
import java.util.List;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.ObjectMessage;

import org.ow2.jasmine.event.beans.JasmineEventNotification;
import org.ow2.jasmine.event.beans.JasmineEventNotificationDetail;
import org.ow2.jasmine.event.beans.JasmineEventNotificationExecutedAction;
import org.ow2.jasmine.monitoring.eos.common.EventManager;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

public class JMSMessageListener  implements MessageListener {

    private static Log logger = LogFactory.getLog(JMSMessageListener.class);

    private EventManager<JasmineEventNotification> manager = null;

    public JMSMessageListener(EventManager<JasmineEventNotification> evManager) {
        this.manager = evManager;
    }

    @Override
    public void onMessage(Message message) {

        try
        {
            if (message instanceof ObjectMessage) {
                ObjectMessage om = (ObjectMessage) message;

                // getObject deserializes the payload, so its class must be on the receiving class
                // path; a failure here lands in the catch below.
                Object jasmineEventNotificationObject = om.getObject();
                if (null != jasmineEventNotificationObject && jasmineEventNotificationObject instanceof JasmineEventNotification)
                {
                    JasmineEventNotification notification = (JasmineEventNotification)jasmineEventNotificationObject;

                    // Strings and the Date are passed on exactly as the getters return them. Only
                    // the notification, detail and action objects and the two lists are new.
                    JasmineEventNotification ev = new JasmineEventNotification(notification.getId(), notification.getDate(),
                            notification.getLevel(), notification.getMessage(), notification.getStatus(), notification.getRule());

                    List<JasmineEventNotificationDetail> details = new ArrayList<>();
                    // A null details or actions list makes this loop throw. The catch then logs
                    // it, and the notification is neither added nor acknowledged.
                    for (JasmineEventNotificationDetail detail : notification.getDetails()) {
                        JasmineEventNotificationDetail d = new JasmineEventNotificationDetail(detail.getLabel(), detail.getMessage());
                        details.add(d);
                    }
                    ev.setDetails(details);

                    List<JasmineEventNotificationExecutedAction> actions = new ArrayList<>();
                    for (JasmineEventNotificationExecutedAction action : notification.getActions()) {
                        // The constructor order is comment, action, date, user, the same order in
                        // which the getters are read here.
                        JasmineEventNotificationExecutedAction a = new JasmineEventNotificationExecutedAction(action.getComment(), action.getAction(),
                                action.getDate(), action.getUser());
                        actions.add(a);
                    }
                    ev.setActions(actions);

                    manager.add(ev);
                }
            }

            // Acknowledge
            message.acknowledge();
        } catch (Throwable t)
        {
            logger.error("Failed processing JMS message", t);
        }
    }

}

package org.ow2.jasmine.monitoring.eos.common.jms;

import javax.jms.JMSException;
import javax.jms.MessageListener;
import javax.jms.Session;
import javax.jms.Topic;
import javax.jms.TopicConnection;
import javax.jms.TopicConnectionFactory;
import javax.jms.TopicSession;
import javax.jms.TopicSubscriber;
import javax.naming.InitialContext;
import javax.naming.NamingException;

import org.ow2.jasmine.monitoring.eos.common.EventManager;

/**
*
* Enable connecton to JMS to subscriber the jasmine topic
*
*/
public class JMSConnection {

    public final static String INITIAL_CONTEXT_FACTORY    = "org.objectweb.carol.jndi.spi.MultiOrbInitialContextFactory";

    public static final String TOPIC_FACTORY              = "JTCF";
    public static final String TOPIC                      = "jasmine";

    protected static final int OK                         = 0;
    protected static final int ERROR                      = -1;

    protected MessageListener  messageListener            = null;
    protected InitialContext   context                    = null;
    protected TopicConnectionFactory tcf                  = null;
    protected TopicConnection  connection                 = null;
    protected TopicSession     session                    = null;
    protected Topic            topic                      = null;
    protected TopicSubscriber  subscriber                 = null;

    private EventManager manager                          = null;

    /**
     * The manager is kept only to build the listener in connect(); the other connect overload
     * never uses it.
     */
    public JMSConnection(EventManager evManager){
        manager = evManager;
    }

    /**
     * Connecting to JMS
     * Listening for the jasmine topic
     * @return 0 if operation successsed, -1 else
     */
    public int connect(){
    try
        {

            // The no-argument InitialContext takes its environment from system properties or
            // jndi.properties, not from INITIAL_CONTEXT_FACTORY.
            context = new InitialContext();
            //getting topic factory
            tcf = (TopicConnectionFactory) context.lookup(TOPIC_FACTORY);
            //getting topic
            topic = (Topic) context.lookup(TOPIC);
            // creating message listener
            messageListener = new JMSMessageListener(manager);
            // establishing the connection
            connection = tcf.createTopicConnection();

            // Non-transacted session. Under CLIENT_ACKNOWLEDGE, messages count as consumed only
            // when the client calls acknowledge().
            session    = connection.createTopicSession(false, Session.CLIENT_ACKNOWLEDGE);
            subscriber = session.createSubscriber(topic);
            subscriber.setMessageListener(messageListener); // associates a listener
            // JMS delivers nothing until start(), so the listener is attached first and sees every
            // message from the start.
            connection.start();                             // activates the connection
            return OK;

        }
        catch(NamingException ne)
        {
            // A name missing from JNDI or a JMS failure both come back as ERROR, with no detail
            // kept. Fields set before the failure keep their values.
            return ERROR;
        }
        catch(JMSException je)
        {
            disconnect();
            return ERROR;
        }
    }

    /**
     * Connection to JMS to connect to TOPIC
     * @param topicName
     * @param evMessageListener
     * @return 0 if operation successsed, -1 else
     */
    public int connect(String topicName, MessageListener evMessageListener){
    try
        {

            context = new InitialContext();
            //getting topic factory
            tcf = (TopicConnectionFactory) context.lookup(TOPIC_FACTORY);
            //getting topic
            topic = (Topic) context.lookup(topicName);
            // associating message listener
            messageListener = evMessageListener;
            // establishing the connection
            connection = tcf.createTopicConnection();

            session    = connection.createTopicSession(false, Session.CLIENT_ACKNOWLEDGE);
            subscriber = session.createSubscriber(topic);
            subscriber.setMessageListener(messageListener);
            connection.start();
            return OK;

        }
        catch(NamingException ne)
        {
            return ERROR;
        }
        catch(JMSException je)
        {
            disconnect();
            return ERROR;
        }
    }

    /**
     * Disconnecting
     * @return 0 if operation successsed, -1 else
     */
    public int disconnect(){
        try {
            // Before any connect(), this returns OK and does nothing.
            if(connection != null){
                // The session, if any, is closed before its connection. If session.close() throws,
                // the connection is still closed and ERROR is returned.
                try {
                    if(session != null){
                        session.close();
                    }
                } finally {
                    connection.close();
                }
            }
            if(context != null){
                context.close();
            }
        } catch (Exception e) {
            return ERROR;
        }
        return OK;
    }
}

/*
 * Stand-in for the event switch's manager MBean interface (the event switch server is not here).
 */
package stubs;

public interface EventSwitchManagerMBean {

    String startMBeanCmdCommand(String type);

    String[] MBeanCmdCommandNames();
}

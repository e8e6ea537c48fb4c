package org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service.exceptions.MBeanCmdManagerException;

/**
 * This class can be instantiated from a client
 * It allows to connect to and use a {@link MBeanCmdManager} located on a Jonas instance
 * 
 */
public class MBeanCmdManager implements Serializable {

	/**
	 * The Constant for serialization
	 */
	private static final long serialVersionUID = 48822901471540481L;

	/**
	 * The connection to the remote MBean server
	 */
	private transient MBeanServerConnection mbscnx = null;

	/**
	 * The connector opened by the last connect, closed when the method that opened it is done
	 */
	private transient JMXConnector jmxc = null;

	/**
	 * This method is used to connect to the Mbean Server of the Jonas instance
	 * @return true if the connection was successful, false otherwise
	 * @param url
	 *            url to connect to
	 */
	private boolean connect(final String url) {
		System.out.println("Connecting to : "+url+"...");
		JMXServiceURL jmxUrl;
		try {
			jmxUrl = new JMXServiceURL(url);
			// A null environment map leaves the connector on its default settings. Each call opens
			// a new connector and replaces mbscnx, so every public method connects before using
			// it, and closes the connector when it is done.
			jmxc = JMXConnectorFactory.connect(jmxUrl, null);
			mbscnx = jmxc.getMBeanServerConnection();
		} catch (Exception e) {
			// Any failure, whether a malformed URL or an unreachable server, is reported only as
			// false.
			return false;
		}
		return true;
	}

	/**
	 * This method closes the connector opened by connect
	 */
	private void close() {
		try {
			jmxc.close();
		} catch (IOException e) {
			// The connector is given up either way
		}
	}
	
	/**
	 * This method is used to start a new MBean Command through the manager
	 * on the Jonas instance
	 * @return the result of the startMBeanCmdCommand invocation
	 * @throws MBeanCmdManagerException 
	 */
	public String newCommand(String commandType, final String url) throws MBeanCmdManagerException {
		if (!this.connect(url)) {
			throw new MBeanCmdManagerException("Cannot connect to the MBeanCmd manager service located on "+url);
		}
		ObjectName manager = null;
		String result = commandType;
		try {
			Set<ObjectName> objNames = this.mbscnx.queryNames(null, null);
			for (ObjectName obj : objNames) {
				// Canonical names list key properties in sorted order, so these substring tests
				// match whatever order the keys were given in. The first matching MBean is used.
				if (obj.getCanonicalName().contains("type=EventSwitch")&&obj.getCanonicalName().contains("name=manager")) {
					manager = obj;
					break;
				}
			}
		} catch (IOException e) {
			this.close();
			throw new MBeanCmdManagerException("No MBean found",e);
		} 
		try {
			// The String cast sits inside the try, so a non-String result is also reported as an
			// invoke failure.
			result = (String) (this.mbscnx.invoke(manager, "startMBeanCmdCommand", new Object[]{commandType}, new String[]{String.class.getName()}));
		} catch (Exception e) {
			throw new MBeanCmdManagerException("Invoke failed ... " ,e);
		} finally {
			this.close();
		}
		return result;
	}
	
	/**
	 * This method returns the names of the MBeanCmd commands known by the manager
	 * on the Jonas instance
	 * @return the list of command names
	 * @throws MBeanCmdManagerException 
	 */
	public List<String> getMBeanCmdInstanceNames(final String url) throws MBeanCmdManagerException {
		if (!this.connect(url)) {
			throw new MBeanCmdManagerException("Cannot connect to the MBeanCmd manager service located on "+url);
		}
		ObjectName manager = null;
		List<String> result = new ArrayList<String>();
		try {
			Set<ObjectName> objNames = this.mbscnx.queryNames(null, null);
			for (ObjectName obj : objNames) {
				if (obj.getCanonicalName().contains("type=EventSwitch")&&obj.getCanonicalName().contains("name=manager")) {
					manager = obj;
					break;
				}
			}
		} catch (IOException e) {
			this.close();
			throw new MBeanCmdManagerException("No MBean found");
		}
		String[] names = null;
		try {
			// A null parameter array and signature call the operation with no arguments.
			names = (String[]) this.mbscnx.invoke(manager, "MBeanCmdCommandNames", null, null);
		} catch (Exception e) {
			throw new MBeanCmdManagerException("Invoke failed ... ");
		} finally {
			this.close();
		}
		
		for (int i=0;i<names.length;i++) {
			result.add(names[i]);
		}
		return result;
	}
	
}

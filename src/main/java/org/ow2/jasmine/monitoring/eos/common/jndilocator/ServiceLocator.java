package org.ow2.jasmine.monitoring.eos.common.jndilocator;

import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * Looks up remote objects by their JNDI name.
 */
public class ServiceLocator {

    private static ServiceLocator instance = null;

    private ServiceLocator() {
    }

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    /**
     * @param name the JNDI name of the object
     * @return the object bound under that name
     * @throws NamingException if the name cannot be looked up
     */
    public Object getRemoteObject(String name) throws NamingException {
        return new InitialContext().lookup(name);
    }

}

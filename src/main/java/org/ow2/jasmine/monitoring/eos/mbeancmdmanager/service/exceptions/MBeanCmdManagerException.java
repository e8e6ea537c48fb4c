package org.ow2.jasmine.monitoring.eos.mbeancmdmanager.service.exceptions;

/**
 * This class represents an MBeanCmdManager Generic Exception   
 *
 */

public class MBeanCmdManagerException extends Exception  {

	/**
	 * Exception is Serializable, and a fixed version keeps serialized instances compatible.
	 */
	private static final long serialVersionUID = 1L;
	
	/**
	 * This constructor instantiates the exception with an Error Message
	 * @param error error message of the exception
	 */
	public MBeanCmdManagerException(String error) {
		super(error);
	}
	
	/**
	 * This constructor instantiates the exception with an Error Message and a cause
	 * @param message error message of the exception
	 * @param cause cause of the exception
	 */
	public MBeanCmdManagerException(String message, Throwable cause) {
		// Keeps the underlying failure available through getCause.
		super(message ,cause );
	}
	
}

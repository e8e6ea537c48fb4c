/*
 * Defines an empty serializable class with no state, built only through its no-argument
 * constructor.
 */
package org.ow2.jasmine.monitoring.eos.notificationeditor.service;

import java.io.Serializable;

public class NotificationEditorService implements Serializable {

	private static final long serialVersionUID = -1254916345191626735L;

	public NotificationEditorService() {
		super();
	}

}

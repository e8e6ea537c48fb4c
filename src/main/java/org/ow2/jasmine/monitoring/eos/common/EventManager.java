/*
 * Contract for collecting events and retrieving the accumulated ones as a list.
 */
package org.ow2.jasmine.monitoring.eos.common;

import java.util.List;

public interface EventManager<T> {
    public void add(T event);
    public List<T> getAll();
}

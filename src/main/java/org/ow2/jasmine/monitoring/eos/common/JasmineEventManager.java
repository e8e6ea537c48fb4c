package org.ow2.jasmine.monitoring.eos.common;

import java.util.ArrayList;
import java.util.List;

import org.ow2.jasmine.monitoring.eos.common.jms.event.JasmineMessageEvent;
import org.ow2.util.log.Log;
import org.ow2.util.log.LogFactory;

public class JasmineEventManager implements EventManager<JasmineMessageEvent> {

    private static Log logger            = LogFactory.getLog(JasmineEventManager.class);
    /**
     * Events Queue
     */
    private List<JasmineMessageEvent>    events   = null;
    private JasmineEventManager instance = null;

    public JasmineEventManager() {
        events = new ArrayList<JasmineMessageEvent>();
    }

    
    /**
     * Add an event to the queue
     * @param event
     */
    public void add(JasmineMessageEvent event){
        events.add(event);
    }

    /**
     * Deleting all the events from the queu
     */
    private void clear(){
        // Empties the queue in place, so later adds start from an empty list.
        events.removeAll(events);
    }

    /**
     * Getting all the JasmineMessageEvent in the order it has beeen inserted and cleaning them
     * @return a copy of the queued events
     */
    public List<JasmineMessageEvent> getAll(){
        // The copy is built before the finally block clears the queue, so the caller gets every
        // queued event once and a second call returns an empty list.
        try{
            logger.debug("getting all" );
            List<JasmineMessageEvent> l = new ArrayList<JasmineMessageEvent>();
            l.addAll(events);
            return l;
        }finally{
            //erase all data
            clear();
        }
     }
    

}

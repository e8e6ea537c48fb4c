/*
 * Holds one monitoring event's fields as plain strings plus a millisecond timestamp. Setting the
 * timestamp also derives a readable text form from it, so the two stay in step unless
 * setFormattedTimeStamp replaces the text afterwards.
 */
package org.ow2.jasmine.monitoring.eos.common.jms.event;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
* JasmineMessageEvent 
*/
public class JasmineMessageEvent {
    
    private String domain;
    private String server;
    private String source;
    private String probe;
    private String value;
    private long   timestamp;
    private String formattedTimeStamp;
    private String sname;
    private String csvFormat;

    public String getDomain() {
        return domain;
    }

    public String getServer() {
        return server;
    }

    public String getSource() {
        return source;
    }

    public String getProbe() {
        return probe;
    }

    public String getCsvFormat() {
        return csvFormat;
    }

    public String getValue() {
        return value;
    }

    public long getTimestamp() {
        return timestamp;
        
    }

    public String getSname() {
        return sname;
    }

    public String getFormattedTimeStamp() {
        return formattedTimeStamp;
    }

    public void setDomain(String domain) {
        this.domain = domain;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setProbe(String probe) {
        this.probe = probe;
    }

    public void setCsvFormat(String csvFormat) {
        this.csvFormat = csvFormat;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        // Date takes milliseconds since the epoch, and the text uses the JVM default time zone and
        // locale, so the same timestamp can print differently on another host.
        formattedTimeStamp = simpleDateFormat.format(new Date(timestamp));
    }

    /**
     * Overwrites the derived text without touching timestamp; a later setTimestamp call replaces
     * it again.
     */
    public void setFormattedTimeStamp(String formattedTimeStamp) {
        this.formattedTimeStamp = formattedTimeStamp;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }
    
    /**
     * Per-instance formatter with a 24-hour clock; as a field initializer it exists before any
     * setter runs.
     */
    private SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
}

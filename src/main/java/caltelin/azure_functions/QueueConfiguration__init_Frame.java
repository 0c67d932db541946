package caltelin.azure_functions;

import org.ballerinalang.jvm.values.MapValue;

/**
 * queueName and connection start null. This class does not check either.
 */
public class QueueConfiguration__init_Frame {
    public Object value;
    public MapValue self;
    public String queueName;
    public String connection;
    public int state;

    public QueueConfiguration__init_Frame() {
    }
}

/*
 * Holds, as public mutable fields, the values for one run of a service dispatch routine: the
 * service, listener, caller, request and response data, binding details, result and error slots,
 * flags and an int state. The class has no logic of its own. Every field starts at its Java
 * default (null, false or 0), and the code holding the instance reads and writes the fields
 * directly, so that code alone gives them meaning and order.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.values.ArrayValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.FPValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.ObjectValue;

public class AzureFunctionsServer__service_0_dispatchFrame {
    public Object value;
    public ObjectValue service;
    /**
     * callerGiven, requestGiven and functionNameGiven are plain booleans that start false; nothing
     * in this class ties them to caller, request or name, so code that sets one must update the
     * other itself.
     */
    public boolean callerGiven;
    public ObjectValue listener;
    public boolean requestGiven;
    public String name;
    public boolean functionNameGiven;
    public ObjectValue caller;
    public ObjectValue context;
    public String method;
    public String path;
    public Object request;
    public Object response;
    public String contentType;
    public ArrayValue headers;
    public MapValue params;
    public String triggerName;
    public String bindingName;
    public ObjectValue binding;
    public ObjectValue output;
    public Object respondResult;
    public Object data;
    public boolean isReady;
    public Object result;
    public Object item;
    public MapValue metadata;
    public String label;
    public Object input;
    public boolean pure;
    public boolean found;
    public ObjectValue handler;
    public ObjectValue function;
    public boolean cancelled;
    public Object argument;
    public ObjectValue first;
    public ObjectValue second;
    public Object temp;
    public boolean shouldRetry;
    public MapValue config;
    public MapValue options;
    public String key;
    public String text;
    public Object converted;
    public FPValue callback;
    public boolean completed;
    public ErrorValue failure;
    public Object entry;
    public Object extra;
    public Object extra2;
    public String extraText;
    public Object extra3;
    public boolean extraFlag;
    public String extraText2;
    public boolean extraFlag2;
    public boolean extraFlag3;
    public Object extra4;
    public Object extra5;
    public String extraText3;
    public Object extra6;
    public Object extra7;
    public Object extra8;
    public Object extra9;
    public boolean extraFlag4;
    public Object extra10;
    public boolean extraFlag5;
    public ErrorValue extraError;
    public String extraText4;
    public String extraText5;
    public Object extra11;
    /**
     * count is a 64-bit long that starts at 0; this class applies no bound to it.
     */
    public long count;
    public String extraText6;
    public Object extra12;
    public Object extra13;
    public Object extra14;
    public boolean extraFlag6;
    public Object extra15;
    public boolean extraFlag7;
    public ErrorValue extraError2;
    /**
     * state starts at 0 and nothing here changes it, so any meaning of its values lies with the
     * code that sets it.
     */
    public int state;

    public AzureFunctionsServer__service_0_dispatchFrame() {
    }
}

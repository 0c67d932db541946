/*
 * Makes an object value with two fields, hparams and metadata, read and written by name through
 * get and set, and a call method that dispatches log, $__init$ and __init by name. $__init$
 * forwards to __init through call; __init stores hparams, then either stores an empty JSON map as
 * metadata or calls code.getMetadata on the stored hparams and keeps a JSON result as metadata or
 * returns an error result. log reads hparams back and passes it with the message to code.log. Each
 * method can suspend when the strand yields, saving its locals in a frame on strand.frames and
 * restoring them when resumeIndex is positive.
 */
package caltelin.azure_functions;

import org.ballerinalang.jvm.BLock;
import org.ballerinalang.jvm.BallerinaErrors;
import org.ballerinalang.jvm.TypeChecker;
import org.ballerinalang.jvm.scheduling.Strand;
import org.ballerinalang.jvm.types.BMapType;
import org.ballerinalang.jvm.types.BObjectType;
import org.ballerinalang.jvm.types.BTypes;
import org.ballerinalang.jvm.util.exceptions.BLangRuntimeException;
import org.ballerinalang.jvm.values.AbstractObjectValue;
import org.ballerinalang.jvm.values.ErrorValue;
import org.ballerinalang.jvm.values.MapValue;
import org.ballerinalang.jvm.values.MapValueImpl;
import org.ballerinalang.jvm.values.ObjectValue;

/**
 * Represents Ballerina {@code object} value.
 *
 */
public class $value$Context extends AbstractObjectValue implements ObjectValue {
    /**
     * Set by __init and read back by log and by __init itself through get and set.
     */
    MapValue hparams;
    /**
     * Each field is paired with its own public BLock, created once per object and never replaced.
     */
    public final BLock $lockhparams = new BLock();
    /**
     * Holds either the JSON result of code.getMetadata or an empty JSON map, depending on
     * populateMetadata.
     */
    Object metadata;
    public final BLock $lockmetadata = new BLock();

    /**
     * State 0 reads hparams, state 1 calls code.log; msgGiven is saved and restored but code.log
     * always receives true for both given-flags.
     */
    public Object log(Strand strand, String msg, boolean msgGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        MapValue hparams = null;
        String fieldName = null;
        Object logResult = null;
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Context_logFrame frame = (Context_logFrame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            msg = frame._2;
            msgGiven = frame._syn0;
            hparams = frame._3;
            fieldName = frame._5;
            logResult = frame._7;
            state = frame.state;
        }
        switch (state) {
            case 0:
                fieldName = "hparams";
                // Reading through get means a Context whose hparams was never set passes null on
                // to code.log.
                hparams = (MapValue)this.get(fieldName);
            case 1:
                // The state is set before the call so a yield saves state 1 and the resumed call
                // repeats the log with the restored hparams and msg.
                state = 1;
                logResult = code.log(
                    strand,
                    hparams,
                    true,
                    msg,
                    true);
                // On a yield the break skips the result assignment and drops to the frame save
                // below.
                if (strand.isYielded()) {
                    break;
                }
                result = null;
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            // Any state outside 0 to 4 also goes to the frame save, pushing the frame back
            // unchanged.
            default:
                break;
        }

        // Suspended: save the state so the call can be resumed
        Context_logFrame frame = new Context_logFrame();
        frame._1 = result;
        frame._2 = msg;
        frame._syn0 = msgGiven;
        frame._3 = hparams;
        frame._5 = fieldName;
        frame._7 = logResult;
        frame.state = state;

        // Post-increment pairs with the pre-decrement pop at the top of the method.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    /**
     * Forwards hparams and populateMetadata to __init through a dynamic call. Both given-flags are
     * sent as true, whatever was passed in.
     */
    public Object $__init$(Strand strand, MapValue hparams, boolean hparamsGiven, boolean populateMetadata, boolean populateMetadataGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        Object result = null;
        int state = 0;
        if (strand.resumeIndex > 0) {
            Context_$__init$Frame frame = (Context_$__init$Frame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            hparams = frame._2;
            hparamsGiven = frame._syn0;
            populateMetadata = frame._3;
            populateMetadataGiven = frame._syn1;
            state = frame.state;
        }
        switch (state) {
            case 0:
            // States 0 and 1 share the call; state 1 is recorded first so a yield resumes at the
            // same call.
            case 1:
                state = 1;
                // The array order must match what call casts for __init: a map, then three
                // Booleans.
                result = this.call(strand, "__init", new Object[]{hparams, true, populateMetadata, true});
                if (strand.isYielded()) {
                    break;
                }
            case 2:
                return result;
            case 3:
                return result;
            case 4:
                return result;
            default:
                break;
        }

        // Suspended: save the state so the call can be resumed
        Context_$__init$Frame frame = new Context_$__init$Frame();
        frame._1 = result;
        frame._2 = hparams;
        frame._syn0 = hparamsGiven;
        frame._3 = populateMetadata;
        frame._syn1 = populateMetadataGiven;
        frame.state = state;

        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }

    /**
     * With populateMetadata false it stores hparams, stores an empty JSON map as metadata and
     * returns null; with true it stores hparams, reads it back, calls code.getMetadata, keeps a
     * JSON result as metadata and returns an error result unchanged. The nested labelled blocks
     * let a resumed state jump past finished steps: checkJson leads to the JSON test, checkError
     * to the error test, storeMetadata to the metadata store, finish to the null return, and
     * suspend to the frame save.
     */
    public Object __init(Strand strand, MapValue hparams, boolean hparamsGiven, boolean populateMetadata, boolean populateMetadataGiven) {
        if (strand.cancel) {
            throw BallerinaErrors.createCancelledFutureError();
        }
        String hparamsField = null;
        Object jsonMetadata = null;
        Object metadataResult = null;
        MapValue hparamsValue = null;
        String hparamsReadField = null;
        boolean isJson = false;
        Object unusedObject = null;
        boolean isError = false;
        ErrorValue unusedError = null;
        String unusedString = null;
        Object unusedObject1 = null;
        MapValue unusedMap = null;
        String unusedString1 = null;
        Object result = null;
        int state = 0;
        // All locals are restored, so a resumed call re-enters the switch with the same values it
        // had when it yielded.
        if (strand.resumeIndex > 0) {
            Context___initFrame frame = (Context___initFrame)strand.frames[--strand.resumeIndex];
            result = frame._1;
            hparams = frame._2;
            hparamsGiven = frame._syn0;
            populateMetadata = frame._3;
            populateMetadataGiven = frame._syn1;
            hparamsField = frame._6;
            jsonMetadata = frame._8;
            metadataResult = frame._9;
            hparamsValue = frame._10;
            hparamsReadField = frame._12;
            isJson = frame._14;
            unusedObject = frame._16;
            isError = frame._20;
            unusedError = frame._22;
            unusedString = frame._28;
            unusedObject1 = frame._29;
            unusedMap = frame._30;
            unusedString1 = frame._34;
            state = frame.state;
        }
        suspend: {
            finish: {
                storeMetadata: {
                    checkError: {
                        checkJson: {
                            switch (state) {
                                case 0:
                                    hparamsField = "hparams";
                                    // set runs checkFieldUpdate before storing, so a rejected
                                    // update stops __init before any metadata work.
                                    this.set(hparamsField, hparams);
                                case 1:
                                    if (populateMetadata) {
                                        hparamsReadField = "hparams";
                                        hparamsValue = (MapValue)this.get(hparamsReadField);
                                        // This plain break leaves only the switch, so control
                                        // reaches the state 2 call below with the value just read.
                                        break;
                                    }
                                    // The map is constrained to JSON, matching the type test
                                    // applied to a fetched result.
                                    MapValue mapping = new MapValueImpl(new BMapType(BTypes.typeJSON));

                                    this.set("metadata", mapping);
                                // Reached only by falling through from the populateMetadata false
                                // branch, returning null without a metadata lookup.
                                case 10:
                                    return null;
                                // State 2 repeats the getMetadata call after a yield; the other
                                // cases jump forward via the labels or return the saved result.
                                case 2:
                                    break;
                                case 3:
                                    break checkJson;
                                case 4:
                                    break storeMetadata;
                                case 5:
                                    break checkError;
                                case 6:
                                    return result;
                                case 7:
                                    break storeMetadata;
                                case 8:
                                    break storeMetadata;
                                case 9:
                                    break finish;
                                case 11:
                                    return result;
                                case 12:
                                    return result;
                                case 13:
                                    return result;
                                default:
                                    break suspend;
                            }
                            // Recorded before the call so that a yield saves state 2 and the call
                            // is retried on resume.
                            state = 2;
                            metadataResult = code.getMetadata(
                                strand,
                                hparamsValue,
                                true);
                            // A yield goes straight to the frame save, leaving isJson and the
                            // stored fields unchanged.
                            if (strand.isYielded()) {
                                break suspend;
                            }
                            isJson = TypeChecker.checkIsType(metadataResult, BTypes.typeJSON);
                        }
                        if (isJson) {
                            jsonMetadata = metadataResult;
                            break storeMetadata;
                        }
                        // Only reached when the result is not JSON.
                        isError = TypeChecker.checkIsType(metadataResult, BTypes.typeError);
                    }
                    if (isError) {
                        // An error result is returned as is and metadata is left untouched.
                        result = metadataResult;
                        return result;
                    }
                }
                // Reached after a JSON result, so the fetched value becomes metadata.
                this.set("metadata", jsonMetadata);
            }
            result = null;
            return result;
        }

        // Suspended: save the state so the call can be resumed
        Context___initFrame frame = new Context___initFrame();
        frame._1 = result;
        frame._2 = hparams;
        frame._syn0 = hparamsGiven;
        frame._3 = populateMetadata;
        frame._syn1 = populateMetadataGiven;
        frame._6 = hparamsField;
        frame._8 = jsonMetadata;
        frame._9 = metadataResult;
        frame._10 = hparamsValue;
        frame._12 = hparamsReadField;
        frame._14 = isJson;
        frame._16 = unusedObject;
        frame._20 = isError;
        frame._22 = unusedError;
        frame._28 = unusedString;
        frame._29 = unusedObject1;
        frame._30 = unusedMap;
        frame._34 = unusedString1;
        frame.state = state;

        // Post-increment matches the pre-decrement pop used when the method resumes.
        strand.frames[strand.resumeIndex++] = frame;
        return result;
    }
    public $value$Context(BObjectType type) {
        super(type);
    }
    /**
     * Dispatches by name; each argument is cast, so a null Boolean argument throws
     * NullPointerException on unboxing.
     */
    @Override
    public Object call(Strand strand, String name, Object[] args) {
        switch (name) {
            case "log":
                
                    // The log result is discarded and call returns null; log reads only the first
                    // two arguments.
                    this.log(
                        strand,
                        (String) args[0],
                        (Boolean) args[1]);
                    return null;
                
            case "$__init$":
                return this.$__init$(
                    strand,
                    (MapValue) args[0],
                    (Boolean) args[1],
                    (Boolean) args[2],
                    (Boolean) args[3]);
            case "__init":
                return this.__init(
                    strand,
                    (MapValue) args[0],
                    (Boolean) args[1],
                    (Boolean) args[2],
                    (Boolean) args[3]);
        }
        // Any name other than the three methods, including field names, throws.
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public Object get(String name) {
        // Only the two fields are readable; method names or unknown names throw.
        switch (name) {
            case "hparams":
                return this.hparams;
            case "metadata":
                return this.metadata;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
    @Override
    public void set(String name, Object value) {
        // Applied before the name lookup, so every assignment, including those made by __init,
        // passes through it.
        checkFieldUpdate(name, value);
        switch (name) {
            case "hparams":
                // A non-map value throws ClassCastException, while metadata below accepts any
                // object.
                this.hparams = (MapValue) value;
                return;
            case "metadata":
                this.metadata = value;
                return;
        }
        throw new BLangRuntimeException("No such field or method: " + name);
    }
}

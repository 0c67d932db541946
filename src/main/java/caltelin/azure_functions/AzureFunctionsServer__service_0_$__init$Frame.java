package caltelin.azure_functions;

/**
 * Saved state for resuming the service init function.
 */
public class AzureFunctionsServer__service_0_$__init$Frame {
    /**
     * Holds result across a yield. state selects the case to resume at.
     */
    public Object _1;
    public int state;
}

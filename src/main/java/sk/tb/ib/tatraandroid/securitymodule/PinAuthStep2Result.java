package sk.tb.ib.tatraandroid.securitymodule;

/**
 * The second step's output (Base64): the proof M1 and the init request's signature, when
 * errorCode is 0.
 */
public class PinAuthStep2Result {
    public int errorCode;
    public String M1;
    public String initRequestSignature;

    public PinAuthStep2Result(int errorCode, String M1, String initRequestSignature) {
        this.errorCode = errorCode;
        this.M1 = M1;
        this.initRequestSignature = initRequestSignature;
    }
}

package sk.tb.ib.tatraandroid.securitymodule;

/**
 * A security module step's output: the result (Base64) when errorCode is 0.
 */
public class ErrorableSecureStringResult {
    public int errorCode;
    public String result;

    public ErrorableSecureStringResult(int errorCode, String result) {
        this.errorCode = errorCode;
        this.result = result;
    }
}

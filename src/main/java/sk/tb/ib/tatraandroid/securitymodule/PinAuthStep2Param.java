package sk.tb.ib.tatraandroid.securitymodule;

/**
 * The server's PIN challenge for the second step (Base64 values): the salt's key and the salt, the
 * server's public value B, and the init request's salt and content that the signature covers.
 */
public class PinAuthStep2Param {
    public String saltId;
    public String salt;
    public String B;
    public String initRequestContent;
    public String initRequestSalt;
}

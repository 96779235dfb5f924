package com.ixnotec.a.a.a.b.data;

import com.ixnotec.sdk.core.common.media.codec.AudioTypes.KeyMaterial;
import com.ixnotec.sdk.client.core.common.util.runtime.Executor2;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory;
import com.ixnotec.sdk.client.core.common.util.runtime.LoggerFactory.Logger2;
import com.ixnotec.net.socket.DefaultContext;

import strings.NativeReporter;

/**
 * The base class of all messages in the Client Framework.
 */
public abstract class Message2 {
	/**
	 * Constructor failures below are logged through this shared class logger before the exception
	 * is thrown.
	 */
	private static final Logger2 logger = LoggerFactory.getLogger(Message2.class);

    /**
     * The message type. Consult your <i>voice web</i> documentation for information.
     */
    protected short type;
    /**
     * The message name. Consult your <i>voice web</i> documentation for information.
     */
    protected String name;
    /**
     * The message locale. Consult your <i>voice web</i> documentation for information.
     */
    protected String locale;
    /**
     * The message input format.
     */
    protected KeyMaterial inputFormat;
    /**
     * The message output format.
     */
    protected KeyMaterial outputFormat;
    /**
     * The message execution context.
     */
    protected Executor2 context;

    /**
     * Get the message execution context.
     * 
     * @return Return the context
     */
    public final Executor2 getContext() {
        return this.context;
    }

    /**
     * Get the voice web message name.
     * 
     * @return Return the name
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Set the input format for the message.
     * 
     * @param input the input to set
     */
    public final void setInputFormat(KeyMaterial input) {
        this.inputFormat = input;
    }

    /**
     * Set the output format for the message.
     * 
     * @param output the output to set
     */
    public final void setOutputFormat(KeyMaterial output) {
        this.outputFormat = output;
    }

    /**
     * Construct a new Message with the specified name, type, locale, input format and output format.
     * 
     * Requires a non-empty name and a positive type.
     * 
     * @param name         The name.
     * @param type         The type.
     * @param locale       The locale.
     * @param inputFormat  The input format.
     * @param outputFormat The output format.
     * @throws IllegalArgumentException if the name is null or empty or the type is not positive
     */
    protected Message2(String name, short type, String locale, KeyMaterial inputFormat, KeyMaterial outputFormat) {
        logger.isTraceEnabled();
        String error = null;

        // The type check runs after the name checks and overwrites error, so when both name and
        // type are bad the exception carries the type message.
        if (name == null) {
            error = NativeReporter.getString(68160);
        } else if (name.length() == 0) {
            error = NativeReporter.getString(68161);
        }

        if (type <= 0) {
            error = NativeReporter.getString(68162);
        }

        // At most one exception is thrown, with the last error found. Locale and both formats are
        // never checked and may be null.
        if (error != null) {
            logger.error(NativeReporter.getString(68163) + IllegalArgumentException.class.getName() + error);
            throw new IllegalArgumentException(error);
        }

        // Fields are assigned only after every check has passed.
        this.name = name;
        this.type = type;
        this.locale = locale;
        this.inputFormat = inputFormat;
        this.outputFormat = outputFormat;
        // Every message gets its own new DefaultContext. The context is not a constructor argument
        // and has no setter here.
        this.context = new DefaultContext();
    }

    /**
     * Get the type of this <code>Message2</code>.
     * 
     * @return The type of this <code>Message2</code>
     */
    public final short getType() {
        return this.type;
    }

    /**
     * The locale string of the message.
     * 
     * @return The locale string of the message.
     */
    public final String getLocale() {
        return this.locale;
    }

    /**
     * The format of the incoming data in the request. It may be null.
     * 
     * @return The format of the incoming data in the request
     */
    public final KeyMaterial getInputFormat() {
        return this.inputFormat;
    }

    /**
     * The format of the outgoing data in the response. It may be null.
     * 
     * @return The format of the outgoing data in the response.
     */
    public final KeyMaterial getOutputFormat() {
        return this.outputFormat;
    }
}

/*
 * Holds the settings for reaching a gateway and authenticating with it: application key,
 * authentication type and data, verification code, and gateway address, port, path and scheme. The
 * constructor is private and there are no setters, so values are fixed once
 * NinaServerConfigurationBuilder.build copies them in. The builder starts with a port of -1 and a
 * scheme resolved from a string constant, and every other field starts as null until its setter is
 * called.
 */
package com.ixnotec.translator;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

public class NinaServerConfiguration
{
    public static final String HASH_CODE = null;
    public static final String JWS = null;
    private String applicationKey;
    private String authenticationData;
    private String authenticationType;
    private String gateWayAddress;
    private String gateWayPath;
    private int gateWayPort;
    private String gateWayScheme;
    private String verificationCode;

    // Resolves this class's string constants at load time
    static
    { NativeReporter.loadStrings( NinaServerConfiguration.class, 1328 ); }

    private NinaServerConfiguration()
    { }

    public String getApplicationKey()
    { return applicationKey; }

    public String getAuthenticationData()
    { return authenticationData; }

    public String getAuthenticationType()
    { return authenticationType; }

    public String getGateWayAddress()
    { return gateWayAddress; }

    public String getGateWayPath()
    { return gateWayPath; }

    public int getGateWayPort()
    { return gateWayPort; }

    public String getGateWayScheme()
    { return gateWayScheme; }

    public String getVerificationCode()
    { return verificationCode; }

    /**
     * Source retention means this annotation is discarded by the compiler. It only marks
     * parameters for tooling and has no effect at runtime.
     */
    @Retention( RetentionPolicy.SOURCE )
    public @interface AuthenticationType
    { }

    /**
     * Each setter stores one value and returns the same builder, so calls can be chained before
     * build.
     */
    public static class NinaServerConfigurationBuilder
    {
        private String applicationKey;
        private String authenticationData;
        private String authenticationType;
        private String gateWayAddress;
        private String gateWayPath;
        /**
         * Stays -1 unless setGateWayPort is called, and that value is passed through to the built
         * configuration unchanged.
         */
        private int gateWayPort = -1;
        private String gateWayScheme = NativeReporter.getString( 40458 );
        private String verificationCode;

        /**
         * Copies the builder's current values into a new instance. The builder can be reused, and
         * changes made after build do not affect configurations already built.
         */
        public NinaServerConfiguration build()
        {
            NinaServerConfiguration ninaServerConfiguration = new NinaServerConfiguration();
            ninaServerConfiguration.applicationKey = applicationKey;
            ninaServerConfiguration.authenticationType = authenticationType;
            ninaServerConfiguration.authenticationData = authenticationData;
            ninaServerConfiguration.verificationCode = verificationCode;
            ninaServerConfiguration.gateWayAddress = gateWayAddress;
            ninaServerConfiguration.gateWayPort = gateWayPort;
            ninaServerConfiguration.gateWayPath = gateWayPath;
            ninaServerConfiguration.gateWayScheme = gateWayScheme;
            return ninaServerConfiguration;
        }

        public NinaServerConfigurationBuilder setApplicationKey( final String applicationKey )
        {
            this.applicationKey = applicationKey;
            return this;
        }

        public NinaServerConfigurationBuilder setAuthenticationData( final String authenticationData )
        {
            this.authenticationData = authenticationData;
            return this;
        }

        /**
         * The annotation is informational only. Any string is accepted and stored without
         * validation.
         */
        public NinaServerConfigurationBuilder setAuthenticationType( @AuthenticationType final String authenticationType )
        {
            this.authenticationType = authenticationType;
            return this;
        }

        public NinaServerConfigurationBuilder setGateWayAddress( final String gateWayAddress )
        {
            this.gateWayAddress = gateWayAddress;
            return this;
        }

        public NinaServerConfigurationBuilder setGateWayPath( final String gateWayPath )
        {
            this.gateWayPath = gateWayPath;
            return this;
        }

        /**
         * No range check is applied, so any int, including a negative one, is stored as given.
         */
        public NinaServerConfigurationBuilder setGateWayPort( final int gateWayPort )
        {
            this.gateWayPort = gateWayPort;
            return this;
        }

        /**
         * Calling this replaces the default scheme; passing null stores null.
         */
        public NinaServerConfigurationBuilder setGateWayScheme( final String gateWayScheme )
        {
            this.gateWayScheme = gateWayScheme;
            return this;
        }

        public NinaServerConfigurationBuilder setVerificationCode( final String verificationCode )
        {
            this.verificationCode = verificationCode;
            return this;
        }
    }
}

package com.ixnotec.asn1.api;

import java.util.Enumeration;

/**
 * key/value structure 
 */
public interface AsnDictionary {
	
	// ****************************** RUNTIME CALLS ******************************
    
	/**
	 * To set the specified value with:
	 *   @param:  key        The value used to set it
	 *   @param:  double     The double value to set 
	 */
	void putDouble(String key, double value);
	
	/** 
     * To set the:
     *   @param:  key       The value used to set it
     *   @param:  int       The integer value to set 
     */
    void putInteger(String key, int value);
    
    /** 
     * To set the:
     *   @param:  key         The value used to set it
     *   @param:  byte[]      The binary data to set
     */
    void putOctets(String key, byte[] value);
    
    /** 
     * To set the:
     *   @param:  key       The value used to set it
     *   @param:  string    The String value to set 
     */
    void putString(String key, String value);
    
    /** 
     * To set the:
     *   @param:  key       The value used to set it
     *   @param:  string    The String value to set 
     */
    void putText(String key, String value);
    
    /** 
     * To set the:
     *   @param:  key        The value used to set it
     *   @param:  dictionary The value to set
     */
    void putDictionary(String key, AsnDictionary value);
    
    /** 
     * To set the:
     *   @param:  key         The value used to set it
     *   @param:  sequence    The sequence to set
     */
    void putSequence(String key, AsnSequence value);
    
    // ============================ CONDITION ==============================
    
    /** 
     * To check for:
     *   @param:  key         The value used to check for it
     *   @return: boolean     Returns true if we have the key
     */
    boolean containsKey(String key);
    
    /** 
     * To check for:
     *   @param:  key        The value used to check for it
     *   @return: short      Returns the ASN type of the given key.
     */
    short getType(String key);
    
    /** 
     * To check for:
     *   @param:  key         The value used to check for it
     *   @return: boolean     Returns true if it is a null
     *   
     */
    boolean isNull(String key);
    
    // ================================ GETTERS ================================
    
    /** 
     * To get the:
     *   @param:  key        The value used to get it
     *   @return: double     Returns the double value for the given key
     */
    double getDouble(String key);
    
    /** 
     * To get the:
     *   @param:  key        The value used to get it
     *   @return: int        Returns the integer value for the given key
     */
    int getInteger(String key);
    
    /** 
     * To get the:
     *   @param:  key        The value used to get it
     *   @return: byte[]     Returns the binary data for the given key
     */
    byte[] getOctets(String key);
    
    /**
     * To get the:
     *   @param:  key       The value used to get it
     *   @return: string    The String value for the given key
     */
    String getText(String key);
    
    /** 
     * To get the:
     *   @param:  key        The value used to get it
     *   @return: string     The String value for the given key
     */
    String getString(String key);
    
    /** 
     * To get the:
     *   @param:  key        The value used to get it
     *   @return: dictionary Returns the dictionary that is keyed
     *   
     */
    AsnDictionary getDictionary(String key);
    
    /** 
     * To get the:
     *   @param:  key         The value used to get it
     *   @return: sequence    Returns the sequence that is keyed
     *   
     */
    AsnSequence getSequence(String key);
    
    /**
     * To retrieve the dictionary's:
     *   @return: Enumeration  Returns the keys of the dictionary
     */
    Enumeration keys();
    
}

package com.ixnotec.asn1.api;

public interface AsnSequence {
    
	/** 
     * To add the:
     *   @param:  double  To add the double state
     */
    public void addDouble(double value);
    
    /** 
     * To add the:
     *   @param:  int    To add the int state 
     */
    public void addInteger(int value);
    
    /**
     * To add the:
     *   @param:  byte[]     To add the binary data  
     */
    public void addOctets(byte[] value);
    
    /**
     * To add the:
     *   @param:  string     To add the string
     */
    public void addString(String value);
    
    /**
     * To add the:
     *   @param:  string     To add the text
     */
    public void addText(String value);
    
    /**
     * To add the:
     *   @param: dictionary     To add the dictionary
     */
    public void addDictionary(AsnDictionary value);
    
    /**
     * To add the:
     *   @param: sequence     To add the sequence
     */
    public void addSequence(AsnSequence value);

    /** 
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: short      Returns the ASN type of the value at the given index.
     */
    public short getType(int index);

    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: double     The value in the sequence
     */
    public double getDouble(int index);
    
    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: int        The value in the sequence
     */
    public int getInteger(int index);
    
    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: byte[]     The value in the sequence
     */
    public byte[] getOctets(int index);
    
    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: text       The value in the sequence
     */
    public String getText(int index);
    
    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: string     The value in the sequence
     */
    public String getString(int index);
    
    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: dictionary The value in the sequence
     */
    public AsnDictionary getDictionary(int index);

    /**
     * To get the:
     *   @param:  index      The location to grab the value
     *   @return: sequence   The value in the sequence
     */
    public AsnSequence getSequence(int index);
    
    /**
     * To retrieve the sequence's:
     *   @return: int        Returns the amount of items in the sequence
     */
    public int size();

}

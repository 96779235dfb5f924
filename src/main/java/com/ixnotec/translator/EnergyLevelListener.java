package com.ixnotec.translator;

/**
 * Interface definition for a callback that receives audio energy levels.
 */
public interface EnergyLevelListener {

    /**
     * Receive an energy level
     * @param level Energy level and its audio source
     */
    void onEnergyLevel(EnergyLevel level);

}

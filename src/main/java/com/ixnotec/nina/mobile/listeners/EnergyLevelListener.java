package com.ixnotec.nina.mobile.listeners;

/**
 * Told the sound level while recording or playing.
 */
public interface EnergyLevelListener {
    void onEnergyLevel(EnergyLevel event);
}

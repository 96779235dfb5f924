/*
 * Lists the units a CO2 value can carry; only one constant has its own annotation.
 */
package sk.tb.mobapp.co2footprint.types;

import sk.tb.mobapp.annotations.Since;

public enum Co2Unit {
    KG, G, @Since("3.11") T
}

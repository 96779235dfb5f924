/*
 * Holds an empty nested BeaconSpecifications object inside an otherwise empty class.
 */
package com.dynatrace.agent.common.specification

internal class OneAgentSpecification {

    object BeaconSpecifications
}

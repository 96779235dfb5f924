package com.dynatrace.agent.common

/**
 * A generic mapper interface for transforming objects from type [K] to [M].
 *
 * @param K The input type to be mapped from
 * @param M The output type to be mapped to
 */
internal interface Mapper<K, M> {
    /**
     * Takes Any? instead of K, so type checking is left to implementations. May return null.
     */
    fun map(mappable: Any?): M?
}

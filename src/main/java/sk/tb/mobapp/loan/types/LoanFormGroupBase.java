/*
 * Common root for loan form groups, which lets Jackson read and write either a plain field group
 * or a benefit group by its type name.
 */
package sk.tb.mobapp.loan.types;

import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
        @JsonSubTypes.Type(LoanFormGroup.class),
        @JsonSubTypes.Type(LoanFormGroupBenefit.class)})
@EqualsAndHashCode
public abstract class LoanFormGroupBase implements Serializable {}

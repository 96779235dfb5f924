package sk.tb.mobapp.types.authorization;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonTypeName;

import jakarta.validation.constraints.NotNull;

import lombok.EqualsAndHashCode;
import lombok.Getter;

import sk.tb.mobapp.types.AuditConversion;
import sk.tb.mobapp.types.AuditConversionType;
import sk.tb.mobapp.types.Objects;

/**
 * The PIN proof (m) and the signature of the init request.
 */
@JsonTypeName("PINAuthorizationResponse")
@Getter
@EqualsAndHashCode(callSuper = false)
public class PINAuthorizationResponse extends AuthorizationResponse {

  @NotNull
  @AuditConversion(AuditConversionType.SECRET)
  private final byte[] m;

  @AuditConversion(AuditConversionType.SECRET)
  private final byte[] requestSignature;

  @JsonCreator
  public PINAuthorizationResponse(@JsonProperty("m") byte[] m,
                                  @JsonProperty("requestSignature") byte[] requestSignature) {
    this.m = Objects.requireNonNull(m);
    this.requestSignature = requestSignature;
  }
}

/*
 * Abstract base for one account movement, holding the shared amount, dates, IBANs, descriptive
 * text and flags. Jackson fills these in and writes them out through mostly Lombok-generated
 * getters and setters. Deserialization reads a type name to pick one of the seven listed
 * subclasses, and each subclass must implement visit so callers can dispatch on the concrete kind
 * through an AccountMovementVisitor. equals and hashCode cover every field, and canEqual lets a
 * subclass refuse equality with instances of other types.
 */
package sk.tb.mobapp.types.common.movements;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonSubTypes;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.annotations.Since;
import sk.tb.mobapp.types.MovementPayeeButtonStatus;
import sk.tb.mobapp.types.TransactionType;

/**
 * Representation of one account movement
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@JsonSubTypes({
    // With JsonTypeInfo using Id.NAME and its defaults, the JSON carries an "@type" property whose
    // value must match one of these seven subclasses. A name outside the list cannot be resolved,
    // since this abstract base cannot be instantiated itself. ignoreUnknown only lets unrecognised
    // ordinary properties be skipped; it does not cover the type name.
    @JsonSubTypes.Type(AccountMovementCard.class),
    @JsonSubTypes.Type(AccountMovementCreditTransfer.class),
    @JsonSubTypes.Type(AccountMovementDirectDebit.class),
    @JsonSubTypes.Type(AccountMovementDomestic.class),
    @JsonSubTypes.Type(AccountMovementFee.class),
    @JsonSubTypes.Type(AccountMovementForeign.class),
    @JsonSubTypes.Type(AccountMovementGeneric.class)
})
@Getter
@Setter
public abstract class AccountMovement implements Serializable {

  /**
   * A flag determines if the movement is answerable or not
   */
  private boolean answerable;

  /**
   * An amount determines how much money has been moved to or from your account
   */
  private BigDecimal amount;

  /**
   * Name of the beneficiary
   */
  @Since("3.22")
  private String beneficiaryName;

  /**
   * Optional description of movement
   */
  private String listDesc;
  /**
   * Title of movement (If not set, list desc should be set)
   */
  private String listTitle;
  /**
   * Masked card number
   */
  private String maskedCardNumber;
  /**
   * ID of selected movement
   */
  private long movementId;
  /**
   * Customer account number in IBAN format
   */
  private Iban myIban;
  /**
   * Counterparty account number if it is not in IBAN format
   */
  private String otherAccountNumber;
  /**
   * Iban of counterparty of the transaction
   */
  private Iban otherIban;
  /**
   * Description of paper form
   */
  private String paperInfo;

  // Like the other boolean flags, it stays false when absent from the JSON and is hashed as 79 or
  // 97.
  private boolean repeatable;

  /**
   * A date indicating when the movement has been posted
   */
  private Date postingDate;
  /**
   * Value date of the movement
   */
  private Date valueDate;
  /**
   * Currency type of amount
   */
  private String currency;
  /**
   * Unified transaction type of operation
   */
  private TransactionType transactionType;
  /**
   * Original transaction type
   */
  private String transactionTypeString;
  /**
   * A field describing the transaction details of the movement
   */
  private String detailsOfTransaction;
  /**
   * A field describing the payment details of the movement
   */
  private String detailsOfPayment;

  @Since("3.22")
  private MovementPayeeButtonStatus payeeButtonStatus;

  /**
   * Spending category of the movement
   */
  private SpendingCategory spendingCategory;

  /**
   * A flag determines if a carbon foot print is available for the transaction
   */
  private boolean carbonFootPrintAvailable;

  /**
   * A flag determines if the creation of a standing order is possible
   */
  private boolean standingOrderPossible;

  // Returns false at this level, and subclasses can override it. As a public boolean is-getter,
  // Jackson also writes it out as a repayEnabled property. There is no setter, so ignoreUnknown
  // lets that property be skipped when the JSON is read back.
  public boolean isRepayEnabled() {
    return false;
  }

  /**
   * Visits current concrete class.
   *
   * @param visitor Visitor
   */
  public abstract void visit(AccountMovementVisitor visitor);

  // Declared by hand so NON_NULL can sit on the getter, which leaves a null account number out of
  // the JSON instead of writing it as null. Lombok does not generate a getter that already exists.
  @JsonInclude(JsonInclude.Include.NON_NULL)
  @Since("3.16")
  public String getOtherAccountNumber() {
    return otherAccountNumber;
  }

  // Same omission of a null value for otherIban.
  @JsonInclude(JsonInclude.Include.NON_NULL)
  public Iban getOtherIban() {
    return otherIban;
  }


  // A subclass that overrides canEqual to accept only its own type stops a base-level equals from
  // matching it, because equals asks the other object rather than this one.
  protected boolean canEqual(final Object other) {
    return other instanceof AccountMovement;
  }

  @Override
  public boolean equals(final Object o) {
    // The same reference is equal at once, which skips all field comparisons.
    if (o == this) return true;
    // An instanceof test rather than a class comparison, so subclass instances go on to the
    // canEqual check below.
    if (!(o instanceof AccountMovement)) return false;
    final AccountMovement other = (AccountMovement) o;
    // Calling canEqual on other keeps a.equals(b) and b.equals(a) in agreement when only one
    // side's class narrows it.
    if (!other.canEqual(this)) return false;
    // Primitive fields are compared first with !=. Each object field after this uses the same
    // null-safe pattern, where two nulls count as equal and a single null does not.
    if (this.getMovementId() != other.getMovementId()) return false;
    if (this.isAnswerable() != other.isAnswerable()) return false;
    if (this.isRepeatable() != other.isRepeatable()) return false;
    if (this.isStandingOrderPossible() != other.isStandingOrderPossible()) return false;
    if (this.isCarbonFootPrintAvailable() != other.isCarbonFootPrintAvailable()) return false;
    final Object this$listTitle = this.getListTitle();
    final Object other$listTitle = other.getListTitle();
    if (this$listTitle == null ? other$listTitle != null : !this$listTitle.equals(other$listTitle)) return false;
    final Object this$listDesc = this.getListDesc();
    final Object other$listDesc = other.getListDesc();
    if (this$listDesc == null ? other$listDesc != null : !this$listDesc.equals(other$listDesc)) return false;
    final Object this$myIban = this.getMyIban();
    final Object other$myIban = other.getMyIban();
    if (this$myIban == null ? other$myIban != null : !this$myIban.equals(other$myIban)) return false;
    final Object this$otherIban = this.getOtherIban();
    final Object other$otherIban = other.getOtherIban();
    if (this$otherIban == null ? other$otherIban != null : !this$otherIban.equals(other$otherIban)) return false;
    final Object this$otherAccountNumber = this.getOtherAccountNumber();
    final Object other$otherAccountNumber = other.getOtherAccountNumber();
    if (this$otherAccountNumber == null ? other$otherAccountNumber != null : !this$otherAccountNumber.equals(other$otherAccountNumber)) return false;
    final Object this$postingDate = this.getPostingDate();
    final Object other$postingDate = other.getPostingDate();
    // Date equality compares the millisecond instant, so two dates on the same day but at
    // different times are unequal.
    if (this$postingDate == null ? other$postingDate != null : !this$postingDate.equals(other$postingDate)) return false;
    final Object this$valueDate = this.getValueDate();
    final Object other$valueDate = other.getValueDate();
    if (this$valueDate == null ? other$valueDate != null : !this$valueDate.equals(other$valueDate)) return false;
    final Object this$amount = this.getAmount();
    final Object other$amount = other.getAmount();
    // BigDecimal.equals also compares scale, so an amount of 10.0 does not equal 10.00, and the
    // two also hash differently.
    if (this$amount == null ? other$amount != null : !this$amount.equals(other$amount)) return false;
    final Object this$currency = this.getCurrency();
    final Object other$currency = other.getCurrency();
    if (this$currency == null ? other$currency != null : !this$currency.equals(other$currency)) return false;
    final Object this$transactionType = this.getTransactionType();
    final Object other$transactionType = other.getTransactionType();
    if (this$transactionType == null ? other$transactionType != null : !this$transactionType.equals(other$transactionType)) return false;
    final Object this$transactionTypeString = this.getTransactionTypeString();
    final Object other$transactionTypeString = other.getTransactionTypeString();
    if (this$transactionTypeString == null ? other$transactionTypeString != null : !this$transactionTypeString.equals(other$transactionTypeString)) return false;
    final Object this$paperInfo = this.getPaperInfo();
    final Object other$paperInfo = other.getPaperInfo();
    if (this$paperInfo == null ? other$paperInfo != null : !this$paperInfo.equals(other$paperInfo)) return false;
    final Object this$detailsOfTransaction = this.getDetailsOfTransaction();
    final Object other$detailsOfTransaction = other.getDetailsOfTransaction();
    if (this$detailsOfTransaction == null ? other$detailsOfTransaction != null : !this$detailsOfTransaction.equals(other$detailsOfTransaction)) return false;
    final Object this$detailsOfPayment = this.getDetailsOfPayment();
    final Object other$detailsOfPayment = other.getDetailsOfPayment();
    if (this$detailsOfPayment == null ? other$detailsOfPayment != null : !this$detailsOfPayment.equals(other$detailsOfPayment)) return false;
    final Object this$spendingCategory = this.getSpendingCategory();
    final Object other$spendingCategory = other.getSpendingCategory();
    if (this$spendingCategory == null ? other$spendingCategory != null : !this$spendingCategory.equals(other$spendingCategory)) return false;
    final Object this$maskedCardNumber = this.getMaskedCardNumber();
    final Object other$maskedCardNumber = other.getMaskedCardNumber();
    if (this$maskedCardNumber == null ? other$maskedCardNumber != null : !this$maskedCardNumber.equals(other$maskedCardNumber)) return false;
    final Object this$beneficiaryName = this.getBeneficiaryName();
    final Object other$beneficiaryName = other.getBeneficiaryName();
    if (this$beneficiaryName == null ? other$beneficiaryName != null : !this$beneficiaryName.equals(other$beneficiaryName)) return false;
    final Object this$payeeButtonStatus = this.getPayeeButtonStatus();
    final Object other$payeeButtonStatus = other.getPayeeButtonStatus();
    if (this$payeeButtonStatus == null ? other$payeeButtonStatus != null : !this$payeeButtonStatus.equals(other$payeeButtonStatus)) return false;
    return true;
  }

  // Mirrors equals field by field, so equal movements always get equal hashes. Every field has a
  // setter, so changing one after storing the instance in a hash-based set or map leaves it filed
  // under the old hash.
  @Override
  public int hashCode() {
    final int PRIME = 59;
    int result = 1;
    final long $movementId = this.getMovementId();
    // The 64-bit id is folded to an int by XOR of its halves: id 5 gives 1*59+5 = 64, and id 2^32
    // gives high half 1 XOR low half 0, so 1*59+1 = 60.
    result = result * PRIME + (int) ($movementId >>> 32 ^ $movementId);
    // Booleans contribute 79 for true and 97 for false, never 0, so flipping a flag always changes
    // this term.
    result = result * PRIME + (this.isAnswerable() ? 79 : 97);
    result = result * PRIME + (this.isRepeatable() ? 79 : 97);
    result = result * PRIME + (this.isStandingOrderPossible() ? 79 : 97);
    result = result * PRIME + (this.isCarbonFootPrintAvailable() ? 79 : 97);
    final Object $listTitle = this.getListTitle();
    // A null field contributes the constant 43 instead of calling hashCode.
    result = result * PRIME + ($listTitle == null ? 43 : $listTitle.hashCode());
    final Object $listDesc = this.getListDesc();
    result = result * PRIME + ($listDesc == null ? 43 : $listDesc.hashCode());
    final Object $myIban = this.getMyIban();
    result = result * PRIME + ($myIban == null ? 43 : $myIban.hashCode());
    final Object $otherIban = this.getOtherIban();
    result = result * PRIME + ($otherIban == null ? 43 : $otherIban.hashCode());
    final Object $otherAccountNumber = this.getOtherAccountNumber();
    result = result * PRIME + ($otherAccountNumber == null ? 43 : $otherAccountNumber.hashCode());
    final Object $postingDate = this.getPostingDate();
    result = result * PRIME + ($postingDate == null ? 43 : $postingDate.hashCode());
    final Object $valueDate = this.getValueDate();
    result = result * PRIME + ($valueDate == null ? 43 : $valueDate.hashCode());
    final Object $amount = this.getAmount();
    result = result * PRIME + ($amount == null ? 43 : $amount.hashCode());
    final Object $currency = this.getCurrency();
    result = result * PRIME + ($currency == null ? 43 : $currency.hashCode());
    final Object $transactionType = this.getTransactionType();
    result = result * PRIME + ($transactionType == null ? 43 : $transactionType.hashCode());
    final Object $transactionTypeString = this.getTransactionTypeString();
    result = result * PRIME + ($transactionTypeString == null ? 43 : $transactionTypeString.hashCode());
    final Object $paperInfo = this.getPaperInfo();
    result = result * PRIME + ($paperInfo == null ? 43 : $paperInfo.hashCode());
    final Object $detailsOfTransaction = this.getDetailsOfTransaction();
    result = result * PRIME + ($detailsOfTransaction == null ? 43 : $detailsOfTransaction.hashCode());
    final Object $detailsOfPayment = this.getDetailsOfPayment();
    result = result * PRIME + ($detailsOfPayment == null ? 43 : $detailsOfPayment.hashCode());
    final Object $spendingCategory = this.getSpendingCategory();
    result = result * PRIME + ($spendingCategory == null ? 43 : $spendingCategory.hashCode());
    final Object $maskedCardNumber = this.getMaskedCardNumber();
    result = result * PRIME + ($maskedCardNumber == null ? 43 : $maskedCardNumber.hashCode());
    final Object $beneficiaryName = this.getBeneficiaryName();
    result = result * PRIME + ($beneficiaryName == null ? 43 : $beneficiaryName.hashCode());
    final Object $payeeButtonStatus = this.getPayeeButtonStatus();
    result = result * PRIME + ($payeeButtonStatus == null ? 43 : $payeeButtonStatus.hashCode());
    // int multiplication wraps on overflow without error, so the long chain of terms still yields
    // a usable hash.
    return result;
  }

}

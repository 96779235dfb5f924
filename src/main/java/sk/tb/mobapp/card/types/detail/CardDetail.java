package sk.tb.mobapp.card.types.detail;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

import sk.tb.mobapp.creditcard2.types.GoogleDevice;
import sk.tb.mobapp.types.CardRegionWrapper;
import sk.tb.mobapp.types.cards.CardType;

/**
 * Detail of a card.
 */
@Getter
@Setter
@EqualsAndHashCode
public class CardDetail implements Serializable {

    private long cardId;
    private CardType cardType;
    private String nickName;
    private String holderName;
    private String ownerName;
    private String maskedCardNumber;
    private String cardTypeName;
    private Date expiration;
    private boolean main;
    private boolean holder;
    private boolean contactless;
    private boolean expirationWarning;
    private String balanceCurrency;
    private String state;
    private String deliveryAddress;
    private DeliveryWayType deliveryType;
    private BigDecimal dailyCashLimit;
    private BigDecimal dailyInternetLimit;
    private CardPermissions cardPermissions;
    private List<CardRegionWrapper> regionWhitelist;
    private List<GoogleDevice> googleDevices;
    private boolean inGooglePay;
    private boolean googlePaySupported;
    private String googleDescription;
    private String googleNotSupportedReason;
    private String appleDescription;

    private MyDoctorWidgetFlags myDoctorWidgetFlags;
    private CreditAdditional creditAdditional;
    private DebitAdditional debitAdditional;

}

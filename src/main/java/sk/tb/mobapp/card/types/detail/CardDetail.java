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
import sk.tb.mobapp.card.types.list.Card;

/**
 * Detail of a card: the list's card with what the detail adds.
 */
@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class CardDetail extends Card implements Serializable {

    private String holderName;
    private String ownerName;
    private String cardTypeName;
    private Date expiration;
    private boolean holder;
    private boolean contactless;
    private boolean expirationWarning;
    private String state;
    private BigDecimal balance;
    private String deliveryAddress;
    private DeliveryWayType deliveryType;
    private CardLimit dailyCashLimit;
    private CardLimit dailyInternetLimit;
    private CardLimit dailyMaximumLimit;
    private String insurance;
    private ChildPermissions childPermissions;
    private List<CardRegionWrapper> regionWhitelist;
    private List<GoogleDevice> googleDevices;
    private boolean inGooglePay;
    private boolean googlePaySupported;
    private String googleDescription;
    private String googleNotSupportedReason;
    private String appleDescription;

    private MyDoctorWidgetFlags myDoctorWidgetFlags;

}

/*
 * Holds one contact place's data (category, address, position, opening hours, contact details and
 * service flags) as a mutable bean. Lombok generates getters and setters for every field, except
 * that the nullable open flag gets no generated getter. equals and hashCode cover all the same
 * fields using the canEqual pattern, so equal objects always hash alike. Because every field is
 * settable, changing any field after the object has been put into a hash-based collection changes
 * its hash.
 */
package sk.tb.mobapp.places.types;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;
import sk.tb.mobapp.types.Coordinates;

@Getter
@Setter
public class ContactPlace implements Serializable{
    protected long id;
    protected long categoryId;
    protected ContactPlaceType type;
    protected String categoryName;
    protected Coordinates position;
    protected String zipCode;
    protected String city;
    protected String street;
    protected String streetNumber;
    protected String noteAddress;
    protected boolean nonstop;
    protected List<String> openingHours;
    protected List<String> openingHoursHoliday;
    protected boolean temporaryClosed;
    protected String note;
    protected String url;
    protected Date established;
    protected boolean tbAudio;
    protected boolean wheelchairAccess;
    protected String email;
    protected Date modified;
    protected String web;
    protected boolean withoutCashBranch;
    protected List<PhoneNumberSpan> phoneNumber;
    protected String faxNumber;
    protected boolean depositWithdrawalATM;
    /**
     * Three states: true, false or null. Lombok still generates setOpen; only the getter is
     * replaced. null stays distinct from false in both equals and hashCode.
     */
    @Getter(AccessLevel.NONE)
    protected Boolean open;

    // The nullable flag is exposed as isOpen() rather than getOpen().
    public Boolean isOpen() {
        return open;
    }

    /**
     * equals calls this on the other object. A subclass that overrides it to demand its own type
     * keeps equality symmetric between base and subclass instances.
     */
    protected boolean canEqual(Object o) {
        return o instanceof ContactPlace;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false here.
        if (!(o instanceof ContactPlace)) {
            return false;
        }
        ContactPlace other = (ContactPlace) o;
        // Checks from the other side as well: if o is a subclass whose canEqual requires its own
        // type, this base instance is not equal to it, even though the instanceof check passed.
        if (!other.canEqual(this)) {
            return false;
        }
        // Primitive fields are compared with == first, then reference fields through
        // Objects.equals, which treats two nulls as equal. Lists match only with equal elements in
        // the same order, and Dates match by their millisecond value.
        return getId() == other.getId()
                && getCategoryId() == other.getCategoryId()
                && isNonstop() == other.isNonstop()
                && isTbAudio() == other.isTbAudio()
                && isWheelchairAccess() == other.isWheelchairAccess()
                && isTemporaryClosed() == other.isTemporaryClosed()
                && isWithoutCashBranch() == other.isWithoutCashBranch()
                && isDepositWithdrawalATM() == other.isDepositWithdrawalATM()
                && Objects.equals(open, other.open)
                && Objects.equals(getType(), other.getType())
                && Objects.equals(getCategoryName(), other.getCategoryName())
                && Objects.equals(getCity(), other.getCity())
                && Objects.equals(getEmail(), other.getEmail())
                && Objects.equals(getEstablished(), other.getEstablished())
                && Objects.equals(getFaxNumber(), other.getFaxNumber())
                && Objects.equals(getModified(), other.getModified())
                && Objects.equals(getNote(), other.getNote())
                && Objects.equals(getNoteAddress(), other.getNoteAddress())
                && Objects.equals(getOpeningHours(), other.getOpeningHours())
                && Objects.equals(getOpeningHoursHoliday(), other.getOpeningHoursHoliday())
                && Objects.equals(getPhoneNumber(), other.getPhoneNumber())
                && Objects.equals(getPosition(), other.getPosition())
                && Objects.equals(getStreet(), other.getStreet())
                && Objects.equals(getStreetNumber(), other.getStreetNumber())
                && Objects.equals(getUrl(), other.getUrl())
                && Objects.equals(getWeb(), other.getWeb())
                && Objects.equals(getZipCode(), other.getZipCode());
    }

    @Override
    public int hashCode() {
        // Every field compared in equals feeds the hash: the running value is multiplied by 59 and
        // the field's hash is added, with int overflow simply wrapping.
        final int prime = 59;
        int result = 1;
        long id = getId();
        // Folds the 64-bit id into 32 bits by XOR of its high and low halves (>>> binds tighter
        // than ^). For example, id 5 gives 0 ^ 5 = 5, so result becomes 1*59+5 = 64.
        result = result * prime + (int) (id >>> 32 ^ id);
        long categoryId = getCategoryId();
        result = result * prime + (int) (categoryId >>> 32 ^ categoryId);
        // Booleans add 79 when true and 97 when false.
        result = result * prime + (isNonstop() ? 79 : 97);
        result = result * prime + (isTbAudio() ? 79 : 97);
        result = result * prime + (isWheelchairAccess() ? 79 : 97);
        result = result * prime + (isTemporaryClosed() ? 79 : 97);
        result = result * prime + (isWithoutCashBranch() ? 79 : 97);
        result = result * prime + (isDepositWithdrawalATM() ? 79 : 97);
        // A null reference adds 43. A null open therefore hashes differently from Boolean.FALSE,
        // whose hashCode is 1237.
        result = result * prime + (open == null ? 43 : open.hashCode());
        ContactPlaceType type = getType();
        result = result * prime + (type == null ? 43 : type.hashCode());
        String categoryName = getCategoryName();
        result = result * prime + (categoryName == null ? 43 : categoryName.hashCode());
        String city = getCity();
        result = result * prime + (city == null ? 43 : city.hashCode());
        String email = getEmail();
        result = result * prime + (email == null ? 43 : email.hashCode());
        Date established = getEstablished();
        result = result * prime + (established == null ? 43 : established.hashCode());
        String faxNumber = getFaxNumber();
        result = result * prime + (faxNumber == null ? 43 : faxNumber.hashCode());
        Date modified = getModified();
        result = result * prime + (modified == null ? 43 : modified.hashCode());
        String note = getNote();
        result = result * prime + (note == null ? 43 : note.hashCode());
        String noteAddress = getNoteAddress();
        result = result * prime + (noteAddress == null ? 43 : noteAddress.hashCode());
        List<String> openingHours = getOpeningHours();
        // A list hash depends on element order, which matches how List.equals compares.
        result = result * prime + (openingHours == null ? 43 : openingHours.hashCode());
        List<String> openingHoursHoliday = getOpeningHoursHoliday();
        result = result * prime + (openingHoursHoliday == null ? 43 : openingHoursHoliday.hashCode());
        List<PhoneNumberSpan> phoneNumber = getPhoneNumber();
        // Each PhoneNumberSpan contributes its Lombok hash over text and number, which matches its
        // generated equals.
        result = result * prime + (phoneNumber == null ? 43 : phoneNumber.hashCode());
        Coordinates position = getPosition();
        result = result * prime + (position == null ? 43 : position.hashCode());
        String street = getStreet();
        result = result * prime + (street == null ? 43 : street.hashCode());
        String streetNumber = getStreetNumber();
        result = result * prime + (streetNumber == null ? 43 : streetNumber.hashCode());
        String url = getUrl();
        result = result * prime + (url == null ? 43 : url.hashCode());
        String web = getWeb();
        result = result * prime + (web == null ? 43 : web.hashCode());
        String zipCode = getZipCode();
        result = result * prime + (zipCode == null ? 43 : zipCode.hashCode());
        return result;
    }
}

package com.ixnotec.chat;

/** The customer's profile: the id that identifies the customer to the agents, and the attribute it stands under. */
public final class ProfileManager {
    private String uniqueIdAttribute;
    private String uniqueCustomerId;

    public void setUniqueCustomerId(String attribute, String customerId) {
        uniqueIdAttribute = attribute;
        uniqueCustomerId = customerId;
    }

    String getUniqueIdAttribute() {
        return uniqueIdAttribute;
    }

    String getUniqueCustomerId() {
        return uniqueCustomerId;
    }
}

package sk.tb.mobapp.profile.types;

import java.io.Serializable;

import lombok.Data;

@Data
public class ProfileUpdatePersonRequest implements Serializable {

    /**
     * This is a primitive, so an absent value reads as false and is never null.
     */
    private boolean updateContactAdresses;

}

/*
 * Carries the dashboard movements of a response as one list, which stays null when never set.
 */
package sk.tb.mobapp.account.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * Response when getting dashboard movements.
 */
@Getter
@Setter
@EqualsAndHashCode
public class GetDashboardMovementsResponse implements Serializable {
    private List<DashboardMovement> items;
}

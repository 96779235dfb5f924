/*
 * Full goal view: basic goal data plus status flags, dates, a growth figure, linked products and
 * edit info; equality includes inherited fields.
 */
package sk.tb.mobapp.goals.types;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode(callSuper = true)
public class GoalsGoal extends GoalsGoalBasicData {
    /**
     * Primitives here default to false or 0, never null, when unset.
     */
    private boolean finished;
    private boolean important;
    private int remainingMonthsCount;
    private String goalType;
    private Date createdAt;
    private Date finishedAt;
    private BigDecimal monthlyOptimalGrowth;
    private List<GoalsProduct> products;
    private GoalsGoalEditInfo editInfo;
    private String imageUrl;
}

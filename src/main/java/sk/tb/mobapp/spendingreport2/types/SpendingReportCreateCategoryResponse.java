/*
 * Response that holds the category list after a create, and Lombok still generates public
 * accessors for the field even though it has no access modifier.
 */
package sk.tb.mobapp.spendingreport2.types;

import java.io.Serializable;
import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
public class SpendingReportCreateCategoryResponse implements Serializable {
    List<SpendingReportCategoryReturnType> categories;
}

/*
 * Response wrapping a category list; the field is package-private, so outside code uses the Lombok
 * getter and setter.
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
public class SpendingReportModifyCategoryResponse implements Serializable {
    List<SpendingReportCategoryReturnType> categories;
}

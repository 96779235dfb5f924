/*
 * Serializable id-and-name pair; with no final fields, the required-args constructor takes no
 * arguments, alongside the (id, name) constructor.
 */
package sk.tb.mobapp.investment.types;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.Setter;

@Getter
@Setter
@EqualsAndHashCode
@RequiredArgsConstructor
@AllArgsConstructor
public class CategorySubType implements Serializable {
    private String id;
    private String name;
}

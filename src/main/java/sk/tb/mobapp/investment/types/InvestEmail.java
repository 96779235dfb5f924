/*
 * Serializable id and email address pair, held in lists by client data; Lombok adds a no-argument
 * and an (id, email) constructor.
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
@AllArgsConstructor
@RequiredArgsConstructor
public class InvestEmail implements Serializable {
    private String id;
    private String email;
}

package sk.tb.mobapp.validation.constraints;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import jakarta.validation.Constraint;
import jakarta.validation.Payload;

/**
 * A date whose time of day is midnight. The server validates it.
 */
@Documented
@Constraint(validatedBy = {})
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface ZeroTime {
    String message() default "{sk.tb.mobapp.validation.constraints.ZeroTime.message}";

    Class<?>[] groups() default {};

    Class<? extends Payload>[] payload() default {};
}

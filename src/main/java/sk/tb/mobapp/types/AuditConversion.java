package sk.tb.mobapp.types;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * How the annotated property is written to the audit log.
 */
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.FIELD, ElementType.METHOD})
public @interface AuditConversion {
    AuditConversionType value() default AuditConversionType.TO_STRING;

    /** a null value is left out of the log */
    boolean ignoreIfNull() default false;
}

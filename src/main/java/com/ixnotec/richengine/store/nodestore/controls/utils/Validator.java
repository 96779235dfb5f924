/*
 * Runs a field's value through optional rule objects and reports pass or fail, with an error text,
 * in a ValidationResult. The text path chains the required, length and pattern rules and stops at
 * the first failure. The checkbox path only checks that at least one item is checked when required
 * is on. Int inputs are turned into text and reuse the text path. Rules are plain fields set
 * through setters, so any rule left null is skipped.
 */
package com.ixnotec.richengine.store.nodestore.controls.utils;

import com.ixnotec.richengine.store.nodestore.controls.CheckBoxProps;

import java.util.ArrayList;

import strings.NativeReporter;

public class Validator {
    private String defaultErrorText;
    private MaxLength maxLength;
    private MinLength minLength;
    private Pattern pattern;
    private Required required;

    public Validator() {
    }

    /**
     * Order is required, min length, max length, then pattern; each later rule runs only while the
     * result still holds, so the first failure's text is kept. Value must be non-null whenever a
     * length or pattern rule is set while required is unset or off.
     */
    public ValidationResult runValidation(String value) {
        ValidationResult validationResult = new ValidationResult();
        if (required != null && required.isRequired()) {
            validationResult.setResult(required.validate(value));
            if (!validationResult.getResult())
                validationResult.setErrorText(required.getErrorText());
        }

        if (minLength != null && validationResult.getResult()) {
            // Length rules see the character count, so "abc" reaches minLength and maxLength as 3.
            validationResult.setResult(minLength.validate(value.length()));
            if (!validationResult.getResult())
                validationResult.setErrorText(minLength.getErrorText());
        }

        if (maxLength != null && validationResult.getResult()) {
            validationResult.setResult(maxLength.validate(value.length()));
            if (!validationResult.getResult())
                validationResult.setErrorText(maxLength.getErrorText());
        }

        if (pattern != null && validationResult.getResult()) {
            validationResult.setResult(pattern.validate(value));
            if (!validationResult.getResult())
                validationResult.setErrorText(pattern.getErrorText());
        }
        // Falls back to the default text only when the failing rule had no text of its own, so a
        // rule's own text always wins.
        if (!validationResult.getResult() && validationResult.getErrorText() == null)
            validationResult.setErrorText(defaultErrorText);
        return validationResult;
    }


    /**
     * Passes as soon as one item is checked, and an empty list fails when required is on; with
     * required unset or off, the fresh result comes back unchanged whatever is checked.
     */
    public ValidationResult runValidation(ArrayList<CheckBoxProps.Item> messages) {
        ValidationResult validationResult = new ValidationResult();
        if (required != null &&required.isRequired()){
            for (CheckBoxProps.Item item : messages){
                if(item.isChecked){
                    validationResult.setResult(true);
                    return validationResult;
                }
            }
            validationResult.setResult(false);
            validationResult.setErrorText(required.getErrorText() != null ? required.getErrorText(): defaultErrorText);
        }
        return validationResult;
    }


    /**
     * The number is checked as its decimal text, so length rules count digits and any minus sign:
     * -42 becomes "-42", length 3.
     */
    public ValidationResult runValidation(int value) {
        return runValidation(String.valueOf(value));
    }

    public String getDefaultErrorText() {
        return defaultErrorText;
    }

    public MaxLength getMaxLength() {
        return maxLength;
    }

    public MinLength getMinLength() {
        return minLength;
    }

    public Pattern getPattern() {
        return pattern;
    }

    public Required getRequired() {
        return required;
    }

    /**
     * A negative value is swapped for a stored string before validation; zero and above go through
     * as their digits.
     */
    public ValidationResult runValidationSelect(int value) {
        return runValidation(value >= 0 ? String.valueOf(value) : NativeReporter.getString(31342));
    }

    public void setDefaultErrorText(String defaultErrorText) {
        this.defaultErrorText = defaultErrorText;
    }

    public void setMaxLength(MaxLength maxLength) {
        this.maxLength = maxLength;
    }

    public void setMinLength(MinLength minLength) {
        this.minLength = minLength;
    }

    public void setPattern(Pattern pattern) {
        this.pattern = pattern;
    }

    public void setRequired(Required required) {
        this.required = required;
    }
}

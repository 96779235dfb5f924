/*
 * Immutable paging value: Jackson builds it through the annotated constructor and writes both
 * fields back out under the same names.
 */
package sk.tb.mobapp.mybenefit.types;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import sk.tb.mobapp.annotations.Since;

@EqualsAndHashCode
@Since("3.7")
@JsonIgnoreProperties(ignoreUnknown = true)
public class Pagination implements Serializable {

    private final int pageSize;
    private final int pageNumber;

    /**
     * Under Jackson's defaults a missing primitive creator property arrives as 0, so
     * {"pageSize":20} gives pageNumber 0.
     */
    @JsonCreator
    public Pagination(@JsonProperty("pageSize") int pageSize,
                      @JsonProperty("pageNumber") int pageNumber) {
        this.pageSize = pageSize;
        this.pageNumber = pageNumber;
    }

    @JsonProperty
    public int getPageNumber() {
        return pageNumber;
    }

    @JsonProperty
    public int getPageSize() {
        return pageSize;
    }
}

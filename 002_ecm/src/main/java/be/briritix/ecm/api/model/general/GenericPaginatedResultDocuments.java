/*
 * Generic page of results, where R is the result wrapper type for metadata type T. It pairs the
 * list of results with their Pagination, and fluent setters allow both to be set in one chain.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;

/**
 * One page of search results and its pagination.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
@XmlRootElement
public class GenericPaginatedResultDocuments<T extends EcmDocument, R extends GenericResultDocument<T>> {

    /**
     * Null until set. NON_NULL then leaves the key out entirely, while an empty list is still
     * written as [].
     */
    @JsonProperty("data")
    private List<R> data = null;

    @JsonProperty("pagination")
    private Pagination pagination = null;

    /**
     * Fluent setter returning this, typed with both parameters so that a chain keeps its generic
     * type.
     */
    public GenericPaginatedResultDocuments<T, R> data(List<R> data) {
        this.data = data;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("data")
    public List<R> getData() {
        return data;
    }

    public void setData(List<R> data) {
        this.data = data;
    }

    public GenericPaginatedResultDocuments<T, R> pagination(Pagination pagination) {
        this.pagination = pagination;
        return this;
    }

    @ApiModelProperty(value = "")
    @JsonProperty("pagination")
    public Pagination getPagination() {
        return pagination;
    }

    public void setPagination(Pagination pagination) {
        this.pagination = pagination;
    }
}

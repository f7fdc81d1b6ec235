/*
 * Plain holder for the four pagination numbers, each left out of the JSON when null.
 */
package be.briritix.ecm.api.model.general;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Pagination of search results: the page asked for, its size limit, the number of results on it and the total.
 */
@JsonInclude(JsonInclude.Include.NON_NULL)
public class Pagination {

    /**
     * All four are boxed Integers that start as null, so an unset value is omitted rather than
     * written as 0.
     */
    @JsonProperty("page")
    private Integer page = null;

    @JsonProperty("limit")
    private Integer limit = null;

    /**
     * Nothing here ties count to limit or total; for example, count 30 with limit 20 is accepted
     * as given.
     */
    @JsonProperty("count")
    private Integer count = null;

    @JsonProperty("total")
    private Integer total = null;

    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}

/*
 * Collects the filter, range and sort criteria of one search request under business keys and
 * translates those keys to repository property names through lookup tables. Subclasses supply the
 * tables by overriding the protected factory methods. Each final getter builds its table on first
 * use and caches it, so a factory runs at most once per instance. The add methods reject unknown
 * keys with IllegalArgumentException and accumulate values, which SearchService reads back through
 * the getters to build and page a query.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.alfresco.mapping.MapperUtils;

import eu.xenit.apix.data.QName;
import eu.xenit.apix.search.SearchQuery;
import eu.xenit.apix.search.SearchQueryConsistency;
import eu.xenit.apix.search.nodes.RangeValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.alfresco.model.ContentModel;

public abstract class SearchFilter {

	/**
	 * The value -1 marks "unset"; getPage and getLimit then return 1 and 25, and calling a setter
	 * with -1 restores that default.
	 */
	private int page = -1;
	private int limit = -1;

	/**
	 * Cached tables, null until their getter first runs the matching factory method.
	 */
	private Map<String, String> supportedFilterPropertiesAndTheirQName;
	private Map<String, String> supportedRangeStartPropertiesAndTheirQName;
	private Map<String, String> supportedRangeEndPropertiesAndTheirQName;
	private Map<String, QName> supportedSortPropertiesAndTheirQName;
	private Map<String, String> multiValuePropertiesAndTheirName;
	private List<String> commaSeparatedValuesParameters;

	private SearchQueryConsistency searchQueryConsistency = SearchQueryConsistency.TRANSACTIONAL;

	/**
	 * Maps a repository property name to every value added for it; SearchService ORs the values
	 * under one key and ANDs the keys together.
	 */
	private final Map<String, List<String>> filterProperties = new HashMap<>();
	/**
	 * Holds one RangeValue per property name, shared by the start and end adders, so a start key
	 * and an end key that map to the same name fill in one range.
	 */
	private final Map<String, RangeValue> rangeProperties = new HashMap<>();
	/**
	 * Initialised during construction of this base class, so an override of
	 * getDefaultSortProperties runs before the subclass's own fields are set and cannot rely on
	 * them.
	 */
	private final Map<QName, SortOrder> sortProperties = getDefaultSortProperties();

	/**
	 * Starts with the created date in descending order; addSortProperty only adds or replaces
	 * entries, so this default stays unless its QName is overridden.
	 */
	protected Map<QName, SortOrder> getDefaultSortProperties() {
		return new HashMap<QName, SortOrder>() {{
			put(MapperUtils.alfToApix(ContentModel.PROP_CREATED), SortOrder.DESCENDING);
		}};
	}


	/**
	 * By default only "uuid" is accepted; subclasses override this to accept more keys, each
	 * mapped to a property name string.
	 */
	protected Map<String, String> supportedFilterPropertiesAndTheirQName() {
		return new HashMap<String, String>() {{
			put("uuid", ContentModel.PROP_NODE_UUID.toString());
		}};
	}

	protected Map<String, String> supportedRangeStartPropertiesAndTheirQName() {
		return new HashMap<>();
	}

	protected Map<String, String> supportedRangeEndPropertiesAndTheirQName() {
		return new HashMap<>();
	}

	protected Map<String, QName> supportedSortPropertiesAndTheirQName() {
		return new HashMap<String, QName>() {{
			put("created", MapperUtils.alfToApix(ContentModel.PROP_CREATED));
		}};
	}

	/**
	 * Maps a business key to a prefix stored as "prefix:value"; a key listed here is still
	 * rejected unless it is also in the filter table.
	 */
	protected Map<String, String> multiValuePropertiesAndTheirName() {
		return new HashMap<>();
	}

	/**
	 * Business keys whose values are split on commas into separate filter values.
	 */
	protected List<String> commaSeparatedValueParameters() {
		return new ArrayList<>();
	}

	/**
	 * Returns the same cached map on every call, so changes made to it by a caller persist for
	 * this instance.
	 */
	public final Map<String, String> getSupportedFilterPropertiesAndTheirQName() {
		if (this.supportedFilterPropertiesAndTheirQName == null) {
			this.supportedFilterPropertiesAndTheirQName = supportedFilterPropertiesAndTheirQName();
		}
		return supportedFilterPropertiesAndTheirQName;
	}

	public final Map<String, String> getSupportedRangeStartPropertiesAndTheirQName() {
		if (this.supportedRangeStartPropertiesAndTheirQName == null) {
			this.supportedRangeStartPropertiesAndTheirQName = supportedRangeStartPropertiesAndTheirQName();
		}
		return supportedRangeStartPropertiesAndTheirQName;
	}

	public final Map<String, String> getSupportedRangeEndPropertiesAndTheirQName() {
		if (this.supportedRangeEndPropertiesAndTheirQName == null) {
			this.supportedRangeEndPropertiesAndTheirQName = supportedRangeEndPropertiesAndTheirQName();
		}
		return supportedRangeEndPropertiesAndTheirQName;
	}

	public final Map<String, QName> getSupportedSortPropertiesAndTheirQName() {
		if (this.supportedSortPropertiesAndTheirQName == null) {
			this.supportedSortPropertiesAndTheirQName = supportedSortPropertiesAndTheirQName();
		}
		return supportedSortPropertiesAndTheirQName;
	}

	public final Map<String, String> getMultiValuePropertiesAndTheirName() {
		if (this.multiValuePropertiesAndTheirName == null) {
			this.multiValuePropertiesAndTheirName = multiValuePropertiesAndTheirName();
		}
		return multiValuePropertiesAndTheirName;
	}

	public final List<String> getCommaSeparatedValuesParameters() {
		if (this.commaSeparatedValuesParameters == null) {
			this.commaSeparatedValuesParameters = commaSeparatedValueParameters();
		}
		return commaSeparatedValuesParameters;
	}

	public final boolean isSupportedFilterProperty(String businessKey) {
		return getSupportedFilterPropertiesAndTheirQName().containsKey(businessKey);
	}

	/**
	 * The multi-value check comes first, so a key in both lists keeps "a,b" unsplit as
	 * "prefix:a,b". A null value skips the comma branch and is stored as a null element, which
	 * SearchService later rejects. Example: comma key with existing ["c"] and value "a,b" gives
	 * ["c","a","b"].
	 */
	public final void addFilterProperty(String businessKey, String value) {
		if (isSupportedFilterProperty(businessKey)) {
			String key = getSupportedFilterPropertiesAndTheirQName().get(businessKey);
			if (getMultiValuePropertiesAndTheirName().containsKey(businessKey)) {
				String propertyValue = getMultiValuePropertiesAndTheirName().get(businessKey) + ":" + value;
				filterProperties.put(key, with(filterProperties.get(key), propertyValue));
			} else if (value != null && getCommaSeparatedValuesParameters().contains(businessKey)) {
				filterProperties.put(key, with(filterProperties.get(key), Arrays.asList(value.split(","))));
			} else {
				filterProperties.put(key, with(filterProperties.get(key), value));
			}
		} else {
			throw new IllegalArgumentException("Search filter key '" + businessKey + "' not supported");
		}
	}

	/**
	 * Copies instead of adding in place, because the first value is stored in an immutable
	 * singleton list that cannot grow.
	 */
	private List<String> with(List<String> original, String append) {
		if (original == null) {
			return Collections.singletonList(append);
		} else {
			List<String> current = new ArrayList<>(original);
			current.add(append);
			return current;
		}
	}

	private List<String> with(List<String> original, List<String> append) {
		if (original == null) {
			return new ArrayList<>(append);
		} else {
			List<String> current = new ArrayList<>(original);
			current.addAll(append);
			return current;
		}
	}

	public final boolean isSupportedRangeStartProperty(String businessKey) {
		return getSupportedRangeStartPropertiesAndTheirQName().containsKey(businessKey);
	}

	/**
	 * The first call creates the range with an open end; a later end call fills that same object,
	 * and a repeated start call overwrites the earlier start.
	 */
	public final void addRangeStartProperty(String businessKey, String value) {
		if (isSupportedRangeStartProperty(businessKey)) {
			String key = getSupportedRangeStartPropertiesAndTheirQName().get(businessKey);
			RangeValue range = rangeProperties.get(key);
			if (range == null) {
				range = new RangeValue(value, null);
				rangeProperties.put(key, range);
			} else {
				range.setStart(value);
			}
		} else {
			throw new IllegalArgumentException("Search start range key '" + businessKey + "' not supported");
		}
	}

	public final boolean isSupportedRangeEndProperty(String businessKey) {
		return getSupportedRangeEndPropertiesAndTheirQName().containsKey(businessKey);
	}

	public final void addRangeEndProperty(String businessKey, String value) {
		if (isSupportedRangeEndProperty(businessKey)) {
			String key = getSupportedRangeEndPropertiesAndTheirQName().get(businessKey);
			RangeValue range = rangeProperties.get(key);
			if (range == null) {
				range = new RangeValue(null, value);
				rangeProperties.put(key, range);
			} else {
				range.setEnd(value);
			}
		} else {
			throw new IllegalArgumentException("Search end range key '" + businessKey + "' not supported");
		}
	}

	public final boolean isSupportedSortProperty(String businessKey) {
		return getSupportedSortPropertiesAndTheirQName().containsKey(businessKey);
	}

	/**
	 * The first character sets the order and the rest is the business key, so "+created" maps the
	 * created QName to ASCENDING and replaces its default DESCENDING. An empty string or a missing
	 * prefix throws IllegalArgumentException.
	 */
	public final void addSortProperty(String sortKey) {
		SortOrder order = sortKey.startsWith("+") ? SortOrder.ASCENDING
				: sortKey.startsWith("-") ? SortOrder.DESCENDING : null;
		if (order != null) {
			String businessKey = sortKey.substring(1);
			if (isSupportedSortProperty(businessKey)) {
				this.sortProperties.put(getSupportedSortPropertiesAndTheirQName().get(businessKey), order);
			} else {
				throw new IllegalArgumentException("Unsupported sort property: '" + businessKey + "'");
			}
		} else {
			throw new IllegalArgumentException("Sort query parameter value '" + sortKey + "' should be prefixed with order");
		}
	}

	public final SearchQueryConsistency getSearchQueryConsistency() {
		return searchQueryConsistency;
	}

	public final void setSearchQueryConsistency(SearchQueryConsistency searchQueryConsistency) {
		this.searchQueryConsistency = searchQueryConsistency;
	}

	public boolean containsFilterProperties() {
		return !filterProperties.isEmpty();
	}

	/**
	 * Returns the live map, so caller changes alter this filter.
	 */
	public final Map<String, List<String>> getFilterProperties() {
		return filterProperties;
	}

	public final boolean containsRangeProperties() {
		return !rangeProperties.isEmpty();
	}

	public final Map<String, RangeValue> getRangeProperties() {
		return rangeProperties;
	}

	public final Map<QName, SortOrder> getSortProperties() {
		return sortProperties;
	}

	public boolean isPageUnset() {
		return this.page == -1;
	}

	public int getPage() {
		return this.isPageUnset() ? 1 : this.page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public boolean isLimitUnset() {
		return this.limit == -1;
	}

	public int getLimit() {
		return this.isLimitUnset() ? 25 : this.limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	/**
	 * The constant names must match SearchQuery.OrderBy.Order, because toAlfred converts by name.
	 */
	public enum SortOrder {

		DESCENDING, ASCENDING;

		public SearchQuery.OrderBy.Order toAlfred() {
			// Enum valueOf throws IllegalArgumentException if the target enum has no constant with
			// this name.
			return SearchQuery.OrderBy.Order.valueOf(this.name());
		}
	}
}

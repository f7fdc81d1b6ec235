/* Stand-in for API-X's SearchQueryConsistency: the in-memory search always reads its own writes. */
package eu.xenit.apix.search;

public enum SearchQueryConsistency {
    TRANSACTIONAL, EVENTUAL
}

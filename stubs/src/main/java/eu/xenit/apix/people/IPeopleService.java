/* Stand-in for API-X's IPeopleService: only passed around here, no member is called. */
package eu.xenit.apix.people;

public interface IPeopleService {
}

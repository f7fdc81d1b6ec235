package be.briritix.alfresco.metadata.autocomplete.rules.dryrun;

/**
 * An API for enabling dry run support.
 */
public interface DryRunService {

    /**
     * Get dry run enabled status.
     *
     * @return {@code true} if dry run is enabled.
     */
    boolean isDryRun();

    /**
     * Enable dry run.
     */
    void enableDryRun();

    /**
     * Disable dry run.
     */
    void disableDryRun();
}

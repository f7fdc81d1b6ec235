package be.briritix.alfresco.metadata.autocomplete;

import be.briritix.alfresco.metadata.MetadataDocument;

/**
 * Generic rule to perform metadata auto completion
 */
public interface AutocompleteRule {
    /**
     * Check if all conditions are met for autocompletion
     *
     * @param metadataDocument to check
     * @return true if it can be autocompleted
     */
    boolean canAutoComplete(MetadataDocument metadataDocument);

    /**
     * Autocomplete a property
     *
     * @param metadataDocument to autocomplete
     * @return a new metadatadocument
     */
    MetadataDocument autoComplete(MetadataDocument metadataDocument);
}

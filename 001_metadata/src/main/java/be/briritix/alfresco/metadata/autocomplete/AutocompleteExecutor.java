/*
 * Applies an ordered list of autocomplete rules to a new document built from the input, each rule
 * seeing the output of the rules before it.
 */
package be.briritix.alfresco.metadata.autocomplete;

import be.briritix.alfresco.metadata.MetadataDocument;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Executor for autocompletion logic
 */
public class AutocompleteExecutor {
    private List<AutocompleteRule> rules;

    public AutocompleteExecutor(AutocompleteRule... autocompleteRules) {
        // A null varargs array becomes an empty list, so execute applies no rule; Arrays.asList
        // keeps the array's order.
        this.rules = autocompleteRules == null ? Collections.<AutocompleteRule>emptyList() : Arrays.asList(autocompleteRules);
    }

    public AutocompleteExecutor(List<AutocompleteRule> autocompleteRules) {
        // The given list is kept by reference, so later changes to it change which rules run.
        this.rules = autocompleteRules == null ? Collections.<AutocompleteRule>emptyList() : autocompleteRules;
    }

    public MetadataDocument execute(MetadataDocument metadataDocument) {
        MetadataDocument complete = new MetadataDocument(metadataDocument);
        for (AutocompleteRule rule : rules) {
            // A rule whose check fails is skipped, and a rule's returned document replaces the
            // current one for later rules.
            if (rule.canAutoComplete(complete)) {
                complete = rule.autoComplete(complete);
            }
        }
        return complete;
    }
}

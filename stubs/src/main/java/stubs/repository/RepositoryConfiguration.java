/*
 * Spring configuration of the in-memory repository that stands in for Alfresco with API-X: the API-X and
 * Alfresco services, all over one node store.
 */
package stubs.repository;

import eu.xenit.apix.people.IPeopleService;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class RepositoryConfiguration {

    /** DictionaryService, NamespaceService. */
    @Bean("repository.ContentModels")
    public ContentModels contentModels() {
        return new ContentModels();
    }

    /** Alfresco's NodeService and TransactionService, API-X's ITransactionService. */
    @Bean("repository.NodeStore")
    public NodeStore nodeStore(ContentModels contentModels) {
        return new NodeStore(contentModels);
    }

    /** INodeService, IContentService, IFileFolderService, IVersionHistoryService. */
    @Bean("repository.ApixServices")
    public ApixServices apixServices(NodeStore nodeStore) {
        return new ApixServices(nodeStore);
    }

    /** API-X's ISearchService and Alfresco's SearchService. */
    @Bean("repository.NodeSearch")
    public NodeSearch nodeSearch(NodeStore nodeStore, ContentModels contentModels) {
        return new NodeSearch(nodeStore, contentModels);
    }

    @Bean("repository.PeopleService")
    public IPeopleService peopleService() {
        return new IPeopleService() {
        };
    }
}

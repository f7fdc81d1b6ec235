/*
 * Wires the document API's object graph into Spring. Repository services from the apix interfaces
 * and from Alfresco itself arrive as autowired fields, and each @Bean method builds one
 * collaborator from those fields and from other beans passed in as parameters. Dependencies run
 * from the feature-flag-driven dry-run service and the metadata adapter, through the baggage
 * property stores and the metadata validator, into FoundationDocumentService, which the domain
 * document services wrap and the V1 web scripts call. Spring resolves parameters from the context
 * rather than by declaration order, so a bean may use one declared further down.
 */
package be.briritix.ecm.alfresco.foundation;

import be.briritix.alfresco.metadata.adapters.alfresco.AlfrescoAdapter;
import be.briritix.alfresco.metadata.adapters.alfresco.AlfrescoDryRunService;
import be.briritix.alfresco.metadata.adapters.alfresco.AlfrescoMetadataValidator;
import be.briritix.alfresco.metadata.adapters.alfresco.DryRunAwareBaggagePropertyStore;
import be.briritix.alfresco.metadata.adapters.alfresco.TransactionBaggagePropertyStore;
import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BulkParametersArgumentResolver;
import be.briritix.ecm.alfresco.api.rest.v1.CompletionResponseInclusionArgumentResolver;
import be.briritix.ecm.alfresco.api.rest.v1.InfoWebScript;
import be.briritix.ecm.alfresco.api.rest.v1.VersionWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.DigitalSignatureWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.GeneralWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.accounting.AccountingWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.CommonLifeWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.CommonNonLifeWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.CommonSearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.common.CommonWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.ClaimsHealthSearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.ClaimsHospCollSearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.HealthWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.ProdHealthSearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.health.ProdHospCollSearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.life.LifeLegacySearchFilterArgumentResolver;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.life.LifeLegacyWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.nonlife.NonLifeLegacyWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.nonlife.NonLifeWebScript;
import be.briritix.ecm.alfresco.foundation.api.rest.v1.partner.PartnerWebScript;
import be.briritix.ecm.alfresco.foundation.service.AccountingDocumentService;
import be.briritix.ecm.alfresco.foundation.service.CommonDocumentService;
import be.briritix.ecm.alfresco.foundation.service.FoundationContentService;
import be.briritix.ecm.alfresco.foundation.service.FoundationDocumentBuilderFactory;
import be.briritix.ecm.alfresco.foundation.service.FoundationDocumentIdService;
import be.briritix.ecm.alfresco.foundation.service.FoundationDocumentService;
import be.briritix.ecm.alfresco.foundation.service.HealthDocumentService;
import be.briritix.ecm.alfresco.foundation.service.LifeLegacyDocumentService;
import be.briritix.ecm.alfresco.foundation.service.NonLifeDocumentService;
import be.briritix.ecm.alfresco.foundation.service.PartnerDocumentService;
import be.briritix.ecm.alfresco.foundation.service.processes.DigitalSignatureProcessHandler;
import be.briritix.ecm.alfresco.foundation.service.reporting.CommonKantoorCijfersReportingService;
import be.briritix.ecm.alfresco.service.ApiInformationService;
import be.briritix.ecm.alfresco.service.ContentService;
import be.briritix.ecm.alfresco.service.DocumentBuilderFactory;
import be.briritix.ecm.alfresco.service.DocumentIdService;
import be.briritix.ecm.alfresco.service.ProcessesService;
import be.briritix.ecm.alfresco.service.PropertyService;
import be.briritix.ecm.alfresco.service.VersionService;
import be.briritix.ecm.alfresco.service.processes.ProcessHandler;

import eu.xenit.alfred.edge.featureflags.FeatureFlagRegistry;
import eu.xenit.alfred.edge.featureflags.FeatureFlagRouter;
import eu.xenit.apix.content.IContentService;
import eu.xenit.apix.filefolder.IFileFolderService;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.people.IPeopleService;
import eu.xenit.apix.search.ISearchService;
import eu.xenit.apix.transaction.ITransactionService;
import eu.xenit.apix.versionhistory.IVersionHistoryService;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import org.alfresco.service.cmr.dictionary.DictionaryService;
import org.alfresco.service.cmr.repository.NodeService;
import org.alfresco.service.cmr.search.SearchService;
import org.alfresco.service.namespace.NamespaceService;
import org.alfresco.service.transaction.TransactionService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Primary;

@Configuration
public class SpringConfiguration {

    // Global Properties
    public static final String GLOBALPROPERTIES_BEAN_ID = "global-properties";

    // Alfred components
    public static final String FEATUREFLAGREGISTRY_BEAN_ID = "alfresco-feature-flags-repo-FeatureFlagRegistry";
    public static final String FEATUREFLAGROUTER_BEAN_ID = "alfresco-feature-flags-repo-FeatureFlagRouter";

    // Metadata adapter and validator components
    public static final String ALFRESCOADAPTER_BEAN_ID = "ecm-api-foundation.AlfrescoAdapter";
    public static final String DRYRUNSERVICE_BEAN_ID = "ecm-api-foundation.DryRunService";
    /**
     * The transaction store has its own name so that the dry-run-aware store can receive it
     * explicitly by qualifier.
     */
    public static final String TRANSACTIONBAGGAGEPROPERTYSTORE_BEAN_ID = "ecm-api-foundation.TransactionBaggagePropertyStore";
    /**
     * The bean registered under this name is the DryRunAwareBaggagePropertyStore, and that store
     * is what the metadata validator receives.
     */
    public static final String ALFRESCOBAGGAGEPROPERTYSTORE_BEAN_ID = "ecm-api-foundation.AlfrescoBaggagePropertyStore";
    /**
     * Only foundationDocumentService requests the validator, and it does so by this name.
     */
    public static final String METADATAVALIDATOR_BEAN_ID = "ecm-api-foundation.MetadataValidator";

    // Foundation services
    public static final String BRIRITIX_PROPERTY_SERVICE_BEAN_ID = "BririTixPropertyService";
    public static final String BRIRITIX_EXCEPTIONHANDLING_SERVICE_BEAN_ID = "BririTixExceptionHandlingService";
    public static final String BRIRITIX_APIINFORMATION_SERVICE_BEAN_ID = "BririTixApiInformationService";
    public static final String BRIRITIX_PROCESSES_SERVICE_BEAN_ID = "BririTixProcessesService";
    /**
     * This name refers to the project's own search wrapper, not to Alfresco's SearchService
     * imported above.
     */
    public static final String BRIRITIX_SEARCH_SERVICE_BEAN_ID = "BririTixSearchService";
    public static final String BRIRITIX_CONTENT_SERVICE_BEAN_ID = "BririTixContentService";
    public static final String BRIRITIX_DOCUMENTID_SERVICE_BEAN_ID = "BririTixDocumentIdService";
    public static final String BRIRITIX_VERSION_SERVICE_BEAN_ID = "BririTixVersionService";
    /**
     * FoundationDocumentService is the hub: the life-legacy, accounting, common and partner
     * services are built from it alone, while non-life and health add further collaborators.
     */
    public static final String BRIRITIX_FOUNDATION_DOCUMENT_SERVICE_BEAN_ID = "BririTixFoundationDocumentService";
    public static final String BRIRITIX_LIFELEGACY_DOCUMENT_SERVICE_BEAN_ID = "BririTixLifeLegacyDocumentService";
    public static final String BRIRITIX_NONLIFE_DOCUMENT_SERVICE_BEAN_ID = "BririTixNonLifeDocumentService";
    public static final String BRIRITIX_ACCOUNTING_DOCUMENT_SERVICE_BEAN_ID = "BririTixAccountingDocumentService";
    public static final String BRIRITIX_COMMON_DOCUMENT_SERVICE_BEAN_ID = "BririTixCommonDocumentService";
    public static final String BRIRITIX_PARTNER_DOCUMENT_SERVICE_BEAN_ID = "BririTixPartnerDocumentService";
    public static final String BRIRITIX_HEALTH_DOCUMENT_SERVICE_BEAN_ID = "BririTixHealthDocumentService";
    /**
     * The reporting service is used by the common web script and is the one service here built on
     * Alfresco's native search and transaction services.
     */
    public static final String BRIRITIX_COMMONKANTOORCIJFERSREPORTING_SERVICE_BEAN_ID = "BririTixCommonKantoorCijfersReportingService";
    /**
     * The factory is passed to both the version service and the foundation document service.
     */
    public static final String BRIRITIX_DOCUMENTBUILDER_FACTORY_BEAN_ID = "BririTixDocumentBuilderFactory";

    // Foundation Web Scripts V1
    public static final String BRIRITIX_HEALTH_WEBSCRIPT_V1_BEAN_ID = "PvGroupHealthWebScriptV1";
    /**
     * Thirteen web script names are declared here, and every web script bean below receives the
     * exception handling service and the dry-run service besides its domain service.
     */
    public static final String BRIRITIX_LIFELEGACY_WEBSCRIPT_V1_BEAN_ID = "PvGroupLifeLegacyWebScriptV1";
    public static final String BRIRITIX_NONLIFE_WEBSCRIPT_V1_BEAN_ID = "PvGroupNonLifeWebScriptV1";
    public static final String BRIRITIX_NONLIFELEGACY_WEBSCRIPT_V1_BEAN_ID = "PvGroupNonLifeLegacyWebScriptV1";
    public static final String BRIRITIX_ACCOUNTING_WEBSCRIPT_V1_BEAN_ID = "PvGroupAccountingWebScriptV1";
    public static final String BRIRITIX_COMMONNONLIFE_WEBSCRIPT_V1_BEAN_ID = "PvGroupCommonNonLifeWebScriptV1";
    public static final String BRIRITIX_COMMONLIFE_WEBSCRIPT_V1_BEAN_ID = "PvGroupCommonLifeWebScriptV1";
    public static final String BRIRITIX_COMMON_WEBSCRIPT_V1_BEAN_ID = "PvGroupCommonWebScriptV1";
    public static final String BRIRITIX_GENERAL_WEBSCRIPT_V1_BEAN_ID = "PvGroupGeneralWebScriptV1";
    public static final String BRIRITIX_DIGITALSIGNATURE_WEBSCRIPT_V1_BEAN_ID = "PvGroupDigitalSignatureWebScriptV1";
    public static final String BRIRITIX_VERSION_WEBSCRIPT_V1_BEAN_ID = "PvGroupVersionWebScriptV1";
    public static final String BRIRITIX_INFO_WEBSCRIPT_V1_BEAN_ID = "PvGroupInfoWebScriptV1";
    public static final String BRIRITIX_PARTNER_WEBSCRIPT_V1_BEAN_ID = "PvGroupPartnerWebScriptV1";

    // Foundation Web Scripts Argument Resolvers
    public static final String BRIRITIX_COMMONSEARCHFILTER_ARGUMENTRESOLVER_BEAN_ID = "BririTixCommonSearchFilterArgumentResolver";
    /**
     * The common, completion and bulk resolvers get fixed names; the health and life-legacy
     * resolvers further down have none, so Spring names them after their methods.
     */
    public static final String COMPLETIONRESPONSEINCLUSION_ARGUMENTRESOLVER_BEAN_ID = "CompletionResponseInclusionArgumentResolver";
    public static final String BULKPARAMETERS_ARGUMENTRESOLVER_BEAN_ID = "BulkParametersArgumentResolver";

    // Apix components
    @Autowired
    private INodeService nodeService;
    /**
     * The apix fields are injected by type, so each resolves to the single bean of its type in the
     * context, or to the primary one if several match.
     */
    @Autowired
    private IFileFolderService fileFolderService;
    @Autowired
    private IContentService contentService;
    @Autowired
    private IVersionHistoryService versionHistoryService;
    @Autowired
    private ISearchService searchService;
    /**
     * The apix transaction service feeds VersionService and FoundationDocumentService, while the
     * Alfresco TransactionService below is used only by the reporting service.
     */
    @Autowired
    private ITransactionService transactionService;
    /**
     * Only GeneralWebScript uses the people service.
     */
    @Autowired
    private IPeopleService peopleService;

    // Alfresco OOTB components
    @Autowired
    private SearchService alfrescoSearchService;
    /**
     * The native Alfresco services sit beside the apix ones: dictionary, namespace and node
     * services feed the AlfrescoAdapter, the node service also goes to VersionService, and search
     * and transaction go only to the reporting service.
     */
    @Autowired
    private TransactionService alfrescoTransactionService;
    @Autowired
    private DictionaryService dictionaryService;
    @Autowired
    private NamespaceService namespaceService;
    @Autowired
    private NodeService alfNodeService;

    // Global properties
    @Autowired
    @Qualifier(GLOBALPROPERTIES_BEAN_ID)
    private Properties globalProperties;

    // Alfred components
    @Autowired
    @Qualifier(FEATUREFLAGREGISTRY_BEAN_ID)
    private FeatureFlagRegistry featureFlagRegistry;
    /**
     * Both feature flag components are fetched by name and used only to build the dry-run service.
     */
    @Autowired
    @Qualifier(FEATUREFLAGROUTER_BEAN_ID)
    private FeatureFlagRouter featureFlagRouter;

    /**
     * The dry-run service is built from the feature flag registry and router fields; the same
     * instance then reaches the baggage store, the validator, the content and document services
     * and every web script.
     */
    @Bean(name = DRYRUNSERVICE_BEAN_ID)
    public DryRunService dryRunService() {
        return new AlfrescoDryRunService(this.featureFlagRegistry, this.featureFlagRouter);
    }

    /**
     * The adapter is built only on Alfresco's native dictionary, node and namespace services, none
     * of the apix ones, and both baggage stores are built around it.
     */
    @Bean(name = ALFRESCOADAPTER_BEAN_ID)
    public AlfrescoAdapter alfrescoAdapter() {
        return new AlfrescoAdapter(this.dictionaryService, this.alfNodeService, this.namespaceService);
    }

    /**
     * The adapter arrives as a parameter qualified by name, so this store and the dry-run-aware
     * store share one adapter instance rather than each getting its own.
     */
    @Bean(name = TRANSACTIONBAGGAGEPROPERTYSTORE_BEAN_ID)
    public TransactionBaggagePropertyStore transactionBaggagePropertyStore(@Qualifier(ALFRESCOADAPTER_BEAN_ID) final AlfrescoAdapter alfrescoAdapter) {
        return new TransactionBaggagePropertyStore(alfrescoAdapter);
    }

    @Bean(name = ALFRESCOBAGGAGEPROPERTYSTORE_BEAN_ID)
    @Primary
    public DryRunAwareBaggagePropertyStore alfrescoBaggagePropertyStore(@Qualifier(ALFRESCOADAPTER_BEAN_ID) final AlfrescoAdapter alfrescoAdapter,
                                                                        @Qualifier(TRANSACTIONBAGGAGEPROPERTYSTORE_BEAN_ID) final TransactionBaggagePropertyStore transactionBaggagePropertyStore,
                                                                        @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService) {
        // It composes the adapter, the transaction store and the dry-run service, so Spring
        // creates those three beans before this one.
        return new DryRunAwareBaggagePropertyStore(alfrescoAdapter, transactionBaggagePropertyStore, dryRunService);
    }

    /**
     * The validator reads the global properties field directly but takes the store and the dry-run
     * service as qualified parameters.
     */
    @Bean(name = METADATAVALIDATOR_BEAN_ID)
    public AlfrescoMetadataValidator alfrescoMetadataValidator(@Qualifier(ALFRESCOBAGGAGEPROPERTYSTORE_BEAN_ID) final DryRunAwareBaggagePropertyStore alfrescoBaggagePropertyStore,
                                                               @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService) {
        return new AlfrescoMetadataValidator(this.globalProperties, alfrescoBaggagePropertyStore, dryRunService);
    }

    /**
     * PropertyService wraps the global properties and is then passed by type into the exception
     * handling, API information, content and foundation document services.
     */
    @Bean(name = BRIRITIX_PROPERTY_SERVICE_BEAN_ID)
    public PropertyService propertyService() {
        return new PropertyService(this.globalProperties);
    }

    /**
     * Every web script takes this service, so all of them depend on PropertyService being
     * creatable.
     */
    @Bean(name = BRIRITIX_EXCEPTIONHANDLING_SERVICE_BEAN_ID)
    public ExceptionHandlingService exceptionHandlingService(final PropertyService propertyService) {
        return new ExceptionHandlingService(propertyService);
    }


    /**
     * Only InfoWebScript receives this service.
     */
    @Bean(name = BRIRITIX_APIINFORMATION_SERVICE_BEAN_ID)
    public ApiInformationService apiInformationService(final PropertyService propertyService) {
        return new ApiInformationService(propertyService);
    }

    /**
     * Registered without a name, so its bean name is processHandlers; the list holds a single
     * DigitalSignatureProcessHandler built on the apix node service.
     */
    @Bean
    public List<ProcessHandler> processHandlers() {
        // A new list is built each time the method runs; with singleton scope that happens once
        // per context.
        List<ProcessHandler> ret = new ArrayList<>();
        ret.add(new DigitalSignatureProcessHandler(this.nodeService));
        return ret;
    }

    /**
     * ProcessesService receives its handlers through the List<ProcessHandler> parameter, and
     * FoundationDocumentService then receives ProcessesService.
     */
    @Bean(name = BRIRITIX_PROCESSES_SERVICE_BEAN_ID)
    public ProcessesService processesService(List<ProcessHandler> processHandlers) {
        return new ProcessesService(processHandlers);
    }

    /**
     * The return type is spelled out in full because SearchService in this file names Alfresco's
     * search service; the method wraps the apix ISearchService field, which has the same name as
     * this method.
     */
    @Bean(name = BRIRITIX_SEARCH_SERVICE_BEAN_ID)
    public be.briritix.ecm.alfresco.service.SearchService searchService() {
        // this.searchService here is the apix field, not this bean method, so the wrapper does not
        // depend on itself.
        return new be.briritix.ecm.alfresco.service.SearchService(this.searchService);
    }


    /**
     * The content service needs the document ID service declared further down, which Spring
     * creates first. Non-life beans ask for this bean by its concrete FoundationContentService
     * type.
     */
    @Bean(name = BRIRITIX_CONTENT_SERVICE_BEAN_ID)
    public FoundationContentService contentService(final PropertyService propertyService,
                                         @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                         final DocumentIdService documentIdService) {
        // this.contentService is the apix IContentService field, not the bean this method returns;
        // both that field and the apix node service are handed to the new object.
        return new FoundationContentService(this.nodeService, this.contentService, propertyService, dryRunService, documentIdService);
    }

    /**
     * Declared as the DocumentIdService interface but built as FoundationDocumentIdService; every
     * consumer here asks for it by the interface type.
     */
    @Bean(name = BRIRITIX_DOCUMENTID_SERVICE_BEAN_ID)
    public DocumentIdService documentIdService(final be.briritix.ecm.alfresco.service.SearchService searchService) {
        return new FoundationDocumentIdService(this.nodeService, searchService);
    }

    /**
     * Declared as DocumentBuilderFactory and built as FoundationDocumentBuilderFactory with no
     * arguments; the version and foundation document services take it by the interface type.
     */
    @Bean(name = BRIRITIX_DOCUMENTBUILDER_FACTORY_BEAN_ID)
    public DocumentBuilderFactory documentBuilderFactory() {
        return new FoundationDocumentBuilderFactory();
    }


    /**
     * VersionService combines the apix history, node and transaction services with Alfresco's
     * native node service and three beans passed in; it feeds FoundationDocumentService and
     * VersionWebScript.
     */
    @Bean(name = BRIRITIX_VERSION_SERVICE_BEAN_ID)
    public VersionService versionService(final ContentService contentService,
                                         final DocumentIdService documentIdService,
                                         final DocumentBuilderFactory documentBuilderFactory) {
        return new VersionService(this.versionHistoryService,
            this.nodeService,
            this.transactionService,
            contentService,
            documentIdService,
            documentBuilderFactory,
            this.alfNodeService);
    }


    /**
     * Twelve collaborators go into the central document service; only the validator and the
     * dry-run service are chosen by name, the other parameters by type, and three come from
     * fields.
     */
    @Bean(name = BRIRITIX_FOUNDATION_DOCUMENT_SERVICE_BEAN_ID)
    public FoundationDocumentService foundationDocumentService(final VersionService versionService,
                                                               final PropertyService propertyService,
                                                               final DocumentIdService documentIdService,
                                                               final DocumentBuilderFactory documentBuilderFactory,
                                                               final ProcessesService processesService,
                                                               final ContentService contentService,
                                                               @Qualifier(METADATAVALIDATOR_BEAN_ID) final AlfrescoMetadataValidator metadataValidator,
                                                               @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                               final be.briritix.ecm.alfresco.service.SearchService searchService) {
        // Arguments are passed in a different order from the method's parameters, and the
        // fileFolderService field is used only here.
        return new FoundationDocumentService(
            propertyService,
            this.nodeService,
            this.fileFolderService,
            this.transactionService,
            processesService,
            versionService,
            contentService,
            documentIdService,
            documentBuilderFactory,
            metadataValidator,
            dryRunService,
            searchService);
    }

    /**
     * The life-legacy, accounting, common and partner services are each built from
     * FoundationDocumentService alone, so all four share its single instance.
     */
    @Bean(name = BRIRITIX_LIFELEGACY_DOCUMENT_SERVICE_BEAN_ID)
    public LifeLegacyDocumentService lifeLegacyDocumentService(final FoundationDocumentService foundationDocumentService) {
        return new LifeLegacyDocumentService(foundationDocumentService);
    }


    /**
     * Non-life adds the FoundationContentService bean, requested by its concrete type.
     */
    @Bean(name = BRIRITIX_NONLIFE_DOCUMENT_SERVICE_BEAN_ID)
    public NonLifeDocumentService nonLifeDocumentService(final FoundationDocumentService foundationDocumentService,
                                                         final FoundationContentService foundationContentService) {
        return new NonLifeDocumentService(foundationDocumentService, foundationContentService);
    }


    @Bean(name = BRIRITIX_ACCOUNTING_DOCUMENT_SERVICE_BEAN_ID)
    public AccountingDocumentService accountingDocumentService(final FoundationDocumentService foundationDocumentService) {
        return new AccountingDocumentService(foundationDocumentService);
    }

    /**
     * The common document service is shared by three web scripts and by the reporting service.
     */
    @Bean(name = BRIRITIX_COMMON_DOCUMENT_SERVICE_BEAN_ID)
    public CommonDocumentService commonDocumentService(final FoundationDocumentService foundationDocumentService) {
        return new CommonDocumentService(foundationDocumentService);
    }

    @Bean(name = BRIRITIX_PARTNER_DOCUMENT_SERVICE_BEAN_ID)
    public PartnerDocumentService partnerDocumentService(final FoundationDocumentService foundationDocumentService) {
        return new PartnerDocumentService(foundationDocumentService);
    }

    /**
     * Health passes its arguments in a different order from its parameters: search wrapper, ID
     * service, then the foundation service.
     */
    @Bean(name = BRIRITIX_HEALTH_DOCUMENT_SERVICE_BEAN_ID)
    public HealthDocumentService healthDocumentService(final FoundationDocumentService foundationDocumentService,
                                                       final DocumentIdService documentIdService,
                                                       final be.briritix.ecm.alfresco.service.SearchService searchService) {
        return new HealthDocumentService(searchService, documentIdService, foundationDocumentService);
    }

    // V1 Web Scripts
    @Bean(name = BRIRITIX_HEALTH_WEBSCRIPT_V1_BEAN_ID)
    public HealthWebScript healthWebScript(final ExceptionHandlingService exceptionHandlingService,
                                           @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                           final HealthDocumentService healthDocumentService) {
        // The exception handling and dry-run services come first, followed by the domain service.
        return new HealthWebScript(exceptionHandlingService, dryRunService, healthDocumentService);
    }

    // Health search filter argument resolvers
    @Bean
    public ProdHealthSearchFilterArgumentResolver prodHealthSearchFilterArgumentResolver() {
        // Each of the four health resolvers takes no constructor arguments and is registered under
        // its method name.
        return new ProdHealthSearchFilterArgumentResolver();
    }

    @Bean
    public ClaimsHealthSearchFilterArgumentResolver claimsHealthSearchFilterArgumentResolver() {
        return new ClaimsHealthSearchFilterArgumentResolver();
    }

    @Bean
    public ProdHospCollSearchFilterArgumentResolver prodHospCollSearchFilterArgumentResolver() {
        return new ProdHospCollSearchFilterArgumentResolver();
    }

    @Bean
    public ClaimsHospCollSearchFilterArgumentResolver claimsHospCollSearchFilterArgumentResolver() {
        return new ClaimsHospCollSearchFilterArgumentResolver();
    }


    /**
     * The life-legacy script reaches the foundation layer only through LifeLegacyDocumentService.
     */
    @Bean(name = BRIRITIX_LIFELEGACY_WEBSCRIPT_V1_BEAN_ID)
    public LifeLegacyWebScript lifeLegacyWebScript(final ExceptionHandlingService exceptionHandlingService,
                                                   @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                   final LifeLegacyDocumentService lifeLegacyDocumentService) {
        return new LifeLegacyWebScript(exceptionHandlingService, dryRunService, lifeLegacyDocumentService);
    }

    /**
     * Unnamed like the health resolvers, so its bean name is
     * lifeLegacySearchFilterArgumentResolver.
     */
    @Bean
    public LifeLegacySearchFilterArgumentResolver lifeLegacySearchFilterArgumentResolver() {
        return new LifeLegacySearchFilterArgumentResolver();
    }


    /**
     * NonLifeWebScript and NonLifeLegacyWebScript share one NonLifeDocumentService instance; only
     * the legacy script also takes the content service directly.
     */
    @Bean(name = BRIRITIX_NONLIFE_WEBSCRIPT_V1_BEAN_ID)
    public NonLifeWebScript nonLifeWebScript(final ExceptionHandlingService exceptionHandlingService,
                                             @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                             final NonLifeDocumentService nonLifeDocumentService) {
        return new NonLifeWebScript(exceptionHandlingService, dryRunService, nonLifeDocumentService);
    }


    @Bean(name = BRIRITIX_NONLIFELEGACY_WEBSCRIPT_V1_BEAN_ID)
    public NonLifeLegacyWebScript nonLifeLegacyWebScript(final ExceptionHandlingService exceptionHandlingService,
                                                         @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                         final NonLifeDocumentService nonLifeDocumentService,
                                                         final FoundationContentService foundationContentService) {
        return new NonLifeLegacyWebScript(exceptionHandlingService, dryRunService, nonLifeDocumentService, foundationContentService);
    }

    /**
     * Only the dry-run service is chosen by name; the exception handling and accounting services
     * are resolved by type.
     */
    @Bean(name = BRIRITIX_ACCOUNTING_WEBSCRIPT_V1_BEAN_ID)
    public AccountingWebScript accountingWebScript(ExceptionHandlingService exceptionHandlingService,
                                                   @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                   AccountingDocumentService accountingDocumentService) {
        return new AccountingWebScript(exceptionHandlingService, dryRunService, accountingDocumentService);
    }

    /**
     * The common non-life and common life scripts are built the same way from the same
     * CommonDocumentService.
     */
    @Bean(name = BRIRITIX_COMMONNONLIFE_WEBSCRIPT_V1_BEAN_ID)
    public CommonNonLifeWebScript commonNonLifeWebScript(ExceptionHandlingService exceptionHandlingService,
                                                         @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                         CommonDocumentService commonDocumentService) {
        return new CommonNonLifeWebScript(exceptionHandlingService, dryRunService, commonDocumentService);
    }

    @Bean(name = BRIRITIX_COMMONLIFE_WEBSCRIPT_V1_BEAN_ID)
    public CommonLifeWebScript commonLifeWebScript(ExceptionHandlingService exceptionHandlingService,
                                                   @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                   CommonDocumentService commonDocumentService) {
        return new CommonLifeWebScript(exceptionHandlingService, dryRunService, commonDocumentService);
    }

    /**
     * Parameter order differs from constructor order: the constructor takes the dry-run service
     * second and the reporting service last.
     */
    @Bean(name = BRIRITIX_COMMON_WEBSCRIPT_V1_BEAN_ID)
    public CommonWebScript commonWebScript(ExceptionHandlingService exceptionHandlingService,
                                           CommonDocumentService commonDocumentService,
                                           @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                           CommonKantoorCijfersReportingService commonKantoorCijfersReportingService) {
        return new CommonWebScript(exceptionHandlingService, dryRunService, commonDocumentService, commonKantoorCijfersReportingService);
    }

    /**
     * Declared after the web script that needs it, which the context handles by creating it first.
     * It is built on the global properties, Alfresco's native search and transaction services and
     * the common document service.
     */
    @Bean(name = BRIRITIX_COMMONKANTOORCIJFERSREPORTING_SERVICE_BEAN_ID)
    public CommonKantoorCijfersReportingService commonKantoorCijfersReportingService(CommonDocumentService commonDocumentService) {
        return new CommonKantoorCijfersReportingService(this.globalProperties, this.alfrescoSearchService, this.alfrescoTransactionService, commonDocumentService);
    }

    /**
     * Unlike the health and life-legacy resolvers, this resolver and the two that follow are
     * registered under the names in the constants above.
     */
    @Bean(name = BRIRITIX_COMMONSEARCHFILTER_ARGUMENTRESOLVER_BEAN_ID)
    public CommonSearchFilterArgumentResolver commonSearchFilterArgumentResolver() {
        return new CommonSearchFilterArgumentResolver();
    }

    @Bean(name = COMPLETIONRESPONSEINCLUSION_ARGUMENTRESOLVER_BEAN_ID)
    public CompletionResponseInclusionArgumentResolver completionResponseInclusionArgumentResolver() {
        return new CompletionResponseInclusionArgumentResolver();
    }

    @Bean(name = BULKPARAMETERS_ARGUMENTRESOLVER_BEAN_ID)
    public BulkParametersArgumentResolver bulkParametersArgumentResolver() {
        return new BulkParametersArgumentResolver();
    }

    /**
     * The FoundationDocumentService parameter is named genericDocumentService here; the script
     * also takes the ContentService bean by type and the apix people service field.
     */
    @Bean(name = BRIRITIX_GENERAL_WEBSCRIPT_V1_BEAN_ID)
    public GeneralWebScript generalWebScript(final ExceptionHandlingService exceptionHandlingService,
                                             @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                             final DocumentIdService documentIdService,
                                             final FoundationDocumentService genericDocumentService,
                                             final ContentService contentService) {
        // The constructor takes the content service before the ID and document services, unlike
        // the parameter order.
        return new GeneralWebScript(exceptionHandlingService,
            dryRunService,
            contentService,
            documentIdService,
            genericDocumentService,
            this.peopleService);
    }

    /**
     * The script talks to FoundationDocumentService directly; the handler of the same name is
     * wired separately through processHandlers.
     */
    @Bean(name = BRIRITIX_DIGITALSIGNATURE_WEBSCRIPT_V1_BEAN_ID)
    public DigitalSignatureWebScript digitalSignatureWebScript(final ExceptionHandlingService exceptionHandlingService,
                                                               @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                                               final FoundationDocumentService foundationDocumentService) {
        return new DigitalSignatureWebScript(exceptionHandlingService, dryRunService, foundationDocumentService);
    }

    /**
     * The version and info scripts come from the shared rest v1 package, not the foundation one,
     * and are wired with this module's VersionService and ApiInformationService.
     */
    @Bean(name = BRIRITIX_VERSION_WEBSCRIPT_V1_BEAN_ID)
    public VersionWebScript versionWebScript(final ExceptionHandlingService exceptionHandlingService,
                                             @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                             final VersionService versionService){
        return new VersionWebScript(exceptionHandlingService, dryRunService, versionService);
    }

    @Bean(name = BRIRITIX_INFO_WEBSCRIPT_V1_BEAN_ID)
    public InfoWebScript infoWebScript(final ExceptionHandlingService exceptionHandlingService,
                                       @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                       final ApiInformationService apiInformationService){
        return new InfoWebScript(exceptionHandlingService, dryRunService, apiInformationService);
    }

    /**
     * The partner script is the last of the thirteen; its PartnerDocumentService is built from
     * FoundationDocumentService alone.
     */
    @Bean(name = BRIRITIX_PARTNER_WEBSCRIPT_V1_BEAN_ID)
    public PartnerWebScript partnerWebScript(final ExceptionHandlingService exceptionHandlingService,
                                             @Qualifier(DRYRUNSERVICE_BEAN_ID) final DryRunService dryRunService,
                                             final PartnerDocumentService partnerDocumentService){
        return new PartnerWebScript(exceptionHandlingService, dryRunService, partnerDocumentService);
    }
}

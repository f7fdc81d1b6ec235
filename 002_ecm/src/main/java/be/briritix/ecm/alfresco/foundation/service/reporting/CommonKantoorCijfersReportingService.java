/*
 * Builds report periods and bulk-updates report status for KantoorCijfers documents with Alfresco
 * search and batch processing. Report periods come from field facets alone. One facet query lists
 * a report type's distinct start dates. For each start date within the supported age, two further
 * facet queries read its period number and end date, spread in parallel over a thread pool. The
 * status update puts the new status into one UpdateCommonDocument and lets a retrying batch
 * processor apply it document by document. Pool sizes, batch size, logging interval and supported
 * age come from global properties under one prefix.
 */
package be.briritix.ecm.alfresco.foundation.service.reporting;

import be.briritix.alfresco.models.CommonModel;
import be.briritix.ecm.alfresco.foundation.service.CommonDocumentService;
import be.briritix.ecm.alfresco.utils.AlfrescoBatchUtils;
import be.briritix.ecm.alfresco.utils.ConcurrencyUtil;
import be.briritix.ecm.alfresco.utils.DateUtils;
import be.briritix.ecm.alfresco.utils.PropertiesUtil;
import be.briritix.ecm.api.model.common.KantoorCijfers;
import be.briritix.ecm.api.model.common.KantoorCijfersReportPeriod;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.type.ReportPeriod;

import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.ExecutionException;
import java.util.stream.Collectors;

import org.alfresco.repo.batch.BatchProcessWorkProvider;
import org.alfresco.repo.batch.BatchProcessor;
import org.alfresco.repo.security.authentication.AuthenticationUtil;
import org.alfresco.service.cmr.repository.StoreRef;
import org.alfresco.service.cmr.search.ResultSet;
import org.alfresco.service.cmr.search.SearchParameters;
import org.alfresco.service.cmr.search.SearchService;
import org.alfresco.service.namespace.QName;
import org.alfresco.service.transaction.TransactionService;
import org.alfresco.util.ISO8601DateFormat;
import org.alfresco.util.Pair;
import org.apache.commons.logging.LogFactory;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reporting on KantoorCijfers documents: the report periods available per report type, and the bulk update of
 * their report status.
 */
public class CommonKantoorCijfersReportingService {

    private static final Logger LOGGER = LoggerFactory.getLogger(CommonKantoorCijfersReportingService.class);

    /**
     * Prefix of every global property key below; e.g. the supported age is looked up under PREFIX
     * + "reportperiods.supportedAge".
     */
    private static final String PREFIX = "be.briritix.alfresco.ecm.api.kantoorcijfers.";
    private static final String SUPPORTED_AGE = PREFIX + "reportperiods.supportedAge";
    private static final String THREADS = PREFIX + "reportperiods.threads";
    private static final String WORKER_THREADS = PREFIX + "update.workerThreads";
    private static final String BATCH_SIZE = PREFIX + "update.batchSize";
    private static final String LOGGING_INTERVAL = PREFIX + "update.loggingInterval";

    /**
     * Source of the tuning values, read again on each call, so nothing is cached here.
     */
    private final Properties globalProperties;
    private final SearchService searchService;
    private final TransactionService transactionService;
    private final CommonDocumentService commonDocumentService;

    public CommonKantoorCijfersReportingService(Properties globalProperties, SearchService searchService,
            TransactionService transactionService, CommonDocumentService commonDocumentService) {
        this.globalProperties = globalProperties;
        this.searchService = searchService;
        this.transactionService = transactionService;
        this.commonDocumentService = commonDocumentService;
    }

    /**
     * One report period per distinct start date of the KantoorCijfers documents of the report type, oldest first,
     * within the supported age (in years). Period number and end date are read from the documents of that start date.
     */
    public Collection<KantoorCijfersReportPeriod> aggregateReportPeriodsForReportType(String reportDefinitionCode)
            throws InterruptedException, ExecutionException {
        // Supported age in years, 10 when asInteger gets no usable value; start dates outside it
        // are dropped.
        int supportedAge = PropertiesUtil.asInteger(globalProperties.getProperty(SUPPORTED_AGE), 10);
        // Read on the calling thread because AuthenticationUtil keeps the user per thread; the
        // parallel stream's workers run reportPeriod as this user through runAs.
        String user = AuthenticationUtil.getFullyAuthenticatedUser();
        // Base query reused by every facet call: the KantoorCijfers type and an exact report type
        // match, narrowed per start date in reportPeriod.
        String query = "TYPE:\"" + CommonModel.TYPE_COMMON_KANTOOR_CIJFERS + "\" AND "
                + term(CommonModel.PROP_COMMON_REPORT_TYPE, reportDefinitionCode);

        // Each pair is a start date as indexed, with its hit count; only the value is used.
        List<Pair<String, Integer>> startDates = facet(query, CommonModel.PROP_COMMON_START_DATE);
        LOGGER.debug("Report type {}: start dates {}", reportDefinitionCode, startDates.size());

        // Runs on the pool from ConcurrencyUtil.schedule, sized by the threads property, which has
        // no default. get() blocks until done and wraps a failure in ExecutionException. The sort
        // comes before collect, so the list stays oldest first even though the stream is parallel.
        return ConcurrencyUtil.schedule(() -> startDates.parallelStream()
                        .filter(startDate -> DateUtils.isWithinSupportedPeriod(DateUtils.getISODate(startDate), supportedAge))
                        .sorted((a, b) -> DateUtils.getISODate(a).compareTo(DateUtils.getISODate(b)))
                        .map(startDate -> AuthenticationUtil.runAs(() -> reportPeriod(query, startDate), user))
                        .collect(Collectors.toList()),
                PropertiesUtil.asInteger(globalProperties.getProperty(THREADS))).get();
    }

    /**
     * Sets the report status of the given KantoorCijfers documents in a background batch.
     */
    public void updateKantoorCijfers(List<String> documentIds, String newReportStatus) {
        // One metadata object carrying only the report status is shared by every per-document
        // update.
        KantoorCijfers metadata = new KantoorCijfers();
        metadata.setReportStatus(newReportStatus);
        UpdateCommonDocument update = new UpdateCommonDocument();
        update.setMetadata(metadata);

        // Runs as the current user with 2 worker threads, batches of 10 and a log line every 100
        // entries, unless the properties give other values.
        AlfrescoBatchUtils.processBatch("KantoorCijfers report status update",
                transactionService.getRetryingTransactionHelper(),
                new BatchProcessWorkProvider<String>() {
                    // Set on the first getNextWork call, so the whole id list is handed out once
                    // and an empty collection follows, which ends the work.
                    private boolean done;

                    @Override
                    public int getTotalEstimatedWorkSize() {
                        return documentIds.size();
                    }

                    @Override
                    public Collection<String> getNextWork() {
                        Collection<String> work = done ? Collections.emptyList() : documentIds;
                        done = true;
                        return work;
                    }
                },
                new BatchProcessor.BatchProcessWorkerAdaptor<String>() {
                    @Override
                    public void process(String documentId) throws Throwable {
                        // One id per call, so each document is updated within the batch
                        // processor's retrying transaction handling.
                        commonDocumentService.updateCommonDocuments(Collections.singletonList(documentId), update);
                    }
                },
                AuthenticationUtil.getFullyAuthenticatedUser(),
                PropertiesUtil.asInteger(globalProperties.getProperty(WORKER_THREADS), 2),
                PropertiesUtil.asInteger(globalProperties.getProperty(BATCH_SIZE), 10),
                null,
                LogFactory.getLog(CommonKantoorCijfersReportingService.class),
                PropertiesUtil.asInteger(globalProperties.getProperty(LOGGING_INTERVAL), 100));
    }

    private KantoorCijfersReportPeriod reportPeriod(String query, Pair<String, Integer> startDate) {
        // Narrows the base query with an exact term on this start date value.
        String periodQuery = query + " AND " + term(CommonModel.PROP_COMMON_START_DATE, startDate.getFirst());
        ReportPeriod period = new ReportPeriod();
        period.setStartDate(DateUtils.getISODate(startDate));
        // Only the first facet value is used; with no hits the period stays unset, and
        // Integer.valueOf throws on a non-numeric value.
        facet(periodQuery, CommonModel.PROP_COMMON_PERIOD).stream().findFirst()
                .ifPresent(p -> period.setPeriod(Integer.valueOf(p.getFirst())));
        // The end date facet value is parsed as ISO 8601 and left unset when the facet is empty.
        facet(periodQuery, CommonModel.PROP_COMMON_END_DATE).stream().findFirst()
                .ifPresent(p -> period.setEndDate(ISO8601DateFormat.parse(p.getFirst())));
        return new KantoorCijfersReportPeriod(period);
    }

    private static String term(QName property, String value) {
        // Exact-match FTS term; e.g. value ABC gives = followed by the property QName in
        // {namespace}localName form, a colon and "ABC".
        return "=" + property + ":\"" + value + "\"";
    }

    /** The values of the property among the query's hits, with their number of hits. */
    private List<Pair<String, Integer>> facet(String query, QName property) {
        // The facet is requested and read back under the same @-prefixed field name.
        String field = "@" + property;
        SearchParameters.FieldFacet facet = new SearchParameters.FieldFacet(field);
        // Min count 1 leaves out values that no hit carries.
        facet.setMinCount(1);
        SearchParameters sp = new SearchParameters();
        sp.setLanguage(SearchService.LANGUAGE_FTS_ALFRESCO);
        sp.addStore(StoreRef.STORE_REF_WORKSPACE_SPACESSTORE);
        sp.setQuery(query);
        // Only facet counts are needed, so a single result row is enough.
        sp.setMaxItems(1);
        sp.addFieldFacet(facet);
        ResultSet results = searchService.query(sp);
        // Closed in finally so the result set is released even when reading the facet throws.
        try {
            return results.getFieldFacet(field);
        } finally {
            results.close();
        }
    }
}

/*
 * Exposes life legacy documents over REST, with each handler passing the request to
 * LifeLegacyDocumentService. Reads of one document or a filtered list are wrapped by
 * ResponseUtils, while updates and deletes return an empty entity once the service call returns.
 * Each document group has a GET that pins that group on the incoming LifeLegacySearchFilter before
 * the shared list search. Each group also has a POST that hands a group-specific create model to
 * its own service method and returns the service's entity as is. Every path is accepted under both
 * the life and life-legacy prefixes, with and without a trailing slash.
 */
package be.briritix.ecm.alfresco.foundation.api.rest.v1.life;

import be.briritix.alfresco.metadata.autocomplete.rules.dryrun.DryRunService;
import be.briritix.ecm.alfresco.api.exceptions.handler.ExceptionHandlingService;
import be.briritix.ecm.alfresco.api.rest.v1.BaseWebScript;
import be.briritix.ecm.alfresco.foundation.service.LifeLegacyDocumentService;
import be.briritix.ecm.alfresco.utils.ResponseUtils;
import be.briritix.ecm.api.model.general.PaginatedResultDocuments;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyList201Document;
import be.briritix.ecm.api.model.life.CreateLifeLegacyMedicalCareDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.CreateLifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.life.CreateLifeOutboundDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDamageCareDocument;
import be.briritix.ecm.api.model.life.LifeLegacyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyList201Document;
import be.briritix.ecm.api.model.life.LifeLegacyPolicyDocument;
import be.briritix.ecm.api.model.life.LifeLegacyProdInfoDocument;
import be.briritix.ecm.api.model.life.UpdateDocumentLifeLegacyDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;
import be.briritix.ecm.api.model.properties.LifeDocumentGroup;
import be.briritix.ecm.api.rest.v1.life.LifeLegacyApi;

import com.github.dynamicextensionsalfresco.webscripts.annotations.Authentication;
import com.github.dynamicextensionsalfresco.webscripts.annotations.AuthenticationType;
import com.github.dynamicextensionsalfresco.webscripts.annotations.HttpMethod;
import com.github.dynamicextensionsalfresco.webscripts.annotations.Uri;
import com.github.dynamicextensionsalfresco.webscripts.annotations.UriVariable;
import com.github.dynamicextensionsalfresco.webscripts.annotations.WebScript;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * USER authentication applies to every handler below, JSON is the default response format, and all
 * listed paths sit under the /briritix/v1 base.
 */
@Authentication(AuthenticationType.USER)
@WebScript(
  baseUri = "/briritix/v1",
  families = "BririTix-v1",
  defaultFormat = "application/json",
  description = "Life Document API")
public class LifeLegacyWebScript extends BaseWebScript implements LifeLegacyApi {
  private static final Logger LOGGER = LoggerFactory.getLogger(LifeLegacyWebScript.class);

  /**
   * This is the only collaborator kept by the class, and every handler calls it exactly once.
   */
  private final LifeLegacyDocumentService lifeLegacyDocumentService;

  /**
   * The exception handling and dry-run services are handed to BaseWebScript and are not used
   * directly here.
   */
  public LifeLegacyWebScript(
    ExceptionHandlingService exceptionHandlingService,
    DryRunService dryRunService,
    LifeLegacyDocumentService lifeLegacyDocumentService) {
    super(exceptionHandlingService, dryRunService);
    this.lifeLegacyDocumentService = lifeLegacyDocumentService;
  }

  /**
   * Fetches one document by the id taken from the path and wraps the service result with
   * ResponseUtils; the id is logged at debug level only.
   */
  @Override
  @Uri(value = {
    "/life/documents/{documentId}",
    "/life/documents/{documentId}/",
    "/life-legacy/documents/{documentId}",
    "/life-legacy/documents/{documentId}/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<ResultDocument<LifeLegacyDocument>> getLifeDocument(@UriVariable String documentId) {
    LOGGER.debug("GET /life/documents/{} called", documentId);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocument(documentId));
  }

  /**
   * Lists documents across all groups, passing on unchanged the filter built from request
   * parameters by a resolver whose supports check accepts this type; unlike the group-specific
   * GETs, no document group is set here.
   */
  @Uri(value = {
    "/life/documents",
    "/life/documents/",
    "/life-legacy/documents",
    "/life-legacy/documents/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyDocument, ResultDocument<LifeLegacyDocument>>> getLifeDocuments(LifeLegacySearchFilter filter) {
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Applies the request body to the document named in the path; the bodiless response is built
   * only after the service call returns, so an exception thrown by the service skips it.
   */
  @Override
  @Uri(value = {
    "/life/documents/{documentId}",
    "/life/documents/{documentId}/",
    "/life-legacy/documents/{documentId}",
    "/life-legacy/documents/{documentId}/"
  }, method = HttpMethod.PUT)
  public ResponseEntity<Void> updateLifeDocument(@UriVariable String documentId, @RequestBody UpdateDocumentLifeLegacyDocument updateDocumentLifeDocument) {
    // The guard keeps the body's toString from running unless debug logging is enabled.
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("PUT /life/documents/{} called, uploaded body: {}", documentId, updateDocumentLifeDocument);
    }
    lifeLegacyDocumentService.updateLifeDocument(documentId, updateDocumentLifeDocument);
    return ResponseUtils.voidResponseEntity();
  }

  /**
   * Removes the document named in the path and answers with an empty entity from ResponseUtils
   * once the service returns.
   */
  @Override
  @Uri(value = {
    "/life/documents/{documentId}",
    "/life/documents/{documentId}/",
    "/life-legacy/documents/{documentId}",
    "/life-legacy/documents/{documentId}/"
  }, method = HttpMethod.DELETE)
  public ResponseEntity<Void> deleteLifeDocument(@UriVariable String documentId) {
    LOGGER.debug("DELETE /life/documents/{} called", documentId);
    lifeLegacyDocumentService.deleteLifeDocument(documentId);
    return ResponseUtils.voidResponseEntity();
  }

  /**
   * Medical care listing, using the same search as the generic list but restricted to one group
   * through the filter.
   */
  @Uri(value = {
    "/life/documents/medicalcare",
    "/life/documents/medicalcare/",
    "/life-legacy/documents/medicalcare",
    "/life-legacy/documents/medicalcare/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyPolicyDocument, ResultDocument<LifeLegacyPolicyDocument>>> getLifeMediCareDocuments(LifeLegacySearchFilter filter) {
    // This call replaces any group already in the filter's property map. Because
    // containsFilterProperties ignores a lone group entry, a request with no other parameters
    // still reports no filter properties: for example, a GET on /life/documents/medicalcare with
    // no query gives size 1 and false.
    filter.setDocumentGroup(LifeDocumentGroup.MEDICARE);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Creates a medical care document; the service builds the whole ResponseEntity, including status
   * and the new document id, so nothing is wrapped here.
   */
  @Override
  @Uri(value = {
    "/life/documents/medicalcare",
    "/life/documents/medicalcare/",
    "/life-legacy/documents/medicalcare",
    "/life-legacy/documents/medicalcare/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifeMedicalCareDocument(@RequestBody CreateLifeLegacyMedicalCareDocument lifeMedicalCareDocument) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/medicalcare called, uploaded document: {}", lifeMedicalCareDocument);
    }
    return lifeLegacyDocumentService.createLifeMedicalCareDocument(lifeMedicalCareDocument);
  }

  /**
   * Policy listing, which pins the POLISDOC group before delegating to the shared list search.
   */
  @Uri(value = {
    "/life/documents/policy",
    "/life/documents/policy/",
    "/life-legacy/documents/policy",
    "/life-legacy/documents/policy/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyPolicyDocument, ResultDocument<LifeLegacyPolicyDocument>>> getLifePolicyDocuments(LifeLegacySearchFilter filter) {
    filter.setDocumentGroup(LifeDocumentGroup.POLISDOC);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Creates a policy document from the request body and returns the service's entity unchanged.
   */
  @Override
  @Uri(value = {
    "/life/documents/policy",
    "/life/documents/policy/",
    "/life-legacy/documents/policy",
    "/life-legacy/documents/policy/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifePolicyDocument(@RequestBody CreateLifeLegacyPolicyDocument lifePolicyDocument) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/policy called, uploaded document: {}", lifePolicyDocument);
    }
    return lifeLegacyDocumentService.createLifePolicyDocument(lifePolicyDocument);
  }

  /**
   * Damage care listing, restricted to the DAMAGECARE group in the same way as the other group
   * GETs.
   */
  @Uri(value = {
    "/life/documents/damagecare",
    "/life/documents/damagecare/",
    "/life-legacy/documents/damagecare",
    "/life-legacy/documents/damagecare/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyDamageCareDocument, ResultDocument<LifeLegacyDamageCareDocument>>> getLifeDamageCareDocuments(LifeLegacySearchFilter filter) {
    filter.setDocumentGroup(LifeDocumentGroup.DAMAGECARE);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Creates a damage care document; as with the other creates, the status and id come from the
   * service.
   */
  @Override
  @Uri(value = {
    "/life/documents/damagecare",
    "/life/documents/damagecare/",
    "/life-legacy/documents/damagecare",
    "/life-legacy/documents/damagecare/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifeDamageCareDocument(@RequestBody CreateLifeLegacyDamageCareDocument lifeLegacyDamageCareDocument) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/damagecare called, uploaded document: {}", lifeLegacyDamageCareDocument);
    }
    return lifeLegacyDocumentService.createLifeDamageCareDocument(lifeLegacyDamageCareDocument);
  }

  /**
   * List201 listing: the LIST201 group is written into the filter before the shared search runs,
   * overriding any group the request carried.
   */
  @Uri(value = {
    "/life/documents/list201",
    "/life/documents/list201/",
    "/life-legacy/documents/list201",
    "/life-legacy/documents/list201/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyList201Document, ResultDocument<LifeLegacyList201Document>>> getLifeList201Documents(LifeLegacySearchFilter filter) {
    filter.setDocumentGroup(LifeDocumentGroup.LIST201);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Creates a list201 document through its own service method and returns that method's entity as
   * is.
   */
  @Override
  @Uri(value = {
    "/life/documents/list201",
    "/life/documents/list201/",
    "/life-legacy/documents/list201",
    "/life-legacy/documents/list201/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifeList201Document(@RequestBody CreateLifeLegacyList201Document lifeLegacyList201Document) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/list201 called, uploaded document: {}", lifeLegacyList201Document);
    }
    return lifeLegacyDocumentService.createLifeList201Document(lifeLegacyList201Document);
  }

  /**
   * Product info listing pinned to the PRODINFO group; the same filter object is mutated, so the
   * group stays set for the rest of this request.
   */
  @Uri(value = {
    "/life/documents/prodinfo",
    "/life/documents/prodinfo/",
    "/life-legacy/documents/prodinfo",
    "/life-legacy/documents/prodinfo/"
  }, method = HttpMethod.GET)
  @ResponseBody
  public ResponseEntity<PaginatedResultDocuments<LifeLegacyProdInfoDocument, ResultDocument<LifeLegacyProdInfoDocument>>> getLifeProdInfoDocuments(LifeLegacySearchFilter filter) {
    filter.setDocumentGroup(LifeDocumentGroup.PRODINFO);
    return ResponseUtils.wrapInResponseEntity(lifeLegacyDocumentService.getLifeDocuments(filter));
  }

  /**
   * Creates a product info document and returns the service's entity unchanged.
   */
  @Override
  @Uri(value = {
    "/life/documents/prodinfo",
    "/life/documents/prodinfo/",
    "/life-legacy/documents/prodinfo",
    "/life-legacy/documents/prodinfo/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifeProdInfoDocument(@RequestBody CreateLifeLegacyProdInfoDocument lifeLegacyProdInfoDocument) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/prodinfo called, uploaded document: {}", lifeLegacyProdInfoDocument);
    }
    return lifeLegacyDocumentService.createLifeProdInfoDocument(lifeLegacyProdInfoDocument);
  }

  /**
   * Creates an outbound document; unlike the other POSTs, its route has no matching GET in this
   * class, and it calls the service's createOutboundDocument.
   */
  @Override
  @Uri(value = {
    "/life/documents/outbound",
    "/life/documents/outbound/",
    "/life-legacy/documents/outbound",
    "/life-legacy/documents/outbound/"
  }, method = HttpMethod.POST)
  @ResponseBody
  public ResponseEntity<DocumentIdResult> createLifeOutboundDocument(@RequestBody CreateLifeOutboundDocument lifeOutboundDocument) {
    if(LOGGER.isDebugEnabled()) {
      LOGGER.debug("POST /life/documents/outbound called, uploaded document: {}", lifeOutboundDocument);
    }
    return lifeLegacyDocumentService.createOutboundDocument(lifeOutboundDocument);
  }
}

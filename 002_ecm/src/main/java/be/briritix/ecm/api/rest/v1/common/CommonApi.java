/*
 * A Spring MVC contract for common documents under /briritix/v1/common. Nine POST endpoints each
 * create one document type from a validated body and answer with a DocumentIdResult. One GET lists
 * report periods, and GET, PUT and DELETE on documents/{documentId} read, update and remove a
 * document by id.
 */
package be.briritix.ecm.api.rest.v1.common;

import be.briritix.ecm.api.model.common.CommonDocument;
import be.briritix.ecm.api.model.common.KantoorCijfersReportPeriod;
import be.briritix.ecm.api.model.common.UpdateCommonDocument;
import be.briritix.ecm.api.model.common.type.CreateDomOvPolis;
import be.briritix.ecm.api.model.common.type.CreateFinOvMantel;
import be.briritix.ecm.api.model.common.type.CreateIncRekuit;
import be.briritix.ecm.api.model.common.type.CreateIncTerbor;
import be.briritix.ecm.api.model.common.type.CreateKantoorCijfers;
import be.briritix.ecm.api.model.common.type.CreateKlantWijziging;
import be.briritix.ecm.api.model.common.type.CreateOndertekManDom;
import be.briritix.ecm.api.model.common.type.CreateQuit3Vol;
import be.briritix.ecm.api.model.common.type.CreateReglement;
import be.briritix.ecm.api.model.general.ResultDocument;
import be.briritix.ecm.api.model.properties.DocumentIdResult;

import java.util.Collection;

import javax.validation.Valid;

import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * The prefix and the consumes and produces lists apply to every method below, so each mapping
 * accepts JSON and answers in JSON or XML.
 */
@RequestMapping(value = "/briritix/v1/common",
		consumes = "application/json",
		produces = { "application/json", "application/xml" })
public interface CommonApi {

    // @Valid makes Spring run bean validation on the body before the call, so a body breaking the
    // constraints declared on CreateFinOvMantel never reaches the implementation; the same holds
    // for each create endpoint.
    @RequestMapping(value = "documents/finovmantel",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createFinOvMantel(@Valid @RequestBody CreateFinOvMantel body);

    @RequestMapping(value = "documents/domovpolis",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createDomOvPolis(@Valid @RequestBody CreateDomOvPolis body);

    @RequestMapping(value = "documents/ondertekmandom",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createOndertekManDom(@Valid @RequestBody CreateOndertekManDom body);

    @RequestMapping(value = "documents/kantoorcijfers",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createKantoorCijfers(@Valid @RequestBody CreateKantoorCijfers body);

    // This mapping sits outside documents/, at /briritix/v1/common/kantoorcijfers/reportperiods.
    // reportDefinitionCode is a required query parameter, so Spring rejects a request without it
    // before the method runs.
    @RequestMapping(value = "kantoorcijfers/reportperiods",
    		method = RequestMethod.GET)
    ResponseEntity<Collection<KantoorCijfersReportPeriod>> getReportPeriods(@RequestParam("reportDefinitionCode") String reportDefinitionCode);

    @RequestMapping(value = "documents/increkuit",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createIncRekuit(@Valid @RequestBody CreateIncRekuit body);

    @RequestMapping(value = "documents/incterbor",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createIncTerbor(@Valid @RequestBody CreateIncTerbor body);

    @RequestMapping(value = "documents/klantwijziging",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createKlantWijziging(@Valid @RequestBody CreateKlantWijziging body);

    @RequestMapping(value = "documents/reglement",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createReglement(@Valid @RequestBody CreateReglement body);

    @RequestMapping(value = "documents/quit3vol",
    		method = RequestMethod.POST)
    ResponseEntity<DocumentIdResult> createQuit3Vol(@Valid @RequestBody CreateQuit3Vol body);

    // The create paths are mapped for POST only, so a GET to documents/reglement lands here with
    // documentId "reglement".
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.GET)
    ResponseEntity<ResultDocument<CommonDocument>> getCommonDocument(@PathVariable("documentId") String documentId);

    // This shares its path with the read and delete mappings; only the HTTP method picks the
    // handler, and the update body is validated like the create bodies.
    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.PUT)
    ResponseEntity<Void> updateCommonDocument(@PathVariable("documentId") String documentId, @Valid @RequestBody UpdateCommonDocument body);

    @RequestMapping(value = "documents/{documentId}",
    		method = RequestMethod.DELETE)
    ResponseEntity<Void> deleteCommonDocument(@PathVariable("documentId") String documentId);

}

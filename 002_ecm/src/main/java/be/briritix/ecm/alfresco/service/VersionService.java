/*
 * Updates document metadata and content inside one transaction and reads version history,
 * resolving business document ids to node refs through DocumentIdService. An update turns
 * versioning on for each node, splits the given properties into ones to set and ones to remove,
 * adds aspects, and creates a major version only when new content is supplied. Reads map each API
 * version to a Version whose document is built by the builder chosen for the document id, together
 * with that version's content.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.alfresco.api.exceptions.NodeNotFoundException;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.api.model.general.EcmDocument;
import be.briritix.ecm.api.model.general.GenericResultDocument;
import be.briritix.ecm.api.model.general.Version;
import be.briritix.ecm.api.model.general.VersionHistory;
import be.briritix.ecm.api.model.properties.Content;

import com.google.common.base.Strings;

import eu.xenit.apix.data.ContentData;
import eu.xenit.apix.data.ContentInputStream;
import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.node.MetadataChanges;
import eu.xenit.apix.transaction.ITransactionService;
import eu.xenit.apix.versionhistory.IVersionHistoryService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.alfresco.model.ContentModel;
import org.alfresco.service.cmr.repository.NodeService;
import org.alfresco.service.cmr.version.VersionType;

public class VersionService {

	/**
	 * Alfresco's own NodeService, used here only to remove properties.
	 */
	private NodeService alfrescoNodeService;
	private ITransactionService transactionService;
	private IVersionHistoryService versionHistoryService;
	private INodeService nodeService;
	private ContentService contentService;
	private DocumentIdService documentIdService;
	private DocumentBuilderFactory documentBuilderFactory;

	public VersionService(
			IVersionHistoryService versionHistoryService,
			INodeService nodeService,
			ITransactionService transactionService,
			ContentService contentService,
			DocumentIdService documentIdService,
			DocumentBuilderFactory documentBuilderFactory,
			NodeService alfrescoNodeService) {
		this.alfrescoNodeService = alfrescoNodeService;
		this.versionHistoryService = versionHistoryService;
		this.nodeService = nodeService;
		this.transactionService = transactionService;
		this.contentService = contentService;
		this.documentIdService = documentIdService;
		this.documentBuilderFactory = documentBuilderFactory;
	}

	public void updateDocument(NodeRef nodeRef, String versionMessage, ContentData contentData, Map<QName, String[]> props, List<QName> aspects) {
		updateDocuments(Collections.singletonList(nodeRef), versionMessage, contentData, props, aspects);
	}

	/**
	 * Every node is handled inside one doInTransaction callback, which returns null because it has
	 * no result.
	 */
	public void updateDocuments(List<NodeRef> nodeRefs, String versionMessage, ContentData contentData, Map<QName, String[]> props, List<QName> aspects) {
		transactionService.doInTransaction(() -> {
			nodeRefs.forEach(nodeRef -> {
				ensureVersioningEnabled(nodeRef);
				MetadataChanges metadataChanges = new MetadataChanges();
				// Arrays whose strings are all non-empty are set, and arrays whose strings are all
				// null or empty are removed. Mixed or null arrays are ignored. An empty array
				// passes both filters and lands in both maps. Example: {a:["x"], b:[""],
				// c:["x",""]} sets a, removes b and drops c.
				if (props != null && !props.isEmpty()) {
					Map<QName, String[]> propertiesToSet = filter(props, false);
					Map<QName, String[]> propertiesToRemove = filter(props, true);

					metadataChanges.setPropertiesToSet(propertiesToSet);
					// Removal goes straight to Alfresco's NodeService before setMetadata applies
					// the other changes.
					removeProperties(nodeRef, propertiesToRemove);
				}
				if (aspects != null && !aspects.isEmpty()) {
					metadataChanges.setAspectsToAdd(aspects.toArray(new QName[aspects.size()]));
				}
				nodeService.setMetadata(nodeRef, metadataChanges);
				// A version is created explicitly only after new content is written; a
				// metadata-only update creates none here.
				if (contentData != null) {
					nodeService.setContent(nodeRef, contentData);
					createNewVersion(nodeRef, versionMessage);
				}
			});

			return null;
		}, false, true);
	}

	public VersionHistory getVersions(String documentId) {
		return getVersionsFiltered(documentId, null);
	}

	/**
	 * Exactly one version must match the label: none throws NodeNotFoundException and several
	 * throw IllegalStateException.
	 */
	public Version getVersion(String documentId, String versionLabel) {
		List<Version> versions = getVersionsFiltered(documentId, versionLabel).getVersionHistory();
		if (versions == null || versions.isEmpty()) {
			throw new NodeNotFoundException("Version of node not found", documentId + ", version:" + versionLabel);
		} else {
			if (versions.size() != 1) {
				throw new IllegalStateException("Multiple versions found with this version label");
			}
			return versions.get(0);
		}
	}

	public ContentInputStream getVersionContentInputStream(String documentId, String versionLabel) {
		return contentService.getContentInputStream(getVersionNodeRef(documentId, versionLabel));
	}

	/**
	 * Falls back to the current node's file name when the version node has none.
	 */
	public String getVersionTitle(String documentId, String versionLabel) {
		String ret = contentService.getFileName(getVersionNodeRef(documentId, versionLabel));
		if (ret == null) {
			ret = contentService.getFileName(documentIdService.retrieveNodeRef(documentId));
		}
		return ret;
	}

	private void removeProperties(NodeRef nodeRef, Map<QName, String[]> propertiesToRemove) {
		for (Map.Entry<QName, String[]> propToRemove : propertiesToRemove.entrySet()) {
			alfrescoNodeService.removeProperty(new org.alfresco.service.cmr.repository.NodeRef(nodeRef.toString()), org.alfresco.service.namespace.QName.createQName(propToRemove.getKey().toString()));
		}
	}

	/**
	 * With isEmpty true, keeps entries whose every string is null or empty; with false, keeps
	 * entries whose every string is non-empty.
	 */
	private Map<QName, String[]> filter(Map<QName, String[]> props, boolean isEmpty) {
		return props.entrySet().stream()
				.filter(e -> e.getValue() != null
						&& Arrays.stream(e.getValue())
						.allMatch(s -> Strings.isNullOrEmpty(s) == isEmpty))
				.collect(Collectors.toMap(Map.Entry::getKey, Map.Entry::getValue));
	}

	/**
	 * With a null label every version matches, so any history of more than one version throws
	 * IllegalStateException. A missing or empty history throws NodeNotFoundException.
	 */
	private NodeRef getVersionNodeRef(String documentId, String versionLabel) {
		NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);
		eu.xenit.apix.versionhistory.VersionHistory apixVersionHistory = versionHistoryService.GetVersionHistory(nodeRef);
		if (apixVersionHistory == null || apixVersionHistory.getVersionHistory() == null || apixVersionHistory.getVersionHistory().isEmpty()) {
			throw new NodeNotFoundException("Node with this documentId doesn't have a version history", documentId);
		} else {
			List<NodeRef> versions = new ArrayList<>();
			for (eu.xenit.apix.versionhistory.Version v : apixVersionHistory.getVersionHistory()) {
				if ((versionLabel == null) || v.getLabel().equals(versionLabel)) {
					versions.add(v.getNodeRef());
				}
			}
			if (versions.isEmpty()) {
				throw new NodeNotFoundException("Version of node not found", documentId + ", version:" + versionLabel);
			} else {
				if (versions.size() != 1) {
					throw new IllegalStateException("Multiple versions found with this version label");
				}
				return versions.get(0);
			}
		}
	}

	/**
	 * The builder is chosen by the id read back from the repository, not by the id passed in. A
	 * missing history yields an empty list instead of an exception.
	 */
	private <T extends EcmDocument> VersionHistory getVersionsFiltered(String documentId, String versionLabel) {
		NodeRef nodeRef = documentIdService.retrieveNodeRef(documentId);
		String documentIdFromAlfresco = documentIdService.getDocumentIdFromAlfresco(nodeRef);
		DocumentBuilder<T> builder = documentBuilderFactory.getDocumentBuilder(documentIdFromAlfresco);
		VersionHistory ret = new VersionHistory<>();
		eu.xenit.apix.versionhistory.VersionHistory apixVersionHistory = versionHistoryService.GetVersionHistory(nodeRef);
		if (apixVersionHistory == null || apixVersionHistory.getVersionHistory() == null || apixVersionHistory.getVersionHistory().isEmpty()) {
			ret.setVersionHistory(Collections.emptyList());
		} else {
			List<Version> versions = new ArrayList<>();
			for (eu.xenit.apix.versionhistory.Version v : apixVersionHistory.getVersionHistory()) {
				if ((versionLabel == null) || v.getLabel().equals(versionLabel)) {
					versions.add(toPvVersion(documentIdFromAlfresco, v, builder));
				}
			}
			ret.setVersionHistory(versions);
		}
		ret.setDocumentId(documentIdFromAlfresco);
		return ret;
	}

	/**
	 * Metadata and content are read from the version's own node, while the document id stays the
	 * current document's id.
	 */
	private <R extends EcmDocument> Version toPvVersion(String documentId, eu.xenit.apix.versionhistory.Version version, DocumentBuilder<R> documentBuilder) {
		Version ret = new Version<>();
		ret.setVersionLabel(version.getLabel());
		ret.setVersionDescription(version.getDescription());
		R document = documentBuilder.build(nodeService.getMetadata(version.getNodeRef()));
		Content content = contentService.getContent(version.getNodeRef());
		GenericResultDocument<R> genericResultDocument = new GenericResultDocument<>()
				.content(content)
				.documentId(documentId)
				.metadata(document);
		ret.setDocument(genericResultDocument);
		return ret;
	}

	/**
	 * Sets the auto-version flag to true and the auto-version-on-property-update flag to false for
	 * the node.
	 */
	public void ensureVersioningEnabled(NodeRef nodeRef) {
		Map<QName, Serializable> ensureVersioningEnabledProps = new HashMap<>();
		ensureVersioningEnabledProps.put(MapperUtils.alfToApix(ContentModel.PROP_AUTO_VERSION), true);
		ensureVersioningEnabledProps.put(MapperUtils.alfToApix(ContentModel.PROP_AUTO_VERSION_PROPS), false);
		versionHistoryService.ensureVersioningEnabled(nodeRef, ensureVersioningEnabledProps);
	}

	/**
	 * The comment becomes the version description, and each call requests a MAJOR version.
	 */
	private void createNewVersion(NodeRef nodeRef, String comment) {
		Map<String, Serializable> versionProps = new HashMap<>();
		versionProps.put("description", comment);
		versionProps.put("versionType", VersionType.MAJOR);
		versionHistoryService.createVersion(nodeRef, versionProps);
	}
}

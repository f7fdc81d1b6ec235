/*
 * Handles the DIGITAL_SIGNATURE process by writing one metadata change to the node it is given.
 * The Process argument is not read.
 */
package be.briritix.ecm.alfresco.foundation.service.processes;

import be.briritix.alfresco.models.BriritixModel;
import be.briritix.ecm.alfresco.mapping.MapperUtils;
import be.briritix.ecm.alfresco.service.processes.ProcessHandler;
import be.briritix.ecm.api.model.properties.Process;
import be.briritix.ecm.api.model.properties.Process.ProcessDefinitionKeyEnum;
import be.briritix.ecm.api.model.properties.SignedStatus;

import eu.xenit.apix.data.NodeRef;
import eu.xenit.apix.data.QName;
import eu.xenit.apix.node.INodeService;
import eu.xenit.apix.node.MetadataChanges;

import java.util.Collections;

/**
 * Puts a newly created document in the digital signature flow: adds the digital signature aspect and sets the
 * first signed status.
 */
public class DigitalSignatureProcessHandler implements ProcessHandler {

    private final INodeService nodeService;

    public DigitalSignatureProcessHandler(INodeService nodeService) {
        this.nodeService = nodeService;
    }

    @Override
    public ProcessDefinitionKeyEnum getKey() {
        // Returns the process key this handler answers for.
        return ProcessDefinitionKeyEnum.DIGITAL_SIGNATURE;
    }

    @Override
    public void process(NodeRef processNodeRef, Process process) {
        // Aspect and status go into one MetadataChanges, so a single setMetadata call applies both
        // to the node.
        MetadataChanges changes = new MetadataChanges();
        changes.setAspectsToAdd(new QName[]{MapperUtils.alfToApix(BriritixModel.ASPECT_BRIRITIX_DIGITAL_SIGNATURE)});
        // Property values are string arrays, so the status is stored as a one-element array
        // holding UNSIGNED's toString value.
        changes.setPropertiesToSet(Collections.singletonMap(
                MapperUtils.alfToApix(BriritixModel.PROP_BRIRITIX_SIGNED_STATUS),
                new String[]{SignedStatus.UNSIGNED.toString()}));
        nodeService.setMetadata(processNodeRef, changes);
    }
}

/*
 * Contract for per-kind process handlers: getKey names the definition key served, and process acts
 * on the given node.
 */
package be.briritix.ecm.alfresco.service.processes;

import be.briritix.ecm.api.model.properties.Process;
import be.briritix.ecm.api.model.properties.Process.ProcessDefinitionKeyEnum;

import eu.xenit.apix.data.NodeRef;

public interface ProcessHandler {
    ProcessDefinitionKeyEnum getKey();
    void process(NodeRef processNodeRef, Process process);
}

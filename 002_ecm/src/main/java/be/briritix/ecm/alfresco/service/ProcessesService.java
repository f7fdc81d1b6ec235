package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.alfresco.service.processes.ProcessHandler;
import be.briritix.ecm.api.model.properties.Process;
import be.briritix.ecm.api.model.properties.Process.ProcessDefinitionKeyEnum;

import eu.xenit.apix.data.NodeRef;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * This {@link ProcessesService} will execute certain custom processes with its {@link ProcessHandler}s.</p>
 * <p>
 * A processDefinitionKey identifies the process; each key is handled by the {@link ProcessHandler}
 * registered for it.</p>
 **/
public class ProcessesService {
    private final static Logger logger = LoggerFactory.getLogger(ProcessesService.class);

    private Map<ProcessDefinitionKeyEnum, ProcessHandler> processHandlers = new HashMap<>();

    public ProcessesService(List<ProcessHandler> processHandlers) {
        for (ProcessHandler processHandler : processHandlers) {
            this.processHandlers.put(processHandler.getKey(), processHandler);
        }
        logger.info("Initialized '{}' process handlers in the ECM API's ProcessesService", this.processHandlers.size());
    }

    /**
     * Executes all processes mentioned in this POST request.
     * These processes trigger certain custom behavior, identified by the processDefinitionKey.
     */
    public void processProcesses(NodeRef nodeRef, List<Process> processes) {
        if (nodeRef == null) {
            throw new IllegalStateException("No nodeRef provided");
        }

        if (processes == null || processes.isEmpty()) {
            return;
        }

        for (Process p : processes) {
            if (processHandlers.containsKey(p.getProcessDefinitionKey())) {
                //Delegate (a part) to ProcessHandlers
                processHandlers.get(p.getProcessDefinitionKey()).process(nodeRef, p);
            }
        }
    }
}

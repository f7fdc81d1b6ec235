/*
 * Functional interface that turns node metadata into one concrete EcmDocument type, so a lambda
 * can serve as a builder.
 */
package be.briritix.ecm.alfresco.service;

import be.briritix.ecm.api.model.general.EcmDocument;

import eu.xenit.apix.node.NodeMetadata;

@FunctionalInterface
public interface DocumentBuilder<T extends EcmDocument> {

    T build(NodeMetadata nodeMetadata);
}
